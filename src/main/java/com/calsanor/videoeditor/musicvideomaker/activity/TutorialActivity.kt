/*
 * Runs the first-launch intro screen. initViews starts the remote config fetch, then either
 * proceeds at once when ads may already be requested or first asks for consent and proceeds on its
 * answer. Proceeding sends returning users straight to SplashActivity, while first-time users get
 * four intro pages and, unless premium, full-screen and native ad loads. Tapping next walks the
 * pages and, on the last one, shows the full ad and opens SplashActivity once it closes.
 */
package com.calsanor.videoeditor.musicvideomaker.activity

import config.AdConfig
import config.AdHelper
import config.RemoteConfigManager
import ads.AdCallback
import ads.AdTool
import ads.ConsentManager
import app.ads.AdLayoutInflater
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ads.base.BaseAdActivity
import adapter.IntroAdapter
import adapter.IntroPagerAdapter
import app.databinding2.TutorialActivityBaseBinding
import app.support.ClickGuard
import com.calsanor.videoeditor.musicvideomaker.R
import com.bumptech.glide.Glide
import premium.PremiumManager
import utils.Logger
import utils.Prefs

class TutorialActivity : BaseAdActivity<TutorialActivityBaseBinding>(), View.OnClickListener {

    override val layoutId: Int
        get() = R.layout.activity_tutorial

    /**
     * Random key created once per activity instance and handed to showNativeAd with the native ad
     * request from this screen.
     */
    private val sessionKey = ClickGuard.randomKey()

    /**
     * Runs when the instance is constructed, ahead of any lifecycle callback such as initViews.
     */
    init {
        AdHelper.initialize()
    }

    override fun initViews() {
        fetchRemoteConfig()
        initAdKeys()
        if (ConsentManager.canRequestAds()) {
            proceed()
        } else {
            ConsentManager.enable()
            // Only consent, load error and refusal move on; any other status leaves the screen
            // where it is, with no intro pages and no redirect.
            ConsentManager.requestConsent(this, true) { status ->
                when (status) {
                    ConsentManager.ConsentStatus.CONSENT,
                    ConsentManager.ConsentStatus.LOAD_ERROR,
                    ConsentManager.ConsentStatus.DO_NOT_CONSENT -> proceed()
                    else -> { /* ignore */ }
                }
            }
        }
    }

    override fun initData() {
        Logger.d(TAG, "load image")
        // The logo shows only while the intro pages wait for consent; proceed() may have set them up already.
        if (mBinding.viewPager.adapter == null) mBinding.image.visibility = android.view.View.VISIBLE
        Glide.with(this).load(R.drawable.loading_logo).into(mBinding.image)
        mBinding.nextText.setOnClickListener(this)
    }

    private fun fetchRemoteConfig() {
        RemoteConfigManager.instance()
            .observe(this, RemoteConfigCallback())
    }

    /**
     * Inflates one intro page with no parent and fills its image, title and body; setupIntroPages
     * calls it once per page.
     */
    private fun createPage(
        inflater: LayoutInflater,
        imageRes: Int,
        title: String,
        body: String
    ): LinearLayout {
        val root = inflater.inflate(R.layout.tutorial_layout, null) as LinearLayout
        // Glide refuses to start a load for a destroyed activity, so the image is skipped in that
        // case while the texts are still set.
        if (!isDestroyed && !isFinishing) {
            Glide.with(this)
                .load(imageRes)
                .into(root.findViewById<ImageView>(R.id.imv_tutorial_layout__image))
        }
        root.findViewById<android.widget.TextView>(R.id.txv_tutorial_layout__title).text = title
        root.findViewById<android.widget.TextView>(R.id.txv_tutorial_layout__text).text = body
        return root
    }

    private fun openSplashAfterDelay() {
        setFullAdDelay(5000)
        // SplashActivity opens only from onClosed, so navigation waits for the full ad to close;
        // markAdShown is called only when an ad actually appeared.
        showFullAd(object : AdTool.FullAdCallback {
            public override fun onClosed(showedAd: Boolean) {
                if (showedAd) {
                    AdTool.markAdShown()
                }
                val intent = Intent(this@TutorialActivity, SplashActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
    }

    private fun proceed() {
        checkFirstOpen()
    }

    /**
     * Reached only on first open; keep the four addPage calls in step with the last-page index 3
     * in onClick.
     */
    private fun setupIntroPages() {
        mBinding.image.visibility = android.view.View.GONE
        // Premium users load no full or native ad, and the ad area is hidden.
        if (!PremiumManager.isPremium()) {
            loadFullAd()
            loadNativeAd()
        } else {
            mBinding.adVisibleContainer.visibility = android.view.View.GONE
        }

        val pagerAdapter: IntroAdapter = IntroPagerAdapter()
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        pagerAdapter.addPage(
            createPage(
                inflater,
                R.drawable.img_tutorial_1,
                resources.getString(R.string.intro_title1),
                resources.getString(R.string.intro_body1)
            )
        )
        pagerAdapter.addPage(
            createPage(
                inflater,
                R.drawable.img_tutorial_2,
                resources.getString(R.string.intro_title2),
                resources.getString(R.string.intro_body2)
            )
        )
        pagerAdapter.addPage(
            createPage(
                inflater,
                R.drawable.img_tutorial_3,
                resources.getString(R.string.intro_title3),
                resources.getString(R.string.intro_body3)
            )
        )
        pagerAdapter.addPage(
            createPage(
                inflater,
                R.drawable.img_tutorial_4,
                resources.getString(R.string.intro_title4),
                resources.getString(R.string.intro_body4)
            )
        )
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.dotsIndicator.attachTo(mBinding.viewPager)
    }

    override fun onClick(view: android.view.View) {
        if (view == mBinding.nextText) {
            // Index 3 is the fourth and last page: from page 2 a tap moves to 3, and a tap on page
            // 3 leaves through openSplashAfterDelay.
            if (mBinding.viewPager.currentItem < 3) {
                mBinding.viewPager.currentItem = mBinding.viewPager.currentItem + 1
            } else {
                openSplashAfterDelay()
            }
        }
    }

    /**
     * Returns the same two full ad keys, with their order swapped by isAdFirst.
     */
    override fun getFullAdKeys(): Array<String> {
        return if (AdConfig.instance().isAdFirst) {
            arrayOf("ca-app-pub-0000000000000000/1111111111", "ca-app-pub-0000000000000000/2222222222")
        } else {
            arrayOf("ca-app-pub-0000000000000000/2222222222", "ca-app-pub-0000000000000000/1111111111")
        }
    }

    /**
     * Same ordering rule as getFullAdKeys, applied to the native ad keys.
     */
    override fun getNativeAdKeys(): Array<String> {
        return if (AdConfig.instance().isAdFirst) {
            arrayOf("ca-app-pub-0000000000000000/3333333333", "ca-app-pub-0000000000000000/4444444444")
        } else {
            arrayOf("ca-app-pub-0000000000000000/4444444444", "ca-app-pub-0000000000000000/3333333333")
        }
    }

    private fun loadNativeAd() {
        // The shimmer is shown while the native ad loads and removed once it has loaded; on
        // failure it is left as it was.
        showNativeAd(
            mBinding.nativeAdContainer, AdLayoutInflater.createAdAppInstallView300(this), sessionKey,
            object : AdCallback {
                override fun onAdLoaded() {
                    mBinding.shimmerLayout.stopShimmer()
                    mBinding.shimmerLayout.hideShimmer()
                    mBinding.shimmerLayout.visibility = android.view.View.GONE
                }

                override fun onAdLoading() {
                    mBinding.shimmerLayout.visibility = android.view.View.VISIBLE
                }

                override fun onAdFailed() {}
            }
        )
    }

    private fun checkFirstOpen() {
        // The flag defaults to true, so an install with no stored value sees the intro; nothing in
        // this class writes it.
        if (Prefs.getBoolean("first_open_app", true)) {
            setupIntroPages()
        } else {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }
    }

    /**
     * Back is swallowed, so the screen is left only through the next button or the redirect in
     * checkFirstOpen.
     */
    @Deprecated("Deprecated")
    override fun onBackPressed() {
    }
}
