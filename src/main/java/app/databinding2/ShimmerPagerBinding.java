package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import me.relex.circleindicator.CircleIndicator3;

/**
 * Base for the tutorial slide binding. Only the shimmer placeholder is kept; the other views are
 * accepted and dropped. The order must match the casts in TutorialSlideBinding.
 */
public abstract class ShimmerPagerBinding extends ViewDataBinding {
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerPagerBinding(Object bindingComponent, View root, int localFieldCount, TextView btnTutorialNext, CircleIndicator3 ciTutorialSlide, ConstraintLayout constraintLayout, ConstraintLayout layoutBg, ConstraintLayout layoutViewPager2, LinearLayout linearLayout3, RelativeLayout llAds, LinearLayout lnAds, ConstraintLayout lnlTutorialControlSlide, ShimmerFrameLayout shimmerLayout, TextView textView4, TextView tvTutorialContent, ViewPager2 vpgTutorialSlide) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }
}
