/*
 * Mutable, Serializable holder for six AdMob unit keys, filled through setters after the empty
 * constructor; every field is also public, so callers may read or write it directly.
 */
package ads.manager;

import java.io.Serializable;

public class AdMobKeys implements Serializable {
    /**
     * Fields start as null, not as empty strings the way FacebookKeys fields do, so an unset key
     * prints as null in toString.
     */
    public String bannerKey;
    public String fullKey;
    public String advancedKey;
    public String advancedBannerKey;
    public String rewardKey;
    public String openAdsKey;


    public String getAdvancedKey() {
        return advancedKey;
    }

    public String getAdvancedBannerKey() {
        return advancedBannerKey;
    }

    public String getBannerKey() {
        return bannerKey;
    }

    public String getFullKey() {
        return fullKey;
    }

    public void setAdvancedKey(String advancedKey) {
        this.advancedKey = advancedKey;
    }

    public void setAdvancedBannerKey(String advancedBannerKey) {
        this.advancedBannerKey = advancedBannerKey;
    }


    public void setBannerKey(String bannerKey) {
        this.bannerKey = bannerKey;
    }


    public void setFullKey(String fullKey) {
        this.fullKey = fullKey;
    }

    /**
     * openAdsKey and rewardKey have setters but no getters; reads go through the public fields.
     */
    public void setOpenAdsKey(String openAdsKey) {
        this.openAdsKey = openAdsKey;
    }

    public void setRewardKey(String rewardKey) {
        this.rewardKey = rewardKey;
    }

    public AdMobKeys() {
    }

    @Override
    public String toString() {
        // Lists five keys; advancedBannerKey is not part of the output.
        return "KeyAdMobParameter{" +
                "KEY_ADMOB_BANNER='" + bannerKey + '\'' +
                ", KEY_ADMOB_FULL='" + fullKey + '\'' +
                ", KEY_ADMOB_ADVANCED='" + advancedKey + '\'' +
                ", KEY_ADMOB_REWARD='" + rewardKey + '\'' +
                ", KEY_ADMOB_OPEN_ADS='" + openAdsKey + '\'' +
                '}';
    }


}
