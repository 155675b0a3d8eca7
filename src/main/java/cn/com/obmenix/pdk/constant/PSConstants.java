/*
 * Keys and values the SDK and the platform app exchange through Intent extras, broadcasts and
 * actions, plus the package name that every helper here targets. Command values travel under
 * KEY_COMMAND_TYPE, and the error keys are read back from SSO results.
 */
package cn.com.obmenix.pdk.constant;

public abstract class PSConstants {

	/**
	 * Target of the explicit intents, broadcasts, package checks and launch-intent lookups in
	 * SsoHandler, PlatformUtils, BadgeUpdateHelper and PstoreInvocationHelper.
	 */
	public static final String PSTORE_PACKAGE_NAME = "cn.com.obmenix.pstore";
	
	/**
	 * 平台Account类型.
	 */
	public static final String ACCOUNT_TYPE = "cn.com.obmenix.pstore";
	
	/**
	 * 老版本，需要兼容.
	 */
	@Deprecated
	public static final String ACCOUNT_TYPE_OLD = "cn.com.obmenix.AUTH";
	
	/**
	 * SsoHandler sends COMMAND_SSO for its default request code and COMMAND_SSO_NEW for any other
	 * code.
	 */
	public static final String KEY_COMMAND_TYPE = "_pstore_command_type";
	public static final int COMMAND_DEFAULT = 0;
	public static final int COMMAND_TO_PSTORE = 1;
	public static final int COMMAND_FROM_PSTORE = 2;
	public static final int COMMAND_SSO = 3;
	public static final int COMMAND_SSO_NEW = 4;
	
	/**
	 * SsoHandler reads error_code with -100 as the marker for "no error", so the platform cannot
	 * report -100 as a real code.
	 */
	public static final String KEY_ERROR_CODE = "error_code";
	public static final String KEY_ERROR_TYPE = "error_type";
	public static final String KEY_ERROR_DESC = "error_desc";
	
	public static final String KEY_SSO_APP_KEY = "appKey";
	public static final String KEY_SSO_PACKAGE_NAME = "packagename";
	public static final String KEY_SSO_KEY_HASH = "key_hash";
	public static final String KEY_SSO_REDIRECT_URL = "redirectUri";
	public static final String KEY_SSO_USER_SCOPE = "scope";
	
	public static final String KEY_CLIENT_ID = "client_id";
	public static final String KEY_CLIENT_SECRET = "client_secret";
	public static final String KEY_CODE = "code";
	
	public static final String KEY_IS_OAUTH_2_AUTHORIZE = "isOAuth2Authorize";
	
	public static final String KEY_OAUTH_2_ACCESS_TOKEN = "oauth2AccessToken";
	
	public static final String KEY_IS_SUCCESSFUL = "isSuccessful";
	public static final String KEY_ACCOUNT_TYPE = "account_type";
	public static final String KEY_AUTH_TOKEN_TYPE = "auth_token_type";
	public static final String KEY_MESSAGE = "message";
	
	/**
	 * 角标更新广播
	 */
	public static final String ACTION_BADGE_UPDATE = "pstore.service.action.BADGE_UPDATE";
	
	/**
	 * 系统交互
	 */
	public static final int REQUEST_CODE_FACE_VALIDATE = 1000;
    public static final String ACTION_FACE_VALIDATE = "pstore.intent.action.FACE_VALIDATE";
	public static final int REQUEST_CODE_FINGERPRINT_VALIDATE = 2000;
    public static final String ACTION_FINGERPRINT_VALIDATE = "pstore.intent.action.FINGERPRINT_VALIDATE";
	public static final int REQUEST_CODE_MULTIPLE_LOGIN_TYPE_VALIDATE_EXCLUDE_SMS = 3000;
    public static final String ACTION_MULTIPLE_LOGIN_TYPE_VALIDATE_EXCLUDE_SMS = "pstore.intent.action.MULTIPLE_LOGIN_TYPE_VALIDATE_EXCLUDE_SMS";

    public interface URI {
		
		/**
		 * Positional format arguments: 1 is the host, 2 the client id, 3 the access token, as in
		 * String.format(USERINFO_REQUEST_URI, host, clientId, token).
		 */
		public static final String USERINFO_REQUEST_URI = "http://%1$s/pstore/service/user/userInfo?client_id=%2$s&access_token=%3$s";
		
	}
}
