// Stand-in for the ad SDK's AdConfig: remote ad settings, here their defaults.
package analytics;

public class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return true;
    }
}
