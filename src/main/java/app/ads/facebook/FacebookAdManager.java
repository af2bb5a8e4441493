/*
 * Holds Facebook banner views by string key and one interstitial behind a lazily created shared
 * instance. Banner views are torn down per key through destroyAdView, while showInterstitial hands
 * its work to a listener given to UiHelper.postAction. Every path that cannot display the
 * interstitial reports back through dismissListener, so callers waiting for the ad are released.
 */
package app.ads.facebook;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.HashMap;

import app.callback.BaseAdListener;

import utils.Logger;
import app.ui.UiHelper;

public class FacebookAdManager {

    public static FacebookAdManager instance;

    /**
     * When false, destroyAdView leaves stored views untouched and showInterstitial only reports a
     * dismissal.
     */
    public boolean enabled = true;

    public HashMap<String, AdView> adViews = new HashMap<>();

    public InterstitialAd interstitialAd;
    public InterstitialDismissListener dismissListener;
    public boolean showPending = false;

    public FacebookAdManager() {
        adViews = new HashMap<>();
        showPending = false;

    }

    public static FacebookAdManager getInstance() {
        if (instance == null) {
            instance = new FacebookAdManager();

        }
        return instance;
    }

    /**
     * Destroys the view stored under the key and removes its entry; an unknown key does nothing,
     * and a NullPointerException raised during teardown is printed but the entry is still removed.
     */
    public void destroyAdView(String keyManager) {
        if (!enabled)
            return;
        if (adViews == null) {
            return;
        }
        AdView adView = adViews.get(keyManager);
        if (adView != null) {
            try {
                adView.removeAllViews();
                adView.destroy();
            } catch (NullPointerException e) {
                e.printStackTrace();

            }
            Logger.info("AdManager", "Facebook : Destroy adView");

            adViews.remove(keyManager);

        }
    }

    public interface InterstitialDismissListener {
        void onInterstitialDismissed();
    }

    public void showInterstitial() {
        UiHelper.getInstance().postAction(new BaseAdListener() {
            @Override
            public void onClosed() {
                if (!enabled) {
                    if (dismissListener != null) dismissListener.onInterstitialDismissed();
                    return;
                }
                // Nothing to show without an interstitial ad
                if (interstitialAd == null) {
                    if (dismissListener != null) dismissListener.onInterstitialDismissed();
                    return;
                }

                // Check if ad is already expired or invalidated, and do not show ad if that is the case.
                if (!interstitialAd.isAdLoaded() || interstitialAd.isAdInvalidated()) {
                    if (dismissListener != null) dismissListener.onInterstitialDismissed();
                    return;
                }

                if (!interstitialAd.show()) {
                    if (dismissListener != null) dismissListener.onInterstitialDismissed();
                    return;
                }
            }

        });
    }

}
