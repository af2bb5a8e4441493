/*
 * Abstract base that forwards the component, the root view and the observed-field count to
 * ViewDataBinding, for layouts built around three CardViews.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardGroupBinding extends ViewDataBinding {
  public CardGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView1, CardView cardView2, CardView cardView3) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
