/*
 * Drives the credential-check screen under Robolectric against the server that ServerTest
 * provides. Each test opens the screen from a logged-in home activity, and the screen must start
 * the scanner on its own. The scan helper then feeds a result back, and the test checks the views
 * or the toasts. The helper has to run right after open, because it takes the next started
 * activity as the scanner.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.CheckCredentials;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.Screens;
import prinenor.com.trafficlaw.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 查核验: the scanner opens with the screen; the scanned code's disposal licence is shown. The
 * scanner's result is handed back here as the camera scanner would.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckCredentialsTest extends ServerTest {

    /**
     * Opens the screen by its label from the given home activity. The scanner intent it starts is
     * left queued for scan to take.
     */
    private static CheckCredentialsActivity open(Activity home) {
        return Screens.open(home, "查核验", CheckCredentialsActivity.class);
    }

    // the scanner that the screen started ends with the code (result_type 2 when nothing was read)
    private static void scan(Activity check, String code) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each opened screen
        // allows one scan.
        Intent scanner = shadowOf(check).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        Intent data = new Intent().putExtra("result_type", code.isEmpty() ? 2 : 1).putExtra("result_string", code);
        // The result goes back with the scanner intent, so the screen's onActivityResult sees the
        // request it made.
        shadowOf(check).receiveResult(scanner, Activity.RESULT_OK, data);
    }

    @Test
    public void scannedLicenceShowsTheTrucksDisposalPermit() throws Exception {
        CheckCredentialsActivity check = open(Screens.home("lina", "lina2024"));
        scan(check, "CZ2026004");
        TextSupplier validity = () -> ((TextView) check.findViewById(R.id.tv_validity)).getText().toString();
        // The validity field is used as the sign that the server's answer has arrived. The test
        // waits up to 10000 ms and fails if it is still empty.
        assertTrue(Screens.waitFor(() -> !validity.get().isEmpty(), 10000));
        List<String> texts = Screens.texts(check.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("建筑弃土处置证", "鄂A23456", "CZ2026004",
                "硚口区古田四路安置房---汉阳区黄金口消纳场---", "武汉汉阳顺达运输有限公司", "硚口区古田四路安置房",
                "汉阳区黄金口消纳场", "刘志勇")));
        // Start and end of validity share one view, separated by a newline.
        assertEquals("2026-06-01 00:00:00\n2027-05-31 23:59:59", validity.get());
    }

    @Test
    public void unknownOrOtherCitysCodeAndEmptyScanSaySo() throws Exception {
        Activity home = Screens.home("lina", "lina2024");
        CheckCredentialsActivity check = open(home);
        scan(check, "CZ2026011");     // 宜昌's licence
        assertTrue(Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("查无此处置证：CZ2026011"));

        // After a miss, the licence fields stay unfilled.
        assertEquals("", ((TextView) check.findViewById(R.id.tv_vehicle_number)).getText().toString());
        // A fresh screen is opened because the first one's scanner intent has already been
        // consumed.
        CheckCredentialsActivity again = open(home);
        scan(again, "");
        assertTrue(again.isFinishing());
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Lets the lambda read the view anew on each poll of waitFor.
     */
    private interface TextSupplier {
        String get();
    }
}
