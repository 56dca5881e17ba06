/*
 * Each broadcast is turned into one int for the listener given at construction. The state is read
 * from ConnectivityManager through NetUtil when the broadcast arrives, not from the intent's
 * extras.
 */
package com.velnetia.yihao.utils.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Registered for CONNECTIVITY_ACTION; hands the new network state (see NetUtil) to the listener.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetChangeListener {
        void onNetChange(int netType);
    }

    private final NetChangeListener listener;

    public NetBroadcastReceiver(NetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions and a null listener are ignored. When nothing is connected, the listener
        // still gets a call with -1.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && listener != null) {
            listener.onNetChange(NetUtil.getNetWorkState(context));
        }
    }
}
