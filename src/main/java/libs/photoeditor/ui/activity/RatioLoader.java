/*
 * Builds the crop screen's row of ratio choices in two steps. onResult inflates a container and
 * adds one item per ratio icon. Each item shows the icon and the point at the same position as "x
 * : y", and gets a RatioClickListener for that position. onComplete then adds the container to the
 * activity's ratio list. That needs onResult to have run first, since ratioContainer is only set
 * there.
 */
package libs.photoeditor.ui.activity;

import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.AdResultListener;
import editor.core.ColorRes;
import app.core.LayoutIds;
import app.core.ViewIds;
import app.ui.UiHelper;

public class RatioLoader implements AdResultListener {

    public final CropActivity activity;
    public LinearLayout ratioContainer;

    public RatioLoader(CropActivity host) {
        this.activity = host;
    }

    @Override
    public void onResult(boolean success) {
        // The count comes from the icons, but points are read at the same indices, so the points
        // array needs at least as many entries; 5 icons means reading points[0] to points[4].
        int count = CropActivity.getRatioIcons(activity).length;
        // Inflated with a null root, so it stays detached until onComplete adds it.
        ratioContainer = (LinearLayout) View.inflate(activity, LayoutIds.layout_linearlayout_crop, null);

        for (int i = 0; i < count; i++) {
            RelativeLayout item = (RelativeLayout) View.inflate(activity, LayoutIds.item_ratio, null);
            ImageView icon = (ImageView) item.findViewById(ViewIds.iconRatio);
            icon.setBackgroundResource(CropActivity.getRatioIcons(activity)[i]);

            TextView name = (TextView) item.findViewById(ViewIds.nameRatio);
            Point pp = CropActivity.getRatioPoints(activity)[i];
            name.setText(pp.x + " : " + pp.y);
            name.setTextColor(activity.getResources().getColor(ColorRes.color_tab_title_new));

            UiHelper.getInstance().applyScaleFeedbackQuiet(item, new RatioClickListener(this, i));
            ratioContainer.addView(item);
        }
    }

    @Override
    public void onComplete() {
        CropActivity.getRatioList(activity).addView(ratioContainer);
    }
}
