/*
 * Relative endpoint paths, kept as compile-time constants so the HttpApiService annotations can
 * refer to them.
 */
package com.prinenor.commonlibrary.test.api;

//api地址声明
public class GlobUrls {
    /**
     * test 请求URL
     */
    public static final String LOGIN_URL = "/api/login/GetUserLogin?";
    /**
     * Holds the same value as LOGIN_URL.
     */
    public static final String LOGIN_URL1 = "/api/login/GetUserLogin?";
    public static final String GET_TASK_NUMBER  = "/api/Task/GetTasNum";
    public static final String GET_TASK_STATE = "/api/Task/Detail";
    public static final String UPDATA_PICTURE = "/InstallUploadImage";
}
