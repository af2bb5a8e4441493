/*
 * Starts the Mobile Ads SDK and, in debug mode, registers fixed test device ids for ad requests.
 * The completion callback logs success and, when debugMode is set, logs each adapter's name,
 * description and latency. debugMode is a static flag, so it must be set before initialize for the
 * test ids to be registered; the callback reads it only when initialization completes.
 */
package app.ads3;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import utils.Logger;

public final class AdMobInitializer {

    public static boolean debugMode;

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void initialize(Context context, String appId) {
        // Initialization runs asynchronously, so the callback may fire after this method returns.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Logger.debug("AdMobAdConfig", "Admob initialize SUCCESSFULLY");
                // Reads the flag when initialization finishes, not when initialize was called.
                if (isDebugMode()) {
                    if (initializationStatus != null) {
                        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                        // Each map key is an adapter class name, and entries with a null status
                        // are skipped.
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            if (status != null) {
                                Logger.debug("AdMobAdConfig",
                                        String.format(
                                                "Adapter name: %s, Description: %s, Latency: %d",
                                                adapterClass, status.getDescription(), status.getLatency()));
                            }
                        }
                    }
                }
            }
        });

        // Runs right after starting initialization, without waiting for the callback.
        if (debugMode) {
            List<String> testDeviceIds = Arrays.asList("C1D1D469ACA76CE85051756F24D25781", "6603B5EFCD5AE154D108C7ECC4BD69EB");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        }
    }
}
