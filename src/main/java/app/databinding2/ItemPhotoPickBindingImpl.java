/*
 * Builds the binding for a picked-photo row. mapBindings fills three slots, the root in 0, the
 * thumbnail in 1 and the delete button in 2, and the array constructor passes all three to
 * ItemPhotoPickBinding, so rootLayout is the root itself. With no variable or field bound, the
 * dirty flags are the only state that invalidateAll, executeBindings and hasPendingBindings share.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.videoeditor.musicvideomaker.R;

/**
 * Binding for item_photo_pick. The RelativeLayout root is passed up as rootLayout, so this class
 * has no mboundView0.
 */
public class ItemPhotoPickBindingImpl extends ItemPhotoPickBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks every bit dirty until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Gives the delete button slot 2 and the thumbnail slot 1; slot 0 is the root, so the
        // count is 3.
        sViewsWithIds.put(R.id.iv_photo_pick, 1);
        sViewsWithIds.put(R.id.iv_delete_photo_pick, 2);
    }

    public ItemPhotoPickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemPhotoPickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of index order to match the base parameters: 2 is deleteButton, 0
        // is rootLayout and 1 is thumbnailImage.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (RelativeLayout) bindings[0],
                (ImageView) bindings[1]);
        // rootLayout is the root, so clearing its tag removes the layout tag that mapping read,
        // before setRootTag links the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Construction leaves the flags at 1, so a new binding reports pending work until
                // executeBindings zeroes them.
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
        // No observable field is registered, so this never asks for a rebind.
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
