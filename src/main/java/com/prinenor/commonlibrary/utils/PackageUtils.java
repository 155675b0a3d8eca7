/*
 * Reads this app's versionName from the package manager.
 */
package com.prinenor.commonlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

//应用包信息
public class PackageUtils {

    //版本名(versionName), 取不到时返回""
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException maps to an empty string, so callers never see that exception.
            return "";
        }
    }
}
