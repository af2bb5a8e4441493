package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base for the two language layouts (the settings screen and the first-open step): the language
 * list, back and change buttons, and the native ad frame with its shimmer placeholder.
 */
public abstract class LanguageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameNativeAd;
    @NonNull
    public final ImageButton imbFragmentLanguageBack;
    @NonNull
    public final ImageButton imbFragmentLanguageChange;
    @NonNull
    public final RecyclerView rvLanguage;
    @NonNull
    public final ShimmerFrameLayout shimmerNativeAd;

    public LanguageBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameNativeAd, ImageButton imbFragmentLanguageBack, ImageButton imbFragmentLanguageChange, RecyclerView rvLanguage, ShimmerFrameLayout shimmerNativeAd) {
        super(bindingComponent, root, localFieldCount);
        this.frameNativeAd = frameNativeAd;
        this.imbFragmentLanguageBack = imbFragmentLanguageBack;
        this.imbFragmentLanguageChange = imbFragmentLanguageChange;
        this.rvLanguage = rvLanguage;
        this.shimmerNativeAd = shimmerNativeAd;
    }
}
