// Stand-in for the ad SDK's AppOpenAdHelper: no open ad ever loads here, so nothing is shown.
package appopen;

public class AppOpenAdHelper {
    private static final AppOpenAdHelper INSTANCE = new AppOpenAdHelper();

    public static AppOpenAdHelper getInstance() {
        return INSTANCE;
    }

    public void showIfAvailable() {
        // No ad is available: nothing to show.
    }
}
