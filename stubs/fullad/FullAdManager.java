// Stand-in for the ad SDK's FullAdManager: every load ends as no fill, later on the main thread; nothing is shown.
package fullad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adflow.AdFlow;

public class FullAdManager {
    private long delayTime;
    private boolean autoLoad = true;
    private FullAdCallback callback;

    private FullAdManager() {
    }

    /** The units are never requested here: every load ends as no fill. */
    public static FullAdManager create(AdFlow adFlow, String[] adUnitIds) {
        return new FullAdManager();
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setCallback(FullAdCallback callback) {
        this.callback = callback;
    }

    public void loadAd(Activity activity) {
        FullAdCallback cb = callback;
        if (cb != null) new Handler(Looper.getMainLooper()).post(cb::onAdLoadFailed);
    }

    /** Nothing was loaded, so nothing is shown: the caller is told the ad closed unseen. */
    public void show(Activity activity) {
        FullAdCallback cb = callback;
        if (cb != null) new Handler(Looper.getMainLooper()).post(cb::onAdClosed);
    }

    public void release() {
        callback = null;
    }
}
