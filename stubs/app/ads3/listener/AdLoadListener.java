// Stand-in for the ad SDK's app-open load listener used by dg.admob.AppOpenAdsUtils.
package app.ads3.listener;

public interface AdLoadListener {
    void onLoadStarted();

    void onAdLoaded();

    void onAdFailedToLoad();
}
