/*
 * Sets up process-wide services when the app process starts: it stores the application object and
 * its context in companion fields, initialises preferences, toasts and the ad stack, starts
 * loading an app-open ad and configures Adjust attribution. The open-ad loader reports each load
 * stage through trackAdEvent, which forwards the status to AdManager. Adjust sessions are kept in
 * step with the UI by a lifecycle callback that forwards every activity resume and pause. In
 * onCreate the static context is assigned before AdManager.get(context) reads it, and the ad flow
 * is chosen before the ad libraries are initialised.
 */
package com.calsanor.videoeditor.musicvideomaker

import admanager.AdConfig
import app.analytics.AnalyticsEvent as AdEvent
import admanager.AdManager
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.multidex.MultiDexApplication
import app.config.ServerConfig
import app.ads.AdLayoutInflater as AdViewFactory
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.LogLevel
import adflow.AdFlow
import dg.optimizeEcpm.openad.OpenAdEcpm
import appopen.OpenAdLoadListener
import thirdparty.ThirdPartySdk
import app.ads3.AdMobInitializer as AdInitializer
import app.analytics.AnalyticsTracker
import utils.Logger
import utils.Prefs
import utils.ToastUtils

class GlobalApp : MultiDexApplication() {
    companion object {
        /**
         * Assigned in the init block, so it is set as soon as the Application object is
         * constructed, before onCreate; the leak warning is suppressed because an Application
         * lives as long as the process.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: GlobalApp

        /**
         * Assigned only in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        /**
         * Adjust success listener target; the event can be null, so the message is read with a
         * safe call and may log as null.
         */
        internal fun onAdjustEventSucceeded(event: AdjustEventSuccess?) {
            Logger.w("AdjustTrackerUtils", "onFinishedEventTrackingFailed ${event?.message}")
        }

        internal fun onAdjustEventFailed(eventFailure: AdjustEventFailure?) {
            Logger.w(
                "AdjustTrackerUtils", "onFinishedEventTrackingFailed ${eventFailure?.message}"
            )
        }
    }

    init {
        instance = this
    }


    /**
     * Sends the status with no extra parameters; the open-ad load listener in onCreate is its
     * caller here.
     */
    fun trackAdEvent(status: AdEvent) {
        AdManager.get(this).trackEvent(status, null)
    }

    /**
     * true selects the MEDIATION_DROP flow and false selects WATERFALL_ECPM; onCreate passes true.
     */
    fun setMediationDrop(isActive: Boolean) {
        if (isActive) {
            AdConfig.get().setFlow(AdFlow.MEDIATION_DROP.value)
        } else {
            AdConfig.get().setFlow(AdFlow.WATERFALL_ECPM.value)
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = this.applicationContext
        Logger.setEnabled(true)
        // Init common
        Prefs.init(this)
        ToastUtils.init(this)
        // Ad config
        setMediationDrop(true)
        AdViewFactory.init(this)
        ServerConfig.configure("http://203.0.113.10/", false)
        // The returned instance is discarded, so the call only obtains AdManager with the
        // application context before the open-ad listener can reach trackAdEvent.
        AdManager.get(context)
        AdManager.setDebug(true)
        AdInitializer.initialize(this.applicationContext, "ca-app-pub-0000000000000000~0000000000")
        OpenAdEcpm.getInstance().init(this)
        OpenAdEcpm.getInstance().setAdUnitIds(
            "ca-app-pub-0000000000000000/0000000001",
            "ca-app-pub-0000000000000000/0000000002",
            "ca-app-pub-0000000000000000/0000000003"
        )
        // Registered before loadAd so that the start-of-load status is reported for this first
        // load.
        OpenAdEcpm.getInstance().setLoadListener(object : OpenAdLoadListener {

            override fun onAdLoadStart() {
                trackAdEvent(AdEvent.AOA_START_LOAD)
            }

            override fun onAdLoadFailed() {
                trackAdEvent(AdEvent.AOA_LOADED_FAILED)
            }

            override fun onAdLoaded() {
                trackAdEvent(AdEvent.AOA_LOADED_SUCCESS)
            }
        })
        OpenAdEcpm.getInstance().loadAd()
        val yourAppToken: String = "YOUR_ADJUST_APP_TOKEN"
        val environment: String =
            AdjustConfig.ENVIRONMENT_PRODUCTION

        val adjustConfig = AdjustConfig(
            this, yourAppToken, environment
        )
        adjustConfig.setLogLevel(LogLevel.SUPRESS)
        // Lets Adjust keep sending tracked events while the app is in the background.
        adjustConfig.setSendInBackground(true)
        adjustConfig.setOnEventTrackingSucceededListener { event -> onAdjustEventSucceeded(event) }
        adjustConfig.setOnEventTrackingFailedListener { failed -> onAdjustEventFailed(failed) }
        Adjust.onCreate(adjustConfig)
        // Adjust session tracking depends on its onResume and onPause calls, so every activity's
        // resume and pause is forwarded through this callback.
        registerActivityLifecycleCallbacks(LifecycleCallbacks())
        AnalyticsTracker.setCrashCollectionEnabled(false)
        ThirdPartySdk.init(this, true)
    }

    inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}
    }
}
