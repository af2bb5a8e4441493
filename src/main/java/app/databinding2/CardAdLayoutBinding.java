/*
 * Abstract card binding whose constructor passes the component, root and count upward and keeps no
 * reference to the card.
 */
package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardAdLayoutBinding extends ViewDataBinding {
    public CardAdLayoutBinding(Object obj, View view, int i, CardView cardView) {
        super(obj, view, i);
    }
}
