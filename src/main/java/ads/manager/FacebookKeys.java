/*
 * Serializable holder for four Facebook ad keys, each readable and writable through a getter, a
 * setter or the public field directly.
 */
package ads.manager;

import java.io.Serializable;

public class FacebookKeys implements Serializable {

    /**
     * Every key starts as an empty string, so toString never shows null unless a setter stores
     * null.
     */
    public String bannerKey = "";
    public String advancedKey = "";
    public String fullKey = "";
    public String advancedBannerKey = "";

    public String getAdvancedKey() {
        return advancedKey;
    }

    public String getBannerKey() {
        return bannerKey;
    }

    public String getAdvancedBannerKey() {
        return advancedBannerKey;
    }

    public String getFullKey() {
        return fullKey;
    }

    public void setAdvancedKey(String advancedKey) {
        this.advancedKey = advancedKey;
    }

    public void setBannerKey(String bannerKey) {
        this.bannerKey = bannerKey;
    }

    public void setAdvancedBannerKey(String advancedBannerKey) {
        this.advancedBannerKey = advancedBannerKey;
    }

    public void setFullKey(String fullKey) {
        this.fullKey = fullKey;
    }

    public FacebookKeys() {

    }

    public void reset(String packageName) {

    }

    @Override
    public String toString() {
        // Emits one NAME = value line per key, each ending in a newline, so AdKeys can append it
        // directly after the AdMob block.
        return "KEY_FACEBOOK_BANNER = " + bannerKey +
                "\nKEY_FACEBOOK_ADVANCED = " + advancedKey +
                "\nKEY_FACEBOOK_ADVANCED_BANNER = " + advancedBannerKey +
                "\nKEY_FACEBOOK_FULL = " + fullKey
                + "\n";
    }

}
