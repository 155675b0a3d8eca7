/*
 * Checks PlatformUtils under Robolectric. isInstalled turns true only after
 * PlatformFixture.installPlatform, and isLogin follows the LOGGED value in PstoreProvider. The
 * switch, launch and market-details calls each leave a started activity, and a toast appears when
 * the platform is absent. nextStarted reads the started intents back from the application shadow.
 */
package cn.com.obmenix.pdk.utils;

import static cn.com.obmenix.pdk.PlatformFixture.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.com.obmenix.pdk.PlatformFixture;
import cn.com.obmenix.pdk.constant.PSConstants;
import cn.com.obmenix.pstore.PstoreProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformUtilsTest {

    @Test
    public void findsAndStartsThePlatform() {
        // Each test starts without the platform, so isInstalled stays false until the fixture
        // installs it.
        assertFalse(PlatformUtils.isInstalled(context()));
        PlatformFixture.installPlatform();
        assertTrue(PlatformUtils.isInstalled(context()));

        PlatformUtils.switchToPlatform(context());
        assertEquals(PSConstants.PSTORE_PACKAGE_NAME, nextStarted().getComponent().getPackageName());

        // launchPlatform opens the platform with the OAuth 2 flag set and this app's package under
        // the pkg extra.
        PlatformUtils.launchPlatform(context());
        Intent login = nextStarted();
        assertEquals(PSConstants.PSTORE_PACKAGE_NAME, login.getComponent().getPackageName());
        assertTrue(login.getBooleanExtra(PSConstants.KEY_IS_OAUTH_2_AUTHORIZE, false));
        assertEquals("prinenor.com.trafficlaw", login.getStringExtra("pkg"));
    }

    @Test
    public void readsThePlatformLogin() {
        // Login reads as false until the provider's LOGGED value is set to true.
        assertFalse(PlatformUtils.isLogin(context()));
        PstoreProvider.set(context(), PstoreProvider.LOGGED, "true");
        assertTrue(PlatformUtils.isLogin(context()));
    }

    @Test
    public void opensAppDetailsInTheMarket() {
        // Works without the platform installed and builds a market details URI from this app's
        // package.
        PlatformUtils.jumpToAppDetails(context());
        assertEquals("market://details?id=prinenor.com.trafficlaw", nextStarted().getDataString());
    }

    @Test
    public void withoutThePlatformNothingStartsAndTheUserIsTold() {
        PlatformUtils.switchToPlatform(context());
        PlatformUtils.launchPlatform(context());
        // With the platform absent, neither call starts an activity.
        assertNull(nextStarted());
        // The latest toast names the missing package.
        assertEquals("未安装应用<" + PSConstants.PSTORE_PACKAGE_NAME + ">.", ShadowToast.getTextOfLatestToast());
    }

    private static Intent nextStarted() {
        // Removes and returns the oldest activity start recorded by the application shadow, or
        // null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
