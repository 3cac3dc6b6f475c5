/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (the client library works only
 * through Google Play services on the phone and Google's push server, which are not rebuilt). The
 * system, or a test standing in for the push service, hands each message to onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
