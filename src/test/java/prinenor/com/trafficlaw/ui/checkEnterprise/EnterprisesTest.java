/*
 * Drives the 查企业 screens with Robolectric against the server that ServerTest starts. Each test
 * logs in as zhangwei through Screens.home, opens CheckEnterpriseActivity from the home screen and
 * waits for the first enterprise to show. It then checks the list, name search with its history,
 * an enterprise's detail or its base information screen. Rows are counted from the RecyclerView
 * adapter's data, while texts come from the views on screen, so the tests check both what was
 * loaded and what is displayed.
 */
package prinenor.com.trafficlaw.ui.checkEnterprise;

import android.view.View;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.prinenor.commonlibrary.base.BaseApplication;

import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.Screens;
import prinenor.com.trafficlaw.ServerTest;

import static prinenor.com.trafficlaw.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 查企业: the enterprises of the user's tenant, name search with its history, an enterprise's
 * detail with its trucks, and its base information.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterprisesTest extends ServerTest {

    /**
     * Returns the adapter's backing list, which can hold items that are not yet laid out, so its
     * size is what the last response loaded.
     */
    private static List<?> rows(CheckEnterpriseActivity list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    private static CheckEnterpriseActivity openList() throws Exception {
        CheckEnterpriseActivity list = Screens.open(Screens.home("zhangwei", "123456"), "查企业", CheckEnterpriseActivity.class);
        // Waiting on a known enterprise name makes sure the first list request has finished before
        // a test acts on the list.
        Screens.waitFor(() -> texts(list).contains("武汉江城渣土运输有限公司"), 10000);
        return list;
    }

    /**
     * Types into the field with id search_btn, presses button_sure and waits for the row count;
     * the wait's result is ignored here, so callers assert the count again.
     */
    private static void search(CheckEnterpriseActivity list, String text, int rows) throws Exception {
        ((EditText) list.findViewById(R.id.search_btn)).setText(text);
        list.findViewById(R.id.button_sure).performClick();
        Screens.waitFor(() -> rows(list).size() == rows, 10000);
    }

    @Test
    public void listOpensAnEnterpriseWithItsTrucks() throws Exception {
        CheckEnterpriseActivity list = openList();
        // the four of 武汉 with their trucks, not 宜昌's
        List<String> texts = texts(list);
        assertTrue(texts.containsAll(Arrays.asList("武汉汉阳顺达运输有限公司", "3", "武汉楚天建筑垃圾清运有限公司", "2")));
        // Four rows together with the absence of 宜昌 show that the list is limited to the user's
        // tenant.
        assertEquals(4, rows(list).size());
        assertFalse(rows(list).toString().contains("宜昌"));

        EnterpriseDetailActivityTwo detail = Screens.open(list, "武汉江城渣土运输有限公司", EnterpriseDetailActivityTwo.class);
        // the enterprise and its trucks come by two requests
        assertTrue(Screens.waitFor(() -> texts(detail).containsAll(Arrays.asList("陈建国", "027-82710001", "江岸区谌家矶大道停车场", "3",
                "鄂A12345", "鄂A67890", "鄂AD1234")), 10000));
        // Goes from the text showing 鄂AD1234 to its parent row before reading tv_status, so the
        // status checked belongs to that plate and not to some other row.
        assertEquals("未上线", ((android.widget.TextView) ((View) Screens.find(detail.getWindow().getDecorView(), "鄂AD1234")
                .getParent()).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void searchKeepsItsHistoryUntilCleared() throws Exception {
        CheckEnterpriseActivity list = openList();
        search(list, "洪山", 1);
        assertEquals(1, rows(list).size());
        assertTrue(texts(list).contains("武汉洪山通利运输有限公司"));
        // no match: an empty list
        search(list, "上海", 0);
        assertEquals(0, rows(list).size());

        // The history list is checked once the search field has focus; its two entries are the two
        // searches above, including the one that matched nothing.
        list.findViewById(R.id.search_btn).requestFocus();
        ListView history = list.findViewById(R.id.search_listview);
        assertEquals(2, history.getAdapter().getCount());
        list.findViewById(R.id.search_history_clean).performClick();
        assertEquals(0, history.getAdapter().getCount());
        // Clearing also empties the "records" preference, so the history stays gone on the next
        // open and not only on screen.
        assertEquals(0, ((List<?>) BaseApplication.mPref.get("records")).size());
    }

    @Test
    public void baseInformationShowsRatingsAndDailyOnlineTrucks() throws Exception {
        CheckEnterpriseActivity list = openList();
        // Opens the base information screen directly with an id and a name taken from the list,
        // rather than through a row tap.
        EnterpriseBaseInformationActivity.startEnterpriseBaseInformationActivity(list, 2, "武汉汉阳顺达运输有限公司",
                50.0, 3, "", "");
        EnterpriseBaseInformationActivity info = Screens.started(list, EnterpriseBaseInformationActivity.class);
        Screens.waitFor(() -> texts(info).contains("武汉市汉阳区龙阳大道66号"), 10000);
        // six alarms of its trucks in the last 7 days: 100 - 6 × 5, after 洪山 (85) and 楚天 (75), beside 江城 (70)
        assertTrue(texts(info).containsAll(Arrays.asList("综合评分 70", "综合排名 第3名")));
        // its trucks online each day (a trip or an alarm that day, today also not 离线)
        List<Float> online = new ArrayList<>();
        // Collects the y value of each bar in the first data set, one bar per day, for comparison
        // with the expected daily counts.
        for (BarEntry entry : info.vehicleOnlineCountBc.getData().getDataSetByIndex(0).getValues()) online.add(entry.getY());
        assertEquals(Arrays.asList(3f, 3f, 3f, 2f, 3f, 2f, 3f), online);
    }

    @Test
    public void unknownEnterpriseShowsTheServersMessage() throws Exception {
        CheckEnterpriseActivity list = openList();
        EnterpriseBaseInformationActivity.startEnterpriseBaseInformationActivity(list, 5, "宜昌三峡渣土运输有限公司",
                0, 2, "", "");
        Screens.started(list, EnterpriseBaseInformationActivity.class);
        // another tenant's enterprise
        assertTrue(Screens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("企业不存在"), 10000));
    }
}
