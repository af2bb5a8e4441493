/*
 * Keeps a per-key launch counter in Prefs and exposes through firstLaunch whether the latest
 * recordLaunch call found it at zero. The singleton holds the last key and result.
 */
package app.ui;

import utils.Logger;
import utils.Prefs;

public class CacheCounter {
    public static CacheCounter instance;
    /**
     * True until recordLaunch runs, so reading it first reports a first launch.
     */
    public boolean firstLaunch = true;
    public String key = "CUSTOM_KEY";

    public CacheCounter() {
    }

    public static CacheCounter getInstance() {
        if (instance == null) {
            instance = new CacheCounter();
        }

        return instance;
    }

    public boolean getFirstLaunch() {
        return this.firstLaunch;
    }

    // Stored counter cycles from 0 up to max; firstLaunch is true only when it was 0.
    public void recordLaunch(String key, int max) {
        this.key = key;
        int isReloadApp = Prefs.getInt(key, 0);
        Logger.log("CacheCounter", "IS RELOAD APP: " + isReloadApp + " | KEY: " + this.key);
        if (isReloadApp == 0) {
            this.firstLaunch = true;
            ++isReloadApp;
            Prefs.putInt(this.key, isReloadApp);
        } else if (isReloadApp >= max) {
            Prefs.putInt(this.key, 0);
            this.firstLaunch = false;
        } else {
            ++isReloadApp;
            Prefs.putInt(this.key, isReloadApp);
            this.firstLaunch = false;
        }

    }
}
