/*
 * Builds the row of ratio choices from the activity's arrays. onResult inflates one item per icon
 * id, sets the icon, labels it from the size at the same index and attaches a
 * RatioItemClickListener that carries the index. onComplete then adds the filled panel to the
 * activity's ratio container.
 */
package libs.photoeditor.ui.activity;

import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import app.callback.AdResultListener;

import app.ui.UiHelper;

public class RatioPanel implements AdResultListener {
    /**
     * Null until onResult runs, so onComplete must follow it.
     */
    public LinearLayout panel;
    public final CropActivity cropActivity;

    public RatioPanel(CropActivity activity) {
        this.cropActivity = activity;
    }

    @Override
    public void onResult(boolean rebuild) {
        int ratioCount = CropActivity.getRatioIconIds(cropActivity).length;
        panel = (LinearLayout) View.inflate(cropActivity, LayoutIds.ratioPanel, null);
        for (int i = 0; i < ratioCount; i++) {
            RelativeLayout ratioItem = (RelativeLayout) View.inflate(cropActivity, LayoutIds.ratioItem, null);
            ImageView icon = ratioItem.findViewById(ViewIds.ratioIcon);
            icon.setBackgroundResource(CropActivity.getRatioIconIds(cropActivity)[i]);
            TextView text = ratioItem.findViewById(ViewIds.ratioLabel);
            Point ratio = CropActivity.getRatioSizes(cropActivity)[i];
            // For example, Point(16, 9) is labelled "16 : 9".
            text.setText(ratio.x + " : " + ratio.y);
            text.setTextColor(cropActivity.getResources().getColor(ColorIds.ratioText));
            // Each item gets its own listener holding index i, which is how a tap later finds its
            // ratio.
            UiHelper.getInstance().applyAlphaFeedback(ratioItem, new RatioItemClickListener(this, i));
            panel.addView(ratioItem);
        }
    }

    @Override
    public void onComplete() {
        CropActivity.getRatioContainer(cropActivity).addView(panel);
    }
}
