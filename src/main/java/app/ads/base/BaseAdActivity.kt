package app.ads.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import ads.AdCallback
import ads.AdTool
import adflow.AdFlow
import app.analytics.AnalyticsTracker
import banner.BannerAdListener
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import fullad.FullAdCallback
import fullad.FullAdManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import java.util.Locale
import utils.Prefs

/**
 * Base of the app's screens: inflates the screen's layout through data binding into binding
 * (mBinding for Kotlin screens), then runs initViews and initData. The language saved under
 * "language" is applied to each screen's context. The ad hooks go through the ad layer; a screen
 * names its ad units through getFullAdKeys, getNativeAdKeys and bannerAdKeys.
 */
abstract class BaseAdActivity<VB : ViewDataBinding> : AppCompatActivity() {

    @JvmField
    protected val TAG: String = javaClass.simpleName

    @JvmField
    var binding: VB? = null

    protected val mBinding: VB
        get() = binding!!

    abstract val layoutId: Int

    abstract fun initViews()

    abstract fun initData()

    open val bannerAdKeys: Array<String>
        get() = emptyArray()

    open fun getFullAdKeys(): Array<String> = emptyArray()

    open fun getNativeAdKeys(): Array<String> = emptyArray()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localize(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.lifecycleOwner = this
        initViews()
        initData()
    }

    private var fullAd: FullAdManager? = null
    private var fullAdLoaded = false
    private var fullAdDelay = 0L
    private var fullAdEnabled = true
    private var bannerKeysEnabled = true
    private var pendingFullAd: AdTool.FullAdCallback? = null
    private val nativeAds = HashMap<String, NativeAd>()

    fun setFullAdDelay(delay: Long) {
        fullAdDelay = delay
    }

    fun setFullAdEnabled(enabled: Boolean) {
        fullAdEnabled = enabled
    }

    fun setBannerAdKeysEnabled(enabled: Boolean) {
        bannerKeysEnabled = enabled
    }

    /** Loads the full-screen ad of getFullAdKeys ahead of showFullAd. */
    fun loadFullAd() {
        if (fullAd == null) initAdKeys()
        fullAd?.loadAd(this)
    }

    /** Sets up the full-screen ad for the screen's units (getFullAdKeys); loadFullAd loads it. */
    fun initAdKeys() {
        val ad = FullAdManager.create(AdFlow.MEDIATION_DROP, getFullAdKeys())
        ad.delayTime = fullAdDelay
        ad.setCallback(object : FullAdCallback {
            override fun onAdLoaded() {
                fullAdLoaded = true
                pendingFullAd?.let { ad.show(this@BaseAdActivity) }
            }

            override fun onAdLoadFailed() {
                fullAd = null
                finishFullAd(false)
            }

            override fun onAdShown() {
                AdTool.markAdShown()
            }

            override fun onAdClicked() {}

            override fun onAdClosed() {
                fullAd = null
                fullAdLoaded = false
                finishFullAd(true)
            }

            override fun onPaidEvent(valueMicros: Long, currencyCode: String) {
                trackAdRevenue(valueMicros, currencyCode)
            }
        })
        fullAd = ad
    }

    /**
     * Shows the full-screen ad, then calls back onClosed(showedAd). With full ads off or no ad to
     * show the callback gets false.
     */
    fun showFullAd(callback: AdTool.FullAdCallback) {
        if (!fullAdEnabled || getFullAdKeys().isEmpty()) {
            callback.onClosed(false)
            return
        }
        pendingFullAd = callback
        val ad = fullAd
        if (ad == null) loadFullAd() else if (fullAdLoaded) ad.show(this)
    }

    private fun finishFullAd(showedAd: Boolean) {
        val callback = pendingFullAd ?: return
        pendingFullAd = null
        callback.onClosed(showedAd)
    }

    /** Loads a native ad for key into adView, shown in container once loaded. */
    fun showNativeAd(container: ViewGroup, adView: NativeAdView?, key: String, callback: AdCallback) {
        val units = getNativeAdKeys()
        if (units.isEmpty()) {
            callback.onAdFailed()
            return
        }
        callback.onAdLoading()
        AdLoader.Builder(this, units[0])
            .forNativeAd { ad ->
                nativeAds.put(key, ad)?.destroy()
                adView?.setNativeAd(ad)
                container.removeAllViews()
                container.addView(adView)
                callback.onAdLoaded()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    callback.onAdFailed()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Releases the native ad loaded under key. */
    fun sendAdKey(key: String) {
        nativeAds.remove(key)?.destroy()
    }

    /** Loads a banner of bannerAdKeys into container. */
    fun showBannerAd(activity: Activity, container: ViewGroup, listener: BannerAdListener) {
        val units = bannerAdKeys
        if (!bannerKeysEnabled || units.isEmpty()) {
            listener.onAdFailed()
            return
        }
        val adView = AdView(activity)
        adView.setAdUnitId(units[0])
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                container.removeAllViews()
                container.addView(adView)
                listener.onAdLoaded()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                listener.onAdFailed()
            }
        })
        adView.loadAd(AdRequest.Builder().build())
    }

    /** Reports an ad's paid event to attribution. */
    fun trackAdRevenue(valueMicros: Long, currencyCode: String) {
        val revenue = AdjustAdRevenue(AdjustConfig.AD_REVENUE_ADMOB)
        revenue.setRevenue(valueMicros / 1_000_000.0, currencyCode)
        Adjust.trackAdRevenue(revenue)
    }

    fun logAnalyticsEvent(name: String, params: Bundle?) {
        AnalyticsTracker.getInstance(this).logEventByName(name, params)
    }

    /** Leaves full screen: the window keeps the status bar. */
    fun exitFullscreen() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
    }

    fun addFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().add(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commitAllowingStateLoss()
    }

    companion object {
        /** The context with the saved language's locale, or the context itself when none is saved. */
        @JvmStatic
        fun localize(context: Context): Context {
            val language = Prefs.getString("language", "")
            if (language.isNullOrEmpty()) return context
            val locale = Locale(language)
            Locale.setDefault(locale)
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            return context.createConfigurationContext(config)
        }
    }
}
