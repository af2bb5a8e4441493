/*
 * Tracks Facebook native and native banner ads by string key in a lazily created shared instance
 * that reset discards. A key may map to both kinds at once, and destroyAds releases whichever are
 * present.
 */
package app.ads.facebook;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;

import java.util.HashMap;

import utils.Logger;

public class FacebookNativeAdManager {
    public static FacebookNativeAdManager instance;

    public HashMap<String, NativeAd> nativeAds = new HashMap<>();

    public HashMap<String, NativeBannerAd> nativeBannerAds = new HashMap<>();

    public boolean initialized = false;
    public boolean nativeLoaded = false;
    public boolean bannerLoaded = false;
    public int maxAds = 2;
    public NativeAdListener listener;

    public void setListener(NativeAdListener nativeAdListener) {
        this.listener = nativeAdListener;
    }

    public static FacebookNativeAdManager getInstance() {
        if (instance == null) {
            instance = new FacebookNativeAdManager();
            Logger.info("FacebookAdvanced", "Create new FacebookAdvanced");

        }
        return instance;
    }

    public FacebookNativeAdManager() {
        nativeAds = new HashMap<>();
        nativeBannerAds = new HashMap<>();
        initialized = false;
        listener = null;
    }

    /**
     * Only drops the shared reference; ads still held in the old maps are not destroyed here, so
     * the next getInstance starts with empty maps and no listener.
     */
    public static void reset() {
        instance = null;
    }

    /**
     * Each ad is removed from its map before unregisterView and destroy, so the logged size
     * already excludes it; a key missing from both maps does nothing.
     */
    public void destroyAds(String keyManager) {

        NativeAd nativeAd = nativeAds.get(keyManager);
        if (nativeAd != null) {
            nativeAds.remove(keyManager);
            nativeAd.unregisterView();
            nativeAd.destroy();
            Logger.info("FacebookAdvanced", "destroy" + " keyManager = " + keyManager + " \t nativeAdHashMap.size = " + nativeAds.size());
        }

        NativeBannerAd bannerAd = nativeBannerAds.get(keyManager);
        if (bannerAd != null) {
            nativeBannerAds.remove(keyManager);
            bannerAd.unregisterView();
            bannerAd.destroy();
            Logger.info("FacebookAdvanced", "destroy" + " keyManager = " + keyManager + " \t nativeBannerAdHashMap.size = " + nativeBannerAds.size());
        }
    }
}
