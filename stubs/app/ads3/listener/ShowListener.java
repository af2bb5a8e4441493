// Stand-in for the ad SDK's app-open show listener used by dg.admob.AppOpenAdsUtils.
package app.ads3.listener;

public interface ShowListener {
    void onAdShown();

    void onAdDismissed();

    void onAdFailedToShow();
}
