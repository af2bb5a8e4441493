/*
 * Applies the ratio the user touched. It reads the ratio point at the click listener's index and
 * sets the activity's crop config to a fixed aspect ratio of that x and y. It then passes the
 * config to the crop fragment, when there is one.
 */
package libs.photoeditor.ui.activity;

import android.graphics.Point;
import android.util.Pair;

import app.callback.BaseAdListener;

public class RatioApplyTask implements BaseAdListener {

    public final RatioClickListener click;

    public RatioApplyTask(RatioClickListener host) {
        this.click = host;
    }

    @Override
    public void onClosed() {
        Point[] points = CropActivity.getRatioPoints(click.loader.activity);
        Point pt = points[click.index];

        CropActivity.getCropConfig(click.loader.activity).fixedAspectRatio = true;
        CropActivity.getCropConfig(click.loader.activity).aspectRatio = new Pair<>(pt.x, pt.y);

        // With no crop fragment, only the config is changed.
        if (CropActivity.getCropFragment(click.loader.activity) != null) {
            CropActivity.getCropFragment(click.loader.activity).applyOptions(CropActivity.getCropConfig(click.loader.activity));
        }
    }
}
