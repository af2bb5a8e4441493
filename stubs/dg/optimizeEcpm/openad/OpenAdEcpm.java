// Stand-in for the ad SDK's eCPM app-open ad: every load ends as no fill and every show as failed, later on the main thread.
package dg.optimizeEcpm.openad;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import appopen.OpenAdCallback;
import appopen.OpenAdLoadListener;

public class OpenAdEcpm {
    /** Default time between two open-ad shows, in milliseconds (one minute). */
    public static final long DEFAULT_SHOW_INTERVAL = 60_000L;

    private static final OpenAdEcpm INSTANCE = new OpenAdEcpm();

    private Application application;
    private String[] adUnitIds = new String[0];
    private OpenAdLoadListener loadListener;
    private OpenAdCallback showCallback;
    private Activity activity;
    private long intervalBetweenShows = DEFAULT_SHOW_INTERVAL;
    private boolean premium;
    private boolean fullAdShowing;

    public static OpenAdEcpm getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void setAdUnitIds(String... adUnitIds) {
        this.adUnitIds = adUnitIds;
    }

    public void setLoadListener(OpenAdLoadListener listener) {
        loadListener = listener;
    }

    public void setShowCallback(OpenAdCallback callback) {
        showCallback = callback;
    }

    public void setIntervalBetweenShows(long interval) {
        intervalBetweenShows = interval;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setFullAdShowing(boolean showing) {
        fullAdShowing = showing;
    }

    public Activity currentActivity() {
        return activity;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    /** Starts a load; with no ad network here it ends as no fill. Premium users load nothing. */
    public void loadAd() {
        if (premium || application == null || adUnitIds.length == 0) return;
        OpenAdLoadListener listener = loadListener;
        if (listener == null) return;
        listener.onAdLoadStart();
        new Handler(Looper.getMainLooper()).post(listener::onAdLoadFailed);
    }

    public boolean isAdAvailable() {
        return false;
    }

    /** Nothing is loaded, so the show fails. */
    public void showAd() {
        OpenAdCallback callback = showCallback;
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onAdFailed);
    }

    public void release() {
        showCallback = null;
        activity = null;
    }

    public void destroy() {
        release();
        loadListener = null;
    }
}
