/*
 * Keeps a stack of live activities by listening to lifecycle callbacks. Creation pushes an
 * activity, destruction removes it, and finishAllActivity finishes every remaining one and empties
 * the stack.
 */
package com.prinenor.commonlibrary.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

//Activity栈管理: BaseApplication注册后, Activity创建时入栈, 销毁时出栈
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * Synchronized lazy singleton, so concurrent first calls get the same instance.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    //结束栈中所有Activity
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            // Activities that are already finishing are skipped, so finish is not called on them
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The stack is cleared at once instead of waiting for each onActivityDestroyed; the later
        // remove calls then find nothing.
        activityStack.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // remove by object drops the activity wherever it sits, not only at the top.
        activityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
