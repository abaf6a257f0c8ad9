package com.obtara.android.framework.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/px conversion and screen size.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Banner ad size in pixels for the given width: {width, height} at the 640x100 banner ratio.
     */
    public static int[] getAdSize(Context context, int width) {
        return new int[]{width, Math.round(width * 100f / 640)};
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
