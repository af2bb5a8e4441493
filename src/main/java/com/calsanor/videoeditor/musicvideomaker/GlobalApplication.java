/*
 * Application class that runs once when the process starts. It stores the application context in a
 * static field and sets up the ad, toast, preference, server, logging and analytics helpers. It
 * then links app-open ad load events to analytics. AdConfig.loadAdIds runs first because the AdMob
 * and app-open setup later read the IDs it loads.
 */
package com.calsanor.videoeditor.musicvideomaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDexApplication;

import app.ads.AdConfig;
import app.ads.AdLayoutInflater;
import app.ads3.AdMobInitializer;
import app.ads3.listener.AppOpenListener;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.config.ServerConfig;
import utils.Logger;
import utils.Prefs;
import utils.ToastUtils;
import ads.facebook.FacebookAdConfig;

import dg.admob.AppOpenAdsUtils;

public class GlobalApplication extends MultiDexApplication {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Gets the shared tracker with this application as its context and logs the event with a null
     * second argument.
     */
    public void trackEvent(AnalyticsEvent event) {
        AnalyticsTracker.getInstance(this).logEvent(event, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // This is set before any other setup because AdMobInitializer below receives it.
        appContext = getApplicationContext();
        AdConfig.loadAdIds(this);

        AdLayoutInflater.init(this);
        ToastUtils.init(getApplicationContext());
        Prefs.init(getApplicationContext());
        ServerConfig.configure("http://203.0.113.10/", false);
        Logger.setDebug(false);
        FacebookAdConfig.initialize2(this, false);

        // Khởi tạo sẵn tracker
        AnalyticsTracker.getInstance(getApplicationContext());
        AnalyticsTracker.setCrashCollectionEnabled(true);

        String adId =  AdConfig.admobAppId;
        AdMobInitializer.initialize(appContext, adId);

        String adIdAoA =  AdConfig.admobAppOpenId;
        AppOpenAdsUtils.getInstance().init(this, adIdAoA);

        // Each app-open ad load stage (start, success and failure) becomes one analytics event
        // through trackEvent.
        AppOpenAdsUtils.getInstance().setLoadListener(new AppOpenListener() {
            @Override
            public void onLoadFailed() {
                trackEvent(AnalyticsEvent.AOA_LOADED_FAILED);
            }

            @Override
            public void onLoadStart() {
                trackEvent(AnalyticsEvent.AOA_START_LOAD);
            }

            @Override
            public void onAdLoaded() {
                trackEvent(AnalyticsEvent.AOA_LOADED_SUCCESS);
            }
        });

        // Installs a VM policy made from a builder with no options set, which replaces any VM
        // policy set earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}
