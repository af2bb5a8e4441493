/*
 * Deferred UI task that puts a loaded native ad into its container once the load listener posts
 * it. It reads all its inputs from the NativeAdEventListener that created it: activity, target
 * container, optional pre-built layout, height and options. When run, it uses the pre-built layout
 * if one was given, or else inflates a layout picked by the height. It then hands the layout to
 * FacebookAdvanced.fillAdLayout, which attaches it and binds the ad.
 */
package ads.facebook;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;

import app.AdHeight;
import app.analytics.AnalyticsTracker;
import app.callback.BaseAdListener;
import utils.Logger;

public class AdLoadedRunnable implements BaseAdListener {

    public final NativeAdEventListener listener;
    public final Ad ad;

    public AdLoadedRunnable(NativeAdEventListener listener, Ad ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onClosed() {
        // Skips the fill when there is no activity or it is finishing, so no views are inflated
        // for a screen that is closing.
        if (listener.activity == null || listener.activity.isFinishing())
            return;

        // Fills only when the loaded ad is the same object this listener was built for; a callback
        // for any other Ad does nothing.
        if (ad == listener.nativeAd) {
            Logger.debug("FacebookAdvanced", "onAdLoaded > fill & show Ads " + System.currentTimeMillis());
            final LayoutInflater inflater = LayoutInflater.from(listener.activity);
            RelativeLayout nativeAdLayout;
            // Only HEIGHT_300DP picks the 300dp layout; every other height, null included, goes to
            // the native layout below.
            if (listener.height == AdHeight.HEIGHT_300DP) {
                if (listener.layout == null) {
                    nativeAdLayout = (RelativeLayout) inflater.inflate(LayoutRes.facebook_advanced_layout_300dp, listener.container, false);
                } else {
                    nativeAdLayout = listener.layout;
                }
                try {
                    listener.advanced.fillAdLayout(listener.activity, listener.nativeAd, listener.height, nativeAdLayout, listener.container, listener.options);
                } catch (Exception e) {
                    e.printStackTrace();
                    AnalyticsTracker.logError(listener.activity != null ? listener.activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
                }
            } else {
                if (listener.layout == null) {
                    nativeAdLayout = (RelativeLayout) inflater.inflate(LayoutRes.facebook_advanced_layout_native, listener.container, false);
                } else {
                    nativeAdLayout = listener.layout;
                }
                try {
                    listener.advanced.fillAdLayout(listener.activity, listener.nativeAd, listener.height, nativeAdLayout, listener.container, listener.options);
                } catch (Exception e) {
                    e.printStackTrace();
                    AnalyticsTracker.logError(listener.activity != null ? listener.activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
                }
            }
        }
    }
}
