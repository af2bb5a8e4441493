/*
 * Binds a dialog made of a LinearLayout root with a loading indicator and a text view, and has no
 * data variables. mapBindings fills a three-slot array with the root at 0. The array constructor
 * routes the two other slots to LoadingIndicatorBinding. dirtyFlags, under the instance lock,
 * tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingDialogBinding extends LoadingIndicatorBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewIds = new SparseIntArray();
  static {
    // The text view goes to slot 1 and the indicator to slot 2. The constructor passes them in
    // reverse to match the superclass order: indicator first, then the text view.
    sViewIds.put(app.res.ViewIds.loadingTextView, 1);
    sViewIds.put(app.res.ViewIds.loadingIndicator, 2);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public LoadingDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 3 is the highest slot, 2, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
  }
  public LoadingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.wang.avi.AVLoadingIndicatorView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 1, so hasPendingBindings returns true until executeBindings runs.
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
