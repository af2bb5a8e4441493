// Stand-in for the ad SDK's OpenAdCallback: show events of an app-open ad.
package appopen;

public interface OpenAdCallback {
    void onAdFailed();

    void onAdShown();

    void onAdClosed();

    void onPaidEvent(long valueMicros, String currencyCode);
}
