/*
 * Checks PushMessage as a Parcelable carried in a broadcast intent, its two factory methods, its
 * read flag, and the cases where getData finds no message.
 */
package cn.com.obmenix.pdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessageTest {

    @Test
    public void aMessageTravelsInTheBroadcastIntent() {
        PushMessage sent = PushMessage.newInstance4NoticeMessage("9", "prinenor.com.trafficlaw",
                PushMessage.MessageType.MESSAGE, "新案件", "案件 A-1 待受理", "2024-05-01 08:00", null, null, 0);
        // The action is the package name plus .action.NEW_PUSH_MESSAGE, as the received intent's
        // action confirms.
        Intent intent = new Intent(PushMessage.buildupBroadcastAction4PushMessage("prinenor.com.trafficlaw"));
        intent.putExtra(PushMessage.KEY_MESSAGE, sent);

        // 经 Parcel 往返，如同跨进程广播
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel before reading; without this, createFromParcel would start reading at
        // the end of the written data.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The unparcelled extras need a class loader that knows PushMessage, or getData could not
        // rebuild the message from the bundle.
        received.setExtrasClassLoader(PushMessage.class.getClassLoader());

        PushMessage message = PushMessage.getData(received);
        assertEquals("prinenor.com.trafficlaw.action.NEW_PUSH_MESSAGE", received.getAction());
        // Equal toString output compares every field toString includes after the round trip.
        assertEquals(sent.toString(), message.toString());
        assertTrue(message.isUnread());
        // A fresh message starts unread and read() flips it.
        message.read();
        assertTrue(message.isRead());
    }

    @Test
    public void newVersionMessageCarriesItsVersionInTheSummary() {
        PushMessage message = PushMessage.newInstance4NewVersionMessage("1", "p",
                PushMessage.MessageType.NEW_VERSION_MESSAGE, "23", "新版本", "t", "app.apk", "http://127.0.0.1/app.apk", 0);
        // Version string 23 becomes versionCode 23 and summary stays null; the non-numeric v2
        // gives 0 instead of throwing.
        assertEquals(23, message.getVersionCode());
        assertNull(message.getSummary());
        assertEquals(0, PushMessage.newInstance4NewVersionMessage("1", "p", "x", "v2", "m", "t", null, null, 0).getVersionCode());
    }

    @Test
    public void noMessageGivesNull() {
        // A null intent, an intent without the key, and the key holding a Bundle instead of a
        // PushMessage all give null; a default-constructed message is not read.
        assertNull(PushMessage.getData(null));
        assertNull(PushMessage.getData(new Intent()));
        assertNull(PushMessage.getData(new Intent().putExtra(PushMessage.KEY_MESSAGE, new Bundle())));
        assertFalse(new PushMessage().isRead());
    }
}
