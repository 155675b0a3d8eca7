// Part of the stand-in for com.github.mikephil.charting (MPAndroidChart): unit and number helpers
// shared by the stand-in's charts, axes and data sets.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import java.text.DecimalFormat;

public final class ChartUtils {

    private ChartUtils() {
    }

    /** dp to px on this device. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** A value as text: at most two decimals, none when it is whole. */
    public static String format(float value) {
        return new DecimalFormat("0.##").format(value);
    }
}
