package com.velnetia.yihao.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/px conversions. px2dp takes no context and uses the system display density.
 */
public class ResourceUtils {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
