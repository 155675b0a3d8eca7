/*
 * Hands out one lazily built `OkHttpClient`. Every init method returns the same instance from
 * `getClient`, so the first caller creates it and all callers share its connection pool and
 * threads.
 */
package prinenor.com.trafficlaw.data.network;

import okhttp3.OkHttpClient;

/**
 * Retrofits 用的 OkHttpClient。各接口共用一个客户端，共用其连接池和线程。
 */
public class OkhttpClients {
    private static OkHttpClient client;

    /**
     * `synchronized` stops two threads from each building a client on the first call.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static OkHttpClient initZtOkhttp() {
        return getClient();
    }

    public static OkHttpClient initSingleCarDetailOkhttp() {
        return getClient();
    }

    public static OkHttpClient initCaseOkhttp() {
        return getClient();
    }

    public static OkHttpClient initMessageOkhttp() {
        return getClient();
    }
}
