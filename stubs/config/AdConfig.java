// Stand-in for the ad SDK's AdConfig: remote ad settings, here their defaults (primary key order, no open-ad keys).
package config;

public class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public static AdConfig instance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isAdFirst() {
        return true;
    }

    public boolean isAltAdOrder() {
        return false;
    }

    public String getOpenAdKey() {
        return "";
    }

    public String getOpenAdEcpmKey() {
        return "";
    }
}
