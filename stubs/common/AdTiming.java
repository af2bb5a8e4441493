// Stand-in for the ad SDK's AdTiming: how long a list row waits before it requests its native ad, in ms.
package common;

public final class AdTiming {
    public static Long nativeAdDelay = 500L;

    private AdTiming() {
    }
}
