/*
 * Builds a Link by parsing the platform's raw JSON text with Gson.
 */
package cn.com.obmenix.models;

import com.google.gson.Gson;

/**
 * 平台下发的链接信息，原始数据为JSON.
 */
public class Link {

    public static Link newInstance(String raw) {
        return new Gson().fromJson(raw, Link.class);
    }
}
