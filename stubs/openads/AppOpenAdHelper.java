// Stand-in for the ad SDK's AppOpenAdHelper: keeps the open-ad unit id that remote config hands it.
package openads;

public class AppOpenAdHelper {
    private static final AppOpenAdHelper INSTANCE = new AppOpenAdHelper();
    private String adKey = "";

    public static AppOpenAdHelper instance() {
        return INSTANCE;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }
}
