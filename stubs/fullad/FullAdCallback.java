// Stand-in for the ad SDK's FullAdCallback: load and show events of a full-screen ad.
package fullad;

public interface FullAdCallback {
    void onAdLoaded();

    void onAdLoadFailed();

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onPaidEvent(long valueMicros, String currencyCode);
}
