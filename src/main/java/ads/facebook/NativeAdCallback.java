/*
 * Receives native ad readiness, or a failure carrying the SDK's error message.
 */
package ads.facebook;

public interface NativeAdCallback {
    void onAdReady();
    void onAdFailed(String message);
}
