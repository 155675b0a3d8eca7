/*
 * Parses the service's JSON reply into a CellLocationQueryResult, using a new Gson instance on
 * each call.
 */
package cn.com.obmenix.models.gaode;

import com.google.gson.Gson;

/**
 * 基站/WiFi定位结果，由服务返回的JSON解析而来.
 */
public class CellLocationQueryResult {

    public static CellLocationQueryResult newInstance(String content) {
        return new Gson().fromJson(content, CellLocationQueryResult.class);
    }
}
