/*
 * Binds a layout made of a single RelativeLayout root, with no mapped ids and no data variables.
 * The root passes through to RelativeRootBinding, and the dirtyFlags word, under the instance
 * lock, tracks pending rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RelativeContainerBinding extends RelativeRootBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewIds = null;

  public RelativeContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With a null id table and a size of 1, mapBindings fills only slot 0, the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
  }
  public RelativeContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is cast to RelativeLayout and stored by the superclass; a root of another class
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Reads the superclass field, so this line must come after super.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
