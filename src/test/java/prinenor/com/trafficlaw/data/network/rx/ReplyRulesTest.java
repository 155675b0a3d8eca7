/*
 * Checks how the app reads server replies and reports errors. HttpResultFunc turns a parsed
 * BaseResponse into its Data or an ApiException. A BaseObserver subclass records each message
 * passed to onErrorMsg, so the tests can read those messages next to the activity that Robolectric
 * records as started.
 */
package prinenor.com.trafficlaw.data.network.rx;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import prinenor.com.trafficlaw.data.network.model.responseEntity.BaseResponse;
import prinenor.com.trafficlaw.ui.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * How the app reads the server's replies: the envelope's Code, and what a failed request shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyRulesTest {

    /**
     * Parses through a TypeToken so that the generic argument reaches Gson at runtime and Data
     * comes back as a String rather than an untyped value.
     */
    private static BaseResponse<String> reply(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() {
        }.getType());
    }

    @Test
    public void onlyCode200HandsOnTheData() {
        // Both replies carry the same Data "ok", so the throw on the second can come only from its
        // Code of 500, not from missing data.
        assertEquals("ok", new HttpResultFunc<String>().call(reply("{\"Code\":200,\"Message\":\"\",\"Data\":\"ok\"}")));
        try {
            new HttpResultFunc<String>().call(reply("{\"Code\":500,\"Message\":\"服务器错误\",\"Data\":\"ok\"}"));
            fail();
        } catch (ApiException e) {
            // The exception keeps the envelope's Code and Message unchanged, and the observer
            // later formats them for display.
            assertEquals(500, e.getErrorCode());
            assertEquals("服务器错误", e.getMsg());
        }
    }

    /**
     * Collects the messages handed to onErrorMsg in order; onNext stays empty because these tests
     * drive only onError.
     */
    private static class Recorder extends BaseObserver<String> {
        final List<String> messages = new ArrayList<>();

        @Override
        protected void onErrorMsg(String errorMsg) {
            messages.add(errorMsg);
        }

        @Override
        public void onNext(String s) {
        }
    }

    @Test
    public void code8SendsTheUserBackToLogin() {
        Recorder observer = new Recorder();
        // Code 8 must start LoginActivity as a new task that clears the old one, and it shows the
        // fixed login text instead of the exception's own message.
        observer.onError(new ApiException(8, "token expired"));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("用户名或密码错误，请重新登录", observer.messages.get(0));
    }

    @Test
    public void otherErrorsShowTheirCodeAndAtMost64Characters() {
        Recorder observer = new Recorder();
        // Builds 100 characters "0123456789" repeated; cutting at 64 keeps six full runs plus
        // "0123", so the expected text shows exactly where the cut falls.
        StringBuilder longMessage = new StringBuilder();
        for (int i = 0; i < 100; i++) {
            longMessage.append(i % 10);
        }
        observer.onError(new ApiException(500, longMessage.toString()));
        assertEquals("错误码：500\n" + longMessage.substring(0, 64), observer.messages.get(0));
        // Unlike code 8, no activity is started for other codes.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
