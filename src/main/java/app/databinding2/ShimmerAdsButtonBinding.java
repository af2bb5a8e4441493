/*
 * Binds a layout whose ConstraintLayout root sits in slot 0 and whose shimmer_ads_button view sits
 * in slot 1. The array constructor casts slot 1 to CardView for CardViewBaseBinding, which keeps
 * no field for it, and stores the root in this class's own rootLayout field. dirtyFlags is guarded
 * by the instance lock wherever it is read or written.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.videoeditor.musicvideomaker.R;

public class ShimmerAdsButtonBinding extends CardViewBaseBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 plus the root in slot 0 is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.shimmer_ads_button, 1);
    }

    public ShimmerAdsButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ShimmerAdsButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 1 holds a view of another type, this cast throws ClassCastException.
        super(bindingComponent, root, 0,
                (androidx.cardview.widget.CardView) bindings[1]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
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
    public void executeBindings() {
        synchronized (this) {
            // From here hasPendingBindings returns false until the next invalidateAll.
            dirtyFlags = 0L;
        }
    }
}
