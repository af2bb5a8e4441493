/*
 * Abstract binding base that holds seven views of a tutorial screen: the dots indicator, shimmer
 * layout, next text, image, native ad container, visible ad container and view pager. Its
 * constructor takes ten views and stores seven; actionContainer, adChilContainer and adContainer
 * are accepted and discarded.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class TutorialActivityBaseBinding extends ViewDataBinding {

    @NonNull
    public final DotsIndicator dotsIndicator;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView nextText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout nativeAdContainer;
    @NonNull
    public final RelativeLayout adVisibleContainer;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Four parameters share the RelativeLayout type, so a caller that swaps them still compiles
     * but stores the wrong view in adVisibleContainer.
     */
    public TutorialActivityBaseBinding(Object bindingComponent, View root, int localFieldCount,DotsIndicator dotsIndicator, ShimmerFrameLayout shimmerLayout, TextView nextText, ImageView image, LinearLayout nativeAdContainer,RelativeLayout actionContainer,RelativeLayout adChilContainer,RelativeLayout adContainer,RelativeLayout adVisibleContainer,ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.dotsIndicator = dotsIndicator;
        this.shimmerLayout = shimmerLayout;
        this.nextText = nextText;
        this.image = image;
        this.nativeAdContainer = nativeAdContainer;
        this.adVisibleContainer = adVisibleContainer;
        this.viewPager = viewPager;
    }
}
