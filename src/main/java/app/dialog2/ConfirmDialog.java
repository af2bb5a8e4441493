/*
 * Shows a title-less dialog with a transparent window background, using the exit layout when
 * exitMode is true and the edit layout otherwise. Its three buttons are registered with
 * UiHelper.applyAlphaFeedback, with this dialog as the TouchListener that receives their events in
 * onTouch. Save dismisses first and then calls onSave. No calls onCancel before dismissing. Cancel
 * only dismisses. Every dismissal goes through dismissIfActive.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.callback.TouchListener;
import app.ui.UiHelper;

public class ConfirmDialog extends Dialog implements TouchListener {
    public ConfirmListener listener;
    public Context context;
    public boolean exitMode;

    public ConfirmDialog(Context context, boolean exitMode, ConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.exitMode = exitMode;
        // The no-title feature has to be requested before any content is set, which is why this
        // comes before setContentView.
        getWindow().requestFeature(1/*android.view.Window.FEATURE_NO_TITLE*/);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (this.exitMode) {
            setContentView(R.layout.dialog_exit);
        } else {
            setContentView(R.layout.dialog_edit);
        }

        // Both layouts must supply all three ids, since each lookup result goes straight to
        // applyAlphaFeedback.
        LinearLayout btnSave = findViewById(R.id.btnSave);
        LinearLayout btnNo = findViewById(R.id.btnNo);
        LinearLayout btnCancel = findViewById(R.id.btnCancel);
        UiHelper.getInstance().applyAlphaFeedback(btnSave, this);
        UiHelper.getInstance().applyAlphaFeedback(btnNo, this);
        UiHelper.getInstance().applyAlphaFeedback(btnCancel, this);
    }

    @Override
    public void onTouch(View v, MotionEvent event) {
        // Ids other than the three buttons fall through and do nothing, and a null listener turns
        // Save and No into plain dismissals.
        switch (v.getId()) {
            case R.id.btnSave:
                dismissIfActive();
                if (listener != null)
                    listener.onSave();
                break;
            case R.id.btnCancel:
                dismissIfActive();
                break;
            case R.id.btnNo:
                if (listener != null)
                    listener.onCancel();
                dismissIfActive();
                break;
        }
    }

    /**
     * The context is cast to Activity, so the dialog has to be built with an Activity context.
     * Dismissal is skipped when that activity is already finishing.
     */
    public final void dismissIfActive() {
        Activity activity = (Activity) context;
        if (context == null || activity.isFinishing()) {
            return;
        }
        dismiss();
    }

}
