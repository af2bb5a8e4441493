/*
 * Binds a ConstraintLayout root that holds three CardViews and has no data variables. mapBindings
 * fills a four-slot array, with the root in slot 0 and slots 1 to 3 taken from sViewIds. The array
 * constructor passes the cards to CardGroupBinding and marks the binding dirty.
 * hasPendingBindings, invalidateAll and executeBindings share the dirtyFlags word under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardConstraintBinding extends CardGroupBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewIds = new SparseIntArray();
  static {
    // Each slot number is an index into the constructor's bindings array; 0 is kept for the root.
    sViewIds.put(app.res.ViewIds.cardGroupCardView1, 1);
    sViewIds.put(app.res.ViewIds.cardGroupCardView3, 2);
    sViewIds.put(app.res.ViewIds.cardGroupCardView2, 3);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public CardConstraintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
  }
  public CardConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not the slot order: cardView1 gets slot
    // 1 (cardGroupCardView1), cardView2 gets slot 3 (cardGroupCardView2) and cardView3 gets slot 2
    // (cardGroupCardView3).
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (CardView) bindings[3]
        , (CardView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones field default with 1, so hasPendingBindings returns true until the
    // first executeBindings.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  // No bound variables: only the dirty flag is cleared.
  @Override
  public void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
    }
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
