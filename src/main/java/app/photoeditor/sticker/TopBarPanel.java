/*
 * Builds the photo editor's top bar with back, save and done controls. In NORMAL mode it binds
 * Button and ImageView views; in other modes it binds LinearLayout containers. The constructor
 * sizes the bar from the screen height and routes clicks to onClick, which forwards them to a
 * TopBarListener set through setListener. setPanelVisible swaps which of save and done is shown
 * and animates both.
 */
package app.photoeditor.sticker;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.BaseAdListener;
import app.ui.UiHelper;
import app.util.ScreenInfo;
import app.core.AnimationIds;
import app.core.ViewIds;
import app.ui.style.LayoutStyle;
import photo.editor.ui.listener.TopBarListener;

import libs.photoeditor.ui.activity.PhotoEditorActivity;

public class TopBarPanel implements View.OnClickListener {

    public RelativeLayout topLayout;
    public Button btnSave;
    public Button btnDone;
    public LinearLayout btnBackLayout;
    public LinearLayout saveLayout;
    public LinearLayout doneLayout;
    public TextView txtBack;
    public ImageView btnBack;
    public TopBarListener listener;
    /**
     * Static, so every instance shares it, and each construction overwrites it with the height it
     * computed.
     */
    public static int barHeight;
    public LayoutStyle mode = LayoutStyle.NORMAL;
    public int sizeFactor = 5;
    /**
     * Starts true, so a first setPanelVisible(true) does nothing.
     */
    public boolean visible = true;
    public PhotoEditorActivity activity;

    public TopBarPanel(PhotoEditorActivity activity, View root, LayoutStyle mode) {
        this.activity = activity;
        this.mode = mode;
        if (mode == LayoutStyle.NORMAL) {
            topLayout = root.findViewById(ViewIds.layoutTop);
            btnBack = topLayout.findViewById(ViewIds.btnBack);
            btnSave = root.findViewById(ViewIds.btnSave);
            btnDone = root.findViewById(ViewIds.btnDone);
            btnSave.setOnClickListener(this);
            btnDone.setOnClickListener(this);
            btnBack.setOnClickListener(this);
            // Integer division truncates before scaling: a 1925 px screen gives 1925/100 = 19,
            // times 5 = 95 px. The back button is made a square of that side.
            barHeight = (ScreenInfo.screenHeight / 100) * sizeFactor;
            topLayout.getLayoutParams().height = barHeight;
            btnBack.getLayoutParams().height = barHeight;
            btnBack.getLayoutParams().width = barHeight;
        } else {
            topLayout = root.findViewById(ViewIds.layoutTop);
            btnBackLayout = topLayout.findViewById(ViewIds.btnBack);
            txtBack = topLayout.findViewById(ViewIds.text_button_back);
            saveLayout = topLayout.findViewById(ViewIds.btnSave);
            doneLayout = root.findViewById(ViewIds.btnDone);
            saveLayout.setOnClickListener(this);
            doneLayout.setOnClickListener(this);
            btnBackLayout.setOnClickListener(this);
            // Here the bar takes a larger share of the screen: 1920/80 = 24, times 5 = 120 px.
            // Only the back container's height is set.
            barHeight = ScreenInfo.screenHeight / 80 * sizeFactor;
            topLayout.getLayoutParams().height = barHeight;
            btnBackLayout.getLayoutParams().height = barHeight;
        }
    }

    public void setListener(TopBarListener listener) {
        this.listener = listener;
    }

    public void setPanelVisible(final boolean show) {
        UiHelper.getInstance().postAction(new BaseAdListener() {
            @Override
            public void onClosed() {
                // Repeating the current state is a no-op. true shows done and hides save, and
                // false does the reverse.
                if (visible == show) {
                    return;
                }

                visible = show;

                if (TopBarPanel.this.mode == LayoutStyle.NORMAL) {
                    if (!show) {
                        btnSave.setVisibility(View.VISIBLE);
                        btnDone.setVisibility(View.GONE);
                    } else {
                        btnSave.setVisibility(View.GONE);
                        btnDone.setVisibility(View.VISIBLE);
                    }
                    // Runs after the new visibilities are set, so each control is animated
                    // according to its new state.
                    animateVisibility(btnSave);
                    animateVisibility(btnDone);
                } else {
                    if (!show) {
                        saveLayout.setVisibility(View.VISIBLE);
                        doneLayout.setVisibility(View.GONE);
                    } else {
                        saveLayout.setVisibility(View.GONE);
                        doneLayout.setVisibility(View.VISIBLE);
                    }
                    animateVisibility(saveLayout);
                    animateVisibility(doneLayout);
                }
            }
        });
    }

    /**
     * Chooses the animation by current visibility: VISIBLE plays the slide-out animation, GONE
     * plays the slide-in one, and INVISIBLE plays nothing.
     */
    public final void animateVisibility(View btn) {
        if (btn.getVisibility() == View.VISIBLE) {
            Animation slideOutAnim = AnimationUtils.loadAnimation(activity,
                    AnimationIds.libphotoeditor_slide_out_bottom_500ms);
            btn.startAnimation(slideOutAnim);
        } else if (btn.getVisibility() == View.GONE) {
            Animation slideInAnim = AnimationUtils.loadAnimation(activity,
                    AnimationIds.libphotoeditor_slide_in_bottom_500ms);
            btn.startAnimation(slideInAnim);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks before setListener are dropped. Both modes register views under the same ids, so
        // one dispatch serves both view sets.
        if (listener != null) {
            int id = v.getId();
            if (id == ViewIds.btnBack) {
                listener.onBackClicked();
            } else if (id == ViewIds.btnSave) {
                listener.onSaveClicked();
            } else if (id == ViewIds.btnDone) {
                listener.onDoneClicked();
            }
        }
    }
}
