package libs.photoeditor.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import callback.ImagePickCallback;

import util.UiDispatcher;

/**
 * Holds the position of one ratio item. index must be a valid position in both ratio arrays of the
 * activity.
 */
public class RatioItemClickListener implements ImagePickCallback {
    public final RatioPanel ratioPanel;
    public final int index;

    public RatioItemClickListener(RatioPanel panel, int index) {
        this.ratioPanel = panel;
        this.index = index;
    }

    @Override
    public void onTouchClick(View view, MotionEvent event) {
        // The change is posted through UiDispatcher instead of being applied inside the touch
        // callback.
        UiDispatcher.getInstance().execute(new RatioApplyCallback(this));
    }
}
