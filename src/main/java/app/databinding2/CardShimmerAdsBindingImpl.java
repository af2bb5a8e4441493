/*
 * Builds the binding for the 150dp shimmer card layout, handing the card to the base class and
 * keeping the root as mboundView0. mapBindings fills a two-slot array, root first and card second,
 * which the array constructor unpacks. No variable or observable field is bound, so the dirty
 * flags carry all state: invalidateAll sets them and schedules a rebind, executeBindings resets
 * them, and hasPendingBindings tests them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.videoeditor.musicvideomaker.R;

/**
 * Binding for item_shimmer_ads_150dp: a ConstraintLayout root holding one 150dp card.
 */
public class CardShimmerAdsBindingImpl extends CardViewBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * -1 marks every bit dirty until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The card's id maps to slot 1; the root takes slot 0, so mapBindings is asked for 2
        // slots.
        sViewsWithIds.put(R.id.shimmer_ads_button, 1);
    }

    public CardShimmerAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CardShimmerAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapping read, and setRootTag then ties the root to this
        // binding.
        this.mboundView0.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so only the flags are reset.
            mDirtyFlags = 0;
        }
    }
}
