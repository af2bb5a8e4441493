/*
 * Touch handler for one ratio item: each touch hands a RatioApplyTask built from this listener to
 * UiHelper's postAction.
 */
package libs.photoeditor.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import app.callback.TouchListener;
import app.ui.UiHelper;

public class RatioClickListener implements TouchListener {

    public final RatioLoader loader;
    /**
     * Position of this item in the activity's ratio arrays, used by RatioApplyTask to pick a
     * point.
     */
    public final int index;

    public RatioClickListener(RatioLoader host, int position) {
        this.loader = host;
        this.index = position;
    }

    @Override
    public void onTouch(View view, MotionEvent event) {
        UiHelper.getInstance().postAction(new RatioApplyTask(this));
    }
}
