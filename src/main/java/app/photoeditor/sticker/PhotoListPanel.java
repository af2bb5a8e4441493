/*
 * Shows the chosen photos or videos as a horizontal strip of numbered thumbnails and reports taps
 * to the activity. The constructor sets the count label and strip height, then starts work through
 * UiHelper.runAsyncWithCallback. onResult rebuilds the items through buildItems, onComplete
 * attaches the built itemsLayout to listLayout and records the first path, view and index 0 on the
 * activity, and onTaskReady stores the task so cancelLoad can cancel it. Each thumbnail is loaded
 * by loadPhoto or loadThumb, depending on isVideo.
 */
package app.photoeditor.sticker;

import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.core.AnimationIds;
import app.core.DrawableRes;
import app.core.LayoutIds;
import app.core.StringIds;
import app.core.ViewIds;
import app.ui.style.LayoutStyle;
import app.callback.AdLoadTask;
import app.callback.AdResultListener;
import app.callback.AdTaskListener;
import app.callback.BaseAdListener;
import app.ui.UiHelper;
import libs.photoeditor.ui.activity.PhotoEditorActivity;

public class PhotoListPanel {
    public PhotoEditorActivity activity;
    public View rootView;
    public HorizontalScrollView scrollView;
    public LinearLayout listLayout, itemsLayout;
    public RelativeLayout photoLayout;
    public ArrayList<String> photoPaths;
    public AdLoadTask loadTask;
    public int selectedIndex = 0;
    /**
     * Set by buildItems to the first item, and bindClick compares taps against it. Nothing in this
     * class changes it afterwards.
     */
    public View selectedView = null;
    public boolean isVideo = false;
    public LayoutStyle mode = LayoutStyle.NORMAL;
    /**
     * Base size in pixels: the strip height uses it directly, and buildItems scales the item sizes
     * from it.
     */
    public int itemSize;

    public PhotoListPanel(PhotoEditorActivity activity, View rootView, ArrayList<String> photoPaths, int itemSize, LayoutStyle mode, boolean isVideo) {
        this.activity = activity;
        this.rootView = rootView;
        this.photoPaths = photoPaths;
        this.mode = mode;
        this.isVideo = isVideo;

        this.photoLayout = (RelativeLayout) rootView.findViewById(ViewIds.layoutPhoto);
        listLayout = (LinearLayout) rootView.findViewById(ViewIds.layoutListPhoto);
        scrollView = (HorizontalScrollView) rootView.findViewById(ViewIds.layout_horizontal_scrollView);
        // 显示文件总数信息
        TextView txtTotalPhoto = (TextView) rootView.findViewById(ViewIds.txtTotalPhoto);
        txtTotalPhoto.setText(activity.getResources().getString(StringIds.text_total_photo, photoPaths.size()));

        this.itemSize = itemSize;
        photoLayout.getLayoutParams().height = itemSize;

        UiHelper.getInstance().runAsyncWithCallback(new AdResultListener() {
            @Override
            public void onResult(boolean success) {
                UiHelper.getInstance().postAction(new BaseAdListener() {
                    @Override
                    public void onClosed() {
                        refresh(PhotoListPanel.this);
                    }
                });
            }

            @Override
            public void onComplete() {
                getListLayout(PhotoListPanel.this).addView(getItemsLayout(PhotoListPanel.this));
                // Reads photoPaths.get(0), so an empty path list throws IndexOutOfBoundsException
                // here. The recorded view is whichever item buildItems marked as selected, so
                // these values are only meaningful after buildItems has run.
                activity.selectedPhotoPath = photoPaths.get(0);
                activity.selectedPhotoView = getSelectedView();
                activity.selectedPhotoIndex = 0;
            }
        }, new AdTaskListener() {
            @Override
            public void onTaskReady(AdLoadTask task) {
                setLoadTask(PhotoListPanel.this, task);
            }
        });
    }

    public static void refresh(PhotoListPanel panel) {
        panel.buildItems();
    }

    public static LinearLayout getItemsLayout(PhotoListPanel panel) {
        return panel.itemsLayout;
    }

    public static LinearLayout getListLayout(PhotoListPanel panel) {
        return panel.listLayout;
    }

    public static AdLoadTask setLoadTask(PhotoListPanel panel, AdLoadTask task) {
        panel.loadTask = task;
        return task;
    }

    public static PhotoEditorActivity getActivity(PhotoListPanel panel) {
        return panel.activity;
    }

    public View getSelectedView() {
        return selectedView;
    }

    public final void bindClick(final View item, final int position) {
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A tap on the item held in selectedView does nothing. Any other tap goes to the
                // activity with the item's zero-based position, and this method does not update
                // selectedView itself.
                if (PhotoListPanel.this.selectedView == item) {
                    return;
                }

                getActivity(PhotoListPanel.this).onPhotoSelected(item, position);
            }
        });
    }

    public final void buildItems() {
        // Builds a new itemsLayout on every call; it is attached to listLayout only in the
        // constructor's onComplete callback.
        itemsLayout = (LinearLayout) View.inflate(activity, LayoutIds.libphotoeditor_layout_linearlayout, null);
        // Sizes scale from itemSize: with itemSize 150, each item is 300 by 300, the order badge
        // and check icon are 45 by 45, and the order text is 15 px.
        int itemSizePlus = (int) (itemSize / 100f * 200);
        int smallTxtSize = (int) (itemSize / 100f * 30);

        for (int i = 0; i < photoPaths.size(); i++) {
            String path = photoPaths.get(i);
            View item = View.inflate(activity, LayoutIds.libphotoeditor_item_photo, null);

            // A default item is inflated first and replaced in NEW_UI mode, where videos use the
            // _video_new layout and photos use the _video layout.
            if (mode == LayoutStyle.NEW_UI) {
                if (isVideo)
                    item = View.inflate(activity, LayoutIds.libphotoeditor_item_photo_video_new, null);
                else
                    item = View.inflate(activity, LayoutIds.libphotoeditor_item_photo_video, null);
            }

            itemsLayout.addView(item);
            RelativeLayout container = (RelativeLayout) item.findViewById(ViewIds.root_item_photo);
            container.getLayoutParams().width = itemSizePlus;
            container.getLayoutParams().height = itemSizePlus;

            ImageView img = (ImageView) item.findViewById(ViewIds.image_photo_item);
            if (mode == LayoutStyle.NEW_UI) {
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            TextView txtOrder = (TextView) item.findViewById(ViewIds.txtOrder);
            txtOrder.setText(((i + 1) + ""));
            txtOrder.getLayoutParams().width = smallTxtSize;
            txtOrder.getLayoutParams().height = smallTxtSize;
            txtOrder.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTxtSize / 3f);

            ImageView imageCheck = (ImageView) item.findViewById(ViewIds.image_check);

            // Outside NEW_UI the check icon is resized and the order number stays; in NEW_UI the
            // order number is hidden and the check icon keeps its layout size.
            if (mode != LayoutStyle.NEW_UI) {
                imageCheck.getLayoutParams().width = smallTxtSize;
                imageCheck.getLayoutParams().height = smallTxtSize;
            } else {
                txtOrder.setVisibility(View.GONE);
            }

            if (isVideo) {
                loadThumb(path, img);
            } else {
                loadPhoto(path, img);
            }
            bindClick(item, i);

            // The first item starts as selected and keeps its check icon; every other item hides
            // it.
            if (i == 0) {
                selectedView = item;
            } else {
                imageCheck.setVisibility(View.GONE);
            }
        }
    }

    public void cancelLoad() {
        // Does nothing until onTaskReady has supplied a task.
        if (null != loadTask) {
            loadTask.cancel(true);
        }
    }

    /**
     * 加载图片
     */
    public final void loadPhoto(String path, ImageView img) {
        // The options include a string built from the current time in milliseconds, so each call
        // passes a different value. The same default icon is set in three places, and the same
        // pair of transformations appears both here and in a second options object applied below.
        d.e.a.q.f_2 options = new d.e.a.q.f_2()
                        .g(d.e.a.m.n.j_2.a_4)
                        .q0(true)
                        .g(d.e.a.m.n.j_2.b)
                        .n0(new d.e.a.r.b_2(String.valueOf(System.currentTimeMillis())))
                        .f0(200, 200)
                        .g0(DrawableRes.libphotoeditor_icon_default)
                        .l(DrawableRes.libphotoeditor_icon_default)
                        .a(new d.e.a.q.f_2().w0(new d.e.a.m.p.c.g_2(), new d.e.a.m.p.c.t(20)))
                        .k(DrawableRes.libphotoeditor_icon_default);

        d.e.a.h_2 builder = d.e.a.c_2.v(activity)
                 .r(path)
                 .a(options);
        // The builder is configured in place and then a second options object is applied. The
        // fade-in from AnimationIds.anim_fade_in is set on the returned request before it is bound
        // to img.
        builder.Q0(0.1f);

        d.e.a.h_2 drawableTypeRequest = builder.a(
                        new d.e.a.q.f_2()
                        .w0(new d.e.a.m.p.c.g_2(), new d.e.a.m.p.c.t(20)));
        //设置渐显动画
        drawableTypeRequest.R0(d.e.a.b_2.g(AnimationIds.anim_fade_in));

        drawableTypeRequest.J0(img);
    }

    /**
     * 加载视频
     */
    public final void loadThumb(String path, ImageView img) {
        // Uses the same options as loadPhoto; only the call order differs, with the fade-in set on
        // the builder before the second options object is applied and the view is bound.
        d.e.a.q.f_2 options = new d.e.a.q.f_2()
                        .g(d.e.a.m.n.j_2.a_4)
                        .q0(true)
                        .g(d.e.a.m.n.j_2.b)
                        .n0(new d.e.a.r.b_2(String.valueOf(System.currentTimeMillis())))
                        .f0(200, 200)
                        .g0(DrawableRes.libphotoeditor_icon_default)
                        .l(DrawableRes.libphotoeditor_icon_default)
                        .a(new d.e.a.q.f_2().w0(new d.e.a.m.p.c.g_2(), new d.e.a.m.p.c.t(20)))
                        .k(DrawableRes.libphotoeditor_icon_default);

        d.e.a.h_2 builder = d.e.a.c_2.v(activity)
                 .r(path)
                 .a(options);
        builder.Q0(0.1f);
        builder.R0(d.e.a.b_2.g(AnimationIds.anim_fade_in));
        builder.a(new d.e.a.q.f_2().w0(new d.e.a.m.p.c.g_2(), new d.e.a.m.p.c.t(20)))
                 .J0(img);
    }
}
