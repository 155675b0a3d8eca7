package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for the lib_zxing scanner library's ZXingLibrary (com.uuzuche.lib_zxing.activity).
 * Like the real one it reads the screen size once at start; CaptureActivity sizes its scan frame
 * from it.
 */
public class ZXingLibrary {

    static int screenWidth;
    static int screenHeight;

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
