/*
 * Manages the app's banner and full-screen ads through one lazily created shared instance. init
 * gives the unit id and the current listener to AdmobFullAdManager and starts a load, so
 * setListener must be called before init to take effect there. showInterstitial shows an ad only
 * when one is loaded and otherwise reports onAdClosed, so callers can continue. Each loadBannerAd
 * call builds a new AdView, sized from AdHeight2, that enters its container only once it has
 * loaded, and keeps it under a key so that a later banner with the same key destroys the earlier
 * one.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;

import app.AdHeight2;
import app.callback.AdNetwork;
import app.ui.CommonUtils;
import utils.Logger;

public class AdManager {

    /**
     * getInstance creates this on first use; after clearInstance the next call builds a fresh
     * manager with default field values.
     */
    public static AdManager instance;

    public AdStateListener listener;
    public boolean adsEnabled = true;
    /**
     * At most one AdView per caller key, replaced and destroyed in loadBannerAd.
     */
    public HashMap<String, AdView> bannerViews = new HashMap<>();
    public boolean interstitialEnabled = false;

    public AdManager() {
        bannerViews = new HashMap<>();
    }

    public static void clearInstance() {
        instance = null;
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Does nothing when the key has no banner, so it can be called before any banner exists.
     */
    public void destroyBannerAd(String keyManager) {
        AdView adView = bannerViews.get(keyManager);
        if (adView != null) {
            adView.destroy();
            bannerViews.remove(keyManager);
        }
    }

    /**
     * Converts the usable width from pixels to dp before asking for an anchored adaptive size. In
     * landscape it takes the shorter side, for example 2400x1080 pixels at density 2.75 gives 1080
     * / 2.75 = 392.7, truncated to 392 dp.
     */
    public final AdSize getAdaptiveBannerSize(Context context) {
        DisplayMetrics metrics = CommonUtils.getSystemDisplayMetrics();

        float widthPixels = metrics.widthPixels;
        float density = metrics.density;
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            widthPixels = Math.min(metrics.heightPixels, metrics.widthPixels);
        }
        int adWidth = (int) (widthPixels / density);

        // Request for the optimal ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                context, adWidth);
    }

    /**
     * The listener is copied to AdmobFullAdManager here, so a later setListener does not reach it.
     * When ads are disabled nothing is configured or loaded.
     */
    public void init(Activity activity, String fullAdUnitId) {
        if (!adsEnabled) {
            return;
        }
        AdmobFullAdManager.getInstance().setAdUnitId(fullAdUnitId);
        AdmobFullAdManager.getInstance().setCallback(listener);
        notifyActivity(activity);
    }

    public boolean isAdReady() {
        return AdmobFullAdManager.getInstance().isAdLoaded();
    }

    public void loadBannerAd(
            Activity activity,
            String bannerAdUnitId,
            LinearLayout adContainerView,
            AdHeight2 height,
            app.callback.AdStateListener adsAdStateListener,
            final String keyManager
    ) {
        final AdView adView = new AdView(activity);
        // A null height falls back to the 50dp banner, and any value not matched below gets the
        // medium rectangle.
        if (height == null || height == AdHeight2.HEIGHT_50DP) {
            adView.setAdSize(AdSize.BANNER);
        } else if (height == AdHeight2.HEIGHT_100DP) {
            adView.setAdSize(AdSize.LARGE_BANNER);
        } else if (height == AdHeight2.HEIGHT_ADAPTIVE_BANNER) {
            adView.setAdSize(getAdaptiveBannerSize(activity));
        } else {
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        }
        adView.setAdUnitId(bannerAdUnitId);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);

                Logger.log("loadBannerAdMob", "onAdFailedToLoad, keyManager = " + keyManager + "\terrorCode = " + errorCode.getCode());
                if (adsAdStateListener != null) {
                    adsAdStateListener.onFail();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                Logger.log("loadBannerAdMob", "onAdLoaded, keyManager = " + keyManager);
                // A view can have only one parent, so it is detached from any old parent first.
                // The container is then cleared so only this banner shows.
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }
                adContainerView.removeAllViews();
                adContainerView.addView(adView);

                if (adsAdStateListener != null) {
                    adsAdStateListener.onNetworkSelected(AdNetwork.ADMOB);
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Registration happens after loadAd starts. A null or empty key leaves the banner
        // untracked, so destroyBannerAd can never destroy it.
        if (keyManager != null && keyManager.length() > 0) {
            destroyBannerAd(keyManager);
            bannerViews.put(keyManager, adView);
        }
    }

    public final void notifyActivity(Activity activity) {
        AdmobFullAdManager.getInstance().startLoad2(activity);
    }

    public void setInterstitialEnabled(boolean interstitialEnabled) {
        this.interstitialEnabled = interstitialEnabled;
        // Also forwards the flag to setLogEnabled on the full-screen manager.
        AdmobFullAdManager.getInstance().setLogEnabled(interstitialEnabled);
    }

    public void setListener(AdStateListener listener) {
        this.listener = listener;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    /**
     * Every path that shows nothing calls onAdClosed, whether ads are disabled, the activity is
     * null or no ad is loaded.
     */
    public void showInterstitial(Activity activity) {
        if (!adsEnabled) {
            if (listener != null) {
                listener.onAdClosed();
            }
            return;
        }

        if (activity == null) {
            if (listener != null) {
                listener.onAdClosed();
            }
            return;
        }
        if (isAdReady()) {
            AdmobFullAdManager.getInstance().showAd2(activity);
        } else {
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }

    /**
     * This file calls only onAdClosed itself; the listener is also passed to AdmobFullAdManager in
     * init.
     */
    public static interface AdStateListener {
        void onAdLoaded();

        void onAdFailed();

        void onAdOpened();

        void onAdClosed();
    }

}
