/*
 * Builds a fresh map of default setting values on each call, so callers may change it without
 * affecting later calls.
 */
package app.ads;

import dg.admob.AppOpenAdsUtils;

import java.util.HashMap;

public class AdConfigDefaults {

    public static HashMap<String, Object> getDefaultSettings() {
        HashMap<String, Object> hashMapDefaultSettings = new HashMap<>();
        hashMapDefaultSettings.put("VIDEO_MAKER_TIMER_SHOW_FULL", 1000 * 20);
        // Reads AppOpenAdsUtils.showIntervalMinutes at call time, so this default follows any
        // change made to that static field before this runs.
        hashMapDefaultSettings.put("VIDEO_MAKER_TIMER_OPEN_AD", AppOpenAdsUtils.showIntervalMinutes);
        hashMapDefaultSettings.put("ALL_REQUEST_MORE_APP", 1);
        hashMapDefaultSettings.put("VIDEO_MAKER_REQUEST_CHECK_UPDATE_APP", 1);
        hashMapDefaultSettings.put("VIDEO_MAKER_REQUEST_LIST_STICKER", 1);
        hashMapDefaultSettings.put("ALL_REQUEST_VIDEO_AUDIO", 1);

        hashMapDefaultSettings.put("VIDEO_MAKER_NAVIGATE_APP", "");

        return hashMapDefaultSettings;
    }
}
