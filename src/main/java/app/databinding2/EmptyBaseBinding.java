/*
 * Abstract binding base that only forwards its three constructor arguments to ViewDataBinding and
 * adds no fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding
{
    public EmptyBaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
