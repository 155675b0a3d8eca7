/*
 * Checks that BadgeUpdateHelper sends the badge count as a broadcast addressed to the platform
 * package, with the count carried in the intent's data URI.
 */
package cn.com.obmenix.pdk.utils;

import static cn.com.obmenix.pdk.PlatformFixture.context;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.obmenix.pdk.constant.PSConstants;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BadgeUpdateHelperTest {

    @Test
    public void updatesTheBadge() {
        BadgeUpdateHelper.updateBadge(context(), 5);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The application shadow keeps every broadcast sent during the test, so the most recent
        // one is the badge update.
        Intent badge = sent.get(sent.size() - 1);
        assertEquals(BadgeUpdateHelper.ACTION_BADGE_UPDATE, badge.getAction());
        assertEquals(PSConstants.PSTORE_PACKAGE_NAME, badge.getPackage());
        // The data URI carries this app's package and the count 5 as query parameters.
        assertEquals("pstore://badge_update?pkg=prinenor.com.trafficlaw&badge=5", badge.getDataString());
    }
}
