/*
 * Binds the tutorial screen: a RelativeLayout root, a shimmer container that includes a separate
 * ad-placeholder layout, and nine views found by id. The two-argument constructor has mapBindings
 * fill twelve slots from both tables, and the array constructor spreads them over the base
 * constructor's parameters, then registers the included binding as a child. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to that child, so parent
 * and child are dirtied, checked, executed and bound to a lifecycle together.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class TutorialActivityBinding extends TutorialActivityBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included layout, read from slot 2; the methods below call it directly, so
     * slot 2 must hold a binding.
     */
    @Nullable
    public final app.databinding.CardGroupBinding mboundView1;
    public long mDirtyFlags = -1L;

    static {
        // Twelve slots: 0 the root, 1 the shimmer container, 2 the included binding, 3 to 11 the
        // views listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The view in slot 1 includes one layout; its binding is created from the given layout
        // resource and placed in slot 2.
        sIncludes.setIncludes(1, new String[]{"item_shimmer_ads_150dp_new"}, new int[]{2}, new int[]{com.calsanor.videoeditor.musicvideomaker.R.layout.item_shimmer_ads_150dp_new});
        sViewsWithIds = new android.util.SparseIntArray();
        // View ids mapped to their index in the bindings array
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.vpg_activity_tutorial__pager, 3);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.rll_activity_tutorial__actionContainer, 4);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.activity_tutorial__dotsIndicator, 5);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.imb_activity_tutorial__next, 6);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.rll_activity_tutorial__adContainer, 7);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.rll_activity_tutorial__adVisibleContainer, 8);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.rll_activity_tutorial__adChilContainer, 9);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.lnl_activity_tutorial__nativeAdContainer, 10);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.imv_activity_tutorial__image, 11);
    }

    public TutorialActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers slots 0 to 11, the highest index used in the two tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public TutorialActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: dots 5, shimmer 1, next 6, image 11, native
        // ad 10, then the RelativeLayouts 4, 9, 7, 8 and the pager 3. The base therefore keeps
        // slot 8 as adVisibleContainer and drops slots 4, 9 and 7.
        super(bindingComponent,
                root,
                0,
                (DotsIndicator) bindings[5],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[1],
                (android.widget.TextView) bindings[6],
                (ImageView) bindings[11],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.RelativeLayout) bindings[9],
                (android.widget.RelativeLayout) bindings[7],
                (android.widget.RelativeLayout) bindings[8],
                (ViewPager) bindings[3]);
        // Slots 0 and 1 are not in sViewsWithIds, so they were located by tag; their tags are
        // cleared once the views are held.
        this.shimmerLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (app.databinding.CardGroupBinding) bindings[2];
        // Makes this binding the container of the included one, so a rebind requested by the child
        // is routed through this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here even when this binding's own
        // flags are 0.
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
        // The child is invalidated first, so both are dirty before the single rebind is requested.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner, or null, on to the included binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work; this binding applies nothing to views itself.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }

}
