/*
 * A rating bar that recolours its star progress drawable with the star_fill colour as soon as it
 * is constructed. Below Lollipop, it mutates the drawable and applies an SRC_IN colour filter.
 * From Lollipop on, it tints the drawable through DrawableCompat and sets it back on the bar.
 */
package com.calsanor.videoeditor.musicvideomaker.ads;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.os.Build;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.ui.CommonUtils;
import utils.Logger;

public class CustomRatingBar extends AppCompatRatingBar {
    /**
     * Does nothing when there is no progress drawable. Each constructor calls it after the
     * superclass has set up the drawable.
     */
    public final void applyStarColor() {
        Drawable progressDrawable = getProgressDrawable();
        if (progressDrawable != null) {
            if (CommonUtils.getSdkVersion() < Build.VERSION_CODES.LOLLIPOP) {
                try {
                    // Mutating first keeps the colour filter on this bar's own drawable state
                    // rather than on state shared with other users of the same drawable.
                    Drawable mutate = progressDrawable.mutate();
                    if (mutate != null) {
                        mutate.setColorFilter(CommonUtils.getColorCompat(getContext(), R.color.star_fill), PorterDuff.Mode.SRC_IN);
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException during recolouring is logged and swallowed, leaving
                    // the stars in their default colour.
                    Logger.logError("CustomRatingBar", "CustomRatingBar : changeColor NullPointerException");
                    return;
                }
            } else {
                DrawableCompat.setTint(progressDrawable, CommonUtils.getColorCompat(getContext(), R.color.star_fill));
                // Setting the drawable again makes the bar pick up the tinted drawable.
                setProgressDrawable(progressDrawable);
            }
        }

    }

    public CustomRatingBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        applyStarColor();
    }

    public CustomRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyStarColor();
    }

    public CustomRatingBar(Context context) {
        super(context);
        applyStarColor();
    }
}
