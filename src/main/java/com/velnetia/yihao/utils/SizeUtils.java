package com.velnetia.yihao.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp to px conversions with the context's display density.
 */
public class SizeUtils {

    /**
     * Rounded to the nearest pixel.
     */
    public static int dip2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
