/*
 * Keeps two persistent counters in Prefs behind a lazily created shared instance. Each increment
 * reads the stored value, which defaults to 0, and writes back one more, so the first call stores
 * 1. No method here resets a counter.
 */
package app.analytics;

import utils.Prefs;

public class UsageCounter {
    public static UsageCounter instance;

    public static UsageCounter getInstance() {
        if (instance == null)
            instance = new UsageCounter();

        return instance;
    }

    public int getSaveVideoCount() {
        return Prefs.getInt("SAVE_VIDEO_5_TIMES", 0);
    }

    public void incrementSaveVideoCount() {
        int count = getSaveVideoCount();
        count++;
        Prefs.putInt("SAVE_VIDEO_5_TIMES", count);
    }

    public int getDownloadFilterCount() {
        return Prefs.getInt("DOWNLOAD_FILTER_5_TIMES", 0);
    }

    public void incrementDownloadFilterCount() {
        int count = getDownloadFilterCount();
        count++;
        Prefs.putInt("DOWNLOAD_FILTER_5_TIMES", count);
    }
}
