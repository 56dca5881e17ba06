package com.velnetia.yihao.utils;

import android.util.Log;

/**
 * Error-level logging under one default tag, or under the caller's tag.
 */
public class LogUtils {

    private static final String TAG = "yihao";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
