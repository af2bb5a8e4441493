/*
 * Abstract binding base whose constructor accepts an ImageView but keeps no reference to it,
 * forwarding only the first three arguments to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class PictureBaseBinding extends  ViewDataBinding {
    public PictureBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivPicture) {
        super(bindingComponent, root, localFieldCount);
    }
}
