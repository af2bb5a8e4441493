/*
 * Wraps runtime permission checks and requests behind an SDK version test, and shows confirm
 * dialogs that offer a retry or a jump to settings. hasPermission and requestPermission treat
 * devices below Android M as already granted, and both dialogs take caller-supplied click
 * listeners for their two buttons.
 */
package app.res;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import dialog.DialogUtils;
import app.ui.CommonUtils;

public class PermissionUtils {
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasPermission(Activity activity, String permission) {
        // Below API 23 permissions are granted at install, so any permission counts as held.
        if (CommonUtils.getSdkVersion() < Build.VERSION_CODES.M) {
            return true;
        } else {
            return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // On older versions nothing is requested, so no result callback arrives for requestCode.
        if (CommonUtils.getSdkVersion() >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<String>();
            permissions.add(permission);
            activity.requestPermissions(permissions.toArray(new String[permissions.size()]), requestCode);
        }
    }

    public static void showRetryDialog(Activity activity, DialogInterface.OnClickListener retry, DialogInterface.OnClickListener cancel) {
        DialogUtils.showConfirmDialog(activity, PermissionMessages.retryMessage, "Retry", "Cancel", retry, cancel);
    }

    /**
     * The listener named retry is bound to the Settings button here.
     */
    public static void showSettingsDialog(Activity activity, DialogInterface.OnClickListener retry, DialogInterface.OnClickListener cancel) {
        DialogUtils.showConfirmDialog(activity, PermissionMessages.settingsMessage, "Settings", "Cancel", retry, cancel);
    }
}
