/*
 * Drives SsoHandler through single sign-on under Robolectric. PlatformFixture installs the
 * platform and PstoreProvider holds its login flag. Each test builds a handler over a PstoreAuth
 * and calls authorize or authorizeRefresh. It then reads back the activity started for a result
 * and passes the outcome to authorizeCallBack, either from a built SsoActivity through answer or
 * directly. The shared listener appends one entry per callback to events, so a single string
 * comparison checks how many callbacks came, of which kind and in what order. setUp gives each
 * test a fresh host activity that receives the started intents.
 */
package cn.com.obmenix.pdk.auth.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import cn.com.obmenix.activity.SsoActivity;
import cn.com.obmenix.pdk.PlatformFixture;
import cn.com.obmenix.pdk.auth.Oauth2AccessToken;
import cn.com.obmenix.pdk.auth.PstoreAuth;
import cn.com.obmenix.pdk.auth.PstoreAuthListener;
import cn.com.obmenix.pdk.constant.PSConstants;
import cn.com.obmenix.pdk.exception.PstoreAuthException;
import cn.com.obmenix.pdk.exception.PstoreException;
import cn.com.obmenix.pstore.PstoreProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SsoHandlerTest {

    private Activity activity;
    /**
     * Holds one entry per listener callback in arrival order: "token", "cancel", or "error "
     * followed by the error type.
     */
    private final List<String> events = new ArrayList<>();
    private final List<String> tokens = new ArrayList<>();
    private final PstoreAuthListener listener = new PstoreAuthListener() {
        @Override
        public void onComplete(Oauth2AccessToken accessToken) {
            events.add("token");
            // Kept apart from events so the first test can compare these values with the tokens
            // the platform put in its result intents.
            tokens.add(accessToken.getAccessToken());
        }

        @Override
        public void onPstoreException(PstoreException e) {
            // Reads the error type through the PstoreAuthException cast, so the entry names the
            // kind of failure, such as CLIENTID_NULL.
            events.add("error " + ((PstoreAuthException) e).getErrorType());
        }

        @Override
        public void onCancel() {
            events.add("cancel");
        }
    };

    @Before
    public void setUp() {
        // setup creates, starts and resumes the activity, so its shadow records the
        // startActivityForResult calls that the tests read back.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void thePlatformGrantsATokenWhenSignedIn() {
        // Both the installed platform and the logged-in flag are needed; the last test shows that
        // lacking either gives an error instead of a started request.
        PlatformFixture.installPlatform();
        PstoreProvider.set(activity, PstoreProvider.LOGGED, "true");
        SsoHandler handler = handler("key-1");

        handler.authorize(listener);
        // authorize starts SsoActivity for a result from the host activity, and the shadow hands
        // back that intent together with its request code.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SsoActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("key-1", request.intent.getStringExtra(PSConstants.KEY_SSO_APP_KEY));
        // answer passes the request's own code back, so the handler matches the result to this
        // request.
        String issued = answer(handler, request);

        handler.authorizeRefresh(listener);
        request = shadowOf(activity).getNextStartedActivityForResult();
        // The command type extra tells a refresh apart from the first sign-on; if the extra were
        // absent, the default 0 would fail this check.
        assertEquals(PSConstants.COMMAND_SSO_NEW, request.intent.getIntExtra(PSConstants.KEY_COMMAND_TYPE, 0));
        String refreshed = answer(handler, request);
        // Two successes and no error or cancel means one token for each request.
        assertEquals("[token, token]", events.toString());
        // 调用方读到的正是平台签发的令牌
        assertEquals(Arrays.asList(issued, refreshed), tokens);
    }

    @Test
    public void thePlatformRefusesARequestWithoutAppKey() {
        PlatformFixture.installPlatform();
        PstoreProvider.set(activity, PstoreProvider.LOGGED, "true");
        // An empty app key still starts the request; the refusal comes back from the platform side
        // as a result and reaches the listener as CLIENTID_NULL.
        SsoHandler handler = handler("");
        handler.authorize(listener);
        answer(handler, shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("[error CLIENTID_NULL]", events.toString());
    }

    @Test
    public void withoutThePlatformOrItsLoginNoSignOnStarts() {
        // Before installPlatform this handler reports not-installed; after it the login flag is
        // still unset, so the second handler reports not-logged-in.
        handler("key-1").authorize(listener);
        PlatformFixture.installPlatform();
        handler("key-1").authorize(listener);
        assertEquals("[error " + PstoreAuthException.ERROR_TYPE_PLATFORM_NOT_INSTALLED
                + ", error " + PstoreAuthException.ERROR_TYPE_PLATFORM_NOT_LOGIN + "]", events.toString());
        // 未登录时转到平台登录界面
        Intent login = shadowOf(activity).getNextStartedActivity();
        // Instead of a request for a result, a plain activity start carrying the OAuth 2 flag is
        // what the handler leaves behind.
        assertTrue(login.getBooleanExtra(PSConstants.KEY_IS_OAUTH_2_AUTHORIZE, false));
    }

    @Test
    public void theUserCancels() {
        PlatformFixture.installPlatform();
        PstoreProvider.set(activity, PstoreProvider.LOGGED, "true");
        SsoHandler handler = handler("key-1");
        handler.authorize(listener);
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        // A canceled result with the request's own code produces the single cancel event.
        handler.authorizeCallBack(requestCode, Activity.RESULT_CANCELED, null);
        // A result with a different request code is ignored, so no second cancel is recorded.
        handler.authorizeCallBack(requestCode + 7, Activity.RESULT_CANCELED, null);
        assertEquals("[cancel]", events.toString());
    }

    private SsoHandler handler(String appKey) {
        // Every handler gets the same redirect URI and scope; only the app key differs between
        // tests.
        return new SsoHandler(activity, new PstoreAuth(activity, appKey, "pstore://oauth/callback", "all"));
    }

    // 平台一侧：桩 SsoActivity 处理请求，其结果交回 SsoHandler
    private static String answer(SsoHandler handler, ShadowActivity.IntentForResult request) {
        // Building SsoActivity with the request intent runs its onCreate, which leaves a result
        // code and intent on its shadow for the handler to consume.
        ShadowActivity platform = shadowOf(Robolectric.buildActivity(SsoActivity.class, request.intent).create().get());
        handler.authorizeCallBack(request.requestCode, platform.getResultCode(), platform.getResultIntent());
        Intent result = platform.getResultIntent();
        // Returns the token the platform issued, or null when it set no result intent, so the
        // caller can compare it with what the listener received.
        return result == null ? null : result.getStringExtra(PSConstants.KEY_OAUTH_2_ACCESS_TOKEN);
    }
}
