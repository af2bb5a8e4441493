package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the splash binding: the start button, the first-open fragment container and the
 * banner ad container that SplashActivity reads.
 */
public abstract class SplashBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final RelativeLayout rllActivitySplashBannerAdContainer;
    @NonNull
    public final TextView startButton;

    public SplashBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout fragmentContainer, RelativeLayout rllActivitySplashBannerAdContainer, TextView startButton) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.rllActivitySplashBannerAdContainer = rllActivitySplashBannerAdContainer;
        this.startButton = startButton;
    }
}
