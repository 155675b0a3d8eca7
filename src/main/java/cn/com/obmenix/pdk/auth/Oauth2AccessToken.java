/*
 * Wraps the access token that the platform returns in a Bundle after single sign-on. The private
 * constructor makes parseAccessToken the only way to build one, and it rejects a missing bundle or
 * an empty token.
 */
package cn.com.obmenix.pdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

import cn.com.obmenix.pdk.constant.PSConstants;

/**
 * 平台单点登录授予的访问令牌.
 */
public class Oauth2AccessToken {

    private final String mAccessToken;

    private Oauth2AccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    /**
     * 从平台返回的数据中解析令牌；没有令牌时返回null.
     */
    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        String accessToken = bundle.getString(PSConstants.KEY_OAUTH_2_ACCESS_TOKEN);
        // TextUtils.isEmpty treats both null and "" as no token, so every returned instance holds
        // a non-empty token.
        if (TextUtils.isEmpty(accessToken)) {
            return null;
        }
        return new Oauth2AccessToken(accessToken);
    }

    /**
     * 平台授予的访问令牌.
     */
    public String getAccessToken() {
        return mAccessToken;
    }
}
