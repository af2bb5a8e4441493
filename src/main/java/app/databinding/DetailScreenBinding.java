/*
 * Abstract base for a screen layout whose constructor takes 87 views in a fixed order and keeps
 * only the FrameLayout root as a field. The component, the root view and the observed-field count
 * go to ViewDataBinding. Subclasses supply the views, so this parameter list sets the contract for
 * which bindings slot goes to which position.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * rootLayout is the 27th view argument, after 26 layout and image views, and PlayerScreenBinding
   * passes bindings[0] there, the root slot. For counting, the list holds 27 LinearLayouts, 22
   * ImageViews, 3 AppCompatImageViews, 11 RelativeLayouts, 19 TextViews, 2 SeekBars, and one each
   * of FrameLayout, HorizontalScrollView and ProgressBar, for 87 in total.
   */
  public DetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, LinearLayout linearLayout5, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
      LinearLayout linearLayout6, ImageView imageView6, LinearLayout linearLayout7,
      LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10,
      LinearLayout linearLayout11, AppCompatImageView appCompatImageView1,
      LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14,
      AppCompatImageView appCompatImageView2, LinearLayout linearLayout15,
      LinearLayout linearLayout16, LinearLayout linearLayout17, LinearLayout linearLayout18,
      FrameLayout rootLayout, ImageView imageView7, ImageView imageView8,
      AppCompatImageView appCompatImageView3, ImageView imageView9, ImageView imageView10,
      ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14,
      ImageView imageView15, ImageView imageView16, ImageView imageView17, ImageView imageView18,
      ImageView imageView19, ImageView imageView20, ImageView imageView21, ImageView imageView22,
      RelativeLayout relativeLayout1, LinearLayout linearLayout19, RelativeLayout relativeLayout2,
      LinearLayout linearLayout20, LinearLayout linearLayout21, RelativeLayout relativeLayout3,
      RelativeLayout relativeLayout4, HorizontalScrollView scrollView, LinearLayout linearLayout22,
      RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7,
      RelativeLayout relativeLayout8, LinearLayout linearLayout23, RelativeLayout relativeLayout9,
      RelativeLayout relativeLayout10, LinearLayout linearLayout24, LinearLayout linearLayout25,
      LinearLayout linearLayout26, LinearLayout linearLayout27, ProgressBar progressBar,
      SeekBar seekBar1, SeekBar seekBar2, TextView textView1, TextView textView2,
      RelativeLayout relativeLayout11, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9,
      TextView textView10, TextView textView11, TextView textView12, TextView textView13,
      TextView textView14, TextView textView15, TextView textView16, TextView textView17,
      TextView textView18, TextView textView19) {
    super(_bindingComponent, _root, _localFieldCount);
    // Subclasses read this field right after super returns to clear the root's tag, so it must be
    // assigned here.
    this.rootLayout = rootLayout;
  }
}
