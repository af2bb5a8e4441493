/*
 * Abstract base for the main menu binding. Its constructor receives 34 views in a fixed order and
 * stores six of them as public fields: the shimmer, the settings icon, the top image, the photo
 * frame and two ad containers.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class MainMenuLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout photoLayout;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final ImageView settingIcon;
    @NonNull
    public final ShimmerFrameLayout shimmerAds;
    @NonNull
    public final ImageView topImage;

    public MainMenuLayoutBinding(Object obj, View view, int i, ShimmerFrameLayout shimmerFrameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, LinearLayout linearLayout, FrameLayout frameLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14, LinearLayout linearLayout15, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, LinearLayout linearLayout16, TextView textView) {
        super(obj, view, i);
        // The shimmer is slot 1, the view that holds the included ad placeholder.
        this.shimmerAds = shimmerFrameLayout;
        this.settingIcon = imageView;
        this.topImage = imageView2;
        // photoLayout takes the FrameLayout argument, which is slot 4 (layoutPhoto) in
        // MainMenuBinding.
        this.photoLayout = frameLayout;
        // linearContainer is the fifteenth LinearLayout parameter, which MainMenuBinding fills
        // from slot 9 (lnl_activity_tutorial__nativeAdContainer). relativeContainer is the second
        // RelativeLayout, from slot 6 (rll_activity_tutorial__adContainer).
        this.linearContainer = linearLayout15;
        this.relativeContainer = relativeLayout2;
    }
}
