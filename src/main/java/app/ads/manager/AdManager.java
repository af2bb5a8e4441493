/*
 * Coordinates AdMob and Facebook ads behind one lazily created instance, gating shows and loads on
 * the global and per-format enabled flags plus network availability. Creating the instance first
 * resets the native and AdMob singletons, then the constructor registers a listener on the fresh
 * native manager. Interstitials follow a load-then-show order: loadAdMobInterstitial sets
 * adMobLoaded through its listener, and showInterstitial picks a network from the loaded flags.
 * The callback field is shared state read when ad events arrive, so whichever callback was set
 * last receives them.
 */
package app.ads.manager;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ads.facebook.FacebookAdManager;
import app.ads.facebook.FacebookNativeAdManager;
import app.ads.facebook.FacebookNativeListener;
import app.ads.facebook.NativeAdListener;

import com.bazooka.networklibs.core.model.Advertisement;
import com.google.android.gms.ads.nativead.NativeAdView;

import resources.AdMobBannerManager;
import resources.AdMobInterstitialManager;
import resources.AdShowCallback;
import resources.BannerAdConfig;
import adsize.NativeAdSize;

import listeners.AdCloseCallback;

import utils.Logger;
import app.ui.UiHelper;

public class AdManager {
    private static final String TAG = "AdManager";

    public static AdManager instance;
    public NativeAdView nativeAdView;
    public RelativeLayout adContainer;

    public boolean enabled = true;
    public boolean interstitialEnabled = true;
    public boolean bannerEnabled = true;
    public boolean nativeEnabled = true;

    // State flags
    public boolean loading = false;

    public Advertisement advertisement = null;
    public boolean adMobLoaded = false;
    public boolean facebookLoaded = false;

    public AdCloseCallback callback;

    /**
     * Clears the Facebook native, AdMob banner and AdMob interstitial singletons along with this
     * class's own instance, so the next getInstance calls rebuild them.
     */
    public static void resetAdSdks() {
        FacebookNativeAdManager.reset();
        AdMobBannerManager.reset();
        AdMobInterstitialManager.reset();
        instance = null;
    }

    public static AdManager getInstance() {
        if (instance == null) {
            // Resetting before construction matters: the constructor calls
            // FacebookNativeAdManager.getInstance, so the listener lands on the freshly created
            // native manager rather than a stale one.
            resetAdSdks();
            instance = new AdManager();
            Logger.debug(TAG, "Create new " + TAG);
        }
        return instance;
    }

    public AdManager() {
        interstitialEnabled = true;
        bannerEnabled = true;
        nativeEnabled = true;

        adMobLoaded = false;
        facebookLoaded = false;

        callback = null;
        advertisement = null;
        NativeAdListener dismissListener = new NativeAdListener() {
        };
        FacebookNativeAdManager.getInstance().setListener(dismissListener);
    }

    public void showAd(
            Activity activity, LinearLayout admodContainer,
            NativeAdView nativeAdView, RelativeLayout adContainer, NativeAdSize nativeAdSize,
            AdShowCallback adShowCallback, FacebookNativeListener nativeListener,
            AdCloseCallback callback, String keyManager) {

        // When native ads are disabled or the network is down, the callback completes at once, so
        // callers waiting on it are not left hanging.
        if (!enabled || !nativeEnabled || !UiHelper.getInstance().isNetworkAvailable(activity)) {
            if (callback != null) callback.onComplete();
            return;
        }

        startAdLoad(new LoadCallback() {
        });
    }

    public void showAdSimple(Activity activity, LinearLayout admodContainer,
                             NativeAdView nativeAdView, RelativeLayout adContainer, NativeAdSize nativeAdSize,
                             AdCloseCallback callback, String keyManager) {
        // Passes null for the show callback and native listener, leaving only the close callback
        // to report back.
        showAd(activity, admodContainer, nativeAdView, adContainer, nativeAdSize,
                null, null, callback, keyManager);
    }

    public void showBanner(Activity currentActivity, LinearLayout banner_admob, BannerAdConfig config, AdCloseCallback callback, String keyManager) {
        Logger.debug(TAG, "Start create banner");
        // Same early completion as showAd, but keyed on bannerEnabled.
        if (!enabled || !bannerEnabled || !UiHelper.getInstance().isNetworkAvailable(currentActivity)) {
            if (callback != null) callback.onComplete();
            Logger.debug(TAG, "isShowBanner = false or network not connect. Stop create banner");
            return;
        }

        startAdLoad(new LoadCallback() {
        });
    }

    /**
     * Releases everything stored under the key across four managers; the Facebook managers ignore
     * keys they do not hold, and the Facebook banner manager skips teardown while its own enabled
     * flag is false.
     */
    public void destroyAds(String keyManager) {
        AdMobBannerManager.getInstance().destroyAdView(keyManager);
        FacebookNativeAdManager.getInstance().destroyAds(keyManager);
        AdMobInterstitialManager.getInstance().destroyAdView(keyManager);
        FacebookAdManager.getInstance().destroyAdView(keyManager);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    public RelativeLayout getAdContainer() {
        return adContainer;
    }

    public final void startAdLoad(LoadCallback callback) {
    }

    public void clearNativeAdView(NativeAdView v) {

    }

    public void releaseNativeAdView(NativeAdView v) {

    }

    public void setNativeAdView(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    public void clearAdContainer(RelativeLayout r) {

    }

    public void releaseAdContainer(RelativeLayout r) {

    }

    public void setAdContainer(RelativeLayout adContainer) {
        this.adContainer = adContainer;
    }

    public void loadInterstitial(Activity activity) {
        Logger.debug(TAG, "Start load initInterstitialAd");
        if (!enabled) {
            return;
        }
        // Unlike showAd and showBanner, this gated exit does not call the callback.
        if (!interstitialEnabled || !UiHelper.getInstance().isNetworkAvailable(activity)) {
            Logger.debug(TAG, "isShowFull = false or network not connect : Stop load initInterstitialAd");
            return;
        }
        startAdLoad(new LoadCallback() {
        });
    }

    public boolean isNativeEnabled() {
        return nativeEnabled;
    }

    public boolean isAdMobLoaded() {
        return adMobLoaded;
    }

    public boolean isFacebookLoaded() {
        return facebookLoaded;
    }

    /**
     * The listener updates adMobLoaded on load success or failure and forwards opened, closed and
     * paid events to whatever callback field is set when each event fires.
     */
    public void loadAdMobInterstitial(Activity activity) {
        Logger.debug(TAG, "Start load initInterstitialAd ADMOB");
        AdMobInterstitialManager.AdMobListener adMobListener = new AdMobInterstitialManager.AdMobListener() {

            @Override
            public void onAdLoaded() {
                Logger.debug(TAG, "Start load initInterstitialAd ADMOB > LOADED");
                adMobLoaded = true;
            }

            @Override
            public void onAdFailed() {
                adMobLoaded = false;
                Logger.debug(TAG, "Start load initInterstitialAd ADMOB > Failed > Load: NOTHING");
            }

            @Override
            public void onAdOpened() {
                if (callback != null) callback.onOpened();
            }

            @Override
            public void onAdClosed() {
                if (callback != null) callback.onComplete();
            }

            @Override
            public void onPaidEvent(long valueMicros, String currencyCode) {
                // Revenue arrives in micros of the given currency; for example, 1500000 micros is
                // 1.5 units.
                if (callback != null) callback.onPaidEvent(valueMicros, currencyCode);
                Logger.debug(TAG, "onPaidEvent loadInterstitialAd_AdMob_Fail_Nothing AdMob");
            }

        };
        AdMobInterstitialManager.getInstance().load(adMobListener);
        // The callback completes right after the load is requested, without waiting for the
        // listener's outcome.
        if (callback != null) {
            callback.onComplete();
        }
    }


    public void setCallback(AdCloseCallback callback) {
        this.callback = callback;
    }

    /**
     * With the enabled flags on, AdMob wins when both networks are loaded. For example,
     * adMobLoaded false and facebookLoaded true goes to Facebook, and both false completes the
     * callback immediately.
     */
    public final void showInterstitial(Activity activity) {
        if (!enabled || !interstitialEnabled) {
            if (callback != null) callback.onComplete();
            return;
        }
        Logger.debug(TAG, "Show" + " InterstitialAd: Call Show Full showInterstitialAdMob = " + adMobLoaded + " showInterstitialFacebook = " + facebookLoaded);
        if (adMobLoaded) {
            Logger.debug(TAG, "Show InterstitialAd: " + "\t  Show Full AdMob");
            AdMobInterstitialManager.getInstance().showInterstitial(activity);
        } else if (facebookLoaded) {
            Logger.debug(TAG, "Show InterstitialAd: " + "\t  Show Full Facebook");
            // The Facebook path reports failures through FacebookAdManager's dismissListener, not
            // through this class's callback field.
            FacebookAdManager.getInstance().showInterstitial();
        } else {
            if (callback != null) callback.onComplete();
        }
    }

    /**
     * Show interstitial and call callback when ad is closed
     */
    public void showInterstitialWithCallback(Activity activity, AdCloseCallback callback) {
        // The callback must be stored before showing, because the AdMob listener reads the field
        // when the ad opens or closes.
        setCallback(callback);
        showInterstitial(activity);
    }

    public interface LoadCallback {
    }
}
