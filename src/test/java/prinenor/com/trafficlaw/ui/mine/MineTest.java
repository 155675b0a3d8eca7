/*
 * Exercises the 我的 screen and the pages it leads to, always starting from a fresh login through
 * mine(). tap() and click() make each interaction one click followed by an idle main looper, then
 * fetch the activity that the click started. Server effects are read back through OfficerRoutes:
 * the stored avatar, the feedback texts, and a changed password proven by logging in again.
 * Results picked from other apps, such as the image picker, are fed in with receiveResult, and
 * dialogs are driven through their own windows.
 */
package prinenor.com.trafficlaw.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.Screens;
import prinenor.com.trafficlaw.ServerTest;
import prinenor.com.trafficlaw.server.OfficerRoutes;
import prinenor.com.trafficlaw.ui.login.LoginActivity;
import prinenor.com.trafficlaw.ui.message.UserFedBackActivity;

import static prinenor.com.trafficlaw.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的: profile and avatar, password, feedback, settings, error diagnosis, about, customer service.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends ServerTest {

    /**
     * The role text 执法队员 is awaited because the profile fields arrive from the server after the
     * screen opens.
     */
    private static MineActivity mine() throws Exception {
        Activity home = Screens.home("zhangwei", "123456");
        click(home.findViewById(R.id.mine));
        MineActivity mine = Screens.started(home, MineActivity.class);
        Screens.waitFor(() -> texts(mine).contains("执法队员"), 10000);
        return mine;
    }

    /**
     * Clicks the view with the given id, then returns the activity of the requested type that the
     * click started.
     */
    private static <T extends Activity> T tap(Activity from, int id, Class<T> type) {
        click(from.findViewById(id));
        return Screens.started(from, type);
    }

    // 一次点击，随后主线程空闲（ButterKnife 的防连点在下一帧才放开）
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void profileShowsTheUserAndUploadsANewAvatar() throws Exception {
        MineActivity mine = mine();
        assertTrue(texts(mine).containsAll(Arrays.asList("zhangwei", "张伟", "执法队员")));
        PersonalInfoActivity info = tap(mine, R.id.personal_info, PersonalInfoActivity.class);
        Screens.waitFor(() -> texts(info).contains("执法队员"), 10000);
        assertTrue(texts(info).containsAll(Arrays.asList("个人信息", "zhangwei", "张伟", "男", "13807100001")));

        // 点头像选图（选图结果由宿主给出），上传后显示
        click(info.findViewById(R.id.circle_imageview));
        // The avatar tap starts ImageGridActivity; Robolectric only records the intent, so the
        // picked image is fed back with receiveResult.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(info).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, picked(info));
        // An upload counts as done when three things hold: the 头像已更新 toast, non-empty bytes stored
        // on the server for the account, and a bitmap drawable shown with a file named bitmap in
        // the files directory.
        assertTrue(Screens.waitFor(() -> "头像已更新".equals(toast()), 10000));
        assertTrue(OfficerRoutes.of(server).avatarOf("zhangwei").length > 0);
        assertTrue(((ImageView) info.findViewById(R.id.circle_imageview)).getDrawable() instanceof BitmapDrawable);
        assertTrue(new File(info.getFilesDir(), "bitmap").exists());

        // 服务器不可达：上传失败，说明原因
        server.stop();
        // A second pick made after the server stops must fail with a toast that names the network
        // failure.
        click(info.findViewById(R.id.circle_imageview));
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), ImagePicker.RESULT_CODE_ITEMS, picked(info));
        assertTrue(Screens.waitFor(() -> toast().contains("网络连接失败"), 10000));
    }

    /**
     * Writes a 64 by 64 ARGB_8888 PNG at quality 100 into the cache directory, so the path exists
     * and decodes. It returns the path the way the picker does: a one-item ImageItem list under
     * EXTRA_RESULT_ITEMS.
     */
    private static Intent picked(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        return new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
    }

    private static void changePassword(ChangePasswordActivity page, String old, String news, String again) throws Exception {
        ((EditText) page.findViewById(R.id.password_old)).setText(old);
        ((EditText) page.findViewById(R.id.password_new)).setText(news);
        ((EditText) page.findViewById(R.id.password_new_again)).setText(again);
        // Clearing the last toast means the wait below ends only on this submission's answer,
        // whether that answer comes from the screen or from the server.
        ShadowToast.reset();
        click(page.findViewById(R.id.button_sure));
        Screens.waitFor(() -> toast() != null, 10000);
    }

    @Test
    public void changedPasswordIsTheOnlyOneThatLogsIn() throws Exception {
        SettingActivity setting = tap(mine(), R.id.setting, SettingActivity.class);
        ChangePasswordActivity page = tap(setting, R.id.change_password, ChangePasswordActivity.class);
        changePassword(page, "123456", "654321", "654321");
        assertEquals("修改成功", toast());

        ShadowToast.reset();
        // Logging in again with each password proves the server took the change: the old password
        // gets the wrong-password toast, and the new one finishes the login screen.
        assertFalse(Screens.login("zhangwei", "123456").isFinishing());
        assertEquals("用户名或密码错误,请重新登录", toast());
        ShadowToast.reset();
        assertTrue(Screens.login("zhangwei", "654321").isFinishing());
    }

    @Test
    public void wrongOldPasswordOrMismatchSaysSo() throws Exception {
        SettingActivity setting = tap(mine(), R.id.setting, SettingActivity.class);
        ChangePasswordActivity page = tap(setting, R.id.change_password, ChangePasswordActivity.class);
        changePassword(page, "111111", "654321", "654321");
        // If the toast lacks 原密码错误, the assertion message shows the toast's text.
        assertTrue(toast(), toast().contains("原密码错误"));
        // New passwords that differ only in their last digit are refused on the screen with
        // 请输入相同的新密码.
        changePassword(page, "123456", "654321", "654320");
        assertEquals("请输入相同的新密码", toast());
        // 都未改动：原密码仍能登录
        ShadowToast.reset();
        assertTrue(Screens.login("zhangwei", "123456").isFinishing());
    }

    @Test
    public void feedbackIsStoredAndEmptyTextSaysSo() throws Exception {
        UserFedBackActivity page = tap(mine(), R.id.user_fed_back, UserFedBackActivity.class);
        click(page.findViewById(R.id.submit_btn));
        // An empty question is refused with 请填写问题, and nothing is stored, as the one-entry list
        // checked later shows.
        assertEquals("请填写问题", toast());

        ((EditText) page.findViewById(R.id.question_et)).setText("轨迹回放偶尔卡顿");
        ((EditText) page.findViewById(R.id.contact_way_et)).setText("13807100001");
        // The counter shows the question's length against a 200-character limit: the question has
        // 8 characters, so it reads 8/200.
        assertTrue(texts(page).contains("8/200"));
        click(page.findViewById(R.id.submit_btn));
        assertTrue(Screens.waitFor(() -> "反馈成功".equals(toast()), 10000));
        // Only the question text is compared; the contact field is filled in but not checked.
        assertEquals(Arrays.asList("轨迹回放偶尔卡顿"), OfficerRoutes.of(server).feedbackTexts());
    }

    @Test
    public void settingsCheckForUpgradeAndLogOut() throws Exception {
        SettingActivity setting = tap(mine(), R.id.setting, SettingActivity.class);
        // The version follows the prefix 当前版本为:, so only the prefix is matched.
        assertTrue(texts(setting).stream().anyMatch(t -> t.startsWith("当前版本为:")));
        click(setting.findViewById(R.id.update_linear));
        assertEquals("当前已是最新版本", toast());

        click(setting.findViewById(R.id.quit_button));
        // Quitting asks for confirmation first, and the confirm button is looked up in the
        // dialog's own window, not in the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().findViewById(R.id.quit));
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // 推送的别名与标签已清除
        SharedPreferences push = RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", 0);
        // Logging out leaves the alias as an empty string and the tags as an empty set, rather
        // than removing them.
        assertEquals("", push.getString("alias", null));
        assertTrue(push.getStringSet("tags", null).isEmpty());
    }

    @Test
    public void errorDiagnosisShowsPermissionStatesAndExpandsARow() throws Exception {
        // Only CAMERA is granted, so the screen must show the camera permission as on and the
        // location permission as off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SettingActivity setting = tap(mine(), R.id.setting, SettingActivity.class);
        ErrorDiagnosisActivity page = tap(setting, R.id.error_diagnosis, ErrorDiagnosisActivity.class);
        assertTrue(texts(page).containsAll(Arrays.asList("错误诊断", "相机权限已打开", "定位权限未打开")));
        click(page.findViewById(R.id.location_permission));
        // isShown needs the detail view and all its ancestors to be visible, so it proves that the
        // row expanded.
        assertTrue(page.findViewById(R.id.error_location_detail).isShown());
    }

    @Test
    public void aboutUsShowsTheApp() throws Exception {
        SettingActivity setting = tap(mine(), R.id.setting, SettingActivity.class);
        AboutUsActivity about = tap(setting, R.id.about_us, AboutUsActivity.class);
        assertTrue(texts(about).containsAll(Arrays.asList("关于我们", "渣土运输监管执法终端")));
    }

    @Test
    public void contactServiceDials() throws Exception {
        MineActivity mine = mine();
        click(mine.findViewById(R.id.contact_service));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        click(dialog.getWindow().findViewById(R.id.dial));
        Intent dial = shadowOf(mine).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI only opens the dialer, and the screen stays open.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        assertFalse(mine.isFinishing());
    }
}
