/*
 * Records the app version in preferences, then asks Firebase Cloud Messaging for the device token
 * and saves it with setTokenGCM when the request succeeds. The token arrives later through the
 * completion listener, which can run after onHandleIntent has returned and the service has
 * stopped. The listener uses the _appPrefs instance created at the start of the same call.
 */
package com.br.ellenia.Services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.br.ellenia.Delivery;
import com.br.ellenia.Helpers.DeliveryPreferences;
import com.br.ellenia.Utils.Utils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.logging.Level;

public class RegistrationIntentService extends IntentService {
    private static final String TAG = "RegIntentService";
    public static final String RETORNO = "retorno";
    public static final String CLASSE = "classe";
    public static final String RECEIVER = "receiver";
    private static final String[] TOPICS = {"global"};
    private DeliveryPreferences _appPrefs;

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        _appPrefs = new DeliveryPreferences(getApplicationContext());
        _appPrefs.setId_Versao(Utils.getApplicationVersion(getApplicationContext()));

        try {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task)
                        {
                            // On failure the stored token is left unchanged.
                            if (!task.isSuccessful()) {
                                Log.d(TAG, "Failed to complete token refresh", task.getException());
                                return;
                            }
                            String refreshedToken = task.getResult();
                            Log.i(TAG, "GCM Registration Token received");
                            Delivery.logger.log(Level.INFO, "token");
                            _appPrefs.setTokenGCM(refreshedToken);
                        }
                    });
        } catch (Exception ex) {
            Delivery.logger.log(Level.INFO, ex.toString());
            Log.d(TAG, "Failed to complete token refresh", ex);
        }
    }
}
