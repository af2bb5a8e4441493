/*
 * Shows a dialog with no title over a transparent window background, offering save, discard and
 * close controls. Save and discard are forwarded to a ConfirmCallback; every control dismisses the
 * dialog.
 */
package app.dialog3;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import app.core.LayoutIds;
import app.core.ViewIds;

import app.core.ui.listener.ConfirmCallback;

import libs.photoeditor.ui.activity.PhotoEditorActivity;

public class ConfirmDialog extends Dialog implements View.OnClickListener{
    public PhotoEditorActivity editorActivity;
    public ConfirmCallback listener;

    public ConfirmDialog(PhotoEditorActivity editorActivity, ConfirmCallback listener){
        super(editorActivity);
        this.editorActivity = editorActivity;
        this.listener = listener;

        // requestFeature has to run before setContentView, and Android throws if the order is
        // reversed.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.setContentView(LayoutIds.libphotoeditor_dialog_confirm);

        ((Button)findViewById(ViewIds.btnSave)).setOnClickListener(this);
        ((Button)findViewById(ViewIds.btnDiscard)).setOnClickListener(this);
        ((LinearLayout)findViewById(ViewIds.linear_close_popup)).setOnClickListener(this);

    }

    @Override
    public void onClick(View v){

        // Save and discard call the listener before dismissing and skip that call when the
        // listener is null; the close area only dismisses. Clicks from any other view do nothing.
        if(v.getId() == ViewIds.btnSave){
            if(listener != null){
                listener.onSave();
            }
            dismiss();
        }else if(v.getId() == ViewIds.btnDiscard){
            if(listener != null){
                listener.onDiscard();
            }
            dismiss();
        }else if(v.getId() == ViewIds.linear_close_popup){
            dismiss();
        }

    }
}
