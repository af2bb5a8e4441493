// Stand-in for the ad SDK's OpenAdLoadListener: load events of an app-open ad.
package appopen;

public interface OpenAdLoadListener {
    void onAdLoadStart();

    void onAdLoadFailed();

    void onAdLoaded();
}
