/*
 * Builds a horizontal strip of image thumbnails for a list of paths and reports taps to the editor
 * activity. The constructor sizes the header, shows the image count and starts an asynchronous
 * task through UiHelper. The task's onResult posts buildThumbnails, and onComplete attaches the
 * built list to the row and makes the first path the activity's selection. buildThumbnails
 * inflates one item per path, scales its frame and index label from thumbSize, and loads a
 * blurred, center-cropped preview with Glide. The running task is kept so cancelLoad can stop it.
 */
package app.editor;

import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.res.AnimRes;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.UiHelper;
import display.DisplayMode;
import libs.photoeditor.ui.activity.PhotoEditorActivity;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import app.callback.AdTaskListener;
import app.callback.AdLoadTask;
import app.callback.AdResultListener;
import app.callback.BaseAdListener;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class ThumbnailStrip {
    // In NEW_UI mode items use the new layouts, images are center-cropped and the index text is hidden.

    public PhotoEditorActivity activity;
    public View rootView;
    public LinearLayout container;
    public RelativeLayout header;
    public View selectedView = null;
    public LinearLayout row;
    public int selectedIndex = 0;
    public ArrayList<String> paths;
    /**
     * Set when UiHelper hands over the task and null until then, a case cancelLoad checks for.
     */
    public AdLoadTask loadTask;
    public boolean newUi = false;
    public int thumbSize;
    public DisplayMode layoutMode = DisplayMode.NORMAL;

    /**
     * paths must contain at least one entry, because onComplete reads paths.get(0).
     */
    public ThumbnailStrip(PhotoEditorActivity activity, View rootView, ArrayList<String> paths, int size, DisplayMode layoutMode, boolean newUi) {
        this.activity = activity;
        this.rootView = rootView;
        this.paths = paths;
        this.layoutMode = layoutMode;
        this.newUi = newUi;

        this.header = rootView.findViewById(ViewIds.thumbnailHeader);
        this.row = rootView.findViewById(ViewIds.thumbnailRow);

        HorizontalScrollView scroll = rootView.findViewById(ViewIds.thumbnailScroll);

        TextView countText = rootView.findViewById(ViewIds.thumbnailCountText);
        String text = activity.getResources().getString(StringIds.imageCount, paths.size());
        countText.setText(text);

        this.thumbSize = size;
        final int height = size;

        header.getLayoutParams().height = height;

        UiHelper.getInstance().runAsyncWithCallback(new AdResultListener() {
            @Override
            public void onComplete() {
                // container is assigned only in buildThumbnails, so this step relies on that
                // method having run already.
                row.addView(container);

                activity.selectedPath = paths.get(0);
                activity.selectedView = ThumbnailStrip.this.getSelectedView();
                activity.selectedIndex = 0;
            }

            @Override
            public void onResult(boolean success) {
                UiHelper.getInstance().postAction(new BaseAdListener() {
                    @Override
                    public void onClosed() {
                        buildThumbnails();
                    }
                });
            }
        }, new AdTaskListener() {
            @Override
            public void onTaskReady(AdLoadTask result) {
                loadTask = result;
            }
        });
    }

    public View getSelectedView() {
        return selectedView;
    }

    /**
     * Taps on the item that is currently selectedView are ignored, and other taps go to the
     * activity with the item's position. This method never updates selectedView itself.
     */
    public final void bindItemClick(final View container, final int index) {
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final View clicked = container;

                if (selectedView == clicked) {
                    return;
                }

                activity.onThumbnailSelected(container, index);
            }
        });
    }

    public final void buildThumbnails() {
        container = (LinearLayout) View.inflate(activity, LayoutIds.thumbnailList, null);
        View thumbnailContainer = null;

        int height = thumbSize;
        // The frame is twice thumbSize and the label 30 percent of it: a thumbSize of 60 gives a
        // 120 px frame, an 18 px label and 6 px text.
        int innerHeight = (int) ((float) height / 100 * 200);
        int labelTextSize = (int) ((float) height / 100 * 30);

        for (int k = 0; k < paths.size(); k++) {
            String path = paths.get(k);
            // The default item layout is inflated first and replaced in NEW_UI mode, where newUi
            // picks the alternate layout.
            thumbnailContainer = View.inflate(activity, LayoutIds.thumbnailItem, null);
            if (layoutMode == DisplayMode.NEW_UI) {
                if (newUi) {
                    thumbnailContainer = View.inflate(activity, LayoutIds.thumbnailItemNewAlt, null);
                } else {
                    thumbnailContainer = View.inflate(activity, LayoutIds.thumbnailItemNew, null);
                }
            }

            container.addView(thumbnailContainer);

            RelativeLayout thumbContainer = thumbnailContainer.findViewById(ViewIds.thumbnailFrame);
            thumbContainer.getLayoutParams().width = innerHeight;
            thumbContainer.getLayoutParams().height = innerHeight;

            ImageView thumbnailView = thumbnailContainer.findViewById(ViewIds.thumbnailImage);
            if (layoutMode == DisplayMode.NEW_UI) {
                thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            TextView imageIndexText = thumbnailContainer.findViewById(ViewIds.thumbnailIndexText);
            imageIndexText.setText("" + (k + 1));
            imageIndexText.getLayoutParams().width = labelTextSize;
            imageIndexText.getLayoutParams().height = labelTextSize;
            imageIndexText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize / 3.0f);

            ImageView indexImage = thumbnailContainer.findViewById(ViewIds.thumbnailIndexImage);

            // Outside NEW_UI the index image is sized like the label; in NEW_UI the label is
            // hidden instead.
            if (layoutMode != DisplayMode.NEW_UI) {
                indexImage.getLayoutParams().width = labelTextSize;
                indexImage.getLayoutParams().height = labelTextSize;
            } else {
                imageIndexText.setVisibility(View.GONE);
            }

            if (newUi) {
                loadThumbnailWithPlaceholder(path, thumbnailView);
            } else {
                loadThumbnail(path, thumbnailView);
            }

            bindItemClick(thumbnailContainer, k);

            // The first item starts as selectedView and is the only one whose index image stays
            // visible.
            if (k == 0) {
                selectedView = thumbnailContainer;
            } else {
                indexImage.setVisibility(View.GONE);
            }
        }
    }


    public void cancelLoad() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    /**
     * The later RESOURCE disk strategy replaces ALL, and the memory cache is skipped. The
     * timestamp signature gives each request a new cache key, so entries from earlier calls are
     * not reused. Images are decoded at 200 x 200, a 10 percent thumbnail is shown first, and a
     * center crop plus a blur of radius 20 is applied.
     */
    public final void loadThumbnail(String path, ImageView view) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                .override(200, 200)
                .placeholder(DrawableIds.thumbnailPlaceholder).error(DrawableIds.thumbnailPlaceholder).apply(new RequestOptions().transform(new CenterCrop(), new BlurTransformation(20))).fallback(DrawableIds.thumbnailPlaceholder);

        Glide.with(activity).load(path).apply(options).thumbnail(0.1f).apply(new RequestOptions().transform(new CenterCrop(), new BlurTransformation(20))).transition(GenericTransitionOptions.with(AnimRes.placeholder)).into(view);
    }

    /**
     * Builds the same request as loadThumbnail and differs only in calling transition before the
     * final transform. buildThumbnails uses it when newUi is set.
     */
    public final void loadThumbnailWithPlaceholder(String path, ImageView view) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                .override(200, 200)
                .placeholder(DrawableIds.thumbnailPlaceholder).error(DrawableIds.thumbnailPlaceholder).apply(new RequestOptions().transform(new CenterCrop(), new BlurTransformation(20))).fallback(DrawableIds.thumbnailPlaceholder);

        Glide.with(activity).load(path).apply(options).thumbnail(0.1f).transition(GenericTransitionOptions.with(AnimRes.placeholder)).apply(new RequestOptions().transform(new CenterCrop(), new BlurTransformation(20))).into(view);
    }
}
