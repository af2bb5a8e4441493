/*
 * Callback pair that reports whether a native ad stack load succeeded or failed.
 */
package ads.facebook;

public interface AdEventCallback {
    void onAdSuccess();
    void onAdFailure();
}
