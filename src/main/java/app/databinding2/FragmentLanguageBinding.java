/*
 * Builds the binding for the language layout and passes the buttons, list and native ad views up
 * to LanguageBinding, keeping only the LinearLayout root here. mapBindings collects the root and
 * five id-tagged views into a six-slot array, which the array constructor unpacks.
 * FragmentLanguage2Binding reuses the two-argument constructor, so both language layouts go
 * through the same table and slot order. Nothing is bound, so the dirty flags alone track whether
 * a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for fragment_language: a LinearLayout root with the language list and the native ad area.
 */
public class FragmentLanguageBinding extends LanguageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * -1 marks every bit dirty until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        // Each id gets its own slot from 1 to 5; slot 0 is kept for the root, so the array length
        // is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imb_fragment_language__back, 1);
        sViewsWithIds.put(R.id.imb_fragment_language__change, 2);
        sViewsWithIds.put(R.id.rv_language, 3);
        sViewsWithIds.put(R.id.shimmer_native_ad, 4);
        sViewsWithIds.put(R.id.frame_native_ad, 5);
    }

    public FragmentLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow LanguageBinding's parameter order, not slot order, so the frame in slot
        // 5 comes first. A slot that holds another view type makes the cast throw
        // ClassCastException.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[5],
                (ImageButton) bindings[1],
                (ImageButton) bindings[2],
                (RecyclerView) bindings[3],
                (ShimmerFrameLayout) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping has used it, before setRootTag links the
        // root to this binding.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change requests a rebind.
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
