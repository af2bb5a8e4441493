/*
 * Abstract binding base that keeps only one of the nine views its constructor receives: the
 * ShimmerFrameLayout, exposed as shimmerLayout. The button, text, ad containers, recycler view and
 * relative layouts are accepted and not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerListBaseBinding(Object bindingComponent, View root, int localFieldCount,ShimmerFrameLayout shimmerLayoutSelectedTrash,ImageButton imageButtonRestore,TextView textSelectedTrash,LinearLayout nativeAdContainer,RecyclerView recyclerView,RelativeLayout rootLayout,RelativeLayout rootSelectedTrash,RelativeLayout adContainer,RelativeLayout recordContainer) {
        super(bindingComponent, root, localFieldCount);
        // A subclass must pass its shimmer view in the first view position to reach this field.
        this.shimmerLayout = shimmerLayoutSelectedTrash;
    }

}
