/*
 * Binds the main menu screen, whose layout includes a shimmer ad placeholder as a child binding.
 * The static block records that include and 33 more ids, and mapBindings fills a 36-slot array
 * from them. The second constructor casts the slots into parent arguments and keeps the root and
 * the included CardGroupBinding here. Each pending-check, invalidate, lifecycle and execute call
 * is forwarded to the child, so both bindings stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.CardGroupBinding;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class MainMenuBinding extends MainMenuLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * It is nullable by annotation, but hasPendingBindings, invalidateAll, setLifecycleOwner and
     * executeBindings call it without a check, so slot 2 must hold the included binding.
     */
    @Nullable
    public final CardGroupBinding mboundView20;

    static {
        // 36 is the size of the slot array: slot 0 is the root, slot 1 the shimmer, slot 2 the
        // include, and slots 3 to 35 hold the ids below.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(36);
        sIncludes = includedLayouts;
        // The view in slot 1 holds one include of item_shimmer_ads_150dp_new, whose binding goes
        // into slot 2. That is why objArr[1] is the shimmer layout and objArr[2] is a
        // CardGroupBinding.
        includedLayouts.setIncludes(1, new String[]{"item_shimmer_ads_150dp_new"}, new int[]{2}, new int[]{R.layout.item_shimmer_ads_150dp_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_setting_main, 3);
        sViewsWithIds.put(R.id.layoutPhoto, 4);
        sViewsWithIds.put(R.id.image_top, 5);
        sViewsWithIds.put(R.id.rll_activity_tutorial__adContainer, 6);
        sViewsWithIds.put(R.id.rll_activity_tutorial__adVisibleContainer, 7);
        sViewsWithIds.put(R.id.rll_activity_tutorial__adChilContainer, 8);
        sViewsWithIds.put(R.id.lnl_activity_tutorial__nativeAdContainer, 9);
        sViewsWithIds.put(R.id.layout_menu_ads, 10);
        sViewsWithIds.put(R.id.linear_trigger_ad_menu, 11);
        sViewsWithIds.put(R.id.image_trigger_ad, 12);
        sViewsWithIds.put(R.id.root_button, 13);
        sViewsWithIds.put(R.id.linear_pick_photo, 14);
        sViewsWithIds.put(R.id.imvCamera, 15);
        sViewsWithIds.put(R.id.linear_my_video, 16);
        sViewsWithIds.put(R.id.imvMyVideo, 17);
        sViewsWithIds.put(R.id.lnMenu, 18);
        sViewsWithIds.put(R.id.linear_rate_app, 19);
        sViewsWithIds.put(R.id.lnRate, 20);
        sViewsWithIds.put(R.id.imvRate, 21);
        sViewsWithIds.put(R.id.linear_bottom_share, 22);
        sViewsWithIds.put(R.id.lnShare, 23);
        sViewsWithIds.put(R.id.imvShare, 24);
        sViewsWithIds.put(R.id.linear_support_us, 25);
        sViewsWithIds.put(R.id.lnFeedBack, 26);
        sViewsWithIds.put(R.id.imvFeedBack, 27);
        sViewsWithIds.put(R.id.linear_more_app, 28);
        sViewsWithIds.put(R.id.lnMoreApp, 29);
        sViewsWithIds.put(R.id.imvMoreApp, 30);
        sViewsWithIds.put(R.id.imvAdsCatface, 31);
        sViewsWithIds.put(R.id.imvRateBottom, 32);
        sViewsWithIds.put(R.id.lnPolicy, 33);
        sViewsWithIds.put(R.id.text_privacy, 34);
        sViewsWithIds.put(R.id.imv_policy, 35);
    }

    public MainMenuBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 36, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock because the child binding keeps its own flags. A clean
        // parent still reports pending work while the include is dirty.
        if (this.mboundView20.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            long j = 1;
            this.mDirtyFlags = j;
        }
        // Marks the include dirty too, so the next rebind refreshes it even though this layout has
        // no fields of its own.
        this.mboundView20.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include so that both bindings share one lifecycle.
        this.mboundView20.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the include's bindings in the same pass, after this binding's own flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(this.mboundView20);
    }

    public MainMenuBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The arguments follow the parent's parameter list, not slot order. Slot 1 comes first as
        // the shimmer view, then 3 the settings icon and 5 the top image, while slot 4, the photo
        // frame, appears later.
        super(dataBindingComponent, view, 0, (ShimmerFrameLayout) objArr[1], (ImageView) objArr[3], (ImageView) objArr[5], (ImageView) objArr[12], (ImageView) objArr[31], (ImageView) objArr[15], (ImageView) objArr[27], (ImageView) objArr[30], (ImageView) objArr[17], (ImageView) objArr[35], (ImageView) objArr[21], (ImageView) objArr[32], (ImageView) objArr[24], (LinearLayout) objArr[10], (FrameLayout) objArr[4], (LinearLayout) objArr[22], (LinearLayout) objArr[28], (LinearLayout) objArr[16], (LinearLayout) objArr[14], (LinearLayout) objArr[19], (LinearLayout) objArr[25], (LinearLayout) objArr[11], (LinearLayout) objArr[26], (LinearLayout) objArr[18], (LinearLayout) objArr[29], (LinearLayout) objArr[33], (LinearLayout) objArr[20], (LinearLayout) objArr[23], (LinearLayout) objArr[9], (RelativeLayout) objArr[8], (RelativeLayout) objArr[6], (RelativeLayout) objArr[7], (LinearLayout) objArr[13], (TextView) objArr[34]);
        // All bits are set here; invalidateAll() at the end resets the flags to 1.
        this.mDirtyFlags = -1L;
        // Clears the layout tag that mapBindings used to find the shimmer view in slot 1.
        this.shimmerAds.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        CardGroupBinding cardGroupBinding = (CardGroupBinding) objArr[2];
        this.mboundView20 = cardGroupBinding;
        // Links the include to this binding as its container before invalidateAll touches it.
        setContainedBinding(cardGroupBinding);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // This call stays last because invalidateAll() reaches mboundView20, which is assigned just
        // above.
        invalidateAll();
    }
}
