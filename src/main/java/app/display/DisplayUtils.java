/*
 * Gets the default display through the activity's window service and reads its metrics into a new
 * DisplayMetrics that stays local to the method.
 */
package app.display;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtils {
    public static void loadDisplayMetrics(final Activity activity) {
        final Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
    }
}
