/*
 * Reads the "raw" column from the first row the link provider returns, either as the bare string
 * or parsed into a Link.
 */
package cn.com.obmenix.pdk;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import cn.com.obmenix.models.Link;
import cn.com.obmenix.provider.PstoreContract;

public class LinkInfo {

    public static String getLinkRawData(Context context) {
        String data = null;
        // The selection is the literal "raw" with no arguments; how it is applied is up to the
        // provider.
        Cursor cursor = context.getContentResolver().query(
                PstoreContract.LinkInfo.CONTENT_URI, null,
                "raw", null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                data = cursor.getString(cursor.getColumnIndex("raw"));
                cursor.close();
            }
        }
        // Null when the provider returns no cursor or no rows.
        return data;
    }

    public static Link getLink(Context context) {
        Link link = null;
        Cursor cursor = context.getContentResolver().query(
                PstoreContract.LinkInfo.CONTENT_URI, null,
                "raw", null, null
        );
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String raw = cursor.getString(cursor.getColumnIndex("raw"));
                cursor.close();
                // An empty or null raw value leaves the Link null instead of being parsed.
                if (!TextUtils.isEmpty(raw)) {
                    link = Link.newInstance(raw);
                }
            }
        }
        return link;
    }
}
