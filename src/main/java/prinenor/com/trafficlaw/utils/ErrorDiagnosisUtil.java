/*
 * Reports whether the app currently holds the permission for camera, location, SMS sending, audio
 * recording or external storage writing. Each check is one ContextCompat.checkSelfPermission
 * comparison.
 */
package prinenor.com.trafficlaw.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 故障诊断：检查各项权限是否已授予
 */
public class ErrorDiagnosisUtil {

    public static boolean cameraPermissionCheck(Context context) {
        return granted(context, Manifest.permission.CAMERA);
    }

    /**
     * 精确或粗略定位任一已授予即可
     */
    public static boolean locationPermissionCheck(Context context) {
        // Either grant is enough, so true here does not mean that precise location is available.
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean msgPermissionCheck(Context context) {
        return granted(context, Manifest.permission.SEND_SMS);
    }

    public static boolean recordPermissionCheck(Context context) {
        return granted(context, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean writePermissionCheck(Context context) {
        return granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean granted(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED counts as not granted.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
