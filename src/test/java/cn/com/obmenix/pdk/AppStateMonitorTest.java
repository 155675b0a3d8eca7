/*
 * Checks that AppStateMonitor writes one provider row per report, in call order, and rejects a
 * null context.
 */
package cn.com.obmenix.pdk;

import static cn.com.obmenix.pdk.PlatformFixture.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.obmenix.provider.PstoreContract;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStateMonitorTest {

    @Test
    public void reportsOnlineThenOfflineToThePlatform() {
        assertTrue(AppStateMonitor.reportOnline(context()));
        assertTrue(AppStateMonitor.reportOffline(context()));

        // Sorting by _id gives insertion order, so the first row is the online report carrying the
        // app's package and the second is the offline one; isOnline and isOffline read the stored
        // state code.
        try (Cursor cursor = context().getContentResolver().query(PstoreContract.AppStateMonitor.CONTENT_URI,
                new String[]{"package", "state"}, null, null, "_id")) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("prinenor.com.trafficlaw", cursor.getString(0));
            assertTrue(AppStateMonitor.isOnline(cursor.getInt(1)));
            cursor.moveToNext();
            assertTrue(AppStateMonitor.isOffline(cursor.getInt(1)));
        }
    }

    @Test
    public void nullContextThrows() {
        // A null context surfaces as a RuntimeException rather than a false return.
        assertThrows(RuntimeException.class, () -> AppStateMonitor.reportOnline(null));
    }
}
