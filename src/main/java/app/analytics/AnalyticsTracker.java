package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import d.g.d.l.g_2;
import d.g.d.u.j_2;
import d.g.d.u.k_2;

import java.util.HashMap;

public class AnalyticsTracker {
    public static AnalyticsTracker instance;
    public j_2 remoteConfig;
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
        g_2.a().d(enable);
    }

    public static void logError(String function, String error) {
        g_2.a().c(function + " Error: " + error);
    }

    public j_2 getRemoteConfig(boolean developerMode, HashMap<String, Object> defaultSettings) {
        k_2 configSettings = FetchSettings.buildSettings(developerMode);
        remoteConfig.m(configSettings);
        remoteConfig.n(defaultSettings);
        return remoteConfig;
    }

    public final void init(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
        remoteConfig = j_2.c();
    }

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
