/*
 * Fetches the user info every 50 seconds while the service is running and stops the service once
 * the server reports that the login has expired. The cycle begins in onCreate with a delayed
 * message, and each handled message runs a check and schedules the next one. Either expiry or
 * onDestroy clears the pending messages.
 */
package com.velnetia.yihao.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LoginStatusUtils;

public class LoginStatusService extends Service {
    private final int WHAT = 10001;

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (WHAT == msg.what) {
                check();
                // The next check is scheduled before the current request has answered, so the loop
                // keeps going even when a request fails.
                mHandler.sendEmptyMessageDelayed(WHAT,delayMillis);
            }
        }
    };
    /**
     * 5 * 10000 = 50000 ms, which is 50 seconds between checks.
     */
    private final int delayMillis = 5*10000;

    public LoginStatusService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started, not bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mHandler.sendEmptyMessageDelayed(WHAT,delayMillis);
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void check() {
        Http.getInstance(getApplicationContext()).getUserInfo()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {

                    if (LoginStatusUtils.LOGIN_EXPIRED == bean.getStatus()) {
                        // A follow-up check has already been queued by handleMessage, so it has to
                        // be removed before stopping, or the loop would continue.
                        mHandler.removeMessages(WHAT);
                        mHandler.removeCallbacksAndMessages(null);
                        stopSelf();
                    }

                },throwable -> {

                });
    }
}
