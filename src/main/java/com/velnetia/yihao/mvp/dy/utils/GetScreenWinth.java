package com.velnetia.yihao.mvp.dy.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen height of an activity's display, in pixels.
 */
public class GetScreenWinth {

    public static int getHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
