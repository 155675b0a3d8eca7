package cn.com.obmenix.pdk;

import static cn.com.obmenix.pdk.PlatformFixture.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PstoreUriUtilsTest {

    @Test
    public void buildsPstoreUris() {
        // The from value is the calling app's package name.
        assertEquals("pstore://myapps?from=prinenor.com.trafficlaw",
                PstoreUriUtils.generateMyAppsUri(context()).toString());
        // Each String[] is one key/value pair appended in argument order, so {from,a} then {id,7}
        // gives ?from=a&id=7; with no pairs, no query part is added.
        assertEquals("pstore://shop?from=a&id=7",
                PstoreUriUtils.generateUri("pstore", "shop", new String[]{"from", "a"}, new String[]{"id", "7"}));
        assertEquals("pstore://shop", PstoreUriUtils.generateUri("pstore", "shop"));
    }

    @Test
    public void emptySchemeOrHostThrows() {
        assertThrows(RuntimeException.class, () -> PstoreUriUtils.generateUri("", "shop"));
        assertThrows(RuntimeException.class, () -> PstoreUriUtils.generateUri("pstore", ""));
        // Empty strings fail for scheme and for host alike, as do null scheme and host together.
        assertThrows(RuntimeException.class, () -> PstoreUriUtils.generateUri(null, null));
    }
}
