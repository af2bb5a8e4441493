package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_language2, the first-open language step: the same views, ids and slots as
 * fragment_language.
 */
public class FragmentLanguage2Binding extends FragmentLanguageBinding {

    public FragmentLanguage2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
