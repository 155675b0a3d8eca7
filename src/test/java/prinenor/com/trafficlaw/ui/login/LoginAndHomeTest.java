/*
 * Drives the login screen through Screens.login and checks each outcome. A good account finishes
 * the login screen and starts HomeActivityTwo, whose menus depend on the account. An empty
 * account, a wrong password or a stopped server each leave the screen open with a toast and no
 * started activity. openHome turns the intent that the login screen fired into a running home
 * screen and waits for its menu to load, so later checks can read the menu texts.
 */
package prinenor.com.trafficlaw.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.Screens;
import prinenor.com.trafficlaw.ServerTest;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.lawCase.CaseListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the start: LoginActivity against the stand-in server, then the home screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAndHomeTest extends ServerTest {

    private static Activity login(String account, String password) throws Exception {
        return Screens.login(account, password);
    }

    /**
     * Robolectric only records started intents, so this checks that the intent targets
     * HomeActivityTwo and then builds a set-up activity from it. It waits up to 10 s for the 案件管理
     * text so the menu has arrived before callers read the view tree.
     */
    private static Activity openHome(Activity login) throws Exception {
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivityTwo.class.getName(), next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(HomeActivityTwo.class, next).setup().get();
        Screens.waitFor(() -> Screens.texts(home.getWindow().getDecorView()).contains("案件管理"), 10000);
        return home;
    }

    @Test
    public void goodAccountOpensHomeWithTheUsersMenus() throws Exception {
        Activity login = login("lina", "lina2024");
        // Throughout these tests, a finishing login screen is the sign that login succeeded.
        assertTrue(login.isFinishing());
        List<String> texts = Screens.texts(openHome(login).getWindow().getDecorView());
        // These are the menu labels granted to this account.
        assertTrue(texts.containsAll(Arrays.asList("统计报表", "查车辆", "查工地", "查消纳点", "查核验", "案件列表")));
        // 查企业, 视频监控 and 发布案件 are not granted to this user
        assertFalse(texts.contains("查企业"));
        assertFalse(texts.contains("视频监控"));
        assertFalse(texts.contains("发布案件"));
    }

    @Test
    public void emptyAccountShowsItsMessageAndStays() throws Exception {
        // Each failing case checks the same three things: the toast, the screen not finishing, and
        // no activity started.
        Activity login = login("", "123456");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsItsMessageAndStays() throws Exception {
        Activity login = login("zhangwei", "wrong");
        assertEquals("用户名或密码错误,请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unreachableServerShowsTheNetworkFailureAndStays() throws Exception {
        // Stopping the server first makes the request fail to connect, which the screen reports as
        // a network failure.
        server.stop();
        Activity login = login("zhangwei", "123456");
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void passwordIsNotKeptInPlainTextInPreferences() throws Exception {
        // The failed attempt runs first, so its password would also be caught if it were stored.
        login("zhangwei", "wrong");
        login("lina", "lina2024");
        for (String file : new String[]{"USER", "app_data"}) {
            Map<String, ?> values = RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getAll();
            // containsValue compares whole stored values, so this rules out either password being
            // stored verbatim. The message shows the file name and its map when the check fails.
            assertFalse(file + values, values.containsValue("wrong") || values.containsValue("lina2024"));
        }
    }

    @Test
    public void homeMenuItemOpensItsScreen() throws Exception {
        Activity home = openHome(login("zhangwei", "123456"));
        // Screens.open clicks the menu label and returns the CaseListActivity that the click
        // started.
        Activity caseList = Screens.open(home, "案件列表", CaseListActivity.class);
        assertFalse(caseList.isFinishing());
    }
}
