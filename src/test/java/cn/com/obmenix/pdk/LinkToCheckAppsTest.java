/*
 * Covers both ends of the check-app link: the caller starting a check app for a vehicle or person
 * and receiving its result, and ParseInCheckApps reading the started intent on the check app's
 * side. The shared listener appends one string per callback, so each test asserts the exact
 * callback sequence.
 */
package cn.com.obmenix.pdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import cn.com.obmenix.pdk.exception.PstoreException;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkToCheckAppsTest {

    private Activity activity;
    /**
     * Entries look like complete:<result>, error:<message> or cancel, in arrival order.
     */
    private final List<String> events = new ArrayList<>();
    private final LinkToCheckApps.OnCheckedListener listener = new LinkToCheckApps.OnCheckedListener() {
        @Override
        public void onComplete(Bundle values) {
            events.add("complete:" + values.getString("result"));
        }

        @Override
        public void onError(PstoreException e) {
            events.add("error:" + e.getMessage());
        }

        @Override
        public void onCancel() {
            events.add("cancel");
        }
    };

    @Before
    public void setUp() {
        // A fully created Activity is needed because the link methods start the check app for a
        // result from it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void launchesACheckAppAndParsesTheLink() {
        assertTrue(LinkToCheckApps.linkToVehicleCheckApps(activity, "粤B12345", "02", "LVSHCAMB1CE012345", listener));
        // Robolectric records the launch instead of performing it, so the intent and request code
        // can be inspected.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LinkToCheckApps.REQUEST_CODE_VEHICLE_CHECK, started.requestCode);

        // 核查应用一侧
        Bundle params = LinkToCheckApps.ParseInCheckApps.parseParams(started.intent);
        assertEquals("vehicle", params.getString("host"));
        assertEquals("粤B12345", params.getString("lpn"));
        assertEquals("LVSHCAMB1CE012345", params.getString("vin"));

        assertTrue(LinkToCheckApps.linkToPersonCheckApps(activity, "110101199001011234", listener));
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("check://person?idcard=110101199001011234", started.intent.getDataString());
        assertEquals("110101199001011234", LinkToCheckApps.ParseInCheckApps.parseParams(started.intent).getString("idcard"));
    }

    @Test
    public void deliversTheCheckResult() {
        // Four results: a person success, a vehicle result holding a PstoreException extra, a
        // cancel with no intent, and unknown request code 42, which produces no event, hence
        // exactly three entries.
        LinkToCheckApps.onActivityResult(LinkToCheckApps.REQUEST_CODE_PERSON_CHECK, Activity.RESULT_OK,
                new Intent().putExtra("result", "正常"), listener);
        LinkToCheckApps.onActivityResult(LinkToCheckApps.REQUEST_CODE_VEHICLE_CHECK, Activity.RESULT_OK,
                new Intent().putExtra("error", new PstoreException("无此车辆")), listener);
        LinkToCheckApps.onActivityResult(LinkToCheckApps.REQUEST_CODE_VEHICLE_CHECK, Activity.RESULT_CANCELED, null, listener);
        LinkToCheckApps.onActivityResult(42, Activity.RESULT_OK, null, listener);
        assertEquals("[complete:正常, error:无此车辆, cancel]", events.toString());
    }

    @Test
    public void noCheckAppInstalledIsAnError() {
        // With activity checking on, an intent no installed activity handles fails to launch, so
        // the call returns false and reports through onError once.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(LinkToCheckApps.linkToPersonCheckApps(activity, "110101199001011234", listener));
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("error:"));
    }

    @Test
    public void foreignLinksAreRejected() {
        // Rejected in turn: a pstore scheme, a check link without a host, and a valid link sent
        // with ACTION_SEND instead of ACTION_VIEW.
        assertThrows(IllegalArgumentException.class, () -> LinkToCheckApps.ParseInCheckApps.parseParams(
                new Intent(Intent.ACTION_VIEW, Uri.parse("pstore://person?idcard=1"))));
        assertThrows(IllegalArgumentException.class, () -> LinkToCheckApps.ParseInCheckApps.parseParams(
                new Intent(Intent.ACTION_VIEW, Uri.parse("check://?idcard=1"))));
        assertThrows(IllegalArgumentException.class, () -> LinkToCheckApps.ParseInCheckApps.parseParams(
                new Intent(Intent.ACTION_SEND, Uri.parse("check://person?idcard=1"))));
    }
}
