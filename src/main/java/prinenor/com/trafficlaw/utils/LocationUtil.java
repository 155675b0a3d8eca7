/*
 * Runs one shared AMap location client on the application context. It remembers the latest usable
 * fix both in memory and as strings under Constants.LAT and Constants.LONG in the app preferences.
 * initLocation must run first; before it, startLocation and stopLocation do nothing, and
 * getLocation returns (0, 0), which here stands for no fix.
 */
package prinenor.com.trafficlaw.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.AppUtils;

import prinenor.com.trafficlaw.config.Constants;

/**
 * Describe : 定位：一个全局的定位客户端，保存最近一次定位（地图坐标），并存入 Constants.LAT / Constants.LONG
 */
public class LocationUtil {
    private static AMapLocationClient sLocationClient;
    /**
     * volatile because the listener writes it without taking the class lock that getLocation holds
     * while reading it.
     */
    private static volatile LatLng sLocation;

    private static final AMapLocationListener sLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A failed fix comes with (0, 0); it must not replace the last good one.
            if (location != null && (location.getLatitude() != 0 || location.getLongitude() != 0)) {
                saveLocation(location);
            }
        }
    };

    /**
     * 创建定位客户端（只创建一次）并开始定位
     */
    public static synchronized void initLocation() {
        if (sLocationClient == null) {
            sLocationClient = new AMapLocationClient(AppUtils.getAppContext());
            sLocationClient.setLocationListener(sLocationListener);
        }
        // Starting happens on every call, so calling this again after stopLocation resumes updates
        // with the same client.
        sLocationClient.startLocation();
    }

    public static synchronized void startLocation() {
        if (sLocationClient != null) {
            sLocationClient.startLocation();
        }
    }

    public static synchronized void stopLocation() {
        if (sLocationClient != null) {
            sLocationClient.stopLocation();
        }
    }

    /**
     * 最近一次定位；还没有定位结果时取系统最后已知位置，都没有时返回 (0, 0) 表示定位失败
     */
    public static synchronized LatLng getLocation() {
        // The last known location is consulted only while no fix has arrived; once a fix is saved,
        // it is used instead.
        if (sLocation == null && sLocationClient != null) {
            AMapLocation lastKnown = sLocationClient.getLastKnownLocation();
            if (lastKnown != null) {
                saveLocation(lastKnown);
            }
        }
        return sLocation != null ? sLocation : new LatLng(0, 0);
    }

    private static void saveLocation(AMapLocation location) {
        sLocation = new LatLng(location.getLatitude(), location.getLongitude());
        // Stored with String.valueOf, so readers must parse the text back into a double.
        BaseApplication.mPref.put(Constants.LAT, String.valueOf(location.getLatitude()));
        BaseApplication.mPref.put(Constants.LONG, String.valueOf(location.getLongitude()));
    }
}
