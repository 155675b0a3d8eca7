/*
 * Checks the common library's helpers under Robolectric with BaseApplication as the app. It covers
 * MD5 hashing, typed preferences, date formatting and last-week bounds, dp-to-px conversion,
 * StateView visibility, and AppManager finishing activities. Tests share no state, and every
 * activity is built from HostActivity.
 */
package com.prinenor.commonlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.AppManager;
import com.prinenor.commonlibrary.utils.DateUtils;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.data.PrefsUtils;
import com.prinenor.commonlibrary.utils.data.safe.MD5;
import com.prinenor.stateviewlib.StateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

//公共库中应用依赖的规则
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommonUtilsTest {

    @Test
    public void md5IsLowerCaseHexOfUtf8() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.md5String("abc"));
    }

    @Test
    public void prefsKeepTypesAndListsAcrossInstancesUntilCleared() {
        // One instance writes a string, a long, a boolean, an int and a string list to the
        // preferences named app_data.
        PrefsUtils prefs = new PrefsUtils(RuntimeEnvironment.getApplication(), "app_data");
        prefs.put("url", "http://127.0.0.1/");
        prefs.put("status_index", 3L);
        prefs.put("city", true);
        prefs.putInt("id", 7);
        prefs.put("records", new ArrayList<>(Arrays.asList("鄂A12345", "鄂B6789")));

        // A second instance opened on the same name sees every value, so the values are not held
        // only in the first instance.
        PrefsUtils again = new PrefsUtils(RuntimeEnvironment.getApplication(), "app_data");
        assertEquals("http://127.0.0.1/", again.get("url", ""));
        // The type of the default selects the type of the returned value, and the cast unboxes it
        // so that assertEquals compares longs.
        assertEquals(3L, (long) again.get("status_index", 0L));
        assertTrue(again.get("city", false));
        assertEquals(7, again.getInt("id", -1));
        List<String> records = again.get("records");
        assertEquals(Arrays.asList("鄂A12345", "鄂B6789"), records);

        // Clearing through one instance empties what the other reads: a missing string falls back
        // to its default, and the missing list reads as null.
        again.clear();
        assertEquals("", prefs.get("url", ""));
        assertNull(prefs.get("records"));
    }

    @Test
    public void datesFormatAndLastWeekRunsMondayToSunday() throws Exception {
        long time = new GregorianCalendar(2024, Calendar.JANUARY, 5, 8, 30).getTimeInMillis();
        // The calendar and the formatter both use the default time zone, so the formatted hour
        // matches the one the calendar was built with.
        assertEquals("2024/01/05 08:30", DateUtils.format(time, "yyyy/MM/dd HH:mm"));
        assertEquals("01-05", DateUtils.format(time, "MM-dd"));

        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        Calendar first = Calendar.getInstance();
        // The last-week helpers return day strings in this slash pattern, which is why they are
        // parsed with it.
        first.setTime(day.parse(DateUtils.getLastWeekFirstDay()));
        Calendar last = Calendar.getInstance();
        last.setTime(day.parse(DateUtils.getLastWeekLastDay()));
        assertEquals(Calendar.MONDAY, first.get(Calendar.DAY_OF_WEEK));
        assertEquals(Calendar.SUNDAY, last.get(Calendar.DAY_OF_WEEK));
        // Six days after the Monday must be the same date as the Sunday, so the two bounds span
        // exactly one week.
        first.add(Calendar.DAY_OF_MONTH, 6);
        assertEquals(day.format(first.getTime()), day.format(last.getTime()));
        //上周日到今天相隔的天数即今天是周几(周一为1)
        last.add(Calendar.DAY_OF_MONTH, DateUtils.getWeekDay());
        assertEquals(day.format(new java.util.Date()), day.format(last.getTime()));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dimenConvertsDpByDensity() {
        assertEquals(20, DimenUtils.dpToPxInt(10));
        assertEquals(3f, DimenUtils.dpToPx(1.5f), 0.001f);
    }

    @Test
    public void stateViewHidesContentAndRestoresOnlyWhatItHid() {
        // The views need an activity context, and HostActivity supplies an AppCompat theme.
        Activity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        StateView stateView = new StateView(activity);
        TextView shown = new TextView(activity);
        TextView hiddenByPage = new TextView(activity);
        // This child is hidden before the error is shown, to check that showContent leaves it
        // hidden.
        hiddenByPage.setVisibility(View.GONE);
        stateView.addView(shown);
        stateView.addView(hiddenByPage);

        // The error state hides the content children, so the visible child becomes GONE.
        stateView.showError("加载失败", 0);
        assertFalse(stateView.isShowContent());
        assertEquals(View.GONE, shown.getVisibility());

        // Only the views that the error state hid become visible again.
        stateView.showContent();
        assertTrue(stateView.isShowContent());
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, hiddenByPage.getVisibility());
    }

    @Test
    public void finishAllActivityFinishesEveryCreatedActivity() {
        Activity first = Robolectric.buildActivity(HostActivity.class).setup().get();
        Activity second = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The two activities are never handed to AppManager directly, so both finishing shows that
        // creating them was enough for AppManager to know them.
        AppManager.getAppManager().finishAllActivity();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
