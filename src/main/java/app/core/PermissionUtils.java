/*
 * Wraps runtime permission checks and requests so callers need no version branching: below API 23
 * every check passes and requests do nothing. The two dialog helpers show a denial message, with a
 * retry or a settings choice, through DialogHelper.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import app.core.ui.dialog.DialogHelper;
import app.ui.CommonUtils;

public class PermissionUtils {

    /**
     * Checks if we have a permission
     */
    @TargetApi(23)
    public static boolean hasPermission(Activity activity, String permission) {
        // Always return true below Android 6
        if (CommonUtils.getSdkVersion() < Build.VERSION_CODES.M)
            return true;
        // Reached only on API 23 or newer, where Activity.checkSelfPermission exists.
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            return true;
        return false;
    }

    /**
     * Requests a permission
     */
    @TargetApi(23)
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // No request is made here, so no onRequestPermissionsResult callback follows;
        // hasPermission already returns true on these versions.
        if (CommonUtils.getSdkVersion() < Build.VERSION_CODES.M) {
            return;
        }
        List<String> permissionList = new ArrayList<>();
        permissionList.add(permission);
        // The grant or denial comes back later through the activity's onRequestPermissionsResult
        // with this requestCode.
        activity.requestPermissions(permissionList.toArray(new String[permissionList.size()]), requestCode);
    }

    /**
     * Yêu cầu cấp quyền
     */
    public static void showDeniedDialog(Activity activity, DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative) {
        // Retry and Cancel are literal strings, while the message is a StringIds value.
        DialogHelper.showConfirmDialog(activity, StringIds.message_permission_denied, "Retry", "Cancel",
                onPositive, onNegative);
    }

    /**
     * Yêu cầu cấp quyền trong phần settings
     */
    public static void showDeniedRememberDialog(Activity activity, DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative) {
        DialogHelper.showConfirmDialog(activity, StringIds.message_permission_denied_remember, "Settings", "Cancel",
                onPositive, onNegative);
    }

}
