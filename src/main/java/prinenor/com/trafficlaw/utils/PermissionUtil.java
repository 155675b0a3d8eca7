/*
 * Shows a dialog that names a missing permission and offers to open the system app-details screen
 * for this app, where the user can grant it by hand. The dialog holds no state and does not check
 * the permission again after the user returns.
 */
package prinenor.com.trafficlaw.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Describe : 权限工具。EasyPermissions 回调权限被拒绝后，提示缺少的权限，
 * 并可跳到本应用的系统设置页去打开。
 */
public class PermissionUtil {

    /**
     * 提示缺少权限，“设置”打开本应用的详情设置页
     *
     * @param permissionName 权限名称，如“录音”；为空时不写权限名
     */
    public static void showMissingPermissionDialog(final Context context, String permissionName) {
        // setCancelable(false) stops the back key and outside taps from closing the dialog, so the
        // user must press 取消 or 设置. 取消 has no listener, so it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("当前应用缺少" + permissionName + "权限。\n\n请点击\"设置\"-\"权限\"打开所需权限。")
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the context captured by the enclosing method. The dialog already
                        // needs a context that can show a window, such as an Activity.
                        startAppSettings(context);
                    }
                })
                .show();
    }

    /**
     * 打开本应用的系统设置页
     */
    private static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI picks whose detail page opens, and here that is always the running
        // app's own package name.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}
