/*
 * Each constructor calls applyStarColor right after the superclass sets up the bar, so the
 * progress drawable already exists when it is recolored. Older platforms get an SRC_IN color
 * filter on a mutated drawable; newer ones pass the drawable and color to DrawableCompat.n and set
 * it back on the bar.
 */
package dg.admob;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.core.graphics.drawable.DrawableCompat;

import app.ads3.LayoutRes2;

import app.ui.CommonUtils;
import utils.Logger;

/**
 * Rating bar that tints its stars with the star_fill color.
 */

public class CustomRatingBar extends androidx.appcompat.widget.AppCompatRatingBar {
    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStarColor();
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStarColor();
    }

    public CustomRatingBar(Context context) {
        super(context);
        applyStarColor();
    }

    public final void applyStarColor()
    {
        Drawable progressDrawable = getProgressDrawable();
        // Without a progress drawable there is nothing to color and the method does nothing.
        if( progressDrawable != null) {

            int currentApiVersion = CommonUtils.getSdkVersion();
            if (currentApiVersion < Build.VERSION_CODES.LOLLIPOP) {

                try {

                    // Mutating first makes the SRC_IN filter change only this bar's drawable, not
                    // state shared with other views using the same resource.
                    Drawable drawable = progressDrawable.mutate();
                    if (drawable != null) {
                        drawable.setColorFilter(CommonUtils.getColorCompat(getContext(),
                                LayoutRes2.star_fill),
                                PorterDuff.Mode.SRC_IN);
                    }

                }
                catch (NullPointerException ex) {
                    // A NullPointerException while coloring is logged and the stars keep their
                    // default color.
                    Logger.w("CustomRatingBar", "CustomRatingBar : changeColor NullPointerException");
                }
            }
            else{
                DrawableCompat.n(progressDrawable,
                        CommonUtils.getColorCompat(getContext(), LayoutRes2.star_fill) );
                setProgressDrawable(progressDrawable);
            }
        }

    }
}
