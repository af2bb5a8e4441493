// Stand-in for the ad SDK's RemoteConfigManager: fetches and activates through the Remote Config stand-in.
package config;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager instance() {
        return INSTANCE;
    }

    /** Reports onStart at once, then onFetched or onError on the main thread while the activity lives. */
    public void observe(Activity activity, RemoteConfigListener listener) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        listener.onStart();
        config.fetchAndActivate().addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                listener.onFetched(config);
            } else {
                listener.onError();
            }
        });
    }

    public interface RemoteConfigListener {
        void onStart();

        void onFetched(FirebaseRemoteConfig config);

        void onError();
    }
}
