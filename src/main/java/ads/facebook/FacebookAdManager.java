/*
 * Manages banner and interstitial ads through a lazily created shared instance. Each loadBanner
 * call creates a banner and loads it with a listener that moves it into the caller's LinearLayout
 * on success. Banners are kept by key in bannerViews so destroyBanner can release them. A single
 * interstitial is held in interstitialAd: showInterstitial creates and loads it, reports it ready,
 * reloads it or starts a 6-second timeout, while tryShowInterstitial displays it on the main
 * thread. The enabled flag gates banner loading, banner destruction and both interstitial entry
 * points.
 */
package ads.facebook;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.HashMap;

import app.BannerHeight;
import app.callback.AdNetwork;
import app.callback.AdStateListener;
import app.callback.BaseAdListener;
import utils.Logger;
import app.ui.UiHelper;

public class FacebookAdManager {
    public static FacebookAdManager instance;

    public InterstitialAd interstitialAd;
    public boolean enabled = true;
    /**
     * Banners keyed by keyBanner; only non-empty keys are stored, so banners loaded without a key
     * are never tracked or destroyed through this map.
     */
    public HashMap<String, AdView> bannerViews = new HashMap<>();
    /**
     * True while a 6-second timeout check from showInterstitial is pending; it stops a second
     * check being scheduled for the same load.
     */
    public boolean loadPending = false;

    public FacebookAdManager() {
        bannerViews = new HashMap<>();
        loadPending = false;
    }

    public static FacebookAdManager getInstance() {
        if (instance == null) {
            instance = new FacebookAdManager();
        }
        return instance;
    }

    /**
     * Does nothing while disabled, so banners stored earlier stay in the map after
     * setEnabled(false); unknown keys are ignored.
     */
    public void destroyBanner(String keyBanner) {
        if (!enabled || bannerViews == null)
            return;
        AdView adView = bannerViews.get(keyBanner);
        if (adView != null) {
            try {
                adView.removeAllViews();
                adView.destroy();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            Logger.debug("AdManager", "Facebook : Destroy adView");
            // The entry is removed only when a view was found, so a repeated call with the same
            // key is a no-op.
            bannerViews.remove(keyBanner);
        }
    }

    public void destroyInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            // Cleared after destroy so the next showInterstitial builds a fresh InterstitialAd
            // instead of reusing a destroyed one.
            interstitialAd = null;
        }
    }

    /**
     * Optional receiver of interstitial events; every forward checks it for null, so events are
     * dropped while it is unset.
     */
    public InterstitialCallback callback;

    /**
     * Builds a listener that forwards displayed, dismissed, error, loaded and click events to
     * callback; impressions are ignored. A new one is made for each load request.
     */
    public final InterstitialAdListener createInterstitialListener() {
        return new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                if (callback != null)
                    callback.onAdDisplayed();
                Logger.debug("FacebookAd", "initInterstitialAd onInterstitialDisplayed");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (callback != null)
                    callback.onAdDismissed();

                Logger.debug("FacebookAd", "initInterstitialAd onInterstitialDismissed");

                // After a dismissal the same InterstitialAd object is loaded again with this
                // listener, so the next show needs no new ad object.
                loadInterstitial(FacebookAdManager.this, this);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (callback != null)
                    callback.onAdFailed();

                Logger.debug("FacebookAd", "initInterstitialAd onError = " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (callback != null)
                    callback.onAdLoaded();

                Logger.debug("FacebookAd", "initInterstitialAd onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (callback != null)
                    callback.onAdClicked();

                Logger.debug("FacebookAd", "initInterstitialAd onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
    }

    /**
     * Prepares rather than displays the ad; tryShowInterstitial does the display. No ad yet:
     * create and load one. Loaded and valid: only report onAdLoaded. Loaded but invalidated:
     * reload with a new listener. Otherwise: treat it as still loading and schedule at most one
     * 6-second check.
     */
    public void showInterstitial(Activity mContext, String placementId) {
        if (!enabled)
            return;
        if (interstitialAd != null) {
            if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                Logger.info("FacebookAd", "initInterstitialAd ready for show");
                if (callback != null)
                    callback.onAdLoaded();
            } else {
                // Reached when the ad is not loaded or is invalidated; only loaded-and-invalidated
                // reloads, and every other case counts as a load in progress.
                if (interstitialAd.isAdLoaded() && interstitialAd.isAdInvalidated()) {
                    Logger.info("FacebookAd", "initInterstitialAd isAdInvalidated() > Reload");
                    loadInterstitialAd(createInterstitialListener());
                } else {
                    Logger.info("FacebookAd", "initInterstitialAd still loading...");
                    if (!loadPending) {
                        loadPending = true;
                        // After the 6000 ms delay, a loaded ad only clears the flag. Otherwise the
                        // ad is destroyed and nulled and onAdFailed fires, so the next call starts
                        // a fresh load.
                        UiHelper.getInstance().createDelayedHandler(new BaseAdListener() {
                            @Override
                            public void onClosed() {
                                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                    loadPending = false;
                                    Logger.info("FacebookAd", "initInterstitialAd ready for show (in TimeOut Progress)");
                                } else {
                                    if (interstitialAd != null)
                                        interstitialAd.destroy();
                                    interstitialAd = null;
                                    loadPending = false;
                                    Logger.error("FacebookAd", "initInterstitialAd TIMEOUT > Return Failed...");
                                    if (callback != null)
                                        callback.onAdFailed();
                                }
                            }
                        }, 6 * 1000);
                    }
                }
            }
        } else {
            // Runs on the first call, or after a timeout or destroyInterstitial cleared the field.
            // placementId is read only here, so later calls with another id keep the existing ad.
            interstitialAd = new InterstitialAd(mContext, placementId);
            loadInterstitialAd(createInterstitialListener());
            Logger.info("FacebookAd", "initInterstitialAd NEW LOADING...");
        }
    }

    /**
     * Creates a new AdView on every call. Null, 50dp or adaptive heights map to the 50 banner,
     * 100dp maps to the 90 banner, and any other value maps to the 250 rectangle. The banner is
     * added to adView only after it loads.
     */
    public void loadBanner(Activity mContext, String placementId, final LinearLayout adView, BannerHeight height,
                           final AdStateListener adStateListener, String keyBanner) {
        Logger.debug("AdManager", "Facebook : Start load banner");
        if (!enabled)
            return;
        final AdView banner;
        if (height == null || height == BannerHeight.HEIGHT_50DP || height == BannerHeight.HEIGHT_ADAPTIVE_BANNER) {
            banner = new AdView(mContext, placementId, AdSize.BANNER_HEIGHT_50);
        } else if (height == BannerHeight.HEIGHT_100DP) {
            banner = new AdView(mContext, placementId, AdSize.BANNER_HEIGHT_90);
        } else {
            banner = new AdView(mContext, placementId, AdSize.RECTANGLE_HEIGHT_250);
        }

        final AdListener bannerListener = new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                Logger.debug("AdManager", "Facebook : Load banner done keyManager = " + keyBanner);
                // An Android view with a parent cannot be added to another, so the banner is
                // detached from any former parent before it is added.
                ViewGroup adParent = (ViewGroup) banner.getParent();
                if (adParent != null) {
                    adParent.removeView(banner);
                    Logger.debug("AdManager", "Facebook : Remove adView");
                }
                adView.removeAllViews();
                adView.addView(banner);

                if (adStateListener != null) {
                    adStateListener.onNetworkSelected(AdNetwork.FACEBOOK);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.debug("AdManager", "Facebook : Load banner error keyManager = " + keyBanner + "\t AdError = " + adError.getErrorMessage());

                if (adStateListener != null) {
                    adStateListener.onFail();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // Loading starts before the banner is stored under its key; the listener captures banner
        // and adView directly, so it works whether or not a key was given.
        AdView.AdViewLoadConfig config = banner.buildLoadAdConfig().withAdListener(bannerListener).build();
        banner.loadAd(config);
        // A later load with the same key destroys the previous banner before replacing the map
        // entry.
        if (keyBanner != null && keyBanner.length() > 0) {
            destroyBanner(keyBanner);
            bannerViews.put(keyBanner, banner);
        }
    }

    /**
     * Reloads the existing interstitialAd object with the given listener; with no object it only
     * logs, so a caller must create one first, as showInterstitial does.
     */
    public final void loadInterstitialAd(InterstitialAdListener adListener) {
        if (interstitialAd != null) {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
            Logger.info("FacebookAd", "initInterstitialAd START LOAD");
        } else {
            Logger.info("FacebookAd", "InterstitialAd is NULL");
        }
    }

    public void setCallback(InterstitialCallback callback) {
        this.callback = callback;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static boolean isEnabled(FacebookAdManager facebookAdManager) {
        return facebookAdManager.enabled;
    }

    public static void loadInterstitial(FacebookAdManager facebookAdManager, InterstitialAdListener interstitialAdListener) {
        facebookAdManager.loadInterstitialAd(interstitialAdListener);
    }

    /**
     * Stores the flag and returns the stored value, which is always the flag argument.
     */
    public static boolean setLoadPending(FacebookAdManager facebookAdManager, boolean flag) {
        facebookAdManager.loadPending = flag;
        return facebookAdManager.loadPending;
    }

    /**
     * Display path, run on the main thread: the ad is shown only when enabled, present, loaded and
     * not invalidated. Every other outcome, show() returning false included, calls onAdDismissed
     * at once; a successful show reports dismissal later through the ad's listener.
     */
    public void tryShowInterstitial() {
        UiHelper.getInstance().runOnMainThread(new BaseAdListener() {
            @Override
            public void onClosed() {
                if (FacebookAdManager.isEnabled(FacebookAdManager.this)) {
                    if (interstitialAd != null) {
                        if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                            if (!interstitialAd.show()) {
                                // the ad could not be shown
                                if (callback != null)
                                    callback.onAdDismissed();
                            }
                        } else {
                            if (callback != null)
                                callback.onAdDismissed();
                        }
                    } else {
                        if (callback != null)
                            callback.onAdDismissed();
                    }
                } else {
                    if (callback != null)
                        callback.onAdDismissed();
                }
            }
        });
    }

    /**
     * Receives interstitial events from the manager's listeners, its timeout check and
     * tryShowInterstitial's fallback paths.
     */
    public interface InterstitialCallback {
        void onAdDismissed();

        void onAdDisplayed();

        void onAdFailed();

        void onAdLoaded();

        void onAdClicked();
    }
}
