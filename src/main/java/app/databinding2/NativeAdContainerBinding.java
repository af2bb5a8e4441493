/*
 * Binds a native ad container whose shimmer view in slot 1 holds an included item_native_ad_100
 * layout, and that include's binding lands in slot 2. mapBindings fills a five-slot array: root at
 * 0, shimmer at 1, include at 2, and ids at 3 and 4. The second constructor passes slots 3, 4 and
 * 1 to the parent and keeps the root and the included CardAdLayoutBinding here. Flag and lifecycle
 * calls are forwarded to the include.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class NativeAdContainerBinding extends ShimmerAdsContentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * It is marked nullable, but hasPendingBindings, invalidateAll, setLifecycleOwner and
     * executeBindings call it without a check, so slot 2 must hold the included binding.
     */
    @Nullable
    public final CardAdLayoutBinding mboundView20;

    static {
        // 5 is the slot count: the root, the shimmer, the include and the two ids below.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        // Slot 1 is the parent view of the include, and {2} is the slot its binding fills. The
        // layout id lets mapBindings create a binding for the included view.
        includedLayouts.setIncludes(1, new String[]{"item_native_ad_100"}, new int[]{2}, new int[]{R.layout.item_native_ad_100});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_ads, 3);
        sViewsWithIds.put(R.id.lnAds, 4);
    }

    public NativeAdContainerBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock because the include keeps its own flags. Any pending
        // work there makes this binding report pending too.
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
        // Marks the include dirty so the next rebind refreshes it along with this binding.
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
        // The include receives the same owner as the parent.
        this.mboundView20.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the include's bindings in the same pass, after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(this.mboundView20);
    }

    public NativeAdContainerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The parent receives slot 3 (ll_ads), then slot 4 (lnAds), then slot 1, the shimmer,
        // which it stores as shimmerLayout.
        super(dataBindingComponent, view, 0, (RelativeLayout) objArr[3], (LinearLayout) objArr[4], (ShimmerFrameLayout) objArr[1]);
        // -1L sets all 64 bits; invalidateAll() at the end of this constructor resets the value to
        // 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        CardAdLayoutBinding cardAdLayoutBinding = (CardAdLayoutBinding) objArr[2];
        this.mboundView20 = cardAdLayoutBinding;
        // Registers this binding as the include's container.
        setContainedBinding(cardAdLayoutBinding);
        // Clears the tag mapBindings used to find the shimmer view.
        this.shimmerLayout.setTag(null);
        setRootTag(view);
        // This call must stay last. invalidateAll() dereferences mboundView20, which would still be
        // null if invalidateAll() ran before the assignment above.
        invalidateAll();
    }
}
