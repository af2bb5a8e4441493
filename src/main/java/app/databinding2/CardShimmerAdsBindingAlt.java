package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the 200dp shimmer card that TutorialSlideBinding includes. The card is accepted but
 * not kept in a field.
 */
public abstract class CardShimmerAdsBindingAlt extends ViewDataBinding {

    public CardShimmerAdsBindingAlt(Object bindingComponent, View root, int localFieldCount, CardView shimmerAdsButton) {
        super(bindingComponent, root, localFieldCount);
    }
}
