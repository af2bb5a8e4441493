/*
 * Shows a plain Dialog with save, don't-save and cancel choices, using the exit or edit layout
 * depending on isExitDialog. The constructor builds the content right away, and onTouch closes the
 * dialog and forwards save or discard to SaveDialogListener.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.callback.TouchListener;

import app.ui.UiHelper;

public class SaveDialog extends Dialog implements TouchListener {
    public Context context;
    public boolean isExitDialog;

    public SaveDialogListener listener;

    public SaveDialog(Context context, boolean isExitDialog,
                      SaveDialogListener saveDialogListener) {
        super(context);
        this.context = context;
        this.listener = saveDialogListener;
        this.isExitDialog = isExitDialog;

        // The no-title feature must be requested before setContentView, so this call has to come
        // first. Both layouts must contain btnSave, btnNo and btnCancel.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (isExitDialog) {          setContentView(R.layout.dialog_exit);     }
        else {    setContentView(R.layout.dialog_edit);   }

        LinearLayout save = findViewById(R.id.btnSave);
        LinearLayout no = findViewById(R.id.btnNo);
        LinearLayout cancel = findViewById(R.id.btnCancel);

        UiHelper.getInstance().applyAlphaFeedback(save, this);
        UiHelper.getInstance().applyAlphaFeedback(no, this);
        UiHelper.getInstance().applyAlphaFeedback(cancel, this);

    }

    // Dismisses only while the owning activity is still alive.
    public final void dismissSafely() {
        // The context must be an Activity, otherwise this cast throws.
        if (context != null && !((Activity) context).isFinishing()) {
            dismiss();
        }
    }

    @Override
    public void onTouch(View view, MotionEvent motionEvent) {
        int clickId = view.getId();
        if (clickId == R.id.btnSave) {
            // Save closes first and then notifies, discard notifies first and then closes, and
            // cancel only closes without any callback.
            dismissSafely();

            if (listener != null) {
                listener.onSave();
            }
        } else if (clickId == R.id.btnNo) {
            if (listener != null) {
                listener.onDiscard();
            }

            dismissSafely();
        } else if (clickId == R.id.btnCancel) {
            dismissSafely();
        }
    }

}
