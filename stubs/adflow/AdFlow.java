// Stand-in for the ad SDK's AdFlow: how ad units are tried (eCPM waterfall of 3 keys, mediation drop of 2).
package adflow;

public enum AdFlow {
    WATERFALL_ECPM(0, 3),
    MEDIATION_DROP(1, 2);

    public final int value;
    public final int keyCount;

    AdFlow(int value, int keyCount) {
        this.value = value;
        this.keyCount = keyCount;
    }
}
