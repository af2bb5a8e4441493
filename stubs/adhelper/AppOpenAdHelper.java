// Stand-in for the ad SDK's AppOpenAdHelper (splash use): never ready, since no ad loads here; keeps the reload timer.
package adhelper;

public class AppOpenAdHelper {
    private static final AppOpenAdHelper INSTANCE = new AppOpenAdHelper();
    private int reloadTimer;

    public static AppOpenAdHelper get() {
        return INSTANCE;
    }

    public int getReloadTimer() {
        return reloadTimer;
    }

    public void setReloadTimer(int reloadTimer) {
        this.reloadTimer = reloadTimer;
    }

    public boolean isReady() {
        return false;
    }
}
