/*
 * Keeps one app open ad loaded and shows it when the app process returns to the foreground. init
 * stores the Application, subscribes this object to activity callbacks and process lifecycle
 * events, and sets the ad unit; loadAd does nothing before that. Activity callbacks track
 * currentActivity and stoppedActivity, the process ON_START event calls showAdIfAvailable, and
 * loadCallback and the full-screen callback update the shared appOpenAd, isLoading, isShowing and
 * timestamp fields. A dismissed ad is dropped and a new load starts at once, so an ad is ready for
 * the next foreground.
 */
package dg.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads3.listener.AdLoadListener;
import app.ads3.listener.ShowListener;

import java.util.Date;

import utils.Logger;

public class AppOpenAdsUtils implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String TAG = "AppOpenAdsUtils";
    public String adUnitId = "";
    public Application application = null;
    /**
     * Shared object handed out by getInstance; init also returns this field for chaining.
     */
    public static AppOpenAdsUtils instance;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity = null;
    /**
     * Last activity that stopped; it is never cleared, so isAdActivityVisible keeps checking it
     * until another activity stops.
     */
    public Activity stoppedActivity = null;

    public ShowListener showListener = null;
    public AdLoadListener loadListener = null;

    /**
     * When true, loadAd and showAdIfAvailable stop at their first check, and a show attempt
     * reports onAdFailedToShow.
     */
    public boolean adRemoved = false;
    public boolean isLoading = false;
    public boolean isShowing = false;
    /**
     * Changed only through setAdFullShowed; while true, showAdIfAvailable returns before showing
     * without calling any listener.
     */
    public boolean isAdFullShowed = false;

    /**
     * Epoch milliseconds of the last successful load; isAdLoaded treats an ad older than four
     * hours as expired.
     */
    public long loadTimeMillis = 0;
    /**
     * Set when an ad appears; zero means no show yet or a reset, which turns off the interval
     * limit.
     */
    public long lastShowTimeMillis = 0;
    /**
     * Static, so an interval set through any instance applies to all of them.
     */
    public static int showIntervalMinutes = 1;

    /**
     * Lazily creates the single instance; synchronized so concurrent callers get the same object.
     */
    public static synchronized AppOpenAdsUtils getInstance() {

        if (instance == null ) {
            instance = new AppOpenAdsUtils();
        }
        return instance;
    }

    public void setAdFullShowed(boolean adFullShowed) {
        isAdFullShowed = adFullShowed;
    }

    public void setShowListener(ShowListener listener)
    {
        this.showListener = listener;
    }

    public void setLoadListener(AdLoadListener listener)
    {
        this.loadListener = listener;
    }

    /***
     * Set Interval in minutes
     * 120 min = 2 hours
     * 60 min = 1 hour
     * 30 min = 30 minutes
     * @param timeInMin
     */
    public void setShowIntervalMinutes(int timeInMin){
        showIntervalMinutes = timeInMin;
    }

    /**
     * Checks run in order: removed, already showing, not loaded or throttled, ad activity on
     * screen, no activity. Only the removed and not-ready cases call onAdFailedToShow; the
     * showing, ad-activity and null-activity cases return silently.
     */
    public void showAdIfAvailable() {

        if(adRemoved){
            Logger.i(TAG, "Ad is REMOVED...");
            if(showListener != null)
            {
                showListener.onAdFailedToShow();
            }
            return;
        }

        if (isShowing || !canShowAd()) {
            Logger.i(TAG, "showAdIfAvailable >> Can not show AD. Not Ready");
            if(isShowing){
                Logger.i(TAG, "Ad is showing...");
                return;
            }
            else if(showListener != null)
            {
                showListener.onAdFailedToShow();
            }
            // Only a missing or expired ad triggers a reload; an ad held back by the interval is
            // kept for a later attempt.
            if (!isAdLoaded()) {
                Logger.d(TAG, "Ad is null or Ad is Expired. RELOAD");
                this.loadAd();
            }
            else if (!isShowIntervalPassed()){
                Logger.d(TAG, "Ad is available. But in time limit!");
            }
            return;
        }

        Logger.d(TAG, "APP OPEN: Ad can SHOW");
        Logger.d(TAG, "APP OPEN: isAdFullShowed: " + isAdFullShowed);

        // Keeps an app open ad from opening over another ad's full-screen activity, judged by
        // class name in isAdActivityVisible.
        if (isAdFullShowed || isAdActivityVisible()) {
            Logger.i(TAG, "Can't Show! This is an Ad Activity class!");
            return;
        }

        if (currentActivity != null) {
            Logger.d(TAG, "APP OPEN: Start Show Ad.... :" + currentActivity.getLocalClassName());
        }
        else{
            Logger.i(TAG, "APP OPEN: Activity NULL");
            return;
        }

        // The callback is attached before show so the shown, dismissed and failure events reach
        // this object and its listener.
        appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Logger.i(TAG, "onAdDismissedFullScreenContent");
                        if(showListener != null){
                            showListener.onAdDismissed();
                        }
                        // Set the reference to null so isAdLoaded() returns false.
                        appOpenAd = null;
                        isShowing = false;

                        // Starts the next load right away; the appOpenAd null above lets loadAd
                        // pass its isAdLoaded guard.
                        loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                        super.onAdFailedToShowFullScreenContent(adError);
                        // The ad is kept on failure, so a later showAdIfAvailable can try it again
                        // while it is under four hours old.
                        isShowing = false;

                        Logger.i(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                        if(showListener != null) {
                            showListener.onAdFailedToShow();
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();

                        Logger.i(TAG, "onAdShowedFullScreenContent");
                        if(showListener != null) {
                            showListener.onAdShown();
                        }
                        // The interval checked by isShowIntervalPassed is counted from when the ad
                        // appears, not from its dismissal.
                        lastShowTimeMillis = new Date().getTime();
                        isShowing = true;

                    }
                });

        appOpenAd.show(currentActivity);
    }

    /**
     * Compares the age of the last load to hours times 3,600,000 ms; with hours 4 the limit is
     * 14,400,000 ms, so an ad loaded five hours ago (18,000,000 ms) gives false. The bound is
     * exclusive.
     */
    public final boolean isLoadedWithinHours(long hours) {
        long dateDifference = (new Date()).getTime() - this.loadTimeMillis;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * hours));
    }

    public void resetLastShowTime(){
        lastShowTimeMillis = 0;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        Logger.i(TAG, "onActivityCreated: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Logger.i(TAG, "onActivityDestroyed: " + activity.getLocalClassName());
        // Destroying any activity clears currentActivity, so showAdIfAvailable returns without
        // showing until another activity starts or resumes.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Logger.i(TAG, "onActivityPaused:" + activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Logger.i(TAG, "onActivityResumed: " + activity.getLocalClassName());
        // Both start and resume set the target, so the ad opens over the activity that most
        // recently became visible.
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        Logger.i(TAG, "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Logger.i(TAG, "onActivityStarted: "  + activity.getLocalClassName());
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        stoppedActivity = activity;
        Logger.i(TAG, "onActivityStopped: " + activity.getLocalClassName());
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d(TAG, ">> ON_START() <<");
        // Runs when the whole app process moves to the foreground, dispatched through the
        // lifecycle adapter.
        showAdIfAvailable();
    }

    public void clearShowListener()
    {
        showListener = null;
    }

    /**
     * Resets the throttle so the next show is not limited by the interval and drops both
     * listeners; the loaded ad and the registrations made by init stay in place.
     */
    public void destroy(){
        Logger.i(TAG, "Destroy > Clear cache time & listener");
        this.resetLastShowTime();
        this.clearShowListener();
        this.loadListener = null;
    }

    /**
     * Request an ad
     */
    public void loadAd() {

        if(adRemoved){
            Logger.i(TAG, "fetchAd > STOP LOAD > Ad REMOVED");
            return;
        }
        // Blocks a second request while one is pending; only loadCallback clears isLoading.
        if( isLoading) {
            Logger.i(TAG, "fetchAd > RELOAD is Loading... > Stop load");
            return;
        }

        // An ad under four hours old is kept rather than replaced.
        if(isAdLoaded()){
            Logger.i(TAG, "fetchAd > AD AVAILABLE > READY FOR SHOW" );
            return;
        }

        Logger.i(TAG, "START fetchAd() RELOAD AD" );

        // Without init the application is null and the request is skipped silently, with no
        // listener call.
        if (application != null) {
            Logger.i(TAG, "start load AD..." + adUnitId);

            AdRequest request = createAdRequest();
            AppOpenAd.load(this.application, adUnitId, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

            // The load result arrives later through loadCallback, which clears this flag on
            // success or failure.
            isLoading = true;
            // Call listener
            if(loadListener != null){
                loadListener.onLoadStarted();
            }
        }
    }

    public final AdRequest createAdRequest(){
        AdRequest adRequest = new AdRequest.Builder().build();
        return adRequest;
    }

    /**
     * Must run before loading or showing: it supplies the Application used for requests and
     * subscribes this object to activity and process events.
     */
    public AppOpenAdsUtils init(@NonNull Application application, @NonNull String adUnitId){
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.adUnitId = adUnitId;

        return instance;
    }

    /**
     * Utility method to check if the current or the last stopped activity is an ad activity.
     */
    public boolean isAdActivityVisible(){

        boolean isCurrent_Ads = false;

        if(currentActivity != null){
            // Matches by substring of the local class name, so any activity whose name contains
            // either text counts as an ad screen.
            isCurrent_Ads = currentActivity.getLocalClassName().contains("AdActivity")
                    || currentActivity.getLocalClassName().contains("AudienceNetworkActivity");
        }

        boolean isStoppedAds = false;
        if(stoppedActivity != null){
            isStoppedAds = stoppedActivity.getLocalClassName().contains("AdActivity")
                    || stoppedActivity.getLocalClassName().contains("AudienceNetworkActivity");
        }

        return ( isCurrent_Ads || isStoppedAds);
    }


    /**
     * Utility method that checks if ad exists and can be shown.
     */
    public boolean canShowAd() {
        // Example: an ad loaded an hour ago and last shown 30 seconds ago with a one-minute
        // interval is loaded but throttled, so this returns false.
        return isAdLoaded() && isShowIntervalPassed();
    }

    /**
     * Utility method to check if appOpenAd loaded or not
     */
    public final boolean isAdLoaded(){
        // check if ad is available
        return (appOpenAd != null && isLoadedWithinHours(4));
    }

    /**
     * Calculate and returns time is passed or not!
     * @param minutes
     * @return
     */
    public final boolean hasIntervalElapsed(long minutes) {
        // The bound is inclusive: with minutes 1 the limit is 60,000 ms, so exactly one minute
        // after the last show gives true and 30 seconds gives false.
        long now = new Date().getTime();
        long diffInMillis = now - lastShowTimeMillis;
        long numMilliSecondsPerMinute = 60000;
        return diffInMillis >= (numMilliSecondsPerMinute * minutes);

    }

    /***
     * Check whether the configured show interval has passed since the last show
     * @return
     */
    public final boolean isShowIntervalPassed(){
        // A zero lastShowTimeMillis skips the time check, so the first show after start or reset
        // is never throttled.
        boolean selectedIntervalChecker = lastShowTimeMillis == 0
                || this.hasIntervalElapsed(AppOpenAdsUtils.showIntervalMinutes);
        return selectedIntervalChecker;
    }

    /**
     * Create the AppOpenAdLoadCallback.
     */
    public final AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
        /**
         * Called when an app open ad has loaded.
         *
         * @param ad the loaded app open ad.
         */
        @Override
        public void onAdLoaded(AppOpenAd ad) {
            // The load listener is notified after appOpenAd is stored, so it can show the ad.
            Logger.d(TAG, "onAdLoaded");
            appOpenAd = ad;
            // Stamps the load time that isLoadedWithinHours measures against.
            loadTimeMillis = new Date().getTime();
            // Clearing isLoading lets loadAd request again once this ad is dismissed or expires.
            isLoading = false;
            if(loadListener != null){
                loadListener.onAdLoaded();
            }
            super.onAdLoaded(ad);
        }

        /**
         * Called when an app open ad has failed to load.
         *
         * @param loadAdError the error.
         */
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Handle the error.
            Logger.d(TAG, "onAdFailedToLoad");
            // The listener runs while isLoading is still true, so a loadAd call from inside it
            // returns at the isLoading guard.
            if(loadListener != null){
                loadListener.onAdFailedToLoad();
            }
            isLoading = false;
            super.onAdFailedToLoad(loadAdError);
        }
    };
}
