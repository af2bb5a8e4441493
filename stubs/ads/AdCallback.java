// Stand-in for the ad SDK's AdCallback: native ad load events (a load here ends in onAdFailed).
package ads;

public interface AdCallback {
    void onAdLoaded();

    void onAdLoading();

    void onAdFailed();
}
