// Stand-in for the ad SDK's AdMob banner manager: holds no banner (none loads here), so destroying frees nothing.
package resources;

public class AdMobBannerManager {
    private static AdMobBannerManager instance;

    public static synchronized AdMobBannerManager getInstance() {
        if (instance == null) instance = new AdMobBannerManager();
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    public void destroyAdView(String keyManager) {
        // No banner is ever held under any key.
    }
}
