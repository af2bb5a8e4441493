/*
 * Holds one picked photo's thumbnail, delete button and the row that contains them, and offers
 * bind helpers for a view already inflated from item_photo_pick. rootLayout is the layout's root
 * view, so the subclass keeps no separate root field. The one-argument bind uses the default
 * component.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsanor.videoeditor.musicvideomaker.R;

/**
 * Base for one picked photo: its thumbnail and delete button. The root is the row itself.
 */
public abstract class ItemPhotoPickBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView thumbnailImage;

    /**
     * The arguments are stored in declaration order: the delete button, the row, then the
     * thumbnail.
     */
    public ItemPhotoPickBinding(Object bindingComponent, View root, int localFieldCount, ImageView deleteButton, RelativeLayout rootLayout, ImageView thumbnailImage) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.rootLayout = rootLayout;
        this.thumbnailImage = thumbnailImage;
    }

    @NonNull
    public static ItemPhotoPickBinding bind(@NonNull View view) {
        // The default component is read from DataBindingUtil at each call.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws ClassCastException if the view's binding is of another type.
     */
    @Deprecated
    public static ItemPhotoPickBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class when the view has no binding yet.
        return (ItemPhotoPickBinding) ViewDataBinding.bind(component, view, R.layout.item_photo_pick);
    }
}
