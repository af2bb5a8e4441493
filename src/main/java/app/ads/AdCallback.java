/*
 * Callback with one boolean; InterstitialAdManager passes its ad-showing state through it.
 */
package app.ads;

public interface AdCallback {
    void onResult(boolean adLoaded);
}
