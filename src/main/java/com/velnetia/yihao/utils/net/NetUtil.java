package com.velnetia.yihao.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The current network: -1 when there is none, otherwise the connected network's type
 * (ConnectivityManager.TYPE_MOBILE 0, TYPE_WIFI 1, ...).
 */
public class NetUtil {

    public static final int NETWORK_NONE = -1;

    public static int getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType();
    }
}
