/*
 * Static checks and launches for the platform app, all keyed on PSTORE_PACKAGE_NAME. SsoHandler
 * calls isInstalled, then isLogin, and calls launchPlatform when login is missing; the other
 * methods open the platform or a market page. Every launch sets FLAG_ACTIVITY_NEW_TASK so a
 * non-Activity Context can start it, and launch failures are printed or shown as a toast instead
 * of thrown.
 */
package cn.com.obmenix.pdk.utils;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import cn.com.obmenix.pdk.constant.PSConstants;
import cn.com.obmenix.provider.PstoreContract;

public class PlatformUtils {

    private PlatformUtils() {
    }

    /**
     * 启动平台主应用.
     * 
     * @param context
     */
    public static void switchToPlatform(Context context) {
        // A null launch intent means the package is missing or has no launcher entry, and in that
        // case nothing happens.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(PSConstants.PSTORE_PACKAGE_NAME);
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 判断平台是否安装.
     * 
     * @param context
     * @return
     */
    public static boolean isInstalled(Context context) {
        PackageInfo packageInfo = null;

        try {
            // Flags 0 asks only for basic package info; NameNotFoundException leaves packageInfo
            // null, so false means not installed.
            packageInfo = context.getPackageManager().getPackageInfo(PSConstants.PSTORE_PACKAGE_NAME, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }

        return (packageInfo != null);
    }

    /**
     * 判断平台是否已登录
     * 
     * @return
     */
    public static boolean isLogin(Context context) {

        // Login state comes from the platform's content provider: the isPstoreLogged column of the
        // first row, read as a string. Boolean.valueOf is true only for "true" in any case, so a
        // null cursor, no rows, null or any other text count as logged out.
        Boolean isPstoreLogged = false;

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(PstoreContract.CONTENT_URI, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            String isLogin = cursor.getString(cursor.getColumnIndex("isPstoreLogged"));
            isPstoreLogged = Boolean.valueOf(isLogin);
        }
        if (cursor != null) {
            // The cursor is closed whether or not a row was read.
            cursor.close();
        }
        return isPstoreLogged;
    }

    /**
     * 启动平台登录界面.
     * @param context
     */
    public static void launchPlatform(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(PSConstants.PSTORE_PACKAGE_NAME);
        if (intent == null) {
            // Reached when the platform has no launch intent; the user sees a short toast naming
            // the package.
            Toast.makeText(context, "未安装应用<" + PSConstants.PSTORE_PACKAGE_NAME + ">.", Toast.LENGTH_SHORT).show();
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // These extras mark the launch as coming from OAuth2 authorization and name the
            // calling package under "pkg".
            intent.putExtra(PSConstants.KEY_IS_OAUTH_2_AUTHORIZE, true);
            intent.putExtra("pkg", context.getPackageName());
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转到应用市场中App的详细界面.
     * 
     * @param context
     */
    public static void jumpToAppDetails(Context context) {
        jumpToAppDetails(context, context.getPackageName());
    }

    /**
     * 跳转到应用市场中包名对应的应用的详细界面.
     * 
     * @param context
     * @param packageName
     */
    public static void jumpToAppDetails(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NO_HISTORY keeps the market page off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        Uri url = Uri.parse("market://details?id=" + packageName);
        intent.setData(url);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
