/*
 * Runs the splash screen, which does two things in parallel. First, it fetches ad settings from
 * Firebase Remote Config and races that fetch against a TimeoutHandler, so that either the fetched
 * navigate-ad JSON or a cached or default Advertisement is handed to AdManager. Second, it either
 * shows an app-open ad or waits a fixed delay, then starts MenuActivity. The ad locale starts from
 * a stored country code, a country lookup request may then replace it, and the result is pushed to
 * AdManager and AdvertisementStore and cached as JSON in Prefs. The flags navigated and
 * adInitialized make the activity finish only after both navigation and ad setup have happened.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bazooka.networklibs.core.model.Advertisement;
import com.bazooka.networklibs.core.model.Country;
import com.calsanor.videoeditor.musicvideomaker.R;

import app.ads.AdConfig;
import app.ads.AdConfigDefaults;
import com.editor.core.base.AdManager;
import app.activity.AppActivity;
import app.display.DisplayUtils;
import app.util2.AppUtils;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.analytics.FetchSettings;
import app.analytics.TimeoutHandler;
import app.config.json.AdvertisementParser;

import adsdk.mediation.manager.AdvertisementStore;
import app.ads.timer.FbAdTimer;
import appopen.ads.listener.ShowListener;
import app.callback.BaseAdListener;
import app.ui.CommonUtils;
import utils.Logger;
import utils.Prefs;
import app.ui.UiHelper;
import app.ui.WindowHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dg.admob.AppOpenAdsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadingActivity extends AppActivity {

    private static final String TAG = "LoadingActivity1";
    /**
     * Prefs keys: CACHE_NAVIGATE_APP holds the navigate-ad JSON, written both from the raw remote
     * value and from the Gson form in applyAdLocale.
     */
    private static final String CACHE_NAVIGATE_APP = "CACHE_NAVIGATE_APP";
    private static final String KEY_RELOAD_AD = "RELOAD_NAVIGATE_AD";
    private static final String CACHE_LOCALE_APP = "CACHE_LOCALE_APP";
    private static final String RELOAD_TIMER_SHOW_FULL_AD = "RELOAD_TIMER_SHOW_FULL_AD";
    private static final String BETWEEN_SHOW_OPEN_AD = "BETWEEN_SHOW_OPEN_AD";
    private static final String IS_SHOW_FULL_DIALOG_MY_ADS = "IS_SHOW_FULL_DIALOG_MY_ADS";
    private static final String FIRST_OPEN_APP = "FIRST_OPEN_APP";
    @BindView(R.id.imv_camera)
    public ImageView imvCamera;
    @BindView(R.id.imv_title)
    public ImageView imvTitle;
    @BindView(R.id.image_logo)
    public ImageView logo;
    public TimeoutHandler adTimer;
    public AnalyticsTracker remoteConfig;

    /**
     * Set by startMenuActivity. Together with adInitialized, whichever of the two events comes
     * second calls finish(): for example, if the menu starts at 2000 ms and ads are initialized at
     * 3000 ms, initLoadAd2 finishes the activity.
     */
    public boolean navigated = false;
    public boolean adInitialized = false;
    // Only one of the remote config callback and the timeout falls back to the cached ad
    public boolean configHandled = false;
    /**
     * Set when the config callback runs before the timer; the timer then only resets configHandled
     * and leaves the ad setup to the callback.
     */
    public boolean timedOut = false;

    public final void saveNavigateApp(String jsonNavigateApp) {
        Prefs.putString(CACHE_NAVIGATE_APP, jsonNavigateApp);
    }

    /**
     * Writes nothing to Prefs: it resolves the country list through getLocaleFromAd and hands it,
     * with the country code, to AdManager.
     */
    public final void saveAdLocale(String countryCode, Advertisement objAd) {
        String listCountryCanShowFullAd = getLocaleFromAd(objAd);
        AdManager.getInstance().onCountryChanged(countryCode, listCountryCanShowFullAd);
    }

    /**
     * The Advertisement already in AdvertisementStore wins over the argument, so repeated calls
     * update the stored object. Its locale is set, it is stored back, and its JSON replaces the
     * cached navigate-ad so that loadAdFromCache can later read getLocal() from it. If both are
     * null, nothing happens.
     */
    public final void applyAdLocale(String countryCode, Advertisement objAd) {
        Advertisement advertisement = AdvertisementStore.getInstance().getAdvertisement();
        if (advertisement != null) {
            objAd = advertisement;
        }
        if (objAd != null) {
            objAd.setLocal(countryCode);
            AdvertisementStore.getInstance().setAdvertisement(objAd);
            saveNavigateApp(new Gson().toJson(objAd));
        }
    }

    public final void showOpenAd() {
        Logger.i(TAG, "showOpenAdAndNextScreen() >>>");
        // Read once here and captured by every listener callback; it defaults to true when never
        // stored.
        boolean firstOpenApp = Prefs.getBoolean(FIRST_OPEN_APP, true);
        AppOpenAdsUtils.getInstance().setShowListener(new ShowListener() {
            @Override
            public void onAdsClosed() {
                Logger.d(TAG, "OPEN AD: onAdsClosed");
                // A shown-and-closed ad takes the 1500 ms delayed path of navigateNext.
                navigateNext(firstOpenApp, true);
            }

            @Override
            public void onAdsFailToShow() {
                Logger.d(TAG, "OPEN AD: onAdsFailToShow");
                // A failure to show navigates at once, without the delay.
                navigateNext(firstOpenApp, false);
            }

            @Override
            public void onAdsShow() {
                logEventWithClassName(AnalyticsEvent.AOA_SHOW_IN_SPLASH);
                Logger.d(TAG, "OPEN AD: onAdsShow");
            }
        });
        AppOpenAdsUtils.getInstance().showAdIfAvailable();
    }

    public final void saveLocale(String countryCode) {
        Prefs.putString(CACHE_LOCALE_APP, countryCode);
    }

    public final void saveOpenAdInterval(int interval) {
        Prefs.putInt(BETWEEN_SHOW_OPEN_AD, interval);
    }

    public final void saveFullAdTimer(int milis) {
        Prefs.putInt(RELOAD_TIMER_SHOW_FULL_AD, milis);
    }

    public final void loadRemoteConfig() {
        // Both flags are reset so that each call starts a new race between the fetch callback and
        // adTimer.
        configHandled = false;
        timedOut = false;
        Logger.d(TAG, "LAST CHANGED: " + getReloadNavigateAd());
        FirebaseRemoteConfig firebaseConfig = remoteConfig.getRemoteConfig(false, AdConfigDefaults.getDefaultSettings());
        firebaseConfig.fetch(FetchSettings.cacheExpiration).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // The whole callback is skipped when the timer has already fallen back to the
                // cache.
                if (!configHandled) {
                    timedOut = true;
                    firebaseConfig.a();
                    if (task.isSuccessful()) {
                        Logger.d(TAG, "Get FIREBASE success");
                        String navigateApp = firebaseConfig.getString("VIDEO_MAKER_NAVIGATE_APP");
                        int fullTimer = (int) firebaseConfig.e("VIDEO_MAKER_TIMER_SHOW_FULL");
                        int openTimer = (int) firebaseConfig.e("VIDEO_MAKER_TIMER_OPEN_AD");

                        Logger.d(TAG, "JSON Navigate Ad: " + navigateApp);
                        // 0 and the 20000 default are ignored, so only a different value such as
                        // 30000 updates FbAdTimer and is persisted for the next launch through
                        // getFullAdTimer.
                        if (!(fullTimer == 20000 || fullTimer == 0)) {
                            Logger.d(TAG, ">> TIMER Full Changed");
                            FbAdTimer.getInstance().setInterval(fullTimer);
                            saveFullAdTimer(fullTimer);
                        }
                        // The same rule holds for the open-ad interval, compared against the
                        // current static AppOpenAdsUtils.showIntervalMinutes.
                        if (!(openTimer == AppOpenAdsUtils.showIntervalMinutes || openTimer == 0)) {
                            Logger.d(TAG, ">> TIMER Full Changed");
                            AppOpenAdsUtils.getInstance().setShowIntervalMinutes(openTimer);
                            saveOpenAdInterval(openTimer);
                        }
                        // Blank or unparsable JSON, like a failed fetch, falls back to
                        // loadAdFromCache.
                        if (!CommonUtils.isBlank(navigateApp)) {
                            Advertisement objAd = AdvertisementParser.parseAdvertisement(navigateApp);
                            if (objAd != null) {
                                // The raw remote JSON is cached before ads are initialized;
                                // applyAdLocale later overwrites it with the Gson form that
                                // carries the locale.
                                saveNavigateApp(navigateApp);
                                Logger.i(TAG, "Firebase > Task SUCCESSFUL > objAd != NULL");
                                LoadingActivity.this.initLoadAd2(objAd);
                                fetchLocaleAndLoad(objAd);
                            } else {
                                loadAdFromCache();
                            }
                        } else {
                            loadAdFromCache();
                        }
                    } else {
                        Logger.d(TAG, "Task UNSUCCESSFUL: ");
                        loadAdFromCache();
                    }
                }

            }
        });

        // The fallback runs only if the fetch callback has not run yet.
        adTimer.start(new Runnable() {
            @Override
            public void run() {
                if (!timedOut) {
                    configHandled = true;
                    Logger.d(TAG, "TIMES OUT");
                    loadAdFromCache();
                } else {
                    configHandled = false;
                }
            }
        });

    }

    public final String getCachedNavigateApp() {
        return Prefs.getString(CACHE_NAVIGATE_APP, "");
    }

    public final String getCachedLocale() {
        return Prefs.getString(CACHE_LOCALE_APP, "");
    }

    /**
     * Uses the ad's own country list unless the ad is null or the list is blank, in which case
     * AdConfig's list is used.
     */
    public final String getLocaleFromAd(Advertisement objAd) {
        if (objAd != null) {
            String listCountry = objAd.getListCountryFbFullLimit();
            return CommonUtils.isBlank(listCountry) ? AdConfig.getFbFullLimitCountries() : listCountry;
        }
        return AdConfig.getFbFullLimitCountries();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowHelper.applyFullscreen(this);
        setContentView(R.layout.activity_loading);
        // ButterKnife.bind must come before setupViews, and adTimer and remoteConfig must exist
        // before loadRemoteConfig uses them.
        ButterKnife.bind(this);
        DisplayUtils.loadDisplayMetrics(this);
        setupViews();
        adTimer = TimeoutHandler.create();
        remoteConfig = AnalyticsTracker.getInstance(this);
        // The stored intervals are applied first, so they hold until the remote config replaces
        // them.
        FbAdTimer.getInstance().setInterval(getFullAdTimer());
        AppOpenAdsUtils.getInstance().setShowIntervalMinutes(getOpenAdInterval());
        loadRemoteConfig();
        // Navigation runs independently of the config race: either the open ad's listener or a
        // fixed delay (3000 ms on first open, otherwise 2000 ms) calls navigateNext.
        if(AppOpenAdsUtils.getInstance().canShowAd()) {
            logEventWithClassName(AnalyticsEvent.AOA_LOAD_IN_SPLASH);
            showOpenAd();
        } else {
            boolean firstOpenApp = Prefs.getBoolean(FIRST_OPEN_APP, true);
            int delayedTime = firstOpenApp ? 3000 : 2000;
            UiHelper.getInstance().runDelayed(()->{
                Logger.d(TAG, "GOTO DIRECTLY");
                navigateNext(firstOpenApp, false);
            }, delayedTime);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the listener set in showOpenAd before the activity goes away.
        AppOpenAdsUtils.getInstance().clearShowListener();
        super.onDestroy();
    }

    /**
     * Back presses are ignored on the splash screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The saved locale is applied right away so that AdManager has a country before the lookup
     * returns; the lookup result then overrides it.
     */
    public final void fetchLocaleAndLoad(@Nullable Advertisement objAd) {
        if (objAd != null) {
            String savedLocale = getSavedLocale();
            saveAdLocale(savedLocale, objAd);
            applyAdLocale(savedLocale, objAd);
        }
        Logger.i(TAG, "Start get locale ...");
        getApiService().getIpApiLocale("http://ip-api.com/json")
                .enqueue(new Callback<Country>() {
                    @Override
                    public void onFailure(Call<Country> call, Throwable t) {
                        Logger.e(TAG, "start getCurrentCountryISO > onFailure: ");
                        if (objAd != null) {
                            String savedLocale = getSavedLocale();
                            applyAdLocale(savedLocale, objAd);
                            saveAdLocale(savedLocale, objAd);
                        }
                    }

                    @Override
                    public void onResponse(Call<Country> call, Response<Country> response) {
                        Country country = response.body();
                        // A null body or a null objAd leaves the locale already applied. A blank
                        // country code falls back to the saved one, while a non-blank one is
                        // persisted: for example, "DE" becomes both the CACHE_LOCALE_APP value and
                        // the ad locale.
                        if (country != null) {
                            Logger.d(TAG, "COUNTRY CODE: " + country.getCountryCode());
                            if (objAd != null) {
                                String COUNTRY_CODE = country.getCountryCode();
                                String LOCALE_ISO;
                                if (CommonUtils.isBlank(COUNTRY_CODE)) {
                                    LOCALE_ISO = getSavedLocale();
                                } else {
                                    saveLocale(COUNTRY_CODE);
                                    LOCALE_ISO = COUNTRY_CODE;
                                }
                                Logger.d(TAG, "start getCurrentCountryISO > LOCALE = " + LOCALE_ISO);
                                saveAdLocale(LOCALE_ISO, objAd);
                                applyAdLocale(LOCALE_ISO, objAd);
                            }
                        }
                    }
                });
    }

    public final int getReloadNavigateAd() {
        return Prefs.getInt(KEY_RELOAD_AD, 1);
    }

    public final int getOpenAdInterval() {
        return Prefs.getInt(BETWEEN_SHOW_OPEN_AD, AppOpenAdsUtils.showIntervalMinutes);
    }

    public final int getFullAdTimer() {
        return Prefs.getInt(RELOAD_TIMER_SHOW_FULL_AD, 20000);
    }

    /**
     * Falls back to CommonUtils.getCountryCode() when no country has been stored, unlike
     * getCachedLocale, which gives an empty string.
     */
    public final String getSavedLocale() {
        return Prefs.getString(CACHE_LOCALE_APP, CommonUtils.getCountryCode());
    }

    /**
     * Sets up AdManager with the advertisement. If navigation has already happened, this is the
     * second event, so the activity finishes here.
     */
    public final void initLoadAd2(Advertisement objAd) {
        Logger.i(TAG, "initLoadAd()");
        AdManager.getInstance().initAds(this);
        AdManager.getInstance().setAdInfo(objAd);
        AdManager.getInstance().initAndPreloadNetwork(this, null);
        adInitialized = true;
        if (navigated) {
            Logger.i(TAG, "Finish when init Ad()");
            finish();
        }

    }

    /**
     * Handles three cases. Cached JSON that parses is used with its own locale or, failing that,
     * the cached one. Cached JSON that fails to parse, or no cached JSON at all, is replaced by
     * AdConfig.buildAdvertisement() with the cached locale or, failing that, that ad's own.
     */
    public final void loadAdFromCache() {
        Logger.i(TAG, "loadAdInfoFromCache");
        String jsonNavigateApp = getCachedNavigateApp();
        if (!CommonUtils.isBlank(jsonNavigateApp)) {
            Logger.d(TAG, "LOAD [NAVIGATE AD] FROM CACHED");
            Advertisement objAd = AdvertisementParser.parseAdvertisement(jsonNavigateApp);
            if (objAd != null) {
                LoadingActivity.this.initLoadAd2(objAd);
                String cachedLocale;

                if (CommonUtils.isBlank(objAd.getLocal())) {
                    cachedLocale = getCachedLocale();
                } else {
                    cachedLocale = objAd.getLocal();
                }

                // With no locale anywhere, a lookup is started if the network is up; otherwise
                // getSavedLocale supplies the fallback country.
                if (CommonUtils.isBlank(cachedLocale)) {
                    if (UiHelper.getInstance().isNetworkAvailable(this)) {
                        fetchLocaleAndLoad(objAd);
                    } else {
                        saveAdLocale(getSavedLocale(), objAd);
                    }
                } else {
                    Logger.d(TAG, "LOCALE ISO CACHED: " + cachedLocale);
                    saveAdLocale(cachedLocale, objAd);
                }
            } else {
                Advertisement defaultAd = AdConfig.buildAdvertisement();
                String cacheLocale = getCachedLocale();
                saveAdLocale(CommonUtils.isBlank(cacheLocale) ? defaultAd.getLocal() : cacheLocale, defaultAd);
                initLoadAd2(defaultAd);
            }
        } else {
            Advertisement objAd = AdConfig.buildAdvertisement();
            String cacheLocale = getCachedLocale();
            saveAdLocale(CommonUtils.isBlank(cacheLocale) ? objAd.getLocal() : cacheLocale, objAd);
            initLoadAd2(objAd);
            // In this no-cache case, a lookup starts only when no locale is cached; without
            // network, the default ad keeps the locale chosen above.
            if (CommonUtils.isBlank(getCachedLocale())) {
                if (UiHelper.getInstance().isNetworkAvailable(this)) {
                    fetchLocaleAndLoad(objAd);
                }
            }
        }
    }

    /**
     * Starts the menu, and finishes only if ads are already initialized; otherwise initLoadAd2
     * finishes later.
     */
    public final void startMenuActivity(boolean isShowFullDialog) {
        navigated = true;
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra(IS_SHOW_FULL_DIALOG_MY_ADS, isShowFullDialog);
        startActivity(intent);
        if (adInitialized) {
            Logger.i(TAG, "Finish When next Activity >>");
            finish();
        }
    }

    /**
     * The menu's flag is !firstOpenApp in both branches, so it is false on the first launch; only
     * the delay differs between them.
     */
    public final void navigateNext(boolean firstOpenApp, boolean isFullDialogShowed) {
        if (isFullDialogShowed) {
            UiHelper.getInstance().runDelayed(new BaseAdListener() {
                @Override
                public void onClosed() {
                    boolean isShowFullWhenExit = !firstOpenApp;
                    startMenuActivity(isShowFullWhenExit);
                }
            }, 1500);
        } else {
            boolean isShowFullDialog = !firstOpenApp;
            startMenuActivity(isShowFullDialog);
        }
    }

    /**
     * Needs the fields bound by ButterKnife, and passes fixed sizes to AppUtils.
     */
    public final void setupViews() {
        AppUtils.setSquareSize(imvCamera, 220);
        AppUtils.setScaledSize(imvTitle, 906, 268);
        AppUtils.setScaledSize(logo, 1080, 1920);
    }

}
