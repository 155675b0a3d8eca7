/*
 * Exercises the case screens end to end with Robolectric. Tests open CaseListActivity from the
 * home screen as zhangwei, find the tab fragments, tap inside rows and dialogs, and then check
 * both the screen and the server's stored state. Static helpers read that state over
 * HttpURLConnection at GlobalUrls.OFFICIALAPI_BSS, which ServerTest sets before each test to a
 * newly started server. Row helpers wait for the list to load and scroll the case into view before
 * any tap, because off-screen rows have no views.
 */
package prinenor.com.trafficlaw.ui.lawCase;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.Screens;
import prinenor.com.trafficlaw.ServerTest;
import prinenor.com.trafficlaw.data.network.GlobalUrls;
import prinenor.com.trafficlaw.data.network.model.responseEntity.CaseListResponseEntity;
import prinenor.com.trafficlaw.ui.lawCase.fragment.ApprovalFragment;
import prinenor.com.trafficlaw.ui.lawCase.fragment.ProcessingFragment;
import prinenor.com.trafficlaw.ui.lawCase.fragment.UnclaimedFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Cases from the home screen's 案件列表: the tabs and their counts, a case's detail, the actions on
 * it, against the cases that the stand-in server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class CasesTest extends ServerTest {

    /** The case as the server now holds it (event/get for the logged-in user). */
    public static JsonObject held(int eventId) throws Exception {
        // A plain GET with no body; getInputStream throws on an error status, so asking for a case
        // the server cannot return fails the test right there.
        HttpURLConnection c = (HttpURLConnection) new URL(GlobalUrls.OFFICIALAPI_BSS + "api/event/get?eventId=" + eventId).openConnection();
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            // Unwraps the reply envelope and returns only its Data object, in which callers read
            // "Detail" and "Handles".
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("Data");
        }
    }

    public static View fragmentView(Activity list, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the requested type; for tabs other
        // than the first, tests click the tab before asking for its fragment.
        for (Fragment f : ((CaseListActivity) list).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Scrolls the fragment's list to the case and taps the view of the given id in its row. */
    public static void tapInRow(View fragment, String eventNo, int id) throws InterruptedException {
        row(fragment, eventNo).findViewById(id).performClick();
    }

    /** Scrolls the fragment's list to the case and returns its row. */
    public static View row(View fragment, String eventNo) throws InterruptedException {
        RecyclerView rows = fragment.findViewById(R.id.recycler_view);
        // the adapter's list is read anew: a response replaces it (setNewData), it is not filled in
        if (!Screens.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().stream()
                .anyMatch(i -> eventNo.equals(((CaseListResponseEntity.DataBean.DataItemsBean) i).getEventNo())), 10000)) {
            throw new AssertionError("not listed: " + eventNo);
        }
        java.util.List<?> data = ((BaseQuickAdapter) rows.getAdapter()).getData();
        // RecyclerView creates views only for positions near the screen, so the list is scrolled
        // to the matching position before the row's text can be found.
        for (int i = 0; i < data.size(); i++) {
            if (eventNo.equals(((CaseListResponseEntity.DataBean.DataItemsBean) data.get(i)).getEventNo())) rows.scrollToPosition(i);
        }
        // The scroll is laid out on the looper, so this waits until a view showing the event
        // number exists.
        Screens.waitFor(() -> Screens.find(fragment, eventNo) != null, 10000);
        View view = Screens.find(fragment, eventNo);
        if (view == null) throw new AssertionError("not shown: " + eventNo);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    public static int rows(View fragment) {
        // Counts loaded items, not laid-out views, so rows beyond the screen are included.
        return ((BaseQuickAdapter) ((RecyclerView) fragment.findViewById(R.id.recycler_view)).getAdapter()).getData().size();
    }

    /** Taps once the looper ran: ButterKnife's click listeners let one tap through per looper turn. */
    public static void tap(View view) throws InterruptedException {
        Screens.waitFor(() -> true, 0);
        view.performClick();
    }

    public static void tapDialog(int id) {
        // Acts on the most recently shown dialog, so it must follow right after the tap that opens
        // one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.getWindow().findViewById(id).performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsShowTheUsersCasesByTabWithCountsAndAcceptMovesOne() throws Exception {
        Activity list = Screens.open(Screens.home("zhangwei", "123456"), "案件列表", CaseListActivity.class);
        View unclaimed = fragmentView(list, UnclaimedFragment.class);
        assertTrue(Screens.waitFor(() -> Screens.texts(unclaimed).contains("工地未冲洗出场"), 10000));
        // The row shows the case's title, number, grid, source and the three actions offered on
        // unclaimed cases.
        assertTrue(Screens.texts(unclaimed).containsAll(Arrays.asList("AJ202605200002", "江岸区-大智街网格", "巡查上报", "领取", "分派", "作废")));
        // 9001 and 9002; 9007 is pushed to lina only
        assertEquals(2, rows(unclaimed));
        // The counts arrive by their own request, so this waits for one of them to be filled
        // before reading all five.
        Screens.waitFor(() -> !text(list, R.id.overtime_count_tv).isEmpty(), 10000);
        assertEquals("2", text(list, R.id.unclaimed_count_tv));
        assertEquals("2", text(list, R.id.processing_count_tv));
        assertEquals("2", text(list, R.id.approval_count_tv));   // 9005 and 9000
        assertEquals("1", text(list, R.id.done_count_tv));
        assertEquals("1", text(list, R.id.overtime_count_tv));
        // each count stands under its own tab
        int[][] under = {{R.id.rb_approval, R.id.approval_count_rl}, {R.id.rb_done, R.id.done_count_rl}, {R.id.rb_overtime, R.id.overtime_count_rl}};
        // Each count's container must share the left edge of its tab's radio button, which is how
        // it appears under that tab.
        for (int[] pair : under) assertEquals(list.findViewById(pair[0]).getLeft(), list.findViewById(pair[1]).getLeft());

        list.findViewById(R.id.rb_processing).performClick();
        View processing = fragmentView(list, ProcessingFragment.class);
        Screens.waitFor(() -> Screens.texts(processing).contains("企业无证运输"), 10000);
        assertEquals(2, rows(processing));   // 9004 and 9003, handled by the user

        // 领取 9001, then confirm
        tapInRow(unclaimed, "AJ202605200001", R.id.receive_tv);
        // Accepting asks for confirmation first; only the sure button in that dialog sends the
        // request.
        tapDialog(R.id.sure);
        Screens.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Reads the case back from the server, so the accept is proven stored with the user as
        // handler and not only toasted.
        JsonObject held = held(9001).getAsJsonObject("Detail");
        assertEquals("处理中", held.get("EventStatusName").getAsString());
        assertEquals("张伟", held.get("LastTaskUserName").getAsString());

        // the next list shows it under 处理中, with the counts
        Activity again = Screens.open(Screens.home("zhangwei", "123456"), "案件列表", CaseListActivity.class);
        // A new list activity is opened because the first one loaded its tabs and counts before
        // the accept.
        View processingAgain = fragmentView(again, ProcessingFragment.class);
        // Three rows are the two cases handled before plus 9001, and the unclaimed count drops
        // from 2 to 1 to match.
        assertTrue(Screens.waitFor(() -> rows(processingAgain) == 3, 10000));
        Screens.waitFor(() -> "3".equals(text(again, R.id.processing_count_tv)), 10000);
        assertEquals("1", text(again, R.id.unclaimed_count_tv));
        assertEquals("3", text(again, R.id.processing_count_tv));
        // 9005 waits for approval: only the buttons of its keys (分派 1, 回溯 12, 作废 9)
        again.findViewById(R.id.rb_approval).performClick();
        View approval = fragmentView(again, ApprovalFragment.class);
        assertTrue(Screens.waitFor(() -> Screens.find(approval, "AJ202605190005") != null, 10000));
        View row = Screens.find(approval, "AJ202605190005");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        java.util.List<String> shown = Screens.texts(row);
        assertTrue(shown.containsAll(Arrays.asList("分派", "回溯", "作废")));
        // None of the approve or reject labels may show on this row, in contrast to 9000, whose
        // row offers 同意 and 不同意.
        assertFalse(shown.contains("同意") || shown.contains("不同意") || shown.contains("通过") || shown.contains("不通过"));
        // a keyword that no case waiting for approval matches empties the list once typing pauses
        ((android.widget.EditText) approval.findViewById(R.id.search_btn)).setText("不存在的案件");
        // Advances the main looper by 1.5 s of virtual time so that the delayed search runs
        // without waiting in real time.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertTrue(Screens.waitFor(() -> rows(approval) == 0, 10000));

        // 9001's handling record: the accept was sent without text
        Activity detail = processingDetail(again, "AJ202605200001");
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).stream().anyMatch(t -> t.startsWith("张伟 领取")), 10000));
        // Requiring the exact text after waiting for the prefix proves that no description follows
        // the user's name and action.
        assertTrue(Screens.texts(detail).contains("张伟 领取"));
    }

    @Test
    public void detailShowsTheCaseItsTargetPhotosAndPeople() throws Exception {
        Activity list = Screens.open(Screens.home("zhangwei", "123456"), "案件列表", CaseListActivity.class);
        View unclaimed = fragmentView(list, UnclaimedFragment.class);
        // Tapping the row's title opens the detail screen for the case.
        tapInRow(unclaimed, "AJ202605200001", R.id.title_tv);
        Activity detail = Screens.started(list, UnclaimedCaseDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        // the vehicle's enterprise comes from GetEnterprisesByID, the score from EventScore
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("武汉江城渣土运输有限公司")
                && "5".equals(text(detail, R.id.case_score_tv)), 10000));
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("路面遗撒", "AJ202605200001", "巡查上报", "鄂A12345",
                "武汉市江汉区民族街道中山大道", "江汉区-民族街网格", "江汉区城管执法局", "已推送给(2)人", "领取", "分派", "作废")));
        // 9001's target is a vehicle, so the unload point block stays hidden; 9003 below shows the
        // opposite case.
        assertEquals(View.GONE, detail.findViewById(R.id.case_unload_info_rl).getVisibility());

        // Tapping the second thumbnail opens the viewer at page 1 (zero-based) with both photo
        // URLs, each built from the server address plus its attfile path.
        detail.findViewById(R.id.img_2).performClick();
        Activity big = Screens.started(detail, BigImageActivity.class);
        assertEquals(Arrays.asList(GlobalUrls.OFFICIALAPI_BSS + "attfile/event/9001-1.png", GlobalUrls.OFFICIALAPI_BSS + "attfile/event/9001-2.png"),
                big.getIntent().getSerializableExtra("img_urls_big"));
        assertEquals(1, big.getIntent().getIntExtra("page_select", -1));

        detail.findViewById(R.id.push_to_rl).performClick();
        Activity people = Screens.started(detail, PeoplePushToActivity.class);
        Screens.waitFor(() -> Screens.texts(people.getWindow().getDecorView()).contains("李娜"), 10000);
        assertTrue(Screens.texts(people.getWindow().getDecorView()).containsAll(Arrays.asList("张伟", "执法队员", "李娜", "巡查员")));
        // Tapping the name 李娜 in the pushed-to list opens that person's profile.
        Activity person = Screens.open(people, "李娜", CasePersonalActivity.class);
        View personRoot = person.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(personRoot).containsAll(Arrays.asList("lina", "李娜", "女", "13807100002", "巡查员", "江汉区-民族街网格")), 10000));

        // a processing case about an unload point (GetInfoByEvTargetType), opened from a case message,
        // which marks the message read (SetReceiveMsg)
        android.content.Intent intent = new android.content.Intent(list, ProcessingCaseDetailActivity.class)
                .putExtra("event_id", 9003).putExtra("alarm_is_read", 5);
        // Builds the activity straight from an intent carrying the extras a message would pass,
        // bypassing the list; setup takes it through create, start and resume.
        Activity processing = org.robolectric.Robolectric.buildActivity(ProcessingCaseDetailActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> "江岸区谌家矶消纳场".equals(text(processing, R.id.unload_name_tv)), 10000));
        assertTrue(Screens.texts(processing.getWindow().getDecorView()).containsAll(Arrays.asList("消纳点违规倾倒", "处理中", "张伟",
                "武汉市江岸区谌家矶大道", "处理", "转办", "延期", "回溯", "作废")));
        // A case already under processing offers the handling actions but not 领取.
        assertFalse(Screens.texts(processing.getWindow().getDecorView()).contains("领取"));
        // 案件 messages (MessType 3): none unread once the screen's SetReceiveMsg has reached the server
        assertTrue(Screens.waitFor(() -> unreadCaseMessages() == 0, 10000));
    }

    /**
     * Reads the Count of the entry at index 3 of Data; an IOException is rethrown as an
     * AssertionError, so the helper declares no checked exception and can run inside a waitFor
     * condition.
     */
    static int unreadCaseMessages() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(GlobalUrls.OFFICIALAPI_BSS + "api/Message/MessageCount").openConnection();
            c.setRequestMethod("POST");
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("Data").get(3).getAsJsonObject().get("Count").getAsInt();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A PNG on the device, as the album picker (stubs/imagepicker) hands it back. */
    public static android.content.Intent picked() throws Exception {
        // Writes a blank 40×30 RGB PNG to a temporary file with the JVM's ImageIO, giving the app
        // a real file to read and upload.
        java.io.File file = java.io.File.createTempFile("photo", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        com.lzy.imagepicker.bean.ImageItem item = new com.lzy.imagepicker.bean.ImageItem();
        item.path = file.getPath();
        java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem> items = new java.util.ArrayList<>();
        items.add(item);
        // The result carries the one-item list under the picker's own result key, where the
        // screen's result handling reads it.
        return new android.content.Intent().putParcelableArrayListExtra(com.lzy.imagepicker.ImagePicker.EXTRA_RESULT_ITEMS, items);
    }

    /** Taps the add-photo cell, chooses 相册, and returns the picture from the picker. */
    public static void addPhoto(Activity activity, int cell) throws Exception {
        // The add-photo cell is the last child of the photo grid; the clickable view inside it is
        // found by the id passed in.
        RecyclerView photos = activity.findViewById(R.id.publish_case_rv);
        photos.getChildAt(photos.getChildCount() - 1).findViewById(cell).performClick();
        // Choosing the second item of the upload dialog starts the picker activity that is read
        // next.
        chooseItem(1);
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // Delivers RESULT_OK with the picked file to the screen as if the picker had returned,
        // which runs the screen's result handling.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked());
    }

    /** Chooses an item of the shown list dialog (上传图片, 案件等级). */
    public static void chooseItem(int position) {
        // The latest dialog is cast to the support AlertDialog; any other kind of dialog fails
        // here with a ClassCastException.
        android.widget.ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so one is built from the adapter for that position,
        // with the id equal to the position.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    public static void tapPerson(Activity activity, String name) throws Exception {
        // Waits for the name to show, then clicks its parent, which is the clickable person item.
        Screens.waitFor(() -> Screens.find(activity.getWindow().getDecorView(), name) != null, 10000);
        ((View) Screens.find(activity.getWindow().getDecorView(), name).getParent()).performClick();
    }

    public static Activity processingDetail(Activity list, String eventNo) throws Exception {
        list.findViewById(R.id.rb_processing).performClick();
        View processing = fragmentView(list, ProcessingFragment.class);
        // Opens the case from its title in the 处理中 tab; waiting for the detail to show that number
        // proves its request has finished.
        tapInRow(processing, eventNo, R.id.title_tv);
        Activity detail = Screens.started(list, ProcessingCaseDetailActivity.class);
        Screens.waitFor(() -> eventNo.equals(text(detail, R.id.processing_case_number_tv)), 10000);
        return detail;
    }

    @Test
    public void actionsUploadTheirPhotosAndChangeStateAndHandler() throws Exception {
        Activity list = Screens.open(Screens.home("zhangwei", "123456"), "案件列表", CaseListActivity.class);
        View unclaimed = fragmentView(list, UnclaimedFragment.class);

        // 分派 9001 to a member of the user's grid
        tapInRow(unclaimed, "AJ202605200001", R.id.distribution_tv);
        Activity distribution = Screens.started(list, CaseDistributionActivity.class);
        tapPerson(distribution, "李娜");
        ((TextView) distribution.findViewById(R.id.img_des_et)).setText("请李娜到现场处置");
        distribution.findViewById(R.id.submit_button).performClick();
        // The screen finishes only after a successful submit, so finishing serves as the success
        // signal.
        assertTrue(Screens.waitFor(distribution::isFinishing, 10000));
        JsonObject held = held(9001).getAsJsonObject("Detail");
        assertEquals("处理中", held.get("EventStatusName").getAsString());
        assertEquals("李娜", held.get("LastTaskUserName").getAsString());

        // 转办 9003 with a photo, uploaded first
        Activity detail = processingDetail(list, "AJ202605190003");
        detail.findViewById(R.id.text2_tv).performClick();
        Activity transfer = Screens.started(detail, CaseTransferActivity.class);
        // The photo is uploaded as soon as it is picked, which the 上传完成 toast confirms before the
        // transfer is submitted.
        addPhoto(transfer, R.id.case_iv);
        assertTrue(Screens.waitFor(() -> "上传完成".equals(ShadowToast.getTextOfLatestToast()), 10000));
        tapPerson(transfer, "李娜");
        ((TextView) transfer.findViewById(R.id.img_des_et)).setText("移交李娜");
        transfer.findViewById(R.id.submit_button).performClick();
        // Waits for the exact success toast, which includes the server's suffix.
        assertTrue(Screens.waitFor(() -> "提交成功1002".equals(ShadowToast.getTextOfLatestToast()), 10000));
        JsonObject data = held(9003);
        assertEquals("李娜", data.getAsJsonObject("Detail").get("LastTaskUserName").getAsString());
        JsonObject handle = data.getAsJsonArray("Handles").get(0).getAsJsonObject();
        assertEquals("转办", handle.get("TypeName").getAsString());
        // Handles[0] is the transfer just made; its stored image path starts with /event/, so the
        // server-side path from the upload was sent and not the device file path.
        assertTrue(handle.getAsJsonArray("Imgs").get(0).getAsString().startsWith("/event/"));
    }

    @Test
    public void cancelledCaseLeavesTheProcessingList() throws Exception {
        Activity list = Screens.open(Screens.home("zhangwei", "123456"), "案件列表", CaseListActivity.class);
        list.findViewById(R.id.rb_processing).performClick();
        View processing = fragmentView(list, ProcessingFragment.class);
        // In this row text5_tv is the void action; the dialog's sure_cancel button confirms it.
        tapInRow(processing, "AJ202605190003", R.id.text5_tv);
        tapDialog(R.id.sure_cancel);
        assertTrue(Screens.waitFor(() -> "作废成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The processing list reloads after the void and goes from two rows to one.
        assertTrue(Screens.waitFor(() -> rows(processing) == 1, 10000));
        assertFalse(Screens.texts(processing).contains("AJ202605190003"));
    }

    @Test
    public void agreeOnACaseAwaitingApprovalOfItsDelayOpensADialog() throws Exception {
        Activity list = Screens.open(Screens.home("zhangwei", "123456"), "案件列表", CaseListActivity.class);
        list.findViewById(R.id.rb_approval).performClick();
        View approval = fragmentView(list, ApprovalFragment.class);
        // 9000's last handling is a delay (5), so its row shows 同意 and 不同意
        tapInRow(approval, "AJ202605180000", R.id.agree_tv);
        // Only checks that a dialog is showing after the tap; nothing is confirmed in it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void approvalRowShowsTheCasePhotoFromThePictureHost() throws Exception {
        Activity list = Screens.open(Screens.home("zhangwei", "123456"), "案件列表", CaseListActivity.class);
        list.findViewById(R.id.rb_approval).performClick();
        View approval = fragmentView(list, ApprovalFragment.class);
        android.widget.ImageView img = row(approval, "AJ202605180000").findViewById(R.id.img);
        // The photo loads asynchronously, so this waits for the ImageView to get a drawable.
        assertTrue(Screens.waitFor(() -> img.getDrawable() != null, 10000));
    }

    /**
     * Collects NumberPickers depth-first in child order, so the order of the list follows the
     * order of the layout.
     */
    static void pickers(View view, java.util.List<android.widget.NumberPicker> found) {
        if (view instanceof android.widget.NumberPicker) found.add((android.widget.NumberPicker) view);
        else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) pickers(((android.view.ViewGroup) view).getChildAt(i), found);
        }
    }

    @Test
    public void replyDelayAndReturnFromTheProcessingDetail() throws Exception {
        Activity list = Screens.open(Screens.home("zhangwei", "123456"), "案件列表", CaseListActivity.class);
        // 延期 9003 by three hours, picked on the time picker
        Activity detail2 = processingDetail(list, "AJ202605190003");
        // Keeps the limit held before the delay, so the new limit can be compared with it
        // afterwards.
        String limit = held(9003).getAsJsonObject("Detail").get("EventLimitTime").getAsString();
        detail2.findViewById(R.id.text4_tv).performClick();
        Activity delay = Screens.started(detail2, CaseDelayActivity.class);
        ((TextView) delay.findViewById(R.id.img_des_et)).setText("需协调消纳场");
        delay.findViewById(R.id.delay_ll).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        pickers(picker, wheels);
        // Sets the fourth wheel found to 18; the expectation below assumes the held limit's hour
        // is 15, so only the hour of the timestamp changes (15 + 3 = 18).
        wheels.get(3).setValue(18);
        // The picker's confirm button is found by its text 确定 in the dialog's view tree.
        Screens.find(picker, "确定").performClick();
        tap(delay.findViewById(R.id.submit_button));
        assertTrue(Screens.waitFor(delay::isFinishing, 10000));
        // All parts of the limit other than the hour must stay as they were.
        assertEquals(limit.replace("T15:", "T18:"), held(9003).getAsJsonObject("Detail").get("EventLimitTime").getAsString());
        // 处理: a reply on 9004 (its type does not close on reply)
        Activity detail = processingDetail(list, "AJ202605160004");
        detail.findViewById(R.id.text1_tv).performClick();
        // the reply's photo grid starts hidden; the photo icon shows it
        assertEquals(View.GONE, detail.findViewById(R.id.publish_case_rv).getVisibility());
        tap(detail.findViewById(R.id.image_iv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.publish_case_rv).getVisibility());
        ((TextView) detail.findViewById(R.id.send_et)).setText("已责令企业停运整改");
        // Clears toasts so that the wait below sees this reply's toast and not one left over from
        // the delay.
        ShadowToast.reset();
        tap(detail.findViewById(R.id.send_tv));
        assertTrue(Screens.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Index 0 is expected to hold the latest handling, here the reply, stored with its type
        // and text.
        JsonObject handle = held(9004).getAsJsonArray("Handles").get(0).getAsJsonObject();
        assertEquals("回复", handle.get("TypeName").getAsString());
        assertEquals("已责令企业停运整改", handle.get("Description").getAsString());
        // The case stays 处理中 after the reply, as the comment above expects for its type.
        assertEquals("处理中", held(9004).getAsJsonObject("Detail").get("EventStatusName").getAsString());

        // 回溯 9004 to the platform: back to 待认领 without a handler
        tap(detail.findViewById(R.id.text3_tv));
        Activity retro = Screens.started(detail, CaseRetroversionActivity.class);
        // Selects a return to the platform; the checks below expect that choice to leave the case
        // with no handler.
        retro.findViewById(R.id.retroversion_platform_rb).performClick();
        ((TextView) retro.findViewById(R.id.img_des_et)).setText("非本网格案件");
        tap(retro.findViewById(R.id.submit_button));
        assertTrue(Screens.waitFor(retro::isFinishing, 10000));
        JsonObject held = held(9004).getAsJsonObject("Detail");
        assertEquals("待认领", held.get("EventStatusName").getAsString());
        // The handler is stored as JSON null, not as an empty string.
        assertTrue(held.get("LastTaskUserName").isJsonNull());

    }

    /** The server's count of the user's unclaimed cases (EventCount, Id 2). */
    public static int unclaimedCount() throws Exception {
        // A POST with no body; returns the Count of the first entry in Data.
        HttpURLConnection c = (HttpURLConnection) new URL(GlobalUrls.OFFICIALAPI_BSS + "api/Event/EventCount").openConnection();
        c.setRequestMethod("POST");
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("Data").get(0).getAsJsonObject().get("Count").getAsInt();
        }
    }

    /** Posts a JSON body as the logged-in user, as another screen would. */
    static int post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(GlobalUrls.OFFICIALAPI_BSS + path).openConnection();
        c.setRequestMethod("POST");
        // Writing a body needs doOutput to be set before the output stream is opened.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // getResponseCode returns the status even for 409 instead of throwing as getInputStream
        // would, so callers can assert that a request was refused.
        return c.getResponseCode();
    }

    @Test
    public void refusedActionsLeaveTheCaseAsItWas() throws Exception {
        Activity list = Screens.open(Screens.home("zhangwei", "123456"), "案件列表", CaseListActivity.class);
        View unclaimed = fragmentView(list, UnclaimedFragment.class);
        tapInRow(unclaimed, "AJ202605200001", R.id.title_tv);
        Activity detail = Screens.started(list, UnclaimedCaseDetailActivity.class);
        Screens.waitFor(() -> "AJ202605200001".equals(text(detail, R.id.unclaimed_case_number_tv)), 10000);
        // meanwhile the case is voided elsewhere; accepting it is then refused
        assertEquals(200, post("api/Event/Handle", "{\"EventId\":9001,\"OperateType\":9}"));
        // Voiding again is refused with 409, so a later action on the voided case is expected to
        // fail in the same way.
        assertEquals(409, post("api/Event/Handle", "{\"EventId\":9001,\"OperateType\":9}"));
        tap(detail.findViewById(R.id.receive_tv));
        tapDialog(R.id.sure);
        // The condition is never true, so this only lets about 1 s of looper work run, enough for
        // the refused reply to arrive.
        Screens.waitFor(() -> false, 1000);
        assertFalse("领取成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject held = held(9001).getAsJsonObject("Detail");
        assertEquals("已作废", held.get("EventStatusName").getAsString());
        // The refused accept left the case voided and without a handler.
        assertTrue(held.get("LastTaskUserName").isJsonNull());

        // a transfer to nobody is stopped by the screen itself; one to oneself by the server
        Activity processing = processingDetail(list, "AJ202605190003");
        tap(processing.findViewById(R.id.text2_tv));
        Activity transfer = Screens.started(processing, CaseTransferActivity.class);
        ((TextView) transfer.findViewById(R.id.img_des_et)).setText("移交");
        tap(transfer.findViewById(R.id.submit_button));
        // With no person chosen the screen shows its prompt itself, and the later checks show that
        // nothing changed on the server.
        assertEquals("请选择案件转办人员", ShadowToast.getTextOfLatestToast());
        tapPerson(transfer, "张伟");
        tap(transfer.findViewById(R.id.submit_button));
        Screens.waitFor(() -> false, 1000);
        // After choosing the user himself, the latest toast is still the earlier prompt, and the
        // server keeps 张伟 as handler.
        assertEquals("请选择案件转办人员", ShadowToast.getTextOfLatestToast());
        assertEquals("张伟", held(9003).getAsJsonObject("Detail").get("LastTaskUserName").getAsString());
        // Having no handlings at all shows that neither attempt was stored.
        assertEquals(0, held(9003).getAsJsonArray("Handles").size());
    }
}
