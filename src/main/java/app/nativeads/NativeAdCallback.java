/*
 * Receives native ad lifecycle events: load start, load success, load failure, and paid revenue
 * reports.
 */
package app.nativeads;

public abstract class NativeAdCallback {
    public abstract void onLoadStart();

    public abstract void onAdLoaded();

    public abstract void onAdFailed();

    public abstract void onPaidEvent(long micro, String currency);
}
