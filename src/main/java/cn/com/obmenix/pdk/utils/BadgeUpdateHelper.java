/*
 * Sends a broadcast, delivered only to receivers in one fixed package, whose data URI carries the
 * calling app's package name and a badge count.
 */
package cn.com.obmenix.pdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.com.obmenix.pdk.constant.PSConstants;

public class BadgeUpdateHelper {

    public static final String ACTION_BADGE_UPDATE = "pstore.service.action.BADGE_UPDATE";

    public static void updateBadge(Context context, int badge) {
        Intent intent = new Intent(ACTION_BADGE_UPDATE);
        intent.setPackage(PSConstants.PSTORE_PACKAGE_NAME);
        intent.setData(Uri.parse("pstore://badge_update?pkg=" + context.getPackageName() + "&badge=" + badge));
        context.sendBroadcast(intent);
    }
}
