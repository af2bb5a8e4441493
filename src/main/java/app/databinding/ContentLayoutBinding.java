/*
 * Abstract base for a fourteen-view layout that keeps only two of those views as fields, the
 * RelativeLayout root and a FrameLayout, and leaves the rest of setup to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The arguments are positional: rootLayout is the seventh view and frameLayout the eighth. A
   * subclass that passes views out of order stores the wrong views in these fields.
   */
  public ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout1, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, LinearLayout linearLayout2, RelativeLayout rootLayout,
      FrameLayout frameLayout, HorizontalScrollView scrollView, ImageView imageView5,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
  }
}
