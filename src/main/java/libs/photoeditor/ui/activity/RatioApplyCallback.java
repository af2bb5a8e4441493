package libs.photoeditor.ui.activity;

import android.graphics.Point;
import android.util.Pair;

import callback.UiTask;

/**
 * Applies the ratio picked in the panel: it locks the aspect and pushes the options to the current
 * fragment, if one exists.
 */
public class RatioApplyCallback implements UiTask {
    public final RatioItemClickListener clickListener;

    public RatioApplyCallback(RatioItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void run() {
        CropActivity activity = clickListener.ratioPanel.cropActivity;
        Point ratio = CropActivity.getRatioSizes(activity)[clickListener.index];
        CropActivity.getCropOptions(activity).aspectFixed = true;
        // Width then height, e.g. Point(16, 9) becomes Pair(16, 9).
        CropActivity.getCropOptions(activity).aspectRatio = new Pair<>(ratio.x, ratio.y);
        if (CropActivity.getCropFragment(activity) != null) {
            CropActivity.getCropFragment(activity).applyOptions(CropActivity.getCropOptions(activity));
        }
    }
}
