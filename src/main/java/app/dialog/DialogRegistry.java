/*
 * Shows a transparent, titleless loading dialog over an activity and tracks every shown one in a
 * static list, which dismissDialog removes from when it closes a showing dialog. Both the add and
 * the remove run on the activity's UI thread.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.LayoutRes2;
import app.ui.StyleRes;

public class DialogRegistry {
    public static List<AlertDialog> dialogs = new ArrayList<>();

    public DialogRegistry() {
    }

    public static List getDialogs() {
        return dialogs;
    }

    /**
     * Does nothing when the activity is null. The work runs on the UI thread, and a
     * dialog is removed from the list only if it was still showing.
     */
    public static void dismissDialog(final Activity activity, final AlertDialog dialog) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            if (DialogRegistry.getDialogs() != null && DialogRegistry.getDialogs().size() > 0) {
                                DialogRegistry.getDialogs().remove(dialog);
                            }
                            dialog.dismiss();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    public static AlertDialog showLoadingDialog(final Activity activity) {
        // Returns null when there is no activity or it is finishing, so callers must handle a null
        // dialog.
        if (activity == null) {
            return null;
        }

        if (activity.isFinishing()) {
            return null;
        }

        // Recreated here because the public static list can be set to null from outside.
        if (dialogs == null) {
            dialogs = new ArrayList<>();
        }


        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleRes.AppThemeDialog);
        builder.d(false);
        builder.p(LayoutRes2.lib_show_ad_dialog);
        final AlertDialog dialog = builder.a();
        // The no-title feature has to be requested before the dialog's content is installed, which
        // happens when it is first shown.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the activity may start finishing between posting this
                    // and running it.
                    if (!activity.isFinishing()) {
                        dialog.show();
                        dialog.getWindow().setDimAmount(0.45F);
                        // Only a dialog that was actually shown enters the list; the returned
                        // dialog may never be shown.
                        DialogRegistry.getDialogs().add(dialog);
                    }
                }
            });
        }

        return dialog;
    }
}
