/*
 * Posts a single app notification, either opening the home screen or opening a live room with a
 * room id and stream url. Each show call builds the notification, makes sure the notification
 * channel exists on Android 8.0 and later through adapter8_0Notification, and posts under the
 * fixed id 1000. Because both overloads use that id, each new notification replaces the one before
 * it, whichever overload posted it. A single shared instance is handed out by getInstance.
 */
package com.velnetia.yihao.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.home.activity.HomeActivity;
import com.velnetia.yihao.mvp.live.activity.LivingInterfaceActivity;

import java.util.UUID;

/**
 * 通知管理
 */

public class NotificationUtils {
    private static final String NOTIFI_ID = "com.mstx.jewelry.push";
    private NotificationUtils() {
    }

    /**
     * Returns the one instance held by the nested holder class, which is created when the holder
     * is first loaded.
     */
    public static NotificationUtils getInstance() {
        return NotificationUtils.Builder.INSTANCE;
    }

    private static class Builder {
        private static NotificationUtils INSTANCE = new NotificationUtils();
    }


    /**
     * Builds a notification that opens HomeActivity when tapped and posts it under id 1000.
     */
    public void show(Context context, String title, String content) {
        NotificationCompat.Builder mBuilder;
        // The channel id given here is replaced by the setChannelId(NOTIFI_ID) call further down,
        // so the notification is posted on the NOTIFI_ID channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           mBuilder = new NotificationCompat.Builder(context,"miscellaneous");
        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }

        NotificationManager notifiManger;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every call; its name shown to the user is this class's
            // fully qualified name.
            notifiManger = adapter8_0Notification(context,NOTIFI_ID,getClass().getName(),NotificationManager.IMPORTANCE_DEFAULT);
        } else {
           notifiManger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Intent intent = new Intent(context, HomeActivity.class);
        // A random request code gives each call its own PendingIntent, so FLAG_UPDATE_CURRENT does
        // not overwrite the intent of an earlier notification.
        int requestCode = UUID.randomUUID().hashCode();
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // setAutoCancel is called twice, and the later true wins, so tapping dismisses the
        // notification.
        mBuilder.setAutoCancel(false)
                .setShowWhen(true)
                .setSmallIcon(R.drawable.ic_launcher_round)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_round))
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setChannelId(NOTIFI_ID);

        // The fixed id 1000 means a new notification replaces the one currently shown by this
        // class.
        notifiManger.notify(1000,mBuilder.build());

    }


    /**
     * Same as the other overload, but tapping opens LivingInterfaceActivity with num as the
     * "roomId" extra and url as the "url" extra.
     */
    public void show(Context context, String title, String content, String num, String url) {
        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new NotificationCompat.Builder(context,"miscellaneous");
        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }

        NotificationManager notifiManger;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifiManger = adapter8_0Notification(context,NOTIFI_ID,getClass().getName(),NotificationManager.IMPORTANCE_DEFAULT);
        } else {
            notifiManger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Intent intent = new Intent(context, LivingInterfaceActivity.class);
        intent.putExtra("roomId",num);
        intent.putExtra("url",url);
        // FLAG_ACTIVITY_NEW_TASK lets the activity be started from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int requestCode = UUID.randomUUID().hashCode();
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setAutoCancel(false)
                .setShowWhen(true)
                .setSmallIcon(R.drawable.ic_launcher_round)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_round))
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setChannelId(NOTIFI_ID);

        notifiManger.notify(1000,mBuilder.build());

    }


    /**
     * Creates a notification channel with lights, vibration, Do Not Disturb bypass and badge all
     * turned off, registers it, and returns the manager; if the system service is null, no channel
     * is registered and null is returned.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationManager adapter8_0Notification(Context mContext, String channelId,
                                                             String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setBypassDnd(false);
        channel.setShowBadge(false);
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }

        return notificationManager;
    }


}
