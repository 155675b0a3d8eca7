/*
 * Parses the service's JSON reply into an AddressQueryResult, using a new Gson instance on each
 * call.
 */
package cn.com.obmenix.models.gaode;

import com.google.gson.Gson;

/**
 * 地址解析（逆地理编码）结果，由服务返回的JSON解析而来.
 */
public class AddressQueryResult {

    public static AddressQueryResult newInstance(String content) {
        return new Gson().fromJson(content, AddressQueryResult.class);
    }
}
