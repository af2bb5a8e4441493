// Stand-in for the ad SDK's AdMob interstitial manager: every load ends as no fill, later on the main thread.
package resources;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdMobInterstitialManager {
    private static AdMobInterstitialManager instance;
    private AdMobListener listener;

    public static synchronized AdMobInterstitialManager getInstance() {
        if (instance == null) instance = new AdMobInterstitialManager();
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    public void load(AdMobListener listener) {
        this.listener = listener;
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onAdFailed);
    }

    /** Nothing was loaded, so nothing is shown: the listener is told the ad closed. */
    public void showInterstitial(Activity activity) {
        AdMobListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(l::onAdClosed);
    }

    public void destroyAdView(String keyManager) {
        listener = null;
    }

    public interface AdMobListener {
        void onAdLoaded();

        void onAdFailed();

        void onAdOpened();

        void onAdClosed();

        void onPaidEvent(long valueMicros, String currencyCode);
    }
}
