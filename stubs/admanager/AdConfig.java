// Stand-in for the ad SDK's AdConfig: remote ad settings, here the defaults (variant A) and the chosen ad flow.
package admanager;

public class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();
    private int flow;

    public static AdConfig get() {
        return INSTANCE;
    }

    public boolean isVariantA() {
        return true;
    }

    public void setFlow(int flow) {
        this.flow = flow;
    }
}
