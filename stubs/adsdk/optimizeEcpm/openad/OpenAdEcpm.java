// Stand-in for the ad SDK's eCPM app-open ad: keeps the unit id that remote config hands it; no ad loads here.
package adsdk.optimizeEcpm.openad;

public class OpenAdEcpm {
    private static final OpenAdEcpm INSTANCE = new OpenAdEcpm();
    private String adUnitId = "";

    public static OpenAdEcpm getInstance() {
        return INSTANCE;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
