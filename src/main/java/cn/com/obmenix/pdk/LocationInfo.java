package cn.com.obmenix.pdk;

import android.content.Context;
import android.database.Cursor;

import cn.com.obmenix.provider.PstoreContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads location data that the platform provider keeps: the Gaode service URL templates and the
 * current and last device location. Each query passes the item's name as the selection, in the
 * manner of LinkInfo, and the first row comes back as a column-to-value map.
 */
public class LocationInfo {

    private static final String SELECTION_GAODE_SERVICE_URLS = "gaode_service_urls";
    private static final String SELECTION_LOCATION = "location";
    private static final String SELECTION_LAST_LOCATION = "last_location";

    /** 高德服务URL：coordinate_conversion_url、address_query_url、cell_location_url */
    public static Map<String, String> getGaodeServiceUrls(Context context) {
        return query(context, SELECTION_GAODE_SERVICE_URLS);
    }

    /** 当前位置：longitude、latitude */
    public static Map<String, String> getLocationInfo(Context context) {
        return query(context, SELECTION_LOCATION);
    }

    /** 上次位置：longitude、latitude */
    public static Map<String, String> getLastLocationInfo(Context context) {
        return query(context, SELECTION_LAST_LOCATION);
    }

    // 无游标或无数据行时返回null
    private static Map<String, String> query(Context context, String selection) {
        Map<String, String> map = null;
        Cursor cursor = context.getContentResolver().query(
                PstoreContract.LocationInfo.CONTENT_URI, null,
                selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                map = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    map.put(cursor.getColumnName(i), cursor.getString(i));
                }
            }
            cursor.close();
        }
        return map;
    }
}
