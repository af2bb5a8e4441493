/*
 * Touch handler for one ratio item that keeps the panel and the item's position and posts a
 * RatioApplyCallback, which reads both back.
 */
package libs.photoeditor.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import app.callback.TouchListener;

import app.ui.UiHelper;

public class RatioItemClickListener implements TouchListener {
    public final RatioPanel ratioPanel;
    /**
     * Position in the activity's ratioSizes array.
     */
    public final int index;

    public RatioItemClickListener(RatioPanel panel, int index) {
        this.ratioPanel = panel;
        this.index = index;
    }

    @Override
    public void onTouch(View view, MotionEvent event) {
        UiHelper.getInstance().postAction(new RatioApplyCallback(this));
    }
}
