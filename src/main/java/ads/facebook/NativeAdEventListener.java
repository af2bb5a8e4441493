/*
 * Listens for one single-ad load and carries everything needed to display the ad later. On success
 * it posts an AdLoadedRunnable, which reads these fields to fill the ad, and reports onAdReady at
 * once. On error it passes the SDK message to onAdFailed. Clicks and impressions are ignored and
 * media downloads are only logged.
 */
package ads.facebook;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import app.AdHeight;
import utils.Logger;
import app.ui.UiHelper;

public class NativeAdEventListener implements NativeAdListener {
    public final NativeAdCallback callback;
    public final FacebookAdvanced advanced;
    public final Activity activity;
    public final RelativeLayout layout;
    public final AdHeight height;
    public final LinearLayout container;
    public final AdLayoutOptions options;
    /**
     * The ad this listener was built for; AdLoadedRunnable fills only when the loaded Ad is this
     * same object.
     */
    public final NativeAd nativeAd;


    public NativeAdEventListener(FacebookAdvanced advanced, NativeAdCallback callback, Activity activity, NativeAd nativeAd, RelativeLayout layout, AdHeight height, LinearLayout container, AdLayoutOptions options) {
        this.advanced = advanced;
        this.callback = callback;
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.layout = layout;
        this.height = height;
        this.container = container;
        this.options = options;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        String errorMessage = adError.getErrorMessage();
        Logger.error("FacebookAdvanced", "reloadAds onError = " + errorMessage + ";errorCode = " + adError.getErrorCode());

        if (callback != null) {
            callback.onAdFailed(errorMessage);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Logger.info("FacebookAdvanced", "onAdLoaded");
        // The fill is posted rather than done here, so onAdReady below can run before the ad is on
        // screen.
        UiHelper.getInstance().postAction(new AdLoadedRunnable(this, ad));
        if (callback != null)
            callback.onAdReady();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Logger.info("FacebookAdvanced", ">> onMediaDownloaded");
    }
}
