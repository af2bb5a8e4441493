/*
 * Abstract binding base that keeps its RelativeLayout argument as rootLayout, so subclasses reach
 * the layout root through this field as soon as the super call returns.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeRootBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    public RelativeRootBaseBinding(Object bindingComponent, View root, int localFieldCount,RelativeLayout shimmerRootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = shimmerRootLayout;
    }
}
