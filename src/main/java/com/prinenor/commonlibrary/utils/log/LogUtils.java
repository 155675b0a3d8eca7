/*
 * Error logging to Logcat, under a fixed tag or one the caller gives.
 */
package com.prinenor.commonlibrary.utils.log;

import android.util.Log;

//日志
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(Object msg) {
        // String.valueOf turns a null message into "null".
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
