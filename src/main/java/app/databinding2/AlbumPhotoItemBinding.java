/*
 * Holds the four album-row views as public fields and offers bind(), which wraps an already
 * inflated item_album_photo view in a binding through the default component.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsanor.videoeditor.musicvideomaker.R;

public abstract class AlbumPhotoItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ImageView thumbnailImage;

    public AlbumPhotoItemBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.arrowIcon = imageView;
        this.thumbnailImage = imageView2;
        this.nameText = textView;
        this.sizeText = textView2;
    }

    public static AlbumPhotoItemBinding bind(@NonNull View view) {
        Object obj = DataBindingUtil.getDefaultComponent();
        return bindWithComponent(view, obj);
    }

    @Deprecated
    public static AlbumPhotoItemBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The result is cast, so for that layout the library must return a subclass of this type.
        return (AlbumPhotoItemBinding) ViewDataBinding.bind(obj, view, R.layout.item_album_photo);
    }
}
