package com.velnetia.yihao.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.velnetia.yihao.R;
import com.velnetia.yihao.utils.CaptureUtils;

/**
 * Foreground service that Android 10 and later require while a screen is captured through
 * MediaProjection. The live-room screen binds it and calls createNotificationChannel (which puts
 * it in the foreground) and then startCap.
 */
public class CaptrueService extends Service {

    private static final String CHANNEL_ID = "screen_capture";
    private static final int NOTIFICATION_ID = 0x5C;

    public class MyBinder extends Binder {
        public CaptrueService getService() {
            return CaptrueService.this;
        }
    }

    private final MyBinder binder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Creates the notification channel (Android 8+) and shows the capture notification, keeping
     * the service in the foreground.
     */
    public void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "截屏", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在截屏")
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Captures with the grant the activity's CaptureUtils holds.
     */
    public void startCap(Activity activity) {
        CaptureUtils.getInstance(activity).startCapture();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }
}
