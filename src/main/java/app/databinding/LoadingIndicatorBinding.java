/*
 * Abstract base that takes a loading indicator view and a text view, in that order, and forwards
 * the component, the root view and the observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadingIndicatorBinding extends ViewDataBinding {
  public LoadingIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView loadingIndicator, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
