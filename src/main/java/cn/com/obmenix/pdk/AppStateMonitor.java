/*
 * Reports this app's online or offline state by inserting a row into the provider at
 * PstoreContract.AppStateMonitor.CONTENT_URI. The row holds the package name and a state code, and
 * the class also offers checks on those codes.
 */
package cn.com.obmenix.pdk;

import android.content.ContentValues;
import android.content.Context;

import cn.com.obmenix.provider.PstoreContract;

public class AppStateMonitor {
    //状态定义
    public interface StateType {
        int OFFLINE = 0;
        int ONLINE = 1;
    }

    private static ContentValues toValues(String pkgName, int state) {
        ContentValues values = new ContentValues();
        values.put("package", pkgName);
        values.put("state", state);
        return values;
    }

    /**
     * 上报APP状态信息
     */
    public static boolean reportAppState(Context context, int state) {
        // A null context throws a RuntimeException rather than returning false, so the method
        // returns true whenever it returns, whatever the insert produced.
        if (context != null) {
            context.getContentResolver().insert(PstoreContract.AppStateMonitor.CONTENT_URI, toValues(context.getPackageName(), state));
        } else {
            throw new RuntimeException("Parameter context can not be null.");
        }
        return true;
    }

    /**
     * 上报APP上线信息，APP开启时调用
     */
    public static boolean reportOnline(Context context) {
        return reportAppState(context, StateType.ONLINE);
    }

    /**
     * 上报APP下线信息，APP关闭时调用
     */
    public static boolean reportOffline(Context context) {
        return reportAppState(context, StateType.OFFLINE);
    }

    /**
     * 判断状态是否为上线
     */
    public static boolean isOnline(int state) {
        // Only the exact codes count: any value other than 1 is not online, and any value other
        // than 0 is not offline.
        return state == StateType.ONLINE;
    }

    /**
     * 判断状态是否为下线
     */
    public static boolean isOffline(int state) {
        return state == StateType.OFFLINE;
    }
}
