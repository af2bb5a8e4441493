/*
 * Holds the settings views for a subclass to fill: a close image, three text buttons for language,
 * rate and share, and the top, middle and bottom rows that hold them. The constructor stores each
 * view it is given.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the settings binding: the close button, the three option buttons and the three
 * rows that hold them.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final TextView languageButton;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutMiddle;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final TextView rateButton;
    @NonNull
    public final TextView shareButton;

    /**
     * Parameters follow alphabetical field order rather than on-screen order, so a subclass must
     * pass the views in exactly this sequence.
     */
    public SettingsBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnClose, TextView languageButton, LinearLayout layoutBottom, LinearLayout layoutMiddle, LinearLayout layoutTop, TextView rateButton, TextView shareButton) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.languageButton = languageButton;
        this.layoutBottom = layoutBottom;
        this.layoutMiddle = layoutMiddle;
        this.layoutTop = layoutTop;
        this.rateButton = rateButton;
        this.shareButton = shareButton;
    }
}
