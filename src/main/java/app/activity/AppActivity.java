/*
 * Base activity that the app's screens extend. On creation it prepares ads, switches the window to
 * fullscreen and loads display metrics. Except on the loading screen, it also wires app-open and
 * interstitial ad callbacks into analytics. Subclasses get helpers for logging analytics events,
 * toggling fullscreen, showing an interstitial before a callback, and pointing a guide overlay at
 * a view. Ad and analytics state live in shared singletons, not in the activity.
 */
package app.activity;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bazooka.networklibs.core.ApiService;
import com.bazooka.networklibs.core.network.RestClient;
import com.calsanor.videoeditor.musicvideomaker.R;

import app.ads.AdCompleteListener;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.display.DisplayUtils;
import app.ui.CommonUtils;
import utils.Logger;
import app.ui.ViewRecycler;

import app.ads3.listener.AdShowListener;

import dg.admob.AppOpenAdsUtils;

import q.a.a.a.c.a;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

public class AppActivity extends AppCompatActivity {
    /**
     * Holds the builder last set up by showGuide; it is null until that method first runs.
     */
    @Nullable
    public GuideView.f_2 guideBuilder;
    public GuideView guideView;

    public Fragment getFragmentAt(int pos) {
        return this.k0().h0(pos);
    }

    public ApiService getApiService() {
        return RestClient.getInstance().getService();
    }

    /**
     * Turns ads off first. Only when AdManager reports a key parameter missing does it initialize
     * ads here, with null ad info, and preload networks. showAd runs either way, so the resume ad
     * is attempted even when no setup happened here.
     */
    public void initAds() {
        AdManager.getInstance().setShowAds(false);
        if (AdManager.getInstance().isKeyParameterMissing()) {
            Logger.e("BaseActivity", "INIT AD WHEN EMPTY AD INFO FROM SPLASH");
            AdManager.getInstance().initAds(this);
            AdManager.getInstance().setAdInfo(null);
            AdManager.getInstance().initAndPreloadNetwork(this, null);
        }

        this.showAd();
    }

    public void showAd() {
        AdManager.getInstance().showAdOnResume(this);
    }

    public boolean isAdReady() {
        return AdManager.getInstance().shouldShowAds();
    }

    public void logEvent(AnalyticsEvent event) {
        this.logEventWithExtras(event, null);
    }

    public void logEventWithExtras(AnalyticsEvent event, Bundle extras) {
        AnalyticsTracker.getInstance(this).logEvent(event, extras);
    }

    /**
     * Tags the event with the runtime class's simple name under cls_name_log, so a subclass logs
     * its own name rather than AppActivity.
     */
    public void logEventWithClassName(AnalyticsEvent event) {
        String className = this.getClass().getSimpleName();
        Bundle b = new Bundle();
        b.putString("cls_name_log", className);
        AnalyticsTracker.getInstance(this).logEvent(event, b);
    }

    /**
     * Clears flag 2048 and adds 1024; exitFullscreen does exactly the reverse, so the two calls
     * undo each other.
     */
    public void enterFullscreen() {
        this.getWindow().clearFlags(2048);
        this.getWindow().addFlags(1024);
    }

    public void exitFullscreen() {
        this.getWindow().clearFlags(1024);
        this.getWindow().addFlags(2048);
    }

    public void runWithCallback(AdCompleteListener callback) {
        InterstitialAdManager.showInterstitialAd(this, callback);
    }

    /**
     * Builds a guide anchored to targetView with the message, button text and colors, stores the
     * builder in guideBuilder and shows the result. When dismissed, the callback runs if one was
     * given. Fullscreen is re-entered only when a callback exists and forceFullScreen is true.
     */
    public void showGuide(View targetView, String msg, String buttonTxt, @Nullable a callback, boolean forceFullScreen) {
        GuideView.f_2 builder = new GuideView.f_2(this);
        builder.h(msg);
        builder.i(ContextCompat.c(this, R.color.rotate_select));
        builder.c(buttonTxt);
        builder.b(ContextCompat.c(this, R.color.rotate_select));
        builder.e(q.a.a.a.b.b_2.center);
        builder.d(q.a.a.a.b.a.anywhere);
        builder.g(targetView);
        builder.f((view) -> {
            if (callback != null) {
                callback.a(view);
                if (forceFullScreen) {
                    this.enterFullscreen();
                }
            }

        });
        this.guideBuilder = builder;
        this.guideView = this.guideBuilder != null ? this.guideBuilder.a() : null;
        if (this.guideView != null) {
            this.guideView.D();
        }

    }

    @Override
    @TargetApi(21)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.initAds();

        // Feature 1 is requested before any content view is set, as Android requires for window
        // features, so subclasses must call super.onCreate before setContentView.
        this.requestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
        // The navigation bar color is set only on SDK 21 and up, where that window call exists.
        if (CommonUtils.getSdkVersion() >= 21) {
            this.getWindow().setNavigationBarColor(this.getResources().getColor(R.color.color_navigation));
        }

        DisplayUtils.loadDisplayMetrics(this);
        // The loading screen handles app-open ads on its own
        if (!this.getClass().getSimpleName().contains("LoadingActivity")) {
            AppOpenAdsUtils.getInstance().setShowListener(new AdShowListener() {
                @Override
                public void onAdShown() {
                    Logger.log("AppOpenAdsUtils", "BaseActivity: > Show from Background");
                    AppActivity.this.logEventWithClassName(AnalyticsEvent.AOA_SHOW_FROM_START);
                }

                @Override
                public void onAdClosed() {
                }
            });
            // Forwards each reported interstitial showing state to the app-open ad helper as it
            // changes.
            InterstitialAdManager.setListener((isShowing) -> {
                AppOpenAdsUtils.getInstance().setAdFullShowed(isShowing);
            });
        }

    }

    @Override
    public void onDestroy() {
        ViewRecycler.recycleActivity(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
