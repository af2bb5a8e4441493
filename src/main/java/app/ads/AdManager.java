/*
 * Adapts the app's ad settings to the shared ads.manager.AdManager instance, which every method
 * here reads or writes. initAds must run first: it loads AdConfig ids, switches test mode off,
 * installs a key set from createDefaultKeyParameter and starts AdMob. setAdInfo then stores an
 * Advertisement, falling back to a default or cached one, and overlays any Facebook ids it carries
 * onto the installed keys, caching the result as JSON. initAndPreloadNetwork reads that stored
 * Advertisement to pick the one network to preload, and the country helpers split a comma list and
 * report a match to onCountryAllowed.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bazooka.networklibs.core.model.Advertisement;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import ads.facebook.AdEventCallback;
import ads.manager.AdKeys;
import ads.manager.AdMobKeys;
import ads.manager.FacebookKeys;
import app.ads3.AdMobInitializer;
import app.config.json.AdvertisementParser;
import app.ui.CommonUtils;
import utils.Logger;
import utils.Prefs;

// Load quảng cáo với thứ tự ưu tiên (facebook -> admob hoặc ngược lại)
public class AdManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();

        return instance;
    }

    public void initAds(Activity activity) {
        Logger.log("AdCommonConfigs", "initAds");
        // Order matters: loadAdIds runs before any AdConfig field is read, and setShowAds(false)
        // runs before createDefaultKeyParameter and initAdMobAppId, both of which branch on the
        // test-mode flag that setShowAds writes.
        AdConfig.loadAdIds(activity);
        setShowAds(false);

        // Every ad format is enabled and the shared manager is set to AdMob only, yet the key set
        // installed below still carries both AdMob and Facebook ids.
        ads.manager.AdManager.getInstance().setAdsEnabled(true);
        ads.manager.AdManager.getInstance().setUseAlternateIds(true);
        ads.manager.AdManager.getInstance().setAdConfig(createDefaultKeyParameter());
        ads.manager.AdManager.getInstance().setShowInterstitial(true);
        ads.manager.AdManager.getInstance().setShowNativeAd(true);
        ads.manager.AdManager.getInstance().setShowBanner(true);
        ads.manager.AdManager.getInstance().setAdMobOnly();

        initAdMobAppId(activity);
    }

    /**
     * Initialize AdMob with App ID
     */
    public final void initAdMobAppId(Activity activity) {
        // With no activity nothing is initialized, so AdMob waits for a later call that passes
        // one.
        if (activity == null)
            return;

        if (ads.manager.AdManager.getInstance().getTestMode())
            AdMobInitializer.initialize(activity, "ca-app-pub-3940256099942544~3347511713");
        else
            AdMobInitializer.initialize(activity, AdConfig.admobAppId);
    }

    /**
     * Bắt đầu thực hiện quảng cáo
     * Thứ tự ưu tiên (facebook -> admob hoặc ngược lại)
     */
    public void initAndPreloadNetwork(Activity activity, AdEventCallback callback) {
        // isRemoveAd returns false for every context, so this guard never ends the call early; the
        // same holds in both preload methods.
        if (isRemoveAd(activity)) {
            return;
        }

        Logger.log("AdCommonConfigs", "initAndPreloadNetwork > isRemoveAd False");
        // One network is preloaded per call. With both enabled, isTypeAdFirst picks Facebook, else
        // AdMob; Facebook alone picks Facebook; any other mix, including neither, picks AdMob.
        // With no Advertisement stored, Facebook is used. Only the Facebook paths receive the
        // callback.
        Advertisement ad = ads.manager.AdManager.getInstance().getAdvertisement();
        if (ad != null) {
            if (ad.isAdMob() && ad.isFacebook()) {
                if (ad.isTypeAdFirst()) {
                    preloadFacebook(activity, callback);
                } else {
                    preloadAdmob(activity);
                }
            } else if (ad.isFacebook()) {
                preloadFacebook(activity, callback);
            } else {
                preloadAdmob(activity);
            }

        } else {
            preloadFacebook(activity, callback);
        }
    }

    /**
     * Facebook preload
     */
    public final void preloadFacebook(Activity activity, AdEventCallback callback) {
        if (isRemoveAd(activity)) {
            return;
        }

        Logger.log("AdCommonConfigs", "start > preloadFacebook");
        ads.manager.AdManager.getInstance().showFacebookView(activity, 3, callback);
    }

    /**
     * AdMob preload
     */
    public final void preloadAdmob(Activity activity) {
        if (isRemoveAd(activity)) {
            return;
        }

        Logger.log("AdCommonConfigs", "start > preloadAdmob");
        ads.manager.AdManager.getInstance().showAdMobView(activity, 3);
    }

    public void onCountryAllowed(boolean allowed) {
    }

    public boolean shouldShowAds() {
        return true;
    }

    /**
     * Writes the shared manager's test-mode flag. True makes createDefaultKeyParameter and
     * initAdMobAppId use fixed test ids and makes updateAdKeys do nothing.
     */
    public void setShowAds(boolean showAds) {
        ads.manager.AdManager.getInstance().setTestMode(showAds);
    }

    public void setAdInfo(Advertisement ad) {
        Logger.log("AdCommonConfigs", "setAdInfo");
        // A null argument is replaced by AdConfig's built Advertisement. That is replaced in turn
        // by the cached CACHE_NAVIGATE_APP JSON when the cache is non-blank and parses to a
        // non-null object.
        if (ad == null) {
            ad = AdConfig.buildAdvertisement();
            String savedNavigateApp = getCachedNavigateApp();
            if (!CommonUtils.isBlank(savedNavigateApp)) {
                try {

                    Advertisement navigateApp = AdvertisementParser.parseAdvertisement(savedNavigateApp);
                    if (navigateApp != null) {
                        ad = navigateApp;
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
        }
        ads.manager.AdManager.getInstance().setAdvertisement(ad);
        // updateAdKeys gets the same object, so any Facebook ids it carries can override the
        // installed keys.
        updateAdKeys(ad);
    }

    public final boolean isRemoveAd(Context context) {
        return false;
    }

    // **************************************************
    //                  Utilities
    // **************************************************
    public final AdKeys createDefaultKeyParameter() {
        AdMobKeys adMobKeys = new AdMobKeys();
        // Both key sets depend on the same test-mode check: fixed literals when it is on, AdConfig
        // fields when it is off. The keys are only returned, and callers install them with
        // setAdConfig.
        if (ads.manager.AdManager.getInstance().getTestMode()) {
            adMobKeys.setBannerKey("ca-app-pub-3940256099942544/6300978111");
            adMobKeys.setFullKey("ca-app-pub-3940256099942544/1033173712");
            adMobKeys.setAdvancedKey("ca-app-pub-3940256099942544/2247696110");
            adMobKeys.setAdvancedBannerKey("ca-app-pub-3940256099942544/2247696110");
            adMobKeys.setRewardKey("ca-app-pub-3940256099942544/5224354917");
            adMobKeys.setOpenAdsKey("ca-app-pub-3940256099942544/3419835294");
        } else {
            adMobKeys.setBannerKey(AdConfig.admobBannerId);
            adMobKeys.setFullKey(AdConfig.admobFullId);
            adMobKeys.setAdvancedKey(AdConfig.admobNativeId);
            adMobKeys.setAdvancedBannerKey(AdConfig.admobNativeFbBannerId);
            adMobKeys.setRewardKey(AdConfig.admobRewardedId);
            adMobKeys.setOpenAdsKey(AdConfig.admobAppOpenId);
        }

        FacebookKeys facebookKeys = new FacebookKeys();
        if (ads.manager.AdManager.getInstance().getTestMode()) {
            facebookKeys.setBannerKey("YOUR_PLACEMENT_ID");
            facebookKeys.setFullKey("YOUR_PLACEMENT_ID");
            facebookKeys.setAdvancedKey("YOUR_PLACEMENT_ID");
            // reset receives the rewarded id in both branches, which matches the getFbAdsRewarded
            // value that updateAdKeys passes to it.
            facebookKeys.reset("YOUR_PLACEMENT_ID");
            facebookKeys.setAdvancedBannerKey("YOUR_PLACEMENT_ID");
        } else {
            facebookKeys.setBannerKey(AdConfig.facebookBannerId);
            facebookKeys.setFullKey(AdConfig.facebookFullId);
            facebookKeys.setAdvancedKey(AdConfig.facebookNativeId);
            facebookKeys.reset(AdConfig.facebookRewardedId);
            facebookKeys.setAdvancedBannerKey(AdConfig.facebookBannerNativeId);
        }

        return new AdKeys(adMobKeys, facebookKeys);
    }

    public final boolean isValueChanged(String newValue, String defaultValue) {
        // True only when newValue is non-blank and differs from defaultValue. Example: ("abc",
        // "abc") and ("", "abc") give false, ("xyz", "abc") gives true, and a null default with a
        // non-blank value also gives true.
        return !CommonUtils.isBlank(newValue) && !newValue.equals(defaultValue);
    }

    public final void cacheAdParameters(AdKeys keyAdParameter) {
        // Null keys leave the previously cached CACHE_AD_PARAMETERS JSON as it was.
        if (keyAdParameter != null) {
            Prefs.putString("CACHE_AD_PARAMETERS", new Gson().toJson(keyAdParameter));
        }
    }

    public final void updateAdKeys(Advertisement ad) {
        // Skipped for a null Advertisement or in test mode, so the fixed test keys are never
        // overwritten by server ids.
        if (ad != null && !ads.manager.AdManager.getInstance().getTestMode()) {

            AdKeys adKeys = ads.manager.AdManager.getInstance().getAdConfig();
            // If no key set is installed yet, default keys are built and installed first, so there
            // is a FacebookKeys object to update.
            if (adKeys == null) {
                Logger.log("AdCommonConfigs", "setKeyChanges > KeyAdParameter: NULL");
                adKeys = createDefaultKeyParameter();
                ads.manager.AdManager.getInstance().setAdConfig(adKeys);
            }

            FacebookKeys fbKeys = adKeys.getFacebookKeys();
            // Each server id is compared with the AdConfig default, not with the key currently
            // installed. An id equal to the default is never applied, even when the installed key
            // differs from it.
            boolean bannerChanged = isValueChanged(ad.getFbAdsBanner(), AdConfig.facebookBannerId);
            boolean fullChanged = isValueChanged(ad.getFbAdsFull(), AdConfig.facebookFullId);
            boolean nativeChanged = isValueChanged(ad.getFbAdsNative(), AdConfig.facebookNativeId);
            boolean rewardChanged = isValueChanged(ad.getFbAdsRewarded(), AdConfig.facebookRewardedId);
            boolean nativeBannerChanged = isValueChanged(ad.getFbAdsNativeBanner(), AdConfig.facebookBannerNativeId);

            // Only slots flagged as changed are written; blank or default server ids leave the key
            // already in that slot.
            if (bannerChanged) {
                fbKeys.setBannerKey(ad.getFbAdsBanner());
            }
            if (fullChanged) {
                fbKeys.setFullKey(ad.getFbAdsFull());
            }
            if (nativeChanged) {
                fbKeys.setAdvancedKey(ad.getFbAdsNative());
            }
            if (rewardChanged) {
                fbKeys.reset(ad.getFbAdsRewarded());
            }
            if (nativeBannerChanged) {
                fbKeys.setAdvancedBannerKey(ad.getFbAdsNativeBanner());
            }

            boolean isAdChanged = bannerChanged
                    || fullChanged
                    || nativeChanged
                    || rewardChanged
                    || nativeBannerChanged;
            Logger.log("AdCommonConfigs", "isAdChanged: " + isAdChanged);
            if (isAdChanged) {
                // The new AdKeys pairs the existing AdMob keys with the updated Facebook keys, and
                // AdMob ids are never taken from the Advertisement. Both branches end with the
                // current keys cached.
                AdKeys keyAdParamClone = new AdKeys(adKeys.getAdMobKeys(), fbKeys);
                ads.manager.AdManager.getInstance().setAdConfig(keyAdParamClone);
                cacheAdParameters(keyAdParamClone);
            } else {
                cacheAdParameters(adKeys);
            }
        }
    }

    public final boolean isCountryInList(String country, String[] lstCountries) {
        // Exact, case-sensitive match with no trimming: "US" is found in ["VN", "US"] but not in
        // ["VN", " US"], which is what "VN, US" splits into. A blank country, a null list or an
        // empty list gives false.
        if (!CommonUtils.isBlank(country)
                && lstCountries != null
                && lstCountries.length > 0) {
            for (String lstCountry : lstCountries) {
                if (lstCountry.equals(country)) {
                    return true;
                }
            }
        }

        return false;
    }

    public void onCountryChanged(String curCountry, String listCountry) {
        Logger.log("AdCommonConfigs", "Current Country: " + curCountry + "; listCountry: " + listCountry);
        boolean isNewCountryAllowed;
        // A blank list allows no country. onCountryAllowed has an empty body in this class, so the
        // result has no effect unless an override acts on it.
        if (CommonUtils.isBlank(listCountry)) {
            isNewCountryAllowed = false;
        } else {
            isNewCountryAllowed = isCountryInList(curCountry, splitCountries(listCountry));
        }

        onCountryAllowed(isNewCountryAllowed);
    }

    public final String[] splitCountries(String countries) {
        // Returns null for null or empty input. split drops trailing empty items, so "VN,US,"
        // gives ["VN", "US"], while "VN,,US" keeps an empty middle item.
        if (!TextUtils.isEmpty(countries)) {
            return countries.split(",");
        }

        return null;
    }

    public final String getCachedNavigateApp() {
        String cached = "";
        // Falls back to an empty string when nothing is cached, which setAdInfo treats as blank.
        cached = Prefs.getString("CACHE_NAVIGATE_APP", cached);
        return cached;
    }

    public void showAdOnResume(Activity activity) {
        // A null activity skips the interstitial load.
        if (activity != null) {
            ads.manager.AdManager.getInstance().loadInterstitial(activity);
        }
    }

    public boolean isKeyParameterMissing() {
        AdKeys adKeys = ads.manager.AdManager.getInstance().getAdConfig();
        // True when no key set is installed or when either network's keys are absent from it.
        return adKeys == null
                || adKeys.getAdMobKeys() == null
                || adKeys.getFacebookKeys() == null;
    }
}
