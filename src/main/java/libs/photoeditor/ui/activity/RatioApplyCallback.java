/*
 * Applies the ratio picked in the strip: it reads the item index from its click listener, looks up
 * that width and height pair on the activity, sets cropOptions to a fixed ratio and pushes the
 * options to the current fragment if one exists.
 */
package libs.photoeditor.ui.activity;

import android.graphics.Point;
import android.util.Pair;

import app.callback.BaseAdListener;

public class RatioApplyCallback implements BaseAdListener {
    public final RatioItemClickListener clickListener;

    public RatioApplyCallback(RatioItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClosed() {
        CropActivity activity = clickListener.ratioPanel.cropActivity;
        Point ratio = CropActivity.getRatioSizes(activity)[clickListener.index];
        CropActivity.getCropOptions(activity).fixedAspectRatio = true;
        // For example, index 3 yields Point(3, 4), so aspectRatio becomes the pair (3, 4).
        CropActivity.getCropOptions(activity).aspectRatio = new Pair<>(ratio.x, ratio.y);
        if (CropActivity.getCropFragment(activity) != null) {
            CropActivity.getCropFragment(activity).applyOptions(CropActivity.getCropOptions(activity));
        }
    }
}
