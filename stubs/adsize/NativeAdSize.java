// Stand-in for the ad SDK's NativeAdSize: the two native ad template heights.
package adsize;

public enum NativeAdSize {
    HEIGHT_100DP("100dp"),
    HEIGHT_300DP("300dp");

    private final String label;

    NativeAdSize(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
