/*
 * Binds the video list layout: a LinearLayout root, a header and a shimmer container found by tag,
 * an included ad-placeholder layout inside the shimmer container, and sixteen views found by id.
 * mapBindings fills twenty slots from sIncludes and sViewsWithIds; the array constructor passes
 * nineteen of them to VideoListBaseBinding and keeps the included binding, slot 3, as mboundView1.
 * Invalidation, pending checks, execution and the lifecycle owner all go to both this binding and
 * mboundView1.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class VideoListBinding extends VideoListBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Binding of the included layout; invalidateAll, called from the constructor, dereferences it,
     * so slot 3 must hold a binding.
     */
    @Nullable
    public final app.databinding.CardGroupBinding mboundView1;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;


    static {
        // Twenty slots: 0 the root, 1 the header, 2 the shimmer container, 3 the included binding,
        // 4 to 19 the id views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Unlike TutorialActivityBinding, the include sits in slot 2, so its binding lands in slot
        // 3 and the id views start at 4.
        sIncludes.setIncludes(2, new String[]{"item_shimmer_ads_150dp_new"}, new int[]{3}, new int[]{com.calsanor.videoeditor.musicvideomaker.R.layout.item_shimmer_ads_150dp_new});
        sViewsWithIds = new android.util.SparseIntArray();
        // View ids mapped to their index in the bindings array
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.relative_root_thumb_video, 4);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.image_thumb_video_saved, 5);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.iconPlay, 6);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.text_save_path, 7);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.layoutPhotoRecommended, 8);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.img_recommended, 9);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.rll_activity_tutorial__adContainer, 10);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.rll_activity_tutorial__adVisibleContainer, 11);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.rll_activity_tutorial__adChilContainer, 12);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.lnl_activity_tutorial__nativeAdContainer, 13);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.recycler_list_video, 14);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.loading_list_video, 15);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.imgAdsCatface, 16);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.linear_root_rate_us, 17);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.layoutPhotoRateUs, 18);
        // Slot 19 is the last, matching the count of 20 passed to mapBindings.
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.layout_ad_save_bottom, 19);
    }

    public VideoListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public VideoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and is passed as rootLayout. The base stores slot 17 as
        // rateUsLayout and slot 11 as adVisibleContainer.
        super(bindingComponent,
                root,
                0,
                (ShimmerFrameLayout) bindings[2],
                (ImageView) bindings[6],
                (ImageView) bindings[5],
                (ImageView) bindings[16],
                (ImageView) bindings[9],
                (LinearLayout) bindings[19],
                (ImageView) bindings[18],
                (FrameLayout) bindings[8],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[13],
                (ContentLoadingProgressBar) bindings[15],
                (LinearLayout) bindings[0],
                (RecyclerView) bindings[14],
                (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[12],
                (RelativeLayout) bindings[10],
                (RelativeLayout) bindings[11],
                (TextView) bindings[7]);
        // Slots 0, 1 and 2 were found by tag rather than id. These three calls clear them:
        // shimmer, header, then the root.
        this.shimmerLayout.setTag(null);
        // headerLayout holds slot 1 and shimmerLayout slot 2, both assigned by the base
        // constructor during the super call above.
        this.headerLayout.setTag(null);
        root.setTag(null);
        // Assigned before invalidateAll below, which calls into mboundView1.
        this.mboundView1 = (app.databinding.CardGroupBinding) bindings[3];
        // Makes this binding the container of the included one, so rebinds requested by the child
        // are routed through here.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Dirties this binding and mboundView1 and schedules one rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent with a dirty included binding still reports pending work.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is marked first so that the rebind requested next covers both.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable field is registered, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same owner as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings; this class has nothing else to
        // apply.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }

}
