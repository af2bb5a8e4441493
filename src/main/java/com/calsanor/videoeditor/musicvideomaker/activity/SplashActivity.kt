/*
 * Runs the launch screen: once ads may be requested, it either moves straight on or loads a
 * full-screen ad and a banner, and it falls back to the shared app-open ad when the full ad fails
 * to load or closes without having been shown. Control passes from initViews through
 * requestConsentThenLoad to loadFullAdAndNext, then through ad callbacks to startMainActivity.
 * startMainActivity shows a first-open fragment on the first launch and otherwise opens
 * MainActivity. The callbacks share three flags: navigating blocks a second fallback once
 * navigation has begun, and fullAdReady with bannerReady gate the start button. createFullAd runs
 * before super.onCreate so that fullScreenAd already exists during the base setup.
 */
package com.calsanor.videoeditor.musicvideomaker.activity

import admanager.AdConfig
import app.analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.base.BaseAdActivity
import app.databinding2.SplashBinding
import com.calsanor.videoeditor.musicvideomaker.R
import adflow.AdFlow
import adhelper.AppOpenAdHelper
import dg.optimizeEcpm.openad.OpenAdEcpm
import banner.BannerAdListener
import fullad.FullAdCallback
import fullad.FullAdManager
import appopen.OpenAdCallback
import premium.PremiumState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import firstopen.AdDisplayHelper
import ads.AdTool
import ads.ConsentManager
import utils.Logger
import utils.Prefs
import app.ui.UiHelper

/**
 * Splash flow: consent, then either direct navigation or loading a full-screen ad plus banner. The
 * start button appears only once the full ad is ready and the banner has loaded or failed.
 */
class SplashActivity : BaseAdActivity<SplashBinding>(), View.OnClickListener {

    /**
     * When this is null, loadFullAdAndNext skips loading entirely and navigates after the delay.
     */
    private var fullScreenAd: FullAdManager? = null
    /**
     * Set as soon as navigation starts; onAdLoadFailed checks it so that a late load failure
     * cannot start the open-ad fallback a second time.
     */
    private var navigating = false
    private var bannerReady = false
    private var fullAdReady = false

    override val layoutId: Int
        get() = R.layout.activity_splash2

    /**
     * Both variants use the same two keys and differ only in order, for example variant A tries
     * the key ending 4 first and the other variant tries the key ending 5 first.
     */
    override val bannerAdKeys: Array<String>
        get() {
            return if (AdConfig.get().isVariantA) arrayOf(
                "ca-app-pub-0000000000000000/0000000004",
                "ca-app-pub-0000000000000000/0000000005"
            )
            else arrayOf(
                "ca-app-pub-0000000000000000/0000000005",
                "ca-app-pub-0000000000000000/0000000004"
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        createFullAd()
        super.onCreate(savedInstanceState)
    }

    /**
     * Releases the shared open-ad instance as well as this screen's full ad, so any open-ad state
     * set up here does not outlive the splash.
     */
    override fun onDestroy() {
        OpenAdEcpm.getInstance().release()
        fullScreenAd?.release()
        super.onDestroy()
    }

    /**
     * Applies the preference-driven reload timer and show interval before consent is requested, so
     * they are in place before any ad loads.
     */
    override fun initViews() {
        AppOpenAdHelper.get().reloadTimer = reloadTimerShowFullAd
        OpenAdEcpm.getInstance().setIntervalBetweenShows(openAdInterval)
        OpenAdEcpm.getInstance().setPremium(PremiumState.isPremium)
        requestConsentThenLoad()
    }

    override fun initData() {
        mBinding.startButton.setOnClickListener(this)
    }

    /**
     * Only shows the ad; navigation happens later, when the full-ad callback reports that the ad
     * was closed.
     */
    override fun onClick(v: View) {
        if (v == mBinding.startButton) {
            fullScreenAd?.show(this)
        }
    }

    override fun onBackPressed() {
        // Back navigation is ignored on the splash screen
    }

    private val openAdInterval: Long
        get() {
            // Falls back to the library's default interval when the key has never been stored.
            return Prefs.getLong("BETWEEN_SHOW_OPEN_AD", OpenAdEcpm.DEFAULT_SHOW_INTERVAL)
        }

    private val reloadTimerShowFullAd: Int
        get() {
            // Defaults to 40000 when the key has never been stored.
            return Prefs.getInt("RELOAD_TIMER_SHOW_FULL_AD", 40000)
        }

    /**
     * Reveals the start button, not a banner, and only when both flags are true; each ad callback
     * sets its own flag first, so whichever of the two finishes second makes the button visible.
     */
    private fun showBannerIfReady() {
        if (fullAdReady && bannerReady) {
            mBinding.startButton.visibility = View.VISIBLE
        }
    }

    /**
     * delay is true only on the no-ad path, where the splash then stays up for 2000 ms;
     * lifecycleScope cancels the pending launch if the activity is destroyed first.
     */
    private fun startMainActivity(delay: Boolean) {
        Logger.d(TAG, "gotoMain")
        navigating = true
        lifecycleScope.launch(Dispatchers.Main) {
            if (delay) {
                delay(2000)
            }
            // A missing key counts as a first launch; FirstOpenListener stores false so later
            // launches go straight to MainActivity.
            if (Prefs.getBoolean("first_open_app", true)) {
                val fragment = AdDisplayHelper.newFragment(FirstOpenListener(this@SplashActivity))
                // The activity stays alive under the fragment; FirstOpenListener finishes it when
                // the fragment reports that it is done.
                addFragment(fragment, mBinding.fragmentContainer.id, false)
            } else {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun requestConsentThenLoad() {
        // When ads may already be requested, the consent form is skipped.
        if (ConsentManager.canRequestAds()) {
            loadFullAdAndNext()
        } else {
            ConsentManager.requestConsent(this, true) { status ->
                when (status) {
                    // Any of these four outcomes continues to loading; any other status is
                    // ignored, so neither loading nor navigation starts from this callback.
                    ConsentManager.ConsentStatus.CONSENT,
                    ConsentManager.ConsentStatus.LOAD_ERROR,
                    ConsentManager.ConsentStatus.IGNORE,
                    ConsentManager.ConsentStatus.DO_NOT_CONSENT -> loadFullAdAndNext()
                    else -> {
                    }
                }
            }
        }
    }

    private fun loadFullAdAndNext() {
        // Any one condition is enough to skip the ad: no network, a premium user, an app-open
        // helper that is not ready, or no full ad. fullAdReady is still set to true on this path.
        if (!UiHelper.getInstance().isNetworkAvailable(this) || PremiumState.isPremium
            || !AppOpenAdHelper.get().isReady || fullScreenAd == null
        ) {
            Logger.d(TAG, "showFullAdsAndNextMainScreen: start main")
            fullAdReady = true
            startMainActivity(true)
            return
        }
        fullScreenAd?.apply {
            delayTime = 15000
            setAutoLoad(false)
            setCallback(object : FullAdCallback {
                // Belongs to this callback object and separates a close after a real show from a
                // close without one.
                private var adShown = false

                override fun onAdLoaded() {
                    fullAdReady = true
                    showBannerIfReady()
                }

                override fun onAdLoadFailed() {
                    Logger.d(TAG, "loadFullAdsAndNextScreen > onAdLoadFailed")
                    // Clears the full-ad-showing flag on OpenAdEcpm before the open-ad fallback
                    // may run.
                    setOpenAdLoading(false)
                    if (navigating) return
                    showOpenAdOrNext()
                }

                override fun onAdShown() {
                    Logger.d(TAG, "loadFullAdsAndNextScreen > onAdShow")
                    adShown = true
                    // Tells OpenAdEcpm that a full-screen ad is on screen; the flag is cleared
                    // again on close or load failure.
                    setOpenAdLoading(true)
                }

                override fun onAdClicked() {
                }

                override fun onAdClosed() {
                    Logger.d(TAG, "loadFullAdsAndNextScreen > onAdClosed")
                    if (adShown) AdTool.reset()
                    setOpenAdLoading(false)
                    // For example, if the ad was shown and then closed, adShown is true, so the
                    // app goes straight to main; if it closed without being shown, the open ad is
                    // tried instead.
                    if (adShown) startMainActivity(false) else showOpenAdOrNext()
                }

                override fun onPaidEvent(valueMicros: Long, currencyCode: String) {
                    trackAdRevenue(valueMicros, currencyCode)
                }
            })
            loadAd(this@SplashActivity)
        }

        // Loaded alongside the full ad, not after it; all three outcomes set bannerReady, so a
        // failed banner never blocks the start button.
        showBannerAd(this, mBinding.rllActivitySplashBannerAdContainer, object : BannerAdListener {
            override fun onAdLoaded() {
                bannerReady = true
                showBannerIfReady()
            }

            override fun onAdShown() {
                bannerReady = true
                showBannerIfReady()
            }

            // Without a banner the start button still shows once the full ad is ready.
            override fun onAdFailed() {
                bannerReady = true
                showBannerIfReady()
            }

            override fun onPaidEvent(valueMicros: Long, currencyCode: String) {
                trackAdRevenue(valueMicros, currencyCode)
            }
        })
    }

    private fun setOpenAdLoading(isLoading: Boolean) {
        OpenAdEcpm.getInstance().setFullAdShowing(isLoading)
    }

    private fun createFullAd() {
        // Same pattern as bannerAdKeys: one pair of keys, with their order swapped by variant.
        fullScreenAd = if (AdConfig.get().isVariantA) {
            FullAdManager.create(
                AdFlow.MEDIATION_DROP, arrayOf(
                    "ca-app-pub-0000000000000000/0000000006",
                    "ca-app-pub-0000000000000000/0000000007"
                )
            )
        } else {
            FullAdManager.create(
                AdFlow.MEDIATION_DROP, arrayOf(
                    "ca-app-pub-0000000000000000/0000000007",
                    "ca-app-pub-0000000000000000/0000000006"
                )
            )
        }
    }

    /**
     * Fallback path: a failed show and a closed ad both lead to startMainActivity, and if no ad is
     * available the app navigates at once.
     */
    private fun showOpenAdOrNext() {
        if (OpenAdEcpm.getInstance().isAdAvailable()) {
            Logger.d(TAG, "loadFullAdsAndNextScreen > OpenAdEcpm AVAILABLE > SHOW OPEN")
            OpenAdEcpm.getInstance().setShowCallback(object : OpenAdCallback {
                override fun onAdFailed() {
                    startMainActivity(false)
                }

                override fun onAdShown() {
                    logAnalyticsEvent(AnalyticsEvent.AOA_SHOW_IN_SPLASH.toString(), null)
                }

                override fun onAdClosed() {
                    startMainActivity(false)
                }

                override fun onPaidEvent(valueMicros: Long, currencyCode: String) {
                    trackAdRevenue(valueMicros, currencyCode)
                }
            })
            // Attaches this activity only when OpenAdEcpm has no current activity to show over.
            if (OpenAdEcpm.getInstance().currentActivity() == null) {
                OpenAdEcpm.getInstance().attachActivity(this)
            }
            OpenAdEcpm.getInstance().showAd()
        } else {
            Logger.d(TAG, "Open Ad failed")
            // Clears the full-ad-showing flag before navigating, because no ad will be shown.
            setOpenAdLoading(false)
            startMainActivity(false)
        }
    }

    /**
     * Nested rather than inner, so it holds the activity only through the constructor parameter;
     * onFinished stores the first-open flag before leaving the splash.
     */
    class FirstOpenListener(private val activity: SplashActivity) : AdDisplayHelper.Listener {
        override fun onFinished() {
            Prefs.setBoolean("first_open_app", false)
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
