/*
 * Builds a horizontally scrolling strip of thumbnails inside a caller's container and reports
 * which one the user picks. The constructor inflates the panel, binds its views, sizes the strip
 * from the screen shape and starts loading. Loading counts the asset folder and builds a row with
 * a leading none item (index -1) followed by one item per asset numbered from 1; each item's image
 * is fetched with Glide. The selectedView field tracks the highlighted item: click listeners,
 * addSection and selectItem all move it, and choices go to itemListener.
 */
package app.editor;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.io.IOException;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import display.DisplayMode;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import libs.photoeditor.ui.activity.PhotoEditorActivity;
import callbacks.PanelData;
import app.res.AnimRes;
import app.res.LayoutIds;
import app.res.ViewIds;
import screen.ScreenInfo;
import app.callback.AdTaskListener;
import app.callback.AdLoadTask;
import app.callback.AdResultListener;
import app.callback.BaseAdListener;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import utils.Logger;
import app.ui.UiHelper;

public class ThumbnailPanel {

    public LayoutInflater inflater;

    public RelativeLayout topBar;
    public HorizontalScrollView thumbScroll;
    public LinearLayout thumbContainer;
    public ProgressBar loadingBar;
    public RelativeLayout optionLayout;

    public PhotoEditorActivity activity;

    /**
     * Height and width in pixels of each thumbnail and of the strip, set by computeSizes.
     */
    public int thumbSize = 0;
    /**
     * Item whose selection mark is shown; null until addSection makes the none item the first
     * selection.
     */
    public RelativeLayout selectedView = null;

    public boolean useAltLayout = false;

    /**
     * Screen height divided by width; 1.7 stays in place if the reported width is zero.
     */
    public float aspectRatio = 1.7f;

    /**
     * When true, optionLayout is shown, hidden and faded out along with the panel.
     */
    public boolean showSecondary = false;

    /**
     * Task handed over by the async loader, kept so cancelLoad can stop it.
     */
    public AdLoadTask loadTask;

    public PanelData itemListener;

    public String folderPath;
    public String assetFolder;
    public String fileExtension;

    public View rootView;

    public ThumbnailCallback callback;

    public void setItemListener(PanelData itemListener) {
        this.itemListener = itemListener;
    }

    public ThumbnailPanel(
            PhotoEditorActivity activity,
            RelativeLayout container,
            String folderPath,
            String assetFolder,
            String extension,
            EffectsMenu.EffectType type,
            DisplayMode mode,
            boolean useAltLayout) {
        DisplayMode defaultMode = DisplayMode.NORMAL;
        this.activity = activity;
        this.folderPath = folderPath;
        this.assetFolder = assetFolder;
        this.fileExtension = extension;
        this.useAltLayout = useAltLayout;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootView = inflater.inflate(LayoutIds.thumbnailPanel, null);
        container.addView(rootView);

        // Order matters: computeSizes writes layout params of views found by bindViews, and
        // loadThumbnails reads the thumbSize it computes.
        bindViews(rootView);
        computeSizes();
        loadThumbnails();
    }

    /**
     * Index -1 marks the none item; asset items use 1-based indices matching their file names.
     */
    public final void bindClick(RelativeLayout view, int index) {
        view.setOnClickListener(new ThumbnailClickListener(this, view, index));
    }

    public void setCallback(ThumbnailCallback cb) {
        this.callback = cb;
    }

    /**
     * Resizes the thumbnail, the overlay and the item itself to w by h; the selection view is
     * passed in but keeps its layout size.
     */
    public final void applySize(RelativeLayout view,
                           ImageView thumb,
                           ImageView check,
                           ImageView selection,
                           int w,
                           int h) {
        thumb.getLayoutParams().width = w;
        thumb.getLayoutParams().height = h;

        check.getLayoutParams().width = w;
        check.getLayoutParams().height = h;

        view.getLayoutParams().width = w;
        view.getLayoutParams().height = h;
    }

    /**
     * The change runs in the onClosed callback of a listener posted through UiHelper, not at once.
     * VISIBLE fades in only the root view, and GONE fades out the root and, when showSecondary is
     * set, the option layout. Other values change visibility without animation.
     */
    public void setPanelVisible(int visibility, boolean animate) {
        UiHelper.getInstance().postAction(new BaseAdListener(){
            @Override
            public void onClosed(){
                rootView.setVisibility(visibility);
                if (showSecondary)
                    optionLayout.setVisibility(visibility);

                if (animate) {
                    if (visibility == View.VISIBLE) {
                        Animation fadeIn = AnimationUtils.loadAnimation(activity, AnimRes.showAnim);
                        rootView.startAnimation(fadeIn);
                    } else if (visibility == View.GONE) {
                        Animation fadeOut = AnimationUtils.loadAnimation(activity, AnimRes.hideAnim);
                        rootView.startAnimation(fadeOut);
                        if (showSecondary)
                            optionLayout.startAnimation(fadeOut);
                    }
                }

            }
        });

    }

    /**
     * Adds the none item at the start of the row and makes it the first selection; it is also kept
     * in itemView so selectItem can return to it.
     */
    public final void addSection(LinearLayout container, int w, int h) {
        if (useAltLayout) {
            itemView = (RelativeLayout) inflater.inflate(LayoutIds.noneItemAlt, null);
        } else {
            itemView = (RelativeLayout) inflater.inflate(LayoutIds.noneItem, null);
        }

        selectedView = itemView;
        bindClick(selectedView, -1);
        container.addView(itemView);

        ImageView img = itemView.findViewById(ViewIds.thumbImage);
        ImageView cover = itemView.findViewById(ViewIds.thumbOverlay);
        ImageView selector = itemView.findViewById(ViewIds.selectionMark);

        Logger.debug("TAG", "");

        applySize(itemView, img, cover, selector, w, h);
    }

    public RelativeLayout itemView;

    /**
     * Sizes an asset item, hides its selection mark and loads its picture; with folderPath f,
     * assetFolder a, idx 3 and extension .png the address is f/a3.png.
     */
    public final void loadThumbnail(RelativeLayout base, int idx, int w, int h) {
        UiHelper.getInstance().postAction(new BaseAdListener(){
            @Override
            public void onClosed() {
                ImageView img = base.findViewById(ViewIds.thumbImage);
                ImageView cover = base.findViewById(ViewIds.thumbOverlay);
                ImageView selector = base.findViewById(ViewIds.selectionMark);

                applySize(base, img, cover, selector, w, h);
                selector.setVisibility(View.GONE);

                String url = folderPath + "/" + assetFolder + idx + fileExtension;

                // No load starts once the activity is finishing; the request itself is bound to
                // the application context.
                if (activity != null && !activity.isFinishing()) {
                    // The later RESOURCE disk setting is the one in effect. The timestamp
                    // signature gives each request a new cache key, so, together with
                    // skipMemoryCache, earlier cached results are not reused.
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                            .override(w, h);

                    // A tenth-size preview loads first, and the final image is center-cropped to w
                    // by h and then blurred with radius 20.
                    Glide.with(activity.getApplicationContext())
                            .load(Uri.parse(url))
                            .apply(options)
                            .thumbnail(0.1F)
                            .apply(new RequestOptions().transform(new CenterCrop(), new BlurTransformation(20)))
                            .into(img);
                }
            }
        });
    }

    // Binder
    public void bindViews(View v) {
        topBar = v.findViewById(ViewIds.headerLayout);
        thumbScroll = v.findViewById(ViewIds.thumbScroll);
        thumbContainer = v.findViewById(ViewIds.thumbContainer);
        loadingBar = v.findViewById(ViewIds.loadingBar);
    }

    /**
     * Counts entries listed under an assets path; an IOException yields 0, which leaves the row
     * with only the none item.
     */
    public final int countAssets(String path) {
        try {
            int count = activity.getAssets().list(path).length;
            return count;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    // compute once
    public final void computeSizes() {

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        float h = metrics.heightPixels;
        float w = metrics.widthPixels;

        if (w != 0)
            aspectRatio = h / w;

        Log.e("screenHeight", "1 ========  " + h);
        Log.e("screenHeight", "2 ========  " + w);

        // Percentages are taken from ScreenInfo.heightPixels, not from the metrics read above.
        int screenHeight = ScreenInfo.heightPixels;

        // Integer division happens first. A height of 1920 gives 19, so an aspect of 1.78 picks 11
        // and a thumbSize of 209, and 2.05 picks 14 for 266. Any aspect of 2.1 or more gives 15.
        if (aspectRatio < 1.7f) {
            thumbSize = (screenHeight / 100) * 10;
        } else if (aspectRatio < 1.8f) {
            thumbSize = (screenHeight / 100) * 11;
        } else if (aspectRatio < 1.9f) {
            thumbSize = (screenHeight / 100) * 12;
        } else if (aspectRatio < 2.0f) {
            thumbSize = (screenHeight / 100) * 13;
        } else if (aspectRatio < 2.1f) {
            thumbSize = (screenHeight / 100) * 14;
        } else if (aspectRatio < 2.2f) {
            thumbSize = (screenHeight / 100) * 15;
        } else {
            thumbSize = (screenHeight / 100) * 15;
        }

        // The strip, the header and the container all take the height of one thumbnail.
        thumbScroll.getLayoutParams().height = thumbSize;
        topBar.getLayoutParams().height = thumbSize;
        thumbContainer.getLayoutParams().height = thumbSize;
    }

    /**
     * Builds the whole row in onResult and attaches it in onComplete, so onComplete relies on
     * onResult having assigned section first. The task object arrives through onTaskReady and is
     * stored for cancelLoad.
     */
    public final void loadThumbnails() {
        UiHelper.getInstance().runAsyncWithCallback(new AdResultListener(){
            LinearLayout section;
            @Override
            public void onResult(boolean argument) {
                int count = countAssets(assetFolder);
                section = (LinearLayout) inflater.inflate(LayoutIds.thumbnailRow, null);
                int w = thumbSize;
                int h = thumbSize;
                addSection(section, w, h);

                // Indices start at 1 so item j+1 loads file number j+1; with 3 assets the row
                // holds none, 1, 2 and 3.
                for (int j = 0; j < count; j++) {
                    RelativeLayout v = (RelativeLayout) inflater.inflate(LayoutIds.thumbnailItem, null);
                    section.addView(v);
                    bindClick(v, j + 1);
                    loadThumbnail(v, j + 1, w, h);
                }
            }
            
            @Override
            public void onComplete() {
                loadingBar.setVisibility(View.GONE);

                Animation fadeOut = AnimationUtils.loadAnimation(activity, AnimRes.hideAnim);
                loadingBar.startAnimation(fadeOut);

                thumbContainer.addView(section);

                Animation fadeIn = AnimationUtils.loadAnimation(activity, AnimRes.showAnim);
                thumbContainer.startAnimation(fadeIn);
            }
        }, new AdTaskListener(){
            @Override
            public void onTaskReady(AdLoadTask result){
                loadTask=result;
            }
        });
    }

    /**
     * Does nothing until onTaskReady has stored a task.
     */
    public void cancelLoad() {
        if (loadTask != null)
            loadTask.cancel(true);
    }

    /**
     * Captures the panel, the tapped item and its index so the posted action can update the
     * selection later.
     */
    private static class ThumbnailClickListener implements View.OnClickListener {
        final ThumbnailPanel panel;
        final RelativeLayout layout;
        final int index;

        ThumbnailClickListener(ThumbnailPanel panel, RelativeLayout layout, int index) {
            this.panel = panel;
            this.layout = layout;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            UiHelper.getInstance().postAction(new BaseAdListener() {
                @Override
                public void onClosed() {
                    // The activity is told of every tap, even a repeat tap on the selected item,
                    // which changes nothing else.
                    panel.activity.onThumbnailClicked();

                    // With no selection, the tapped item just gets its mark shown; a different
                    // item first loses its mark. Tapping item 2 while the none item is selected
                    // hides that mark, shows item 2's and calls onItemSelected with index 2.
                    // Tapping the none item calls onNoneSelected instead.
                    if (panel.selectedView == null) {
                        panel.selectedView = layout;

                        ImageView selector = panel.selectedView.findViewById(ViewIds.selectionMark);
                        selector.setVisibility(View.VISIBLE);

                        if (panel.itemListener != null) {
                            if (index != -1) {
                                panel.itemListener.onItemSelected(layout, index);
                            } else {
                                panel.itemListener.onNoneSelected();
                            }
                        }
                    } else if (panel.selectedView != layout) {
                        ImageView selector = panel.selectedView.findViewById(ViewIds.selectionMark);
                        selector.setVisibility(View.GONE);
                        panel.selectedView = layout;
                        selector = panel.selectedView.findViewById(ViewIds.selectionMark);
                        selector.setVisibility(View.VISIBLE);

                        if (panel.itemListener != null) {
                            if (index != -1) {
                                panel.itemListener.onItemSelected(layout, index);
                            } else {
                                panel.itemListener.onNoneSelected();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Moves the mark back to the none item, only while some item is selected; with selectedView
     * null it does nothing.
     */
    public void selectItem() {
        if (selectedView != null) {
            ImageView prev = selectedView.findViewById(ViewIds.selectionMark);
            prev.setVisibility(View.GONE);
            ImageView curr = itemView.findViewById(ViewIds.selectionMark);
            curr.setVisibility(View.VISIBLE);
            selectedView = itemView;
        }
    }
}
