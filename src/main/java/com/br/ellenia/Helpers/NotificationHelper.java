/*
 * Posts Android notifications on the channel Utils.CHANNEL_ID, which CreateNotificationChannel
 * must register before anything shows on API 26 and later. The static sendBasicNotification posts
 * under id 1. The instance methods post a reminder or an ongoing notification under id
 * R.string.app_name, so each replaces the last one posted with the same id. cancelNotification
 * removes a notification by id.
 */
package com.br.ellenia.Helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.br.ellenia.Delivery;
import com.br.ellenia.R;
import com.br.ellenia.Utils.Utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class NotificationHelper {

    public static void CreateNotificationChannel(Context sContexto) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Default importance lets the notification make a sound without popping up; calling
            // again for an existing channel keeps the importance already registered.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(Utils.CHANNEL_ID, Utils.CHANEL_NAME, importance);
            channel.setDescription(Utils.CHANEL_DESCRIPTION);

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = sContexto.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void sendBasicNotification(Context sContexto, String sTitulo, String sTexto, PendingIntent pendingIntent) {
        // Empty text posts nothing; sTexto must not be null.
        if (sTexto.equals(""))
            return;

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // BigTextStyle lets the full text expand past one line. Tapping runs pendingIntent, and
        // auto-cancel then removes the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(sContexto, Utils.CHANNEL_ID)
                .setAutoCancel(true)
                .setWhen(0)
                .setTicker(sTitulo)
                .setContentTitle(sTitulo)
                .setContentText(sTexto)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(sTexto))
                .setDefaults(Notification.DEFAULT_ALL)
                .setSound(alarmSound)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_launcher) // icon to show in status bar
                .setLargeIcon(BitmapFactory.decodeResource(sContexto.getResources(),
                        R.drawable.ic_launcher)); // large icon and title/context when notification bar open

        // notificationId is a unique int for each notification that you must define
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(sContexto);
        // The fixed id 1 means a new basic notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(1, builder.build());
    }

    public void sendNotificationEachOnMinute(Context context, String text) {

        PreferenceManager.getDefaultSharedPreferences(context);

        Calendar calendar = GregorianCalendar.getInstance();
        // The time shown is 1000 minutes from now, rendered like "Next reminder at 3:45PM" since
        // the quoted words are literal in the pattern.
        calendar.add(Calendar.MINUTE, 1000);

        // make the notification
        Notification notification = new NotificationCompat.Builder(context, Utils.CHANNEL_ID)
                .setAutoCancel(true)
                .setContentText(DateFormat.format("'Next reminder at' h:mmaa", calendar))
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? R.drawable.ic_notification : R.drawable.ic_notification_deprecated)
                .setWhen(System.currentTimeMillis())
                .getNotification();

        // show the notification
        getNotificationManager(context).notify(R.string.app_name, notification);
    }

    /**
     * Ongoing keeps the notification until code cancels it, for example with
     * cancelNotification(context, R.string.app_name). Tapping it opens the Delivery activity.
     */
    public void sendPersistentNotification(Context context, String text) {

        // make the notification
        Notification notification = new NotificationCompat.Builder(context, Utils.CHANNEL_ID)
                .setContentText(text)
                .setContentTitle("Delivery")
                .setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? R.drawable.ic_notification : R.drawable.ic_notification_deprecated)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(getPendingIntent(context, 0))
                .getNotification();

        // show the notification
        getNotificationManager(context).notify(R.string.app_name, notification);
    }

    /**
     * taskId is the request code, so different ids give distinct PendingIntents for the same
     * Delivery intent. FLAG_IMMUTABLE prevents the receiving side from altering the intent.
     */
    PendingIntent getPendingIntent(Context context, int taskId) {
        return PendingIntent.getActivity(
                context,
                taskId,
                new Intent(context, Delivery.class),
                PendingIntent.FLAG_IMMUTABLE);
    }

    NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Removes the notification posted under taskID; the instance methods post under
     * R.string.app_name.
     */
    public void cancelNotification(Context context, int taskID) {
        getNotificationManager(context).cancel(taskID);
    }
}
