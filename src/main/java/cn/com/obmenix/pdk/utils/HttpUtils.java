/*
 * Performs a blocking HTTP GET with HttpURLConnection and returns a Result holding the status
 * code, the status message and the body decoded as UTF-8. get opens the connection with 10-second
 * connect and read timeouts and picks the normal or error stream by status, and read drains that
 * stream fully. I/O failures are logged and turn into a null Result, so callers must check for
 * null before calling isOK.
 */
package cn.com.obmenix.pdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 简单的HTTP GET请求.
 */
public class HttpUtils {

    private static final String TAG = HttpUtils.class.getSimpleName();
    /**
     * In milliseconds: 10 * 1000 is 10 seconds, used for both connect and read.
     */
    private static final int TIMEOUT = 10 * 1000;

    /**
     * 请求结果：状态码、状态信息和响应内容（UTF-8）.
     */
    public static class Result {
        private final int mStatusCode;
        private final String mStatusMessage;
        private final String mContent;

        private Result(int statusCode, String statusMessage, String content) {
            mStatusCode = statusCode;
            mStatusMessage = statusMessage;
            mContent = content;
        }

        /**
         * Only exactly 200 counts as OK; other 2xx codes such as 204 return false.
         */
        public boolean isOK() {
            return mStatusCode == HttpURLConnection.HTTP_OK;
        }

        public int getStatusCode() {
            return mStatusCode;
        }

        public String getStatusMessage() {
            return mStatusMessage;
        }

        public String getContent() {
            return mContent;
        }
    }

    /**
     * GET请求；连接或读取失败时返回null.
     */
    public static Result get(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            int statusCode = connection.getResponseCode();
            // 非2xx时响应体在错误流中
            InputStream in = statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            // The body is null when no error stream exists, so getContent can return null even
            // though a status code is present.
            return new Result(statusCode, connection.getResponseMessage(), read(in));
        } catch (IOException e) {
            LogUtil.e(TAG, "get " + url + ": " + e);
            return null;
        } finally {
            if (connection != null) {
                // Disconnect runs on success and on failure alike, and only after the body has
                // been read into a String.
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        // The stream is closed in finally even if reading fails; a null stream gives a null body.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Bytes are collected first and decoded once, so a multi-byte UTF-8 character split
            // across two 4096-byte reads stays intact.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
