/*
 * Holds the root, flag icon, select icon and name text of a language row, and inflates
 * item_language into a new binding with either the default component or one given by the caller.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsanor.videoeditor.musicvideomaker.R;

public abstract class LanguageItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView flagIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView selectIcon;

    public LanguageItemLayoutBinding(Object obj, View view, int i, RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.rootLayout = relativeLayout;
        this.flagIcon = imageView;
        this.selectIcon = imageView2;
        this.nameText = textView;
    }

    @Deprecated
    @NonNull
    public static LanguageItemLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is passed as the attach-to-parent flag of the inflation, and viewGroup supplies the
        // layout params and may be null. The cast relies on the library mapping item_language to a
        // subclass of this type.
        return (LanguageItemLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_language, viewGroup, z, obj);
    }

    @NonNull
    public static LanguageItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the global default component, which may be null when none has been set.
        Object obj = DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, viewGroup, z, obj);
    }
}
