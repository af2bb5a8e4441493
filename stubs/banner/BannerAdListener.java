// Stand-in for the ad SDK's BannerAdListener: banner load events (a banner load here ends in onAdFailed).
package banner;

public interface BannerAdListener {
    void onAdLoaded();

    default void onAdShown() {
    }

    default void onAdFailed() {
    }

    void onPaidEvent(long valueMicros, String currencyCode);
}
