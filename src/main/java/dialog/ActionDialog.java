/*
 * Shows an untitled dialog with a transparent window background over the photo editor, and
 * forwards taps on its two action buttons to an ActionListener.
 */
package dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import app.res.LayoutIds;
import app.res.ViewIds;

import libs.photoeditor.ui.activity.PhotoEditorActivity;

import callback.ActionListener;

public class ActionDialog extends Dialog implements View.OnClickListener {
    public ActionListener listener;

    public ActionDialog(PhotoEditorActivity photoeditorActivity, ActionListener deletelistener) {
        super(photoeditorActivity);
        listener = deletelistener;
        // requestFeature must come before setContentView, because Android rejects window features
        // requested after content is added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(LayoutIds.actionDialog);
        findViewById(ViewIds.primaryActionButton).setOnClickListener(this);
        findViewById(ViewIds.secondaryActionButton).setOnClickListener(this);
        findViewById(ViewIds.dialogBackground).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both action buttons call the listener only when it is non-null and then dismiss; a tap
        // on the background view only dismisses, with no callback.
        if (view.getId() == ViewIds.primaryActionButton) {
            if (listener != null)
                listener.onPrimaryAction();
            dismiss();
        } else if (view.getId() == ViewIds.secondaryActionButton) {
            if (listener != null)
                listener.onSecondaryAction();
            dismiss();
        } else if (view.getId() == ViewIds.dialogBackground) {
            dismiss();
        }
    }
}
