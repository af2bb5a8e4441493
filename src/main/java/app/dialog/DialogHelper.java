/*
 * Shows two-button alert dialogs and remembers the most recent one the user cancelled, so it can
 * be shown again later. showDialogWithCancel builds and shows the dialog; its cancel listener
 * stores it in the static unanswered field and registers a lifecycle callback that clears the
 * field when the owning activity is destroyed. show(Activity) then re-displays that stored dialog
 * only for the same activity while it is not finishing. The field is shared by all callers, so a
 * newer cancelled dialog replaces an older one.
 */
package app.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

public class DialogHelper {
    private static DialogHelper instance;
    // The last dialog closed by back press or an outside tap, so without an answer.
    private static AlertDialog unanswered;

    public DialogHelper() {
    }

    /**
     * Lazily creates one shared instance with no locking, so it relies on being called from one
     * thread.
     */
    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    /**
     * Puts back on screen the last dialog of this activity that was closed without an answer, if
     * any (the photo picker calls this each time a page of photos has loaded).
     */
    public void show(Activity activity) {
        if (unanswered != null && unanswered.getOwnerActivity() == activity && !activity.isFinishing()) {
            AlertDialog dialog = unanswered;
            // Cleared before showing, so a second call doesn't re-show the same dialog; if the
            // user cancels it again, the listener stores it anew.
            unanswered = null;
            dialog.show();
        }
    }

    public static void showDialog(Activity activity, int stringResId, String posTitle, String negTitle, DialogInterface.OnClickListener posButtonClick, DialogInterface.OnClickListener negButtonClick) {
        showDialogWithCancel(activity, stringResId, true, posTitle, negTitle, posButtonClick, negButtonClick);
    }

    public static void showDialogWithCancel(Activity activity, int stringResId, boolean isCanceled, String posTitle, String negTitle, DialogInterface.OnClickListener posButtonClick, DialogInterface.OnClickListener negButtonClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // With isCanceled false, the back key and outside taps can't cancel, so the cancel
        // listener, and with it the re-show path, never runs from those.
        builder.setCancelable(isCanceled);
        builder.setMessage(stringResId);
        builder.setPositiveButton(posTitle, posButtonClick);
        builder.setNegativeButton(negTitle, negButtonClick);
        AlertDialog dialog = builder.create();
        dialog.setOwnerActivity(activity);
        dialog.setOnCancelListener(d -> {
            unanswered = dialog;
            // Each cancel registers a fresh callback, and each one removes itself once its
            // activity is destroyed.
            clearOnDestroy(activity);
        });
        dialog.show();
    }

    private static void clearOnDestroy(Activity activity) {
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != activity) {
                    return;
                }
                // Clears only when the stored dialog still belongs to this activity, leaving in
                // place one cancelled later in another activity.
                if (unanswered != null && unanswered.getOwnerActivity() == a) {
                    unanswered = null;
                }
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }
}
