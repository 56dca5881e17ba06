/*
 * Stand-in for TPNS's XGPushManager (the push service). registerPush answers this install's token
 * (made once, kept in the app's preferences) through the callback and the app's receiver.
 * pushTextMessage is the push service's side: it hands a text message to the app's receiver
 * declared in the manifest (a broadcast to the app's own package), e.g. from a test.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {
    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("tpns", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        final String result = token;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onSuccess(result, 0);
        });
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName()).putExtra("token", token));
    }

    public static void pushTextMessage(Context context, String content) {
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(context.getPackageName()).putExtra("content", content));
    }
}
