/*
 * Abstract data-binding base whose constructor accepts a CardView but keeps no reference to it,
 * passing only the first three arguments up to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardViewBaseBinding extends ViewDataBinding {

    public CardViewBaseBinding(Object bindingComponent, View root, int localFieldCount,CardView shimmerCardAdsButton) {
        super(bindingComponent, root, localFieldCount);
    }
}
