/*
 * Binds a layout made of a single LinearLayout, with no ids to map and no data variables.
 * Construction clears the root's tag, attaches the binding to the root and marks it dirty. After
 * that, the dirtyFlags word, read and written under the instance lock, is the only rebind state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearContainerBinding extends EmptyRootBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With a null id table and a size of 1, mapBindings fills only slot 0, the root.
   */
  @Nullable
  public static final SparseIntArray sViewIds = null;
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public LinearContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
  }
  public LinearContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag; setRootTag then stores this binding on the root view so it can be
    // looked up from that view.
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
        // Sets a single bit rather than all ones; any nonzero value counts as pending.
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
