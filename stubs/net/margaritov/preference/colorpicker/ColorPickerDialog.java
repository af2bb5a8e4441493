// Stand-in for margaritov's ColorPickerDialog (not served): a dialog with a row of colour swatches;
// tapping one reports it to the OnColorChangedListener and closes the dialog. There is no alpha
// slider; setAlphaSliderVisible only records the setting.
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPickerDialog extends Dialog {
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    public OnColorChangedListener listener;
    public int color;
    public boolean alphaSlider;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        color = initialColor;
        LinearLayout row = new LinearLayout(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        for (int c : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(c);
            swatch.setOnClickListener(v -> {
                color = c;
                if (listener != null) listener.onColorChanged(c);
                dismiss();
            });
            row.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
        setContentView(row);
    }

    public void setAlphaSliderVisible(boolean show) { alphaSlider = show; }

    public void setOnColorChangedListener(OnColorChangedListener listener) { this.listener = listener; }
}
