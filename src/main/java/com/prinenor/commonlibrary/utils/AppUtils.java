/*
 * Holds the application context set by init and a main-looper Handler for posting work to the UI
 * thread.
 */
package com.prinenor.commonlibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

//应用级工具: 全局Context和主线程Handler
public class AppUtils {
    //主线程Handler
    public static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static Context sAppContext;

    //在Application.onCreate中调用
    public static void init(Context context) {
        // The application context is stored, never the passed object itself; before init,
        // getAppContext returns null.
        sAppContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    //延时在主线程执行
    public static void runOnUIDelayed(Runnable runnable, long delayMillis) {
        sHandler.postDelayed(runnable, delayMillis);
    }
}
