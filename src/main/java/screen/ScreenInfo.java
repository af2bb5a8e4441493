package screen;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

import display.ScreenOrientation;

/**
 * Static holder for the default display's pixel size. The fields stay 0, and screenSize stays
 * null, until measureScreen has run.
 */
public class ScreenInfo {

    public static int heightPixels;

    public static int widthPixels;

    public static geometry.Dimension screenSize;
    public static ScreenOrientation orientation = ScreenOrientation.LANDSCAPE_FIXED;

    /**
     * Method to get screen info (like width, height ...)
     * @param activity activity used to get height and width of screen
     */
    public static void measureScreen(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        heightPixels = displayMetrics.heightPixels;
        widthPixels = displayMetrics.widthPixels;
        // Width comes first, matching the order of the fields above.
        screenSize = new geometry.Dimension(widthPixels, heightPixels);
    }
}
