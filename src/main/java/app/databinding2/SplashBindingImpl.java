/*
 * Binds the second splash layout and passes three views to SplashBinding so the splash screen can
 * reach them by name. mapBindings fills four slots: the root at 0, and the banner container, start
 * button and fragment container at 1 to 3, as listed in sViewsWithIds. The array constructor
 * reorders those slots into SplashBinding's parameter order. It then clears the root tag,
 * registers the binding and marks it dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.videoeditor.musicvideomaker.R;

/**
 * Binding for activity_splash2: a RelativeLayout root with the start button, the banner ad
 * container and the fragment container.
 */
public class SplashBindingImpl extends SplashBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * -1 marks every bit dirty until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rll_activity_splash__bannerAdContainer, 1);
        sViewsWithIds.put(R.id.start_button, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    public SplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SplashBinding takes fragmentContainer first, so bindings[3] (fragment_container) comes
        // first, then bindings[1] for rllActivitySplashBannerAdContainer and bindings[2] for
        // startButton; swapping a slot would cast the wrong view.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[3],
                (RelativeLayout) bindings[1],
                (TextView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every invalidation ends with requestRebind, which has the binding framework run
     * executeBindings later; here that pass only zeroes the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so only the flags are reset.
            mDirtyFlags = 0;
        }
    }
}
