/*
 * Binds a tutorial slide screen: a ConstraintLayout root, a shimmer container holding an included
 * ad-placeholder layout, and twelve views found by id. mapBindings fills fifteen slots, which the
 * array constructor hands to ShimmerPagerBinding in its parameter order before keeping the root
 * and the included binding itself. Dirty tracking, the lifecycle owner and execution are each
 * forwarded to the included binding, as in TutorialActivityBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TutorialSlideBinding extends ShimmerPagerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Included binding from slot 2; every method below calls it directly, so slot 2 must hold one.
     */
    @Nullable
    public final app.databinding2.CardShimmerAdsBindingAlt mboundView1;
    public long mDirtyFlags = -1L;

    static {
        // Fifteen slots: 0 the root, 1 the shimmer container, 2 the included binding, 3 to 14 the
        // id views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The view in slot 1 includes one layout, whose binding goes into slot 2.
        sIncludes.setIncludes(1, new String[]{"item_shimmer_ads_200dp"}, new int[]{2}, new int[]{com.calsanor.videoeditor.musicvideomaker.R.layout.item_shimmer_ads_200dp});
        sViewsWithIds = new android.util.SparseIntArray();
        // View ids mapped to their index in the bindings array
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.layout_bg, 3);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.layoutViewPager2, 4);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.vpg_tutorial_slide, 5);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.constraintLayout, 6);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.linearLayout3, 7);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.textView4, 8);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.tv_tutorial_content, 9);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.lnl_tutorial_control_slide, 10);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.btn_tutorial_next, 11);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.ci_tutorial_slide, 12);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.ll_ads, 13);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.lnAds, 14);
    }

    public TutorialSlideBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 covers slots 0 to 14, the highest index in the tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public TutorialSlideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ShimmerPagerBinding's parameter list, taking slots 11, 12, 6, 3, 4, 7,
        // 13, 14, 10, 1, 8, 9 and 5 in that order; a swap between same-typed views such as the
        // ConstraintLayouts still compiles, so the order must be kept by hand.
        super(bindingComponent,
                root,
                0,
                (android.widget.TextView) bindings[11],
                (me.relex.circleindicator.CircleIndicator3) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.RelativeLayout) bindings[13],
                (android.widget.LinearLayout) bindings[14],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[1],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9],
                (androidx.viewpager2.widget.ViewPager2) bindings[5]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (app.databinding2.CardShimmerAdsBindingAlt) bindings[2];
        // Makes this binding the container of the included one, so rebinds requested by the child
        // are routed through here.
        setContainedBinding(this.mboundView1);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Dirties this binding and the included one, then requests a single rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty included layout keeps this binding pending even after its own flags are cleared.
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
        // Marking the child before requestRebind lets one rebind cover both.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding follows the same owner as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The included binding's pending work runs here; this class updates no view itself.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }

}
