/*
 * Wraps one FirebaseAnalytics and one FirebaseRemoteConfig, both fetched in init when the shared
 * instance is first built from the first caller's context. getRemoteConfig applies FetchSettings
 * and the given defaults, then returns the same remote config object at once without waiting for
 * either async call to finish. Event logging is skipped while analytics is null, and the static
 * methods call Crashlytics directly.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

public class AnalyticsTracker {
    public static AnalyticsTracker instance;
    public FirebaseRemoteConfig remoteConfig;
    public FirebaseAnalytics analytics;

    public AnalyticsTracker(Context context) {
        init(context);
    }

    public static AnalyticsTracker getInstance(Context context) {
        if (instance == null)
            instance = new AnalyticsTracker(context);

        return instance;
    }

    public static void setCrashCollectionEnabled(boolean enable) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enable);
    }

    public static void logError(String function, String error) {
        FirebaseCrashlytics.getInstance().log(function + " Error: " + error);
    }

    public FirebaseRemoteConfig getRemoteConfig(boolean developerMode, HashMap<String, Object> defaultSettings) {
        // developerMode also sets FetchSettings.cacheExpiration, which UpdateChecker reads right
        // after this call.
        FirebaseRemoteConfigSettings configSettings = FetchSettings.buildSettings(developerMode);
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(defaultSettings);
        return remoteConfig;
    }

    public final void init(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    /**
     * The event's toString() value is used as the logged event name.
     */
    public void logEvent(AnalyticsEvent event, Bundle params) {
        if (analytics != null)
            analytics.logEvent(event.toString(), params);
    }

    public void logEventByName(String eventName, Bundle params) {
        if (analytics != null) {
            analytics.logEvent(eventName, params);
        }
    }
}
