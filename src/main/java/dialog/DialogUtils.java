/*
 * Builds and immediately shows cancelable AlertDialogs: a fixed message with a single button, or a
 * confirm prompt whose message, button titles and listeners come from the caller.
 */
package dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.res.StringIds;

public class DialogUtils {

    public static void showDefaultMessage(Activity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setMessage(StringIds.dialogMessage);
        // With a null listener the button just closes the dialog.
        builder.setPositiveButton(StringIds.dialogButton, null);
        builder.create().show();

    }

    /**
     * Either listener may be null, and that button then only closes the dialog; a back press
     * cancels without calling either listener.
     */
    public static void showConfirmDialog(Activity activity, int msgResId, String okTitle, String cancelTitle,
                                         DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener){
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setMessage(msgResId);
        builder.setPositiveButton(okTitle, okListener);
        builder.setNegativeButton(cancelTitle, cancelListener);
        builder.create().show();
    }
}
