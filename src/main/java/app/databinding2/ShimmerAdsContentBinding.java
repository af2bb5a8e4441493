/*
 * Abstract base for a shimmer ad layout. Of the three views its constructor receives, it stores
 * only the ShimmerFrameLayout, which NativeAdContainerBinding fills from slot 1, the parent of the
 * included ad.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerAdsContentBinding extends ViewDataBinding {
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerAdsContentBinding(Object obj, View view, int i, RelativeLayout relativeLayout, LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout) {
        super(obj, view, i);
        this.shimmerLayout = shimmerFrameLayout;
    }
}
