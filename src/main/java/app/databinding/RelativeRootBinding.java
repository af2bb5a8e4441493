/*
 * Abstract base that stores the RelativeLayout root passed by a subclass and forwards the
 * component, the root view and the observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeRootBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  public RelativeRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
