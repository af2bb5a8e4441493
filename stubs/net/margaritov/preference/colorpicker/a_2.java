// Stand-in for margaritov's ColorPickerDialog (not served; obfuscated a_2): a dialog with a row of
// colour swatches; tapping one reports it to the listener (b_2.a) and closes the dialog.
// j(boolean) = setAlphaSliderVisible (no slider here), l(listener) = setOnColorChangedListener.
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class a_2 extends Dialog {
    public interface b_2 {
        void a(int color);
    }

    public static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    public b_2 listener;
    public int color;
    public boolean alphaSlider;

    public a_2(Context context, int initialColor) {
        super(context);
        color = initialColor;
        LinearLayout row = new LinearLayout(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        for (int c : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(c);
            swatch.setOnClickListener(v -> {
                color = c;
                if (listener != null) listener.a(c);
                dismiss();
            });
            row.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
        setContentView(row);
    }

    public void j(boolean show) { alphaSlider = show; }

    public void l(b_2 listener) { this.listener = listener; }
}
