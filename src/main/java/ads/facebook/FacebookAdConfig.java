/*
 * Starts Audience Network SDK initialization at most once per process state and records the
 * outcome in a static flag. initialize first asks the SDK whether it is already initialized. If
 * not, it optionally turns on the SDK debugger, then starts initialization with a fresh instance
 * of this class as the listener. onInitialized later stores whether that succeeded.
 */
package ads.facebook;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import utils.Logger;

public class FacebookAdConfig implements AudienceNetworkAds.InitListener {
    /**
     * Stays false until onInitialized receives a non-null result; a null result leaves it
     * unchanged.
     */
    public static boolean initialized = false;

    /**
     * Initializes the Audience Network SDK if it is not initialized yet.
     *
     * @param context Context
     * @param enable  turn on the SDK debugger
     */
    public static void initialize(Context context, boolean enable) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            if (enable) {
                AdSettings.turnOnSDKDebugger(context);
            }

            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(new FacebookAdConfig())
                    .initialize();
            Logger.debug("FacebookAdConfig", "Facebook SDK initializing...");
        } else {
            Logger.debug("FacebookAdConfig", "Facebook SDK Initialized");
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        if (result != null) {
            initialized = result.isSuccess();
            Logger.debug("FacebookAdConfig", "onInitialized: " + initialized);
        }
    }
}
