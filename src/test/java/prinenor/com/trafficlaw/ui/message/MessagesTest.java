/*
 * Walks the message centre, opened from the home screen's message button: MessageActivity's four
 * unread counts, the system and notice lists, case and alarm messages that open their own screens,
 * and push broadcasts. messages() builds MessageActivity from the intent the home screen fired and
 * keeps its ActivityController, so a test can replay the lifecycle on the same instance. Read
 * state is checked on the server through OfficerRoutes. Push handling is driven by sending
 * broadcasts and idling the main looper, so the receivers run before their effects are asserted.
 */
package prinenor.com.trafficlaw.ui.message;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.Screens;
import prinenor.com.trafficlaw.ServerTest;
import prinenor.com.trafficlaw.server.OfficerRoutes;
import prinenor.com.trafficlaw.ui.lawCase.ProcessingCaseDetailActivity;
import prinenor.com.trafficlaw.ui.lawCase.UnclaimedCaseDetailActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.AlarmInfosActivity;

import static prinenor.com.trafficlaw.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 消息: the unread counts, the four lists, a message's detail, and push notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends ServerTest {

    /**
     * Returns the controller rather than the activity so a test can later stop and resume the same
     * instance. The wait for a "2" text marks the counts as loaded, since two of the four counts
     * are 2.
     */
    private static ActivityController<MessageActivity> messages(Activity home) throws Exception {
        home.findViewById(R.id.message).performClick();
        ActivityController<MessageActivity> controller =
                Robolectric.buildActivity(MessageActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        Screens.waitFor(() -> Screens.texts(controller.get().getWindow().getDecorView()).contains("2"), 10000);
        return controller;
    }

    @Test
    public void readingASystemMessageLowersItsCount() throws Exception {
        ActivityController<MessageActivity> controller = messages(Screens.home("zhangwei", "123456"));
        MessageActivity messages = controller.get();
        // 未读：系统 1，通知 2，案件 1，预警 2
        assertEquals("1", ((TextView) messages.findViewById(R.id.system_message_tv)).getText().toString());
        assertEquals("2", ((TextView) messages.findViewById(R.id.notice_message_tv)).getText().toString());
        assertEquals("1", ((TextView) messages.findViewById(R.id.case_message_tv)).getText().toString());
        assertEquals("2", ((TextView) messages.findViewById(R.id.alarm_message_tv)).getText().toString());

        SystemMessageActivity list = Screens.open(messages, "系统消息", SystemMessageActivity.class);
        Screens.waitFor(() -> texts(list).contains("您的账号已开通统计报表权限。"), 10000);
        // 新的在前，未读与已读各有标记
        List<String> shown = texts(list);
        // indexOf gives each timestamp's position among the flattened view texts, so the newer
        // message must come first.
        assertTrue(shown.indexOf("2024-05-20 08:30:00") < shown.indexOf("2024-05-18 09:00:00"));
        assertTrue(shown.containsAll(Arrays.asList("未读", "已读")));

        MessageDetailActivity detail = Screens.open(list, "系统将于今晚22:00至23:00升级维护，期间暂停使用。", MessageDetailActivity.class);
        // Opening the detail marks message 1 as read on the server, and the wait polls that route
        // until it is.
        Screens.waitFor(() -> OfficerRoutes.of(server).isRead(1), 10000);
        assertTrue(texts(detail).containsAll(Arrays.asList("消息详情", "系统消息", "2024-05-20 08:30:00",
                "系统将于今晚22:00至23:00升级维护，期间暂停使用。")));

        // 回到消息页，系统消息不再有未读数，其余不变
        controller.pause().stop().restart().start().resume();
        // After the lifecycle replay, the system count must become hidden while the notice count
        // stays visible.
        assertTrue(Screens.waitFor(() -> messages.findViewById(R.id.system_message_tv).getVisibility() != View.VISIBLE, 10000));
        assertEquals(View.VISIBLE, messages.findViewById(R.id.notice_message_tv).getVisibility());
    }

    @Test
    public void noticesLoadPageByPageAndAFailedPageOffersRetry() throws Exception {
        Activity messages = messages(Screens.home("zhangwei", "123456")).get();
        NoticeMessageActivity notices = Screens.open(messages, "通知公告", NoticeMessageActivity.class);
        RecyclerView recycler = notices.findViewById(R.id.recycler_view);
        Screens.waitFor(() -> texts(notices).contains("关于开展渣土车夜间专项整治行动的通知"), 10000);
        // 第一页 10 条加底部，滚到底加载第二页的 2 条后到底
        assertEquals(11, recycler.getAdapter().getItemCount());
        // Scrolling to position 10, the footer, triggers loading of the next page.
        recycler.scrollToPosition(10);
        assertTrue(Screens.waitFor(() -> recycler.getAdapter().getItemCount() == 13, 10000));
        recycler.scrollToPosition(12);
        // After the last page, the footer shows 没有更多数据.
        Screens.waitFor(() -> texts(notices).contains("没有更多数据"), 10000);
        assertTrue(texts(notices).contains("第11期渣土运输周报已发布。"));

        // 服务器不可达时第一页失败，显示点击重试
        server.stop();
        // With the server stopped, a freshly opened list fails on its first page, and its footer
        // offers the retry text.
        NoticeMessageActivity failed = Screens.open(messages, "通知公告", NoticeMessageActivity.class);
        assertTrue(Screens.waitFor(() -> texts(failed).contains("加载失败，点击重试"), 10000));
    }

    @Test
    public void caseAndAlarmMessagesOpenTheirScreens() throws Exception {
        Activity messages = messages(Screens.home("zhangwei", "123456")).get();
        CaseMessageActivity cases = Screens.open(messages, "案件消息", CaseMessageActivity.class);
        Screens.waitFor(() -> texts(cases).contains("您有一个新案件待认领：江汉区民族街道路面遗撒。"), 10000);
        ((View) Screens.find(cases.getWindow().getDecorView(), "您有一个新案件待认领：江汉区民族街道路面遗撒。").getParent()).performClick();
        Intent caseIntent = shadowOf(cases).getNextStartedActivity();
        assertEquals(ProcessingCaseDetailActivity.class.getName(), caseIntent.getComponent().getClassName());
        assertEquals(9001, caseIntent.getIntExtra("event_id", 0));
        // Besides the event id, the case row passes 5 under alarm_is_read; the alarm row below
        // passes 6 under the same key.
        assertEquals(5, caseIntent.getIntExtra("alarm_is_read", 0));

        // 预警消息取自报警记录：车牌、报警时刻与类型编号（未密闭 2）
        AlarmMessageActivity alarms = Screens.open(messages, "报警消息", AlarmMessageActivity.class);
        Screens.waitFor(() -> texts(alarms).contains("鄂A12345 未密闭预警"), 10000);
        ((View) Screens.find(alarms.getWindow().getDecorView(), "鄂A12345 未密闭预警").getParent()).performClick();
        Intent alarmIntent = shadowOf(alarms).getNextStartedActivity();
        assertEquals(AlarmInfosActivity.class.getName(), alarmIntent.getComponent().getClassName());
        assertEquals("鄂A12345", alarmIntent.getStringExtra("alarm_vehicle_no"));
        // The expected end time is built from today's date minus one day, so it follows the clock
        // the test runs on.
        assertEquals(LocalDate.now().minusDays(1) + " 08:11:00", alarmIntent.getStringExtra("alarm_end_date_time"));
        assertEquals("2", alarmIntent.getStringExtra("alarm_type_id"));
        assertEquals(6, alarmIntent.getIntExtra("alarm_is_read", 0));
    }

    @Test
    public void pushKeepsAliasAndTagsSpeaksAndOpensTheMessage() throws Exception {
        Screens.home("zhangwei", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // After login, the push alias holds the user's display name and the tag set is non-empty,
        // both kept in this preferences file.
        SharedPreferences push = app.getSharedPreferences("jpush_stand_in", 0);
        assertEquals("张伟", push.getString("alias", null));
        assertFalse(push.getStringSet("tags", new HashSet<>()).isEmpty());

        // 通知到达：播报其文字
        Intent received = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_ALERT, "您有一条新通知");
        // setPackage limits the broadcast to this app's receivers, and idling the main looper then
        // runs them.
        app.sendBroadcast(received);
        shadowOf(Looper.getMainLooper()).idle();
        // 语音引擎（宿主）报告就绪
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("您有一条新通知", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // 点开通知公告：其详情，读后标为已读
        app.sendBroadcast(opened(app, "{\"MessType\":2,\"ObjectId\":\"503\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver starts the screen from the application, so the intent is taken from the
        // application's shadow, not from an activity.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> OfficerRoutes.of(server).isRead(3), 10000);
        assertTrue(texts(detail).containsAll(Arrays.asList("通知消息", "关于开展渣土车夜间专项整治行动的通知")));

        // 点开未认领案件的通知：案件详情
        app.sendBroadcast(opened(app, "{\"MessType\":3,\"ObjectId\":\"9001\",\"ObjectStatus\":0}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent caseIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(UnclaimedCaseDetailActivity.class.getName(), caseIntent.getComponent().getClassName());
        assertEquals(9001, caseIntent.getIntExtra("event_id", 0));
    }

    /**
     * Builds the broadcast for a tapped notification, carrying the given JSON as its extra and
     * limited to this app's package.
     */
    private static Intent opened(Application app, String extra) {
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
    }
}
