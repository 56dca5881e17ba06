/*
 * Posts a notification that opens HomeActivity with a fresh task, keeping the Context it was
 * constructed with. setNotification registers a high-importance channel named after the package on
 * Android 8.0 and later, builds the notification with the framework Notification.Builder, and
 * posts it under id 1, so each call replaces the previous one.
 */
package com.velnetia.yihao.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.home.activity.HomeActivity;

public class Notify {


    private NotificationManager manager;

    private Context context;
    private String TAG = "notify";
    private Notification.Builder builder;
    private Notification notification;

    public Notify(Context context) {
        this.context = context;
    }

    public void setNotification(String title, String content){
        NotificationManager manager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

        // The package name serves as the channel id, both when the channel is created and when the
        // builder is assigned to it.
        String channelId = context.getPackageName();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    channelId, "Channel One", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }

        Intent notificationIntent = new Intent(context, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK clears any existing task of the app and starts
        // HomeActivity as its root.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with flags 0 means that repeated calls get back the same existing
        // PendingIntent for an equal intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

        builder = new Notification.Builder(context)
                .setContentTitle(title)//标题
                .setContentText(content)//内容
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_launcher);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }

        Log.e(TAG, "after build a builder");
        // Id 1 is fixed, so a new notification replaces the one shown before.
        manager.notify(1, builder.build());

    }
}
