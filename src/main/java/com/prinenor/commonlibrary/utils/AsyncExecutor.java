/*
 * Exposes one shared Handler bound to the main looper for posting tasks.
 */
package com.prinenor.commonlibrary.utils;

import android.os.Handler;
import android.os.Looper;

//延时任务: handler把投递的任务放到主线程执行
public class AsyncExecutor {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
