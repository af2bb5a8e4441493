/*
 * Checks whether a newer app version is available and, when the server's version code is higher
 * than the installed one, shows an update dialog. startUpdateCheck fetches Firebase Remote Config
 * and starts a timeout in parallel. Whichever finishes first decides the path, and the two
 * coordinate through the timedOut and firebaseDone flags. If the remote number differs from the
 * one saved in Prefs, update info is requested from the REST service and cached as JSON.
 * Otherwise, and on failure or timeout, the cached JSON is parsed instead. Both paths end in
 * checkVersionAndPrompt, which compares codes and posts the dialog.
 */
package com.calsanor.videoeditor.musicvideomaker;

import app.analytics.TimeoutHandler;
import app.analytics.AnalyticsTracker;
import app.analytics.FetchSettings;
import app.ads.AdConfigDefaults;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bazooka.networklibs.core.model.AppInfo;
import com.bazooka.networklibs.core.model.AppUpdate;
import com.bazooka.networklibs.core.network.NetResponse;
import com.bazooka.networklibs.core.network.NetworkCallback;
import com.bazooka.networklibs.core.network.NetworkError;
import com.bazooka.networklibs.core.network.RestClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.util.Locale;

import app.ui.CommonUtils;
import utils.Logger;
import utils.Prefs;

public class AppHelper {
    private static final String TAG = "CheckUpdateController";
    /**
     * Prefs key holding the last AppUpdate fetched from the server, as JSON; loadCachedUpdate
     * reads it back.
     */
    private static final String PREF_APP_UPDATE = "APP_UPDATE";
    /**
     * Prefs key holding the Remote Config number from the last successful server check; it is
     * compared against the fresh Firebase value to decide whether to call the network.
     */
    private static final String PREF_CHECK_UPDATE = "CHECK_UPDATE";
    public Activity activity;
    public TimeoutHandler timeoutScheduler;
    public AnalyticsTracker firebaseConfig;
    /**
     * Set by the timeout runnable when it fires before Firebase completes; the Firebase callback
     * then returns without acting, so only one path loads update data.
     */
    public boolean timedOut = false;
    /**
     * Set by the Firebase callback; the timeout runnable reads it to tell whether it fired too
     * late.
     */
    public boolean firebaseDone = false;
    public boolean logEnabled = true;
    /**
     * Remote Config number waiting to be stored; it is written to Prefs only after the network
     * check succeeds, so a failed request keeps the old saved number and the next check calls the
     * network again.
     */
    private Integer pendingVersionCode = null;

    private void showUpdateDialogFor(AppInfo appInfo, Activity activity) {
        // Only "yes" in any letter case, such as "Yes" or "YES", marks a forced update; "no", an
        // empty string or any other text gives an optional one.
        showUpdateDialog(activity, appInfo, (appInfo.getForceUpdate().equalsIgnoreCase("yes")));
    }

    /**
     * Static factory equivalent to the constructor, meant for chaining, e.g.
     * AppHelper.create(a).setLogEnabled(false).startUpdateCheck().
     */
    public static AppHelper create(Activity activity) {
        return new AppHelper(activity);
    }

    public AppHelper(Activity activity) {
        this.activity = activity;

        timeoutScheduler = TimeoutHandler.create();
        firebaseConfig = AnalyticsTracker.getInstance(activity);
    }

    public AppHelper setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    /**
     * Builds the dialog from layout_check_update with localized HTML notes; a forced update is
     * non-cancelable and hides the Later button, leaving Update as the only button.
     */
    public final void showUpdateDialog(Activity activity, AppInfo appInfo, boolean isForceUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(!isForceUpdate);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        View layout = LayoutInflater.from(activity).inflate(R.layout.layout_check_update, null);
        builder.setView(layout);

        AlertDialog dialog = builder.create();

        ScrollView scrollView = layout.findViewById(R.id.scroll_dialog_update);

        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        // The scroll area is capped at a quarter of the screen height, e.g. a 2000 px tall screen
        // gives 500 px, so long notes scroll inside it; the params object is changed in place
        // before the dialog is shown.
        params.height = (int)(displayMetrics.heightPixels*0.25);

        TextView txtInfo = layout.findViewById(R.id.text_update_info);

        String infoStr ;
        // A Vietnamese locale shows updateVi; every other locale uses the English text.
        if (CommonUtils.isVietnamese()) {
            infoStr = appInfo.getUpdateVi();
        } else {
            infoStr = appInfo.getUpdateEn();
        }

        // From Android N the flag-taking overload is used; older releases only have the
        // single-argument form.
        if (CommonUtils.getSdkVersion() >= Build.VERSION_CODES.N) {
            txtInfo.setText(Html.fromHtml(infoStr, Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtInfo.setText(Html.fromHtml(infoStr));
        }

        TextView txtLater = layout.findViewById(R.id.text_button_later);
        txtLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtLater.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);

        TextView txtUpdate = layout.findViewById(R.id.text_button_update);
        txtUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                String url = appInfo.getUrlSwitch();

                // A Play Store link opens the store page for this app's own package name rather
                // than the link itself; any other URL opens as given.
                if (CommonUtils.isPlayStoreUrl(url)) {
                    CommonUtils.openAppStore(activity, activity.getPackageName());
                } else {
                    CommonUtils.openUrl(activity, url);
                }
            }
        });

        // The title feature has to be requested before the dialog is shown; it drops the default
        // title bar so only the inflated layout appears.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Showing a dialog for an activity that is finishing, or from API 17 destroyed, would
        // target a window that is going away, so the method returns with nothing shown.
        if(activity.isFinishing())
            return;
        if(CommonUtils.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if(activity.isDestroyed())
                return;
        }

        //noinspection ConstantConditions
        dialog.show();
        // Window attributes are adjusted after show(); the width becomes 90% of the screen, e.g.
        // 1080 px wide gives 972 px.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();

        layoutParams.width = (int)(displayMetrics.widthPixels*0.9);
        layoutParams.dimAmount = 0.4f;
        // Assigning flags replaces every earlier window flag with FLAG_DIM_BEHIND alone, which
        // together with dimAmount 0.4 darkens the activity behind the dialog.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        dialog.getWindow().setAttributes(layoutParams);
        // A transparent window background lets the inflated layout's own background show at the
        // edges.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Returns silently on a null activity or appInfo; otherwise it prompts only when the remote
     * code is strictly greater than the installed versionCode.
     */
    public final void checkVersionAndPrompt(Activity activity, AppInfo appInfo) {
        if (activity == null || appInfo == null) {
            return;
        }

        int newVersionCode = appInfo.getVersionCode();

        logInfo("NEW VERSION: " + newVersionCode);

        // compare version
        int currentVersionCode = 1;
        // currentVersionCode starts at 1 and stays there if the package lookup fails, so any
        // remote code above 1 would then prompt.
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            currentVersionCode = pInfo.versionCode;

            logInfo("currentVersionCode : " + currentVersionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Example: remote 12 against installed 10 shows the dialog; remote 10 against 10, or
        // remote 9, shows nothing.
        if (newVersionCode > currentVersionCode) {
            // This check can run from a network or task callback, so the dialog is posted to the
            // UI thread.
            activity.runOnUiThread(() -> showUpdateDialogFor(appInfo, activity));
        }
    }

    public final void writeUpdateCache(String data) {
        Prefs.putString(PREF_APP_UPDATE, data);
    }

    public final void writeVersionCode(int versionCode) {
        Prefs.putInt(PREF_CHECK_UPDATE, versionCode);
    }

    public final String readUpdateCache() {
        return Prefs.getString(PREF_APP_UPDATE, "");
    }

    /**
     * 1 stands for "nothing saved yet", the same starting value checkVersionAndPrompt assumes for
     * the installed code.
     */
    public final int readSavedVersionCode() {
        return Prefs.getInt(PREF_CHECK_UPDATE, 1);
    }

    public final void logInfo(String msg) {
        if(logEnabled) {
            Logger.info(TAG, msg);
        }
    }

    public final void logWarning(String msg) {
        if(logEnabled) {
            Logger.warning(TAG, msg);
        }
    }

    /**
     * Parses the cached JSON back into AppUpdate and runs the version comparison; an empty cache,
     * as on first run, does nothing.
     */
    public final void loadCachedUpdate() {
        String appUpdate = readUpdateCache();

        if (!TextUtils.isEmpty(appUpdate)) {
            logInfo("LOAD PHOTO FRAMES FROM CACHED");
            logInfo("JSON: " + appUpdate);

            Gson gson = new Gson();
            AppUpdate update = gson.fromJson(appUpdate, AppUpdate.class);

            if (activity != null) {
                checkVersionAndPrompt(activity, update.getAppInfo());
            }
        }
    }

    private boolean isTimedOut() {
        return timedOut;
    }

    private void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }

    private boolean isFirebaseDone() {
        return firebaseDone;
    }

    private void setFirebaseDone(boolean firebaseDone) {
        this.firebaseDone = firebaseDone;
    }

    /**
     * Entry point; it returns this so it can end a builder-style chain.
     */
    public AppHelper startUpdateCheck() {
        requestFirebaseCheckUpdate2();

        return this;
    }

    /**
     * Sends the package name and the device language code, e.g. "en" or "vi", to the update
     * service; success refreshes the cache and failure falls back to it.
     */
    public final void requestCheckUpdate2() {
        if (activity == null) {
            return;
        }

        logInfo("starting requestCheckUpdate()");

        String ps = activity.getPackageName();
        String id = Locale.getDefault().getLanguage();

        RestClient restClient = RestClient.getInstance();
        restClient.getService().getCheckUpdate(ps, id)
                .enqueue(new NetworkCallback<NetResponse<AppUpdate>>() {
                    @Override
                    public void onSuccess(NetResponse<AppUpdate> model) {
                        logInfo("starting requestCheckUpdate() > SUCCESS ");

                        AppUpdate appUpdate = model.getData();
                        Gson gson = new Gson();
                        // The fetched data is serialized back to JSON so the cache holds the same
                        // form that loadCachedUpdate parses.
                        String appUpdateStr = gson.toJson(appUpdate);

                        logInfo("JSON: " + appUpdateStr);

                        writeUpdateCache(appUpdateStr);

                        // Saving the number only here marks it as handled, so later checks with
                        // the same Remote Config value use the cache instead of the network.
                        if (pendingVersionCode != null) {
                            writeVersionCode(pendingVersionCode);
                            pendingVersionCode = null;
                        }

                        if (activity != null) {
                            checkVersionAndPrompt(activity, appUpdate.getAppInfo());
                        }
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        logWarning("requestCheckUpdate Error = " + error);

                        loadCachedUpdate();
                    }
                });
    }

    public final void requestFirebaseCheckUpdate2() {
        // Both flags are reset on each run so a timeout from an earlier check cannot block this
        // one.
        timedOut = false;
        firebaseDone = false;

        // With no activity the flags are still reset, but no fetch or timeout starts.
        if (activity == null) {
            return;
        }

        logInfo("starting requestFirebaseCheckUpdate()");

        final com.google.firebase.remoteconfig.FirebaseRemoteConfig config = firebaseConfig.getRemoteConfig(false, AdConfigDefaults.getDefaultSettings());

        config.fetch(FetchSettings.cacheExpiration)
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // the timeout already fell back to the cache
                        if (isTimedOut()) {
                            return;
                        }

                        // Marking done before any further work tells a timeout that fires later to
                        // stand down.
                        setFirebaseDone(true);

                        // Fetched values take effect only after activate, so it runs before
                        // getLong reads them; it is called even when the fetch failed.
                        config.activate();

                        if (task.isSuccessful()) {
                            // The remote number is narrowed to int. When it differs from the saved
                            // one, a network check follows and the number is stored once it
                            // succeeds. For example, saved 1 and remote 5 requests and stores 5 on
                            // success; the next launch with 5 uses the cache.
                            int versionCode = (int) config.getLong("VIDEO_MAKER_REQUEST_CHECK_UPDATE_APP");

                            logInfo("Firebase > Get OK:  " + versionCode);

                            // On a fresh install the saved number is 1, so a remote value of 1
                            // goes straight to the empty cache and makes no request.
                            if (versionCode != readSavedVersionCode()) {
                                pendingVersionCode = versionCode;

                                requestCheckUpdate2();
                            } else {
                                loadCachedUpdate();
                            }
                        } else {
                            // A failed fetch makes no network request; the last cached update
                            // decides.
                            loadCachedUpdate();
                        }
                    }
                });

        // Races the Firebase fetch; no delay is passed here. If it fires first it marks timedOut
        // and loads the cache, and the late Firebase callback then returns early. If Firebase
        // already finished, it only clears timedOut.
        timeoutScheduler.start(new Runnable() {
            @Override
            public void run() {
                if (!isFirebaseDone()) {
                    setTimedOut(true);
                    logInfo("TIMES OUT");

                    loadCachedUpdate();
                }
                else {
                    setTimedOut(false);
                }
            }
        });
    }
}
