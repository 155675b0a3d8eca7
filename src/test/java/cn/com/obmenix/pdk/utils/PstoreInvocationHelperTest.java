/*
 * Tests the keep-alive round trip with the platform. invokePstoreService starts a platform service
 * whose intent carries a PendingIntent. Whatever is sent through that PendingIntent reaches the
 * receiver added with register, which reads the message with parseFeedbackMsg. The test plays the
 * platform's part by sending the PendingIntent itself.
 */
package cn.com.obmenix.pdk.utils;

import static cn.com.obmenix.pdk.PlatformFixture.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.obmenix.pdk.constant.PSConstants;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PstoreInvocationHelperTest {

    @Test
    public void asksThePlatformToKeepItAliveAndHearsItsFeedback() throws Exception {
        List<String> feedback = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                feedback.add(PstoreInvocationHelper.parseFeedbackMsg(intent));
            }
        };
        // The receiver must be registered before the PendingIntent is sent, or the feedback would
        // have no receiver.
        PstoreInvocationHelper.register(context(), receiver);

        PstoreInvocationHelper.invokePstoreService(context());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PstoreInvocationHelper.ACTION_EXTERNAL_INVOCATION, service.getAction());
        assertEquals(PSConstants.PSTORE_PACKAGE_NAME, service.getPackage());
        assertEquals("pstore://keep_alive?pkg=prinenor.com.trafficlaw", service.getDataString());

        // 平台一侧：经调用方给的 PendingIntent 回报
        PendingIntent pi = service.getParcelableExtra(PstoreInvocationHelper.KEY_FEEDBACK_PI);
        // The fill-in intent adds the message extra to the PendingIntent's own intent, and that is
        // how the message reaches the receiver.
        pi.send(context(), 0, new Intent().putExtra(PstoreInvocationHelper.KEY_FEEDBACK_MSG, "alive"));
        // Delivery to the receiver is queued on the main looper, so the looper is run before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[alive]", feedback.toString());

        PstoreInvocationHelper.unregister(context(), receiver);
        // A second unregister of the same receiver is expected to pass without throwing.
        PstoreInvocationHelper.unregister(context(), receiver);
        // An intent without the feedback extra yields null.
        assertNull(PstoreInvocationHelper.parseFeedbackMsg(new Intent("other")));
    }
}
