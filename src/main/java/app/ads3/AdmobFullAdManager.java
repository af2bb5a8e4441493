/*
 * Keeps at most one AdMob interstitial ad for an Android app. startLoad requests an ad only when
 * none is held and none is loading, and the load callbacks store the result and clear the loading
 * flag. showAd displays the held ad, then drops it and starts the next load once it is dismissed
 * or fails to show. interstitialAd and adLoading are the state these methods share, and adRemoved
 * blocks both loading and showing.
 */
package app.ads3;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import utils.Logger;

public class AdmobFullAdManager {

    /**
     * Passed as-is to InterstitialAd.load, so set it through setAdUnitId before the first
     * startLoad.
     */
    public String adUnitId = "";
    /**
     * Created on the first getInstance call; the public constructor still allows separate
     * instances, each with its own state.
     */
    public static AdmobFullAdManager instance;
    public AdUtils.AdStateListener callback = null;

    /**
     * Non-null means an ad is ready to show; it is cleared after a failed load and after each show
     * attempt.
     */
    public InterstitialAd interstitialAd = null;
    /**
     * No method here sets this; when true, startLoad returns early and showAd only reports
     * onAdClosed.
     */
    public boolean adRemoved;
    /**
     * Set true by startLoad just before loadFullAd and reset by both load callbacks; while true,
     * startLoad starts no second request.
     */
    public boolean adLoading;
    public boolean logEnabled;


    public static AdmobFullAdManager getInstance() {
        if (instance == null) {
            instance = new AdmobFullAdManager();
        }
        return instance;
    }

    public void setAdUnitId(String adUnitId) {
        if (logEnabled) logError("INIT Ad > " + adUnitId);
        this.adUnitId = adUnitId;

    }

    public AdmobFullAdManager() {
        logEnabled = false;
        adRemoved = false;
        adLoading = false;
    }

    public boolean isAdLoaded() {
        return interstitialAd != null;
    }


    /**
     * Does not set adLoading itself; startLoad sets it first, and both callbacks below reset it.
     */
    public final void loadFullAd(final Activity activity) {
        logError("loadFullAd()");
        if (activity == null) {
            logError("loadFullAd() > Activity NULL");
            return;
        }


        AdRequest request = new AdRequest.Builder().build();

        InterstitialAd.load(activity, adUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);
                adLoading = false;
                // Stored before the listener is told, so isAdLoaded already returns true inside
                // onAdLoaded.
                interstitialAd = ad;
                if (callback != null) callback.onAdLoaded();

                if (logEnabled)
                    logInfo("loadFullAd > onAdLoaded: " + ad.getResponseInfo().getMediationAdapterClassName());
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Nothing retries here; the next startLoad issues a fresh request because the ad
                // and the flag are both cleared.
                interstitialAd = null;
                adLoading = false;
                if (callback != null) callback.onLoadFailed();
                if (logEnabled)
                    logInfo("loadFullAd > onAdFailedToLoad: " + loadAdError.toString());
            }
        });

    }


    public void setCallback(AdUtils.AdStateListener callback) {
        this.callback = callback;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void showAd(final Activity activity) {
        if (!adRemoved && activity != null && !activity.isFinishing()) {
            if (interstitialAd != null) {
                // Registered before show so the outcome is caught; each handler reuses this
                // activity for the reload.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (callback != null) callback.onAdClosed();
                        // Dropping the shown ad lets startLoad begin a replacement request right
                        // away.
                        interstitialAd = null;
                        startLoad(activity);
                        logInfo("showAd > onAdDismissedFullScreenContent > RELOAD");
                        super.onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        if (callback != null) callback.onAdClosed();
                        // A failed show gets the same cleanup as a dismissal: the listener sees a
                        // close, and a new load begins.
                        interstitialAd = null;
                        startLoad(activity);

                        if (logEnabled)
                            logInfo("showAd > onAdFailedToShowFullScreenContent: " + adError.getMessage() + "; code = " + adError.getCode());
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        if (callback != null) callback.onAdOpened();
                        logInfo("showAd > onAdShowedFullScreenContent");
                        super.onAdShowedFullScreenContent();
                    }
                });

                interstitialAd.show(activity);
            } else {
                // With no ad held, the caller's flow continues at once while startLoad loads or
                // just logs.
                if (callback != null) callback.onAdClosed();
                startLoad(activity);
                logInfo("showAd > AD NOT AVAILABLE > RELOAD");
            }
        } else {
            if (adRemoved) {
                logError("showAd() > Stop Show > Ad REMOVED");
            } else {
                logError("showAd() >  activity == null || activity.isFinishing()");
            }
            // The listener still hears onAdClosed when showing is skipped, but no reload starts on
            // this path.
            if (callback != null) callback.onAdClosed();

        }

    }

    /**
     * Both log helpers use one tag and print only when logEnabled, which starts false.
     */
    public final void logInfo(String msg) {
        if (logEnabled) Logger.info("AdmobFullAdUtils", msg);
    }

    public final void logError(String msg) {
        if (logEnabled) Logger.error("AdmobFullAdUtils", msg);
    }

    /**
     * For example, with no ad and no load in flight, a first call requests one, and a second call
     * before the callback only logs.
     */
    public void startLoad(Activity activity) {
        logError("startLoad()");
        if (adRemoved) {
            logError("startLoad() > STOP LOAD > Ad REMOVED");
            return;
        }

        if (activity == null) {
            logError("startLoad() > Activity NULL");
            return;
        }


        // AD STATE
        if (!adLoading && interstitialAd == null) {
            adLoading = true;
            loadFullAd(activity);
            logInfo("starting New LOAD Full AD >>>");
        } else {
            boolean isAd = interstitialAd != null;
            logInfo("mAdIsLoading = " + adLoading);
            logInfo("mInterstitialAd AVAILABLE = " + isAd);
            // An ad that is already held is reported again, so a caller can use startLoad to learn
            // that an ad is ready.
            if (isAd && callback != null) {
                callback.onAdLoaded();
            }

        }
    }

}
