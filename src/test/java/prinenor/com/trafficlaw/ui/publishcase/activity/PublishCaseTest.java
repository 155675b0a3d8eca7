/*
 * Builds cases on PublicCaseActivityTwo, opened from the home screen's 发布案件 item, filling each row
 * through the screen it starts and checking the facts each type shows. typeAndAddress is the
 * shared route: it waits for the type tabs, picks a type by label, moves CaseAddressActivity's map
 * to a fixed point and saves, then waits for the grid name. Photo upload, the chooser and the
 * unclaimed count come from CasesTest helpers. held() reads back what Report sent to the server.
 * Other tests cover the address screen's lookup error, saving before the map is visible, and a
 * photo upload with nothing listening.
 */
package prinenor.com.trafficlaw.ui.publishcase.activity;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.Screens;
import prinenor.com.trafficlaw.ServerTest;
import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.lawCase.CaseListActivity;
import prinenor.com.trafficlaw.ui.lawCase.CasesTest;
import prinenor.com.trafficlaw.ui.lawCase.fragment.UnclaimedFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prinenor.com.trafficlaw.ui.lawCase.CasesTest.tap;
import static prinenor.com.trafficlaw.ui.lawCase.CasesTest.text;

/**
 * 发布案件 from the home screen: type, level, address and its grid, related truck, photo, the
 * grid's people, then Report; the case then waits under 待认领.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishCaseTest extends ServerTest {

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Picks the type on CaseTypeActivity and the point on CaseAddressActivity's map. */
    static void typeAndAddress(Activity publish, String type) throws Exception {
        // Waits until the four type tabs exist before the type list is opened.
        Screens.waitFor(() -> ((TabLayout) publish.findViewById(R.id.title_bl)).getTabCount() == 4, 10000);
        tap(publish.findViewById(R.id.case_type_ll));
        Activity types = Screens.started(publish, CaseTypeActivity.class);
        View row = Screens.find(root(types), type);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        tap(publish.findViewById(R.id.case_address_ll));
        Activity address = Screens.started(publish, CaseAddressActivity.class);
        // the officer drags the map to 民族街 (grid 301)
        ((MapView) address.findViewById(R.id.map)).getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.5790, 114.2795)));
        // The condition never holds, so this call simply waits its full 300 ms before Save is
        // tapped.
        Screens.waitFor(() -> false, 300);
        tap(address.findViewById(R.id.title_right_text));
        // The grid name appears only after the saved point's grid is found, so it is awaited.
        assertTrue(Screens.waitFor(() -> "江汉区-民族街网格".equals(text(publish, R.id.grid_tv)), 10000));
    }

    @Test
    public void anAddressFoundAfterAFailedLookupIsShown() throws Exception {
        Activity publish = Screens.open(Screens.home("zhangwei", "123456"), "发布案件", PublicCaseActivityTwo.class);
        tap(publish.findViewById(R.id.case_address_ll));
        Activity address = Screens.started(publish, CaseAddressActivity.class);
        AMap map = ((MapView) address.findViewById(R.id.map)).getMap();
        // the officer first drags the map far off (Beijing), where nothing is found
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.9042, 116.4074)));
        // At this far point the lookup finds nothing, and error_tv is shown.
        assertTrue(Screens.waitFor(() -> address.findViewById(R.id.error_tv).getVisibility() == View.VISIBLE, 10000));
        // then to 民族街, which has an address
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.5790, 114.2795)));
        assertTrue(Screens.waitFor(() -> Screens.texts(address).contains("湖北省武汉市江汉区江汉路步行街"), 10000));
        // The later success must also hide error_tv again, not just show the address.
        assertEquals(View.GONE, address.findViewById(R.id.error_tv).getVisibility());
    }

    @Test
    public void saveBeforeTheMapHasLoadedWaitsForIt() throws Exception {
        Activity publish = Screens.open(Screens.home("zhangwei", "123456"), "发布案件", PublicCaseActivityTwo.class);
        tap(publish.findViewById(R.id.case_address_ll));
        // Save is tapped while the screen is up but before its map has shown and loaded
        ActivityController<CaseAddressActivity> address = Robolectric.buildActivity(CaseAddressActivity.class,
                shadowOf(publish).getNextStartedActivity()).create().start().postCreate(null).resume();
        // The activity was never made visible, so its map has not shown and this first Save leaves
        // the screen open; after visible() the same tap finishes it.
        tap(address.get().findViewById(R.id.title_right_text));
        assertFalse(address.get().isFinishing());
        address.visible();
        tap(address.get().findViewById(R.id.title_right_text));
        assertTrue(address.get().isFinishing());
    }

    @Test
    public void publishedCaseWaitsUnderUnclaimed() throws Exception {
        Activity home = Screens.home("zhangwei", "123456");
        Activity publish = Screens.open(home, "发布案件", PublicCaseActivityTwo.class);
        typeAndAddress(publish, "路面遗撒");
        assertEquals("路面遗撒", text(publish, R.id.case_type_tv));
        // The chosen type's facts appear at once: score 5, a 24-hour limit and automatic closing.
        assertTrue(Screens.texts(root(publish)).containsAll(Arrays.asList("得分：5", "时限：24小时", "自动结案：是")));

        tap(publish.findViewById(R.id.case_rank_ll));
        // Item 2 of the level chooser is 高.
        CasesTest.chooseItem(2);
        assertEquals("高", text(publish, R.id.case_rank_tv));

        // the truck, searched by part of its plate
        tap(publish.findViewById(R.id.vehicle_info_ll));
        Activity info = Screens.started(publish, CaseInfoActivity.class);
        ((EditText) info.findViewById(R.id.name_et)).setText("12345");
        // Typing part of the plate filters the list, and only matching plates of this user's
        // trucks appear.
        Screens.waitFor(() -> Screens.find(root(info), "鄂A12345") != null, 10000);
        assertNull(Screens.find(root(info), "鄂E12345"));   // 宜昌's truck is not the user's
        Screens.find(root(info), "鄂A12345").performClick();
        tap(info.findViewById(R.id.title_right_text));
        assertEquals("鄂A12345", text(publish, R.id.vehicle_info_tv));

        // the grid's people
        tap(publish.findViewById(R.id.grid_ll));
        Activity people = Screens.started(publish, PeopleInGridActivity.class);
        // The grid screen lists the people of grid 301, the grid chosen on the map.
        assertTrue(Screens.waitFor(() -> Screens.texts(root(people)).containsAll(Arrays.asList("网格详情", "张伟", "李娜")), 10000));

        ((EditText) publish.findViewById(R.id.img_des_et)).setText("民族街路面遗撒");
        // without a photo the screen says so and reports nothing
        tap(publish.findViewById(R.id.title_right_text));
        // Without a photo, the Report tap stops at 请上传图片, and the unclaimed count stays at 2.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertEquals(2, CasesTest.unclaimedCount());
        CasesTest.addPhoto(publish, R.id.publish_case_iv);
        // The photo counts only after its upload ends with 上传完成.
        assertTrue(Screens.waitFor(() -> "上传完成".equals(ShadowToast.getTextOfLatestToast()), 10000));
        tap(publish.findViewById(R.id.title_right_text));
        assertTrue(Screens.waitFor(publish::isFinishing, 10000));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        Activity list = Screens.open(home, "案件列表", CaseListActivity.class);
        View unclaimed = CasesTest.fragmentView(list, UnclaimedFragment.class);
        assertTrue(Screens.waitFor(() -> Screens.texts(unclaimed).contains("民族街路面遗撒"), 10000));
        // The count loads after the list, so it is awaited: 2 earlier cases plus the new one gives
        // 3.
        Screens.waitFor(() -> "3".equals(text(list, R.id.unclaimed_count_tv)), 10000);
        assertEquals("3", text(list, R.id.unclaimed_count_tv));
        // The server holds the reported case under id 9102; its Detail carries the truck, company
        // id 1 and the level chosen above.
        JsonObject held = CasesTest.held(9102).getAsJsonObject("Detail");
        assertEquals("鄂A12345", held.get("VehicleNo").getAsString());
        assertEquals(1, held.get("CompanyId").getAsInt());
        assertEquals("高", held.get("EventPriorityName").getAsString());
    }

    @Test
    public void aFailedPhotoUploadLeavesNothingToPublish() throws Exception {
        Activity publish = Screens.open(Screens.home("zhangwei", "123456"), "发布案件", PublicCaseActivityTwo.class);
        // a type of the third tab, the second one not opened: its own facts (eventtypes.json, Id 31)
        typeAndAddress(publish, "消纳点违规倾倒");
        // This type's facts differ from 路面遗撒: score 10, a 48-hour limit, no automatic closing, and
        // a responsibility line.
        assertTrue(Screens.texts(root(publish)).containsAll(Arrays.asList("得分：10", "时限：48小时", "自动结案：否", "责任：消纳点")));
        ((EditText) publish.findViewById(R.id.img_des_et)).setText("民族街路面遗撒");
        // the photo's upload finds no server: a port that was free a moment ago
        String host = HomeActivityTwo.HOST4;
        // Port 0 asks the system for a free port, and closing the socket at the end of the try
        // leaves nothing listening there, so uploads to HOST4 are refused.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            HomeActivityTwo.HOST4 = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        CasesTest.addPhoto(publish, R.id.publish_case_iv);
        // HOST4 is a static field, so it is restored right after the photo is chosen, keeping
        // later requests and tests on the earlier host.
        HomeActivityTwo.HOST4 = host;
        // The latest dialog closing marks the end of the upload attempt.
        assertTrue(Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000));
        // the upload's error handler shows nothing (the last toast is still the chooser's); the
        // screen then asks for a photo and reports nothing
        assertEquals("相册", ShadowToast.getTextOfLatestToast());
        tap(publish.findViewById(R.id.title_right_text));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // There are still 2 unclaimed cases, so nothing was reported.
        assertEquals(2, CasesTest.unclaimedCount());
    }
}
