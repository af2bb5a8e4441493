/*
 * Callback with one boolean; InterstitialAdManager reports through it whether an interstitial
 * started showing.
 */
package app.ads;

public interface AdCompleteListener {
    void onResult(boolean isShow);
}
