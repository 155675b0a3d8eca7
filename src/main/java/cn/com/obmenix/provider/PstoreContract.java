/*
 * Defines the content URIs of the platform provider: a root URI built from the build-time
 * authority, and one child URI per data set made by appending a path segment to the root.
 */
package cn.com.obmenix.provider;

import android.net.Uri;

import cn.com.obmenix.pdk.BuildConfig;

/**
 * 平台内容提供者的URI约定：根URI查询平台登录状态，各子路径对应应用状态、操作日志、链接和位置信息.
 */
public final class PstoreContract {

    /** 平台根URI，查询返回一行，列 isPstoreLogged */
    public static final Uri CONTENT_URI = Uri.parse("content://" + BuildConfig.AUTHORITY);

    /**
     * Private constructor: the class holds only constants.
     */
    private PstoreContract() {
    }

    /** 应用上下线状态，列 package、state */
    public static final class AppStateMonitor {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(PstoreContract.CONTENT_URI, "app_state");
    }

    /** 操作日志，列 app_key、package_name、module、operate_type_code 等 */
    public static final class OperationLog {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(PstoreContract.CONTENT_URI, "operation_log");
    }

    /** 链接信息，以 selection "raw" 查询，列 raw */
    public static final class LinkInfo {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(PstoreContract.CONTENT_URI, "link");
    }

    /** 位置信息，selection 为查询项（高德服务URL、当前位置、上次位置），首行各列即结果 */
    public static final class LocationInfo {
        public static final Uri CONTENT_URI = Uri.withAppendedPath(PstoreContract.CONTENT_URI, "location");
    }
}
