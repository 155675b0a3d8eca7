package cn.com.obmenix.pdk;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

/**
 * Pstore  URI 工具类.
 */
public class PstoreUriUtils {
    private static final String TAG = PstoreUriUtils.class.getSimpleName();

    /**
     * URI 主机
     */
    public static enum Host {
        MYAPPS          ("myapps", "my apps", "我的应用"),
        MYAPPS_REMOTE   ("myapps-remote", "my apps remote", "我的应用-服务器"),
        SHOP            ("shop", "shop", "应用商店");

        private String value;
        private String desc;
        private String descCN;

        private Host(String value, String desc, String descCN) {
            this.value = value;
            this.desc = desc;
            this.descCN = descCN;
        }

        public String getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        public String getDescCN() {
            return descCN;
        }
    }

    /**
     * 固定参数
     */
    public enum Param {
        FROM ("from", "package name", "包名");

        private String value;
        private String desc;
        private String descCN;

        private Param(String value, String desc, String descCN) {
            this.value = value;
            this.desc = desc;
            this.descCN = descCN;
        }

        public String getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        public String getDescCN() {
            return descCN;
        }
    }

    public enum Scheme {
        PSTORE  ("pstore", "pstore", ""),;

        private String value;
        private String desc;
        private String descCN;

        private Scheme(String value, String desc, String descCN) {
            this.value = value;
            this.desc = desc;
            this.descCN = descCN;
        }

        public String getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        public String getDescCN() {
            return descCN;
        }
    }

    public static Uri generateMyAppsUri(Context context) {
        return Uri.parse(generateUri(Scheme.PSTORE.getValue(), Host.MYAPPS.getValue(),
                new String[][]{{Param.FROM.getValue(), context.getPackageName()}}));
    }

    /**
     * Each inner array contributes its first two elements as key=value. Arrays shorter than two
     * are skipped, and any extra elements are ignored. Keys and values are appended verbatim,
     * without URL encoding.
     */
    public static String generateUri(String scheme, String host, String[]... params) {
        if (scheme == null
                || scheme.length() == 0
                || host == null
                || host.length() == 0) {
            throw new RuntimeException("Illegal parameters: scheme = " + scheme + ", host = " + host);
        }
        String uri = String.format("%1$s://%2$s", scheme, host);
        Log.i(TAG, "generateUri: > " + uri);
        if (params != null && params.length > 0) {
            StringBuilder sb = new StringBuilder("?");
            for (String[] temp : params) {
                if (temp.length >= 2) {
                    sb.append(temp[0]).append("=").append(temp[1]).append("&");
                }
            }
            // Every appended pair ends with "&", so cutting at the last "&" drops the trailing
            // one: "?from=a&" becomes "?from=a".
            uri += sb.substring(0, sb.lastIndexOf("&"));
        }
        Log.i(TAG, "generateUri: >> " + uri);
        return uri;
    }

}
