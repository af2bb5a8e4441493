/*
 * Builds remote config settings and, as a side effect, stores the matching fetch interval in the
 * static cacheExpiration: 0 in developer mode, 3600 otherwise. Only developer mode sets a minimum
 * fetch interval; the other branch keeps the builder's defaults.
 */
package app.analytics;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class FetchSettings {
    public static int cacheExpiration = 3600;
    public static int defaultCacheExpiration = 3600;

    public static FirebaseRemoteConfigSettings buildSettings(boolean isDeveloper) {
        if (isDeveloper) {
            cacheExpiration = 0;

            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            builder.setMinimumFetchIntervalInSeconds(cacheExpiration);
            return builder.build();
        } else {
            cacheExpiration = 3600;

            return new FirebaseRemoteConfigSettings.Builder()
                    .build();
        }
    }
}
