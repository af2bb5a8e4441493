/*
 * Binds an album row. The static table maps four view ids to slots 1 to 4, and the public
 * constructor has mapBindings fill a five-slot array with the root in slot 0. The second
 * constructor casts that array into fields. The layout binds no data, so executeBindings does
 * nothing but clear the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.videoeditor.musicvideomaker.R;

public class AlbumItemBinding extends AlbumPhotoItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each slot number decides where a view lands in the array, so the indexes cast in the
        // second constructor must match them; for example, the thumbnail at 1 is passed as
        // objArr[1].
        sparseIntArray.put(R.id.iv_thumbnail_album, 1);
        sViewsWithIds.put(R.id.tv_name_album, 2);
        sViewsWithIds.put(R.id.tv_size_album, 3);
        sViewsWithIds.put(R.id.iv_arrow_album, 4);
    }

    public AlbumItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, so setting a variable has no effect on the
        // views.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public AlbumItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The order follows the parent's parameters, not the slots. objArr[4], the arrow, comes
        // first because the parent stores its first view as arrowIcon, then 1 thumbnail, 2 name
        // and 3 size.
        super(dataBindingComponent, view, 0, (ImageView) objArr[4], (ImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[3]);
        // All bits are set here; invalidateAll() at the end resets the flags to 1.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
