/*
 * A broadcast receiver whose onReceive does nothing, so every delivered intent is ignored;
 * printBundle returns an empty string whatever bundle it gets.
 */
package com.velnetia.yihao.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "PushMessageReceiver";

    private static String printBundle(Bundle bundle) {
        return "";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
