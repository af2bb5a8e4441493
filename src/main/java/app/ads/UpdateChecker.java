/*
 * Checks whether a newer app version exists and offers it in a dialog. startChecks fetches a
 * remote config counter while TimeoutHandler waits its timeout, and the two callbacks share
 * firebaseChecked and timedOut so that only the first one to run acts. If the counter differs from
 * the one stored under CHECK_UPDATE, update data is requested from the server and stored under
 * APP_UPDATE; on a timeout, an unchanged counter or a server failure, the last stored data is used
 * instead. checkVersion then compares the version code with the installed one and, if it is
 * higher, shows the dialog on the UI thread.
 */
package app.ads;

import android.annotation.SuppressLint;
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
import com.calsanor.videoeditor.musicvideomaker.R;
import com.google.gson.Gson;

import app.analytics.AnalyticsTracker;
import app.analytics.FetchSettings;
import app.analytics.TimeoutHandler;
import app.ui.CommonUtils;
import utils.Logger;
import utils.Prefs;
import d.g.b.d.m.c_2;
import d.g.b.d.m.g_2;
import d.g.d.u.j_2;

import java.util.Locale;

public class UpdateChecker {
    /**
     * Set to true by the timeout runnable when it runs first, so a late callback does nothing. It
     * is reset at the start of each check.
     */
    public boolean firebaseChecked = false;
    /**
     * Set to true by the callback body when it runs first; the timeout runnable then only clears
     * firebaseChecked.
     */
    public boolean timedOut = false;
    public boolean logEnabled = true;

    public TimeoutHandler timeoutHandler;
    public AnalyticsTracker analytics;
    public Activity activity;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
        timeoutHandler = TimeoutHandler.create();
        analytics = AnalyticsTracker.getInstance(activity);
    }

    public static UpdateChecker create(Activity activity) {
        return new UpdateChecker(activity);
    }

    public UpdateChecker startChecks() {
        requestFirebaseCheckUpdate2();
        return this;
    }

    public final void checkVersion(final Activity context, final AppInfo appInfo) {
        // Returns silently on a null activity or a null AppInfo.
        if (context == null || appInfo == null) return;

        int newVersionCode = appInfo.getVersionCode();

        logDebug("NEW VERSION: " + newVersionCode);

        // Stays 1 if the package lookup fails, so any server version above 1 still triggers the
        // dialog.
        int currentVersionCode = 1;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            currentVersionCode = info.versionCode;

            logDebug("currentVersionCode : " + currentVersionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Example: server 12 against installed 11 shows the dialog, while 11 or lower does
        // nothing. forceUpdate is true for "yes" in any letter case.
        if (newVersionCode > currentVersionCode) {
            context.runOnUiThread(() -> {
                boolean forceUpdate = appInfo.getForceUpdate().equalsIgnoreCase("yes");
                showUpdateDialog(context, appInfo, forceUpdate);
            });

        }
    }

    public final void showUpdateDialog(final Activity context, final AppInfo appInfo, final boolean isForceUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A forced update can't be dismissed by back or by an outside touch, and its Later button
        // is hidden below, which leaves only the update button.
        builder.setCancelable(!isForceUpdate);

        final DisplayMetrics dm = context.getResources().getDisplayMetrics();

        @SuppressLint("InflateParams")
        View customView = LayoutInflater.from(context).inflate(R.layout.layout_check_update, null);
        builder.setView(customView);

        final AlertDialog dialog = builder.create();

        ScrollView sv = customView.findViewById(R.id.scroll_dialog_update);
        ViewGroup.LayoutParams sv_params = sv.getLayoutParams();
        // The scroll area takes a quarter of the screen height, for example 480 px on a 1920 px
        // tall screen.
        sv_params.height = (int) (dm.heightPixels * 0.25);

        TextView text_update_info = customView.findViewById(R.id.text_update_info);
        // Vietnamese locales get the Vietnamese text. It is parsed as HTML, with the compact flag
        // from API 24 on.
        String updateInfo = CommonUtils.isVietnamese() ? appInfo.getUpdateVi() : appInfo.getUpdateEn();
        text_update_info.setText(CommonUtils.getSdkVersion() >= Build.VERSION_CODES.N
                ? Html.fromHtml(updateInfo, Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(updateInfo));

        TextView text_later = customView.findViewById(R.id.text_button_later);
        text_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        text_later.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);

        TextView text_update = customView.findViewById(R.id.text_button_update);
        text_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A blank switch URL opens the store page for this app's own package; otherwise
                // the given URL is opened.
                String urlSwitch = appInfo.getUrlSwitch();
                if (CommonUtils.isBlank(urlSwitch)) {
                    CommonUtils.openAppStore(context, context.getPackageName());
                } else {
                    CommonUtils.openUrl(context, urlSwitch);
                }
            }
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Nothing is shown when the activity is finishing or, from API 17 on, destroyed, because a
        // dialog can't attach to a dead window.
        if (!context.isFinishing()) {
            if (CommonUtils.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed()) {
                return;
            }

            dialog.show();

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Width is 90% of the screen width, for example 972 px on 1080 px. Assigning flags
            // replaces every existing window flag with FLAG_DIM_BEHIND, dimmed at 0.4.
            params.width = (int) (dm.widthPixels * 0.9);
            params.dimAmount = 0.4f;
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            dialog.getWindow().setAttributes(params);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public final void saveUpdateJson(String json) {
        Prefs.putString("APP_UPDATE", json);
    }

    public final String loadUpdateJson() {
        String result = "";
        result = Prefs.getString("APP_UPDATE", result);

        return result;
    }

    public final void saveCheckedVersion(int version) {
        Prefs.putInt("CHECK_UPDATE", version);
    }

    public final int loadCheckedVersion() {
        // Defaults to 1 when nothing is stored, so a remote counter of 1 on first run counts as
        // unchanged and no server request is made.
        return Prefs.getInt("CHECK_UPDATE", 1);
    }

    public final void logDebug(String message) {
        if (logEnabled) {
            Logger.debug("CheckUpdateController", message);
        }
    }

    public final void logError(String message) {
        if (logEnabled) {
            Logger.error("CheckUpdateController", message);
        }
    }

    public UpdateChecker setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    public final void loadCachedUpdate() {
        String response = loadUpdateJson();
        // Nothing happens if no update JSON has been stored yet.
        if (!TextUtils.isEmpty(response)) {
            logDebug("LOAD PHOTO FRAMES FROM CACHED");
            logDebug("JSON: " + response);
            AppUpdate appUpdate = new Gson().fromJson(response, AppUpdate.class);
            if (activity != null) {
                checkVersion(activity, appUpdate.getAppInfo());
            }
        }
    }

    public final void requestCheckUpdate2() {
        if (activity == null) return;

        logDebug("starting requestCheckUpdate()");

        // The result goes to a NetworkCallback passed through J. On success the data is
        // re-serialized and stored before checkVersion, so a later failure or timeout can reuse
        // it.
        RestClient.getInstance().getService().getCheckUpdate(
                        activity.getPackageName(),
                        Locale.getDefault().getLanguage())
                .J(new NetworkCallback<NetResponse<AppUpdate>>() {
            @Override
            public void onSuccess(NetResponse<AppUpdate> netResponse) {
                logDebug("starting requestCheckUpdate() > SUCCESS ");
                AppUpdate appUpdate = netResponse.getData();
                String res = new Gson().toJson(appUpdate);
                logDebug("JSON: " + res);

                saveUpdateJson(res);
                if (activity != null) {
                    checkVersion(activity, appUpdate.getAppInfo());
                }
            }

            @Override
            public void onFailed(NetworkError error) {
                logError("requestCheckUpdate Error = " + error);
                // A network failure falls back to the last stored data.
                loadCachedUpdate();
            }
        });
    }

    public final void requestFirebaseCheckUpdate2() {
        // Both flags are reset before each check so the race result of an earlier run does not
        // carry over.
        firebaseChecked = false;
        timedOut = false;

        if (activity == null) return;

        logDebug("starting requestFirebaseCheckUpdate()");

        // The remote config is requested in non-developer mode, so FetchSettings.cacheExpiration
        // is 3600 when the next line reads it.
        final j_2 remoteConfig = analytics.getRemoteConfig(false, AdConfigDefaults.getDefaultSettings());
        remoteConfig.b(FetchSettings.cacheExpiration)
                .b(activity, new c_2<Void>() {
                    @Override
                    public void a(@NonNull g_2<Void> task) throws NumberFormatException {
                        // Acts only if the timeout has not already claimed the check. Setting
                        // timedOut tells the pending runnable to stand down.
                        if (!firebaseChecked) {
                            timedOut = true;
                            remoteConfig.a();
                            if (task.o()) {
                                // The value for this key is narrowed to int. Example: stored 3 and
                                // remote 4 saves 4 and asks the server; a later run with remote 4
                                // uses the stored data. When task.o() is false, stored data is
                                // used as well.
                                int intVersion = (int) remoteConfig.e("VIDEO_MAKER_REQUEST_CHECK_UPDATE_APP");
                                logDebug("Firebase > Get OK: " + " " + intVersion);
                                if (intVersion != loadCheckedVersion()) {
                                    saveCheckedVersion(intVersion);
                                    requestCheckUpdate2();
                                } else {
                                    loadCachedUpdate();
                                }
                            } else {
                                loadCachedUpdate();
                            }
                        }
                    }
                });

        // Started after the listener is attached. If the callback has not run when this fires, the
        // runnable claims the check and uses stored data; otherwise it only clears
        // firebaseChecked.
        timeoutHandler.start(new Runnable() {
            @Override
            public void run() {
                if (!timedOut) {
                    firebaseChecked = true;
                    logDebug("TIMES OUT");

                    loadCachedUpdate();
                } else {
                    firebaseChecked = false;
                }
            }
        });
    }

}
