// Stand-in for the ad SDK's AdManager: the SDK entry point; with no ad network here, its event tracking sends nothing.
package admanager;

import android.content.Context;
import android.os.Bundle;

public class AdManager {
    private static AdManager instance;
    private static boolean debug;

    private AdManager() {
    }

    public static synchronized AdManager get(Context context) {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public void trackEvent(Enum<?> event, Bundle params) {
        // No ad network or analytics backend behind the SDK here: nothing to send.
    }
}
