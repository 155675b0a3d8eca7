/*
 * Converts dp to px and reads the screen size from the system display metrics.
 */
package com.prinenor.commonlibrary.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

//尺寸工具: dp与px换算, 屏幕宽高
public class DimenUtils {

    private static DisplayMetrics metrics() {
        // System resources are used, so no Context is needed, but the app's own configuration is
        // not applied.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float dpToPx(float dp) {
        // At density 2.0, 16dp gives 32px.
        return dp * metrics().density;
    }

    //四舍五入为整数像素
    public static int dpToPxInt(float dp) {
        return Math.round(dpToPx(dp));
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
