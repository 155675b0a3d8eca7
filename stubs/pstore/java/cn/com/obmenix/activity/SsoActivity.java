package cn.com.obmenix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.obmenix.pdk.constant.PSConstants;
import cn.com.obmenix.pdk.exception.PstoreAuthException;
import cn.com.obmenix.pstore.PstoreProvider;

import java.util.UUID;

/**
 * Stand-in for the platform app's sign-in screen that SsoHandler starts
 * (PSConstants.PSTORE_PACKAGE_NAME / cn.com.obmenix.activity.SsoActivity). The platform app can't
 * be had: this one answers at once, as the platform does once its user agrees. It grants a new
 * token when the platform is signed in and the request names an app key; otherwise it refuses with
 * the error code, type and text that SsoHandler reads. A request that is no sign-on is cancelled.
 */
public class SsoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        int command = request.getIntExtra(PSConstants.KEY_COMMAND_TYPE, PSConstants.COMMAND_DEFAULT);
        String appKey = request.getStringExtra(PSConstants.KEY_SSO_APP_KEY);

        if (command != PSConstants.COMMAND_SSO && command != PSConstants.COMMAND_SSO_NEW) {
            setResult(RESULT_CANCELED);
        } else if (!Boolean.parseBoolean(PstoreProvider.get(this, PstoreProvider.LOGGED))) {
            refuse(PstoreAuthException.ERROR_PLATFORM_NOT_LOGIN, PstoreAuthException.ERROR_TYPE_PLATFORM_NOT_LOGIN,
                    String.format(PstoreAuthException.ERROR_MSG_PLATFORM_NOT_LOGIN, PSConstants.PSTORE_PACKAGE_NAME));
        } else if (TextUtils.isEmpty(appKey)) {
            refuse(PstoreAuthException.ERROR_CLIENTID_NULL, "CLIENTID_NULL", "appKey can not be empty.");
        } else {
            // 授权：每次请求（含刷新）发一个新令牌
            Intent data = new Intent();
            data.putExtra(PSConstants.KEY_OAUTH_2_ACCESS_TOKEN, UUID.randomUUID().toString());
            setResult(RESULT_OK, data);
        }
        finish();
    }

    // 拒绝：以 RESULT_OK 带回错误码，SsoHandler 据此回调 onPstoreException
    private void refuse(int errorCode, String errorType, String errorDesc) {
        Intent data = new Intent();
        data.putExtra(PSConstants.KEY_ERROR_CODE, errorCode);
        data.putExtra(PSConstants.KEY_ERROR_TYPE, errorType);
        data.putExtra(PSConstants.KEY_ERROR_DESC, errorDesc);
        setResult(RESULT_OK, data);
    }
}
