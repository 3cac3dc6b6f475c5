/*
 * Runs a foreground service whose only work is to post a persistent notification that opens the
 * Delivery activity when tapped. Callers start it through startService, which uses
 * ContextCompat.startForegroundService. onStartCommand then creates the notification channel and
 * calls startForeground, which Android 8 and later require soon after such a start. The intent's
 * inputExtra string becomes the notification text.
 */
package com.br.ellenia.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.br.ellenia.Delivery;
import com.br.ellenia.R;

public class ForegroundService extends Service {
    public static final String CHANNEL_ID = "ForegroundServiceDelivery";
    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    public static void startService(Context context)
    {
        Intent serviceIntent = new Intent(context, ForegroundService.class);
        // This string becomes the notification body.
        serviceIntent.putExtra("inputExtra", "Foreground Service Example in Android");
        ContextCompat.startForegroundService(context, serviceIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        String input = intent.getStringExtra("inputExtra");
        // On Android 8 and later the channel must exist before the notification is posted.
        // Creating it again with the same id adds no duplicate.
        createNotificationChannel();

        Intent notificationIntent = new Intent(this, Delivery.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Envio de Imanges e ocorrências")
                .setContentText(input)
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(pendingIntent)
                .build();
        // Id 1 identifies this notification, which stays visible while the service runs in the
        // foreground.
        startForeground(1, notification);

        // If the process is killed, the system does not recreate the service until something
        // starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start requests.
        return  null;
    }

    private void createNotificationChannel()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }
}
