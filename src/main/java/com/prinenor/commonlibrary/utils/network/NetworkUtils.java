/*
 * Reports whether the active network is connected and whether it is Wi-Fi or mobile.
 */
package com.prinenor.commonlibrary.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

//网络状态(ConnectivityManager)
public class NetworkUtils {

    //当前连接类型, 无连接或其他类型为None
    public enum NetType {
        None, Mobile, Wifi
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static NetType getConnectedType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // An active network that is not yet connected counts as None.
        if (info == null || !info.isConnected()) {
            return NetType.None;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetType.Wifi;
            case ConnectivityManager.TYPE_MOBILE:
                return NetType.Mobile;
            // Other types, such as Ethernet or Bluetooth, also report None, so isConnected can be
            // true while the type is None.
            default:
                return NetType.None;
        }
    }
}
