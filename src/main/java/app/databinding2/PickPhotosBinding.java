/*
 * Binds the photo picking screen. Seventeen ids map to slots 1 to 17, and mapBindings fills an
 * 18-slot array with the root at 0. The second constructor casts each slot to its view type for
 * the parent, which holds the toolbar, folder chooser, photo lists and selection views. No data is
 * bound, so executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;

public class PickPhotosBinding extends PickPhotosLayoutBinding {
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
        // Each slot number must match the index cast in the second constructor. For example,
        // rv_photo at 8 reaches the parent as objArr[8] and is stored as photoList.
        sparseIntArray.put(R.id.rl_toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ll_choose_folder, 3);
        sViewsWithIds.put(R.id.tv_folder_name, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.ll_choose_photo_from_camera, 6);
        sViewsWithIds.put(R.id.iv_camera, 7);
        sViewsWithIds.put(R.id.rv_photo, 8);
        sViewsWithIds.put(R.id.rl_container_album, 9);
        sViewsWithIds.put(R.id.rv_album_photo, 10);
        sViewsWithIds.put(R.id.ll_loading_album, 11);
        sViewsWithIds.put(R.id.layout_pick_photos, 12);
        sViewsWithIds.put(R.id.txv_pick_photos_numImage, 13);
        sViewsWithIds.put(R.id.btn_pick_photos_next, 14);
        sViewsWithIds.put(R.id.txv_pick_photos_infoText, 15);
        sViewsWithIds.put(R.id.pick_photos_selectedList, 16);
        sViewsWithIds.put(R.id.lL_container_ads, 17);
    }

    public PickPhotosBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 18 counts the root in slot 0 plus the seventeen mapped ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as dirty, including the -1 set at construction. The flags
            // are read under the same lock that invalidateAll() and executeBindings() use when
            // writing them.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules a pass that reaches executeBindings, which only clears the flags
        // here.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and no value is kept.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public PickPhotosBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The arguments follow the parent's parameter order. The Next button (14) comes first,
        // then arrow 5, back 2 and camera 7. The three RecyclerViews arrive as selected list 16,
        // album list 10 and photo list 8.
        super(dataBindingComponent, view, 0, (TextView) objArr[14], (ImageView) objArr[5], (ImageView) objArr[2], (ImageView) objArr[7], (LinearLayout) objArr[17], (LinearLayout) objArr[12], (LinearLayout) objArr[3], (LinearLayout) objArr[6], (LinearLayout) objArr[11], (RecyclerView) objArr[16], (RelativeLayout) objArr[9], (RelativeLayout) objArr[1], (RecyclerView) objArr[10], (RecyclerView) objArr[8], (TextView) objArr[4], (TextView) objArr[15], (TextView) objArr[13]);
        // All bits stay set until invalidateAll() below resets the flags to 1.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        // Clears the tag mapBindings read on the root; setRootTag then links the root to this
        // binding.
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
