/*
 * Gives one photo-grid cell its image view and provides two bind helpers for a view already
 * inflated from item_photo. The one-argument bind forwards to the two-argument bind with the
 * default component. The two-argument bind gets the binding for the view through
 * ViewDataBinding.bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsanor.videoeditor.musicvideomaker.R;

/**
 * Base for one cell of the photo grid.
 */
public abstract class ItemPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView photoImage;

    public ItemPhotoBinding(Object bindingComponent, View root, int localFieldCount, ImageView photoImage) {
        super(bindingComponent, root, localFieldCount);
        this.photoImage = photoImage;
    }

    @NonNull
    public static ItemPhotoBinding bind(@NonNull View view) {
        // Uses whatever component DataBindingUtil holds as default at call time.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws ClassCastException if the view's binding is of another type.
     */
    @Deprecated
    public static ItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets data binding pick the binding class for a view that has none yet.
        return (ItemPhotoBinding) ViewDataBinding.bind(component, view, R.layout.item_photo);
    }
}
