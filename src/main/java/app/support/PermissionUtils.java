/*
 * Checks and requests Android runtime permissions, and shows the dialogs used after a denial
 * through DialogHelper. Below API 23 (M), permissions are granted at install time, so
 * hasPermission reports true and requestPermission does nothing. checkOrRequestPermission combines
 * the check with a request. The dialog helpers either re-request through requestPermission or
 * finish the activity, depending on which button is pressed.
 */
package app.support;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    @TargetApi(23)
    public static boolean hasPermission(Activity context, String permissionValue) {
        if (getSdkVersion() < Build.VERSION_CODES.M) {
            return true;
        }
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held, so any
        // other value gives false.
        return ContextCompat.checkSelfPermission(context, permissionValue) != 0 ? false : true;
    }

    public static boolean checkOrRequestPermission(Context context, int requestCode, String permissionValue) {
        // The Context must be an Activity. Any other Context makes the cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        if (hasPermission(activity, permissionValue)) {
            return true;
        }
        // The request is asynchronous, so false is returned now. The outcome arrives later in the
        // activity's onRequestPermissionsResult, tagged with requestCode.
        requestPermission(activity, permissionValue, requestCode);
        return false;
    }

    public static boolean hasRecordAudioPermission(Context context) {
        // Unlike hasPermission, this has no SDK-version shortcut and always asks ContextCompat.
        return ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
    }

    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A "package:" URI tells the settings screen which app's detail page to open.
        intent.setData(Uri.fromParts("package", packageName, null));
        context.startActivity(intent);
    }

    @TargetApi(23)
    public static void requestPermission(Activity context, String permissionValue, int requestCode) {
        if (getSdkVersion() >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList();
            permissionsNeeded.add(permissionValue);
            // The single permission is wrapped in a one-element array, which is the form
            // requestPermissions expects.
            ActivityCompat.requestPermissions(context, (String[]) permissionsNeeded.toArray(new String[permissionsNeeded.size()]), requestCode);
        }
    }

    public static void showPermissionDialog(Activity context, DialogInterface.OnClickListener listenerTryAgain, DialogInterface.OnClickListener listenerCancel, boolean isCancelable) {
        DialogHelper.showDialogWithCancel(context, R.string.message_permission_denied, isCancelable, context.getString(R.string.text_button_retry), context.getString(R.string.text_button_cancel), listenerTryAgain, listenerCancel);
    }

    public static void requestPermissionWithDialog(final Context context, final String permission, final int requestCode, final boolean finishOnDeny) {
        // Always passes isCancelable as false, so the dialog cannot be dismissed without pressing
        // a button.
        showPermissionDeniedDialog(context, permission, requestCode, finishOnDeny, false);
    }

    public static void showPermissionDeniedDialog(final Context context, final String permission, final int requestCode, final boolean finishOnDeny, boolean isCancelable) {
        showPermissionDialog((Activity) context, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The retry button runs the system permission request again with the same
                // requestCode.
                PermissionUtils.requestPermission((Activity) context, permission, requestCode);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cancel button closes the activity only when finishOnDeny is true. Otherwise
                // the dialog just closes.
                if (finishOnDeny) {
                    ((Activity) context).finish();
                }
            }
        }, isCancelable);
    }

    public static void showPermissionSettingsDialog(Activity context, DialogInterface.OnClickListener listenerTryAgain, DialogInterface.OnClickListener listenerCancel, boolean isCancelable) {
        // Uses the same layout as showPermissionDialog, but with the "remember" message and a
        // settings button label. What the positive button does is left entirely to
        // listenerTryAgain.
        DialogHelper.showDialogWithCancel(context, R.string.message_permission_denied_remember, isCancelable, context.getString(R.string.text_button_setting), context.getString(R.string.text_button_cancel), listenerTryAgain, listenerCancel);
    }
}
