/*
 * Gathers a third-party app's key, its package name, redirect URL and scope into an immutable
 * AuthInfo, which turns them into the Bundle sent with a single sign-on request.
 */
package cn.com.obmenix.pdk.auth;

import android.content.Context;
import android.os.Bundle;

import cn.com.obmenix.pdk.constant.PSConstants;

/**
 * 平台授权：持有第三方应用的授权信息（appKey、包名、回调地址、权限范围）.
 */
public class PstoreAuth {

    private final AuthInfo mAuthInfo;

    public PstoreAuth(Context context, String appKey, String redirectUrl, String scope) {
        // The package name comes from the context and not from the caller, so it names the app
        // that builds this object.
        mAuthInfo = new AuthInfo(appKey, context.getPackageName(), redirectUrl, scope);
    }

    public AuthInfo getAuthInfo() {
        return mAuthInfo;
    }

    public static class AuthInfo {
        private final String mAppKey;
        private final String mPackageName;
        private final String mRedirectUrl;
        private final String mScope;

        /**
         * Private, so AuthInfo is created only by PstoreAuth's constructor.
         */
        private AuthInfo(String appKey, String packageName, String redirectUrl, String scope) {
            mAppKey = appKey;
            mPackageName = packageName;
            mRedirectUrl = redirectUrl;
            mScope = scope;
        }

        /** 随单点登录请求发给平台的数据 */
        public Bundle getAuthBundle() {
            // A new Bundle is built on each call, so a caller can change it without affecting
            // later requests; a null field is stored as a null value under its key.
            Bundle bundle = new Bundle();
            bundle.putString(PSConstants.KEY_SSO_APP_KEY, mAppKey);
            bundle.putString(PSConstants.KEY_SSO_PACKAGE_NAME, mPackageName);
            bundle.putString(PSConstants.KEY_SSO_REDIRECT_URL, mRedirectUrl);
            bundle.putString(PSConstants.KEY_SSO_USER_SCOPE, mScope);
            return bundle;
        }
    }
}
