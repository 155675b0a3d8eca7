/*
 * Runs single sign-on against the platform app and turns its reply into listener callbacks. The
 * handler is built from an Activity, a framework Fragment or a support Fragment, and the host must
 * forward its onActivityResult to authorizeCallBack. authorize stores the request code and
 * listener in fields that startSingleSignOn and authorizeCallBack read later, so authorize must
 * run before any result is delivered. Before launching anything, it checks that the platform
 * package is installed and logged in, and reports each failure through the listener's
 * onPstoreException.
 */
package cn.com.obmenix.pdk.auth.sso;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;

import cn.com.obmenix.pdk.auth.Oauth2AccessToken;
import cn.com.obmenix.pdk.auth.PstoreAuth;
import cn.com.obmenix.pdk.auth.PstoreAuthListener;
import cn.com.obmenix.pdk.constant.PSConstants;
import cn.com.obmenix.pdk.exception.PstoreAuthException;
import cn.com.obmenix.pdk.utils.LogUtil;
import cn.com.obmenix.pdk.utils.PlatformUtils;

public class SsoHandler {

	private static final String TAG = SsoHandler.class.getSimpleName();
	
	private static final String DEFAULT_PLATFORM_PACKAGE_NAME = PSConstants.PSTORE_PACKAGE_NAME;
	private static final String DEFAULT_PSTORE_SSO_ACTIVITY = "cn.com.obmenix.activity.SsoActivity";
	/**
	 * These two request codes also act as the mode switch: startSingleSignOn sends COMMAND_SSO for
	 * 10000 and COMMAND_SSO_NEW for any other code.
	 */
	private static final int REQUEST_CODE_SSO_AUTH = 10000;
	private static final int REQUEST_CODE_SSO_AUTH_NEW = 10001;
	
	private Activity mAuthActivity;
	private Fragment mFragment;
	private android.support.v4.app.Fragment mFragmentV4;
	private PstoreAuth mPstoreAuth;
	private PstoreAuthListener mAuthListener;
	/**
	 * Set by authorize; authorizeCallBack ignores every result whose request code differs from it.
	 */
	private int mSSOAuthRequestCode;
	

	/**
	 * The host activity is read from the fragment here, so the fragment should already be attached
	 * to one when this runs.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public SsoHandler(Fragment fragment, PstoreAuth pstoreAuth) {
		mFragment = fragment;
		mAuthActivity = fragment.getActivity();
		mPstoreAuth = pstoreAuth;
	}
	
	public SsoHandler(android.support.v4.app.Fragment fragment, PstoreAuth pstoreAuth) {
		mFragmentV4 = fragment;
		mAuthActivity = fragment.getActivity();
		mPstoreAuth = pstoreAuth;
	}

	public SsoHandler(Activity activity, PstoreAuth pstoreAuth) {
		mAuthActivity = activity;
		mPstoreAuth = pstoreAuth;
	}

	public void authorize(PstoreAuthListener listener) {
		authorize(REQUEST_CODE_SSO_AUTH, listener);
	}
	
	public void authorizeRefresh(PstoreAuthListener listener) {
		authorize(REQUEST_CODE_SSO_AUTH_NEW, listener);
	}
	
	/**
	 * Any code other than 10000 is launched with COMMAND_SSO_NEW, so a custom code such as 42
	 * behaves like authorizeRefresh. The listener is called directly on every failure path, so it
	 * must not be null.
	 */
	public void authorize(int requestCode, PstoreAuthListener listener) {
		
		mSSOAuthRequestCode = requestCode;
		mAuthListener = listener;
		
		if(!PlatformUtils.isInstalled(mAuthActivity)) {
			mAuthListener.onPstoreException(new PstoreAuthException(
					PstoreAuthException.ERROR_PLATFORM_NOT_INSTALLED,
					PstoreAuthException.ERROR_TYPE_PLATFORM_NOT_INSTALLED,
					String.format(PstoreAuthException.ERROR_MSG_PLATFORM_NOT_INSTALLED, DEFAULT_PLATFORM_PACKAGE_NAME)
			));
		} else if(!PlatformUtils.isLogin(mAuthActivity)) {
			// When the platform is installed but not logged in, its launch screen is opened for
			// login and the caller still gets PLATFORM_NOT_LOGIN at once; authorize has to be
			// called again after the user logs in.
			PlatformUtils.launchPlatform(mAuthActivity);
			mAuthListener.onPstoreException(new PstoreAuthException(
					PstoreAuthException.ERROR_PLATFORM_NOT_LOGIN,
					PstoreAuthException.ERROR_TYPE_PLATFORM_NOT_LOGIN,
					String.format(PstoreAuthException.ERROR_MSG_PLATFORM_NOT_LOGIN, DEFAULT_PLATFORM_PACKAGE_NAME)
			));
		} else {
			// The boolean result is dropped because a failed launch is already reported through
			// the listener.
			startSingleSignOn(DEFAULT_PLATFORM_PACKAGE_NAME, DEFAULT_PSTORE_SSO_ACTIVITY);
		}
		
	}
	
	/**
	 * Only the request code is matched. For RESULT_OK, an error_code extra other than the -100
	 * marker means failure, otherwise the extras are parsed into a token. For RESULT_CANCELED, an
	 * Intent carries an error and a null Intent means the user backed out. Other result codes
	 * produce no callback.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		LogUtil.d(TAG, "requestCode: " + requestCode + ", resultCode: " + resultCode + ", data: " + data);
		
		if(requestCode == mSSOAuthRequestCode) {
			if(resultCode == Activity.RESULT_OK) {
				// -100 marks an absent code, so a reply with error_code 5 fails with code 5 even
				// under RESULT_OK.
				int errorCode = data.getIntExtra(PSConstants.KEY_ERROR_CODE, -100);
				String errorType = data.getStringExtra(PSConstants.KEY_ERROR_TYPE);
				String errorDesc = data.getStringExtra(PSConstants.KEY_ERROR_DESC);
				
				if(errorCode != -100) {
					mAuthListener.onPstoreException(new PstoreAuthException(errorCode, errorType, errorDesc));
				} else {
					Oauth2AccessToken oauth2AccessToken = Oauth2AccessToken.parseAccessToken(data.getExtras());
					if (oauth2AccessToken != null){
						LogUtil.d(TAG, "Login Success!");
						mAuthListener.onComplete(oauth2AccessToken);
					} else{
						LogUtil.d(TAG, "Failed to receive access token by SSO");
						// errorCode is still -100 here and errorType is whatever the reply held.
						mAuthListener.onPstoreException(new PstoreAuthException(
								errorCode, errorType, "Failed to receive access token by SSO"));
					}
				}
			} else if(resultCode == Activity.RESULT_CANCELED) {
				if (data != null) {
					LogUtil.d(TAG, "Login failed: " + data.getStringExtra("error"));
					// The log reads the "error" extra, but the exception is built from the
					// error_code, error_type and error_desc extras, with the code falling back to
					// -100.
					mAuthListener.onPstoreException(new PstoreAuthException(
							data.getIntExtra(PSConstants.KEY_ERROR_CODE, -100),
							data.getStringExtra(PSConstants.KEY_ERROR_TYPE),
							data.getStringExtra(PSConstants.KEY_ERROR_DESC)
							));
				} else {
					LogUtil.d(TAG, "Login canceled by user.");
					mAuthListener.onCancel();
				}
			}
		}
	}
	
	/**
	 * 使用sso登录(包括平台、功能)
	 * @param ssoPackageName
	 * @param ssoActivityName
	 * @return
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB) 
	private boolean startSingleSignOn(String ssoPackageName, String ssoActivityName) {
		// Builds an explicit Intent to the platform's SSO activity, copies the auth bundle from
		// mPstoreAuth and adds the command type chosen from the request code. The activity is then
		// started from whichever host built this handler.
		boolean bSucceed = true;
		Intent intent = new Intent();
		intent.setClassName(ssoPackageName, ssoActivityName);
		intent.putExtras(mPstoreAuth.getAuthInfo().getAuthBundle());

		int command = PSConstants.COMMAND_DEFAULT;
		if(mSSOAuthRequestCode == REQUEST_CODE_SSO_AUTH) {
			command = PSConstants.COMMAND_SSO;
		} else {
			command = PSConstants.COMMAND_SSO_NEW;
		}
		intent.putExtra(PSConstants.KEY_COMMAND_TYPE, command);

		try {
			// Only one fragment field is set, depending on the constructor used, so the result
			// returns to that fragment's onActivityResult instead of the activity's.
			if (mFragmentV4 != null) {
				mFragmentV4.startActivityForResult(intent, mSSOAuthRequestCode);
			} else if (mFragment != null) {
				mFragment.startActivityForResult(intent, mSSOAuthRequestCode);
			} else {
				mAuthActivity.startActivityForResult(intent, mSSOAuthRequestCode);
			}	
		} catch (ActivityNotFoundException e) {
			// The SSO activity can be missing even after isInstalled passed; that case is reported
			// as PLATFORM_NOT_INSTALLED with the target package name, and false is returned.
			bSucceed = false;
			e.printStackTrace();
			mAuthListener.onPstoreException(new PstoreAuthException(
					PstoreAuthException.ERROR_PLATFORM_NOT_INSTALLED,
					PstoreAuthException.ERROR_TYPE_PLATFORM_NOT_INSTALLED,
					String.format(PstoreAuthException.ERROR_MSG_PLATFORM_NOT_INSTALLED, ssoPackageName)
			));
		}

		return bSucceed;
	}
}
