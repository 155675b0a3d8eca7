/*
 * Checks that LinkInfo reads the link stored through PstoreProvider under LINK_RAW: the stored
 * string comes back unchanged from getLinkRawData and getLink gives a non-null result, while with
 * nothing stored both return null.
 */
package cn.com.obmenix.pdk;

import static cn.com.obmenix.pdk.PlatformFixture.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.obmenix.pstore.PstoreProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkInfoTest {

    @Test
    public void readsTheLinkThePlatformHolds() {
        String raw = "{\"uri\":\"check://person?idcard=110101199001011234\"}";
        PstoreProvider.set(context(), PstoreProvider.LINK_RAW, raw);

        // The raw string must come back exactly as stored.
        assertEquals(raw, LinkInfo.getLinkRawData(context()));
        assertNotNull(LinkInfo.getLink(context()));
    }

    @Test
    public void noLinkGivesNull() {
        // This test stores nothing under LINK_RAW first, so it covers the empty case.
        assertNull(LinkInfo.getLinkRawData(context()));
        assertNull(LinkInfo.getLink(context()));
    }
}
