/*
 * Base Application that registers the AppManager singleton for activity lifecycle callbacks when
 * it is created.
 */
package com.prinenor.commonlibrary.base;

import android.app.Application;

import com.prinenor.commonlibrary.utils.AppManager;
import com.prinenor.commonlibrary.utils.data.PrefsUtils;

//Application基类: 持有全局偏好设置, 并让AppManager记下每个Activity
public class BaseApplication extends Application {

    //全局偏好设置, 由子类在onCreate中创建
    public static PrefsUtils mPref;

    @Override
    public void onCreate() {
        // super.onCreate runs first, and a subclass that overrides onCreate must call super, or no
        // activity is tracked.
        super.onCreate();
        //Activity创建时入栈, 销毁时出栈
        registerActivityLifecycleCallbacks(AppManager.getAppManager());
    }
}
