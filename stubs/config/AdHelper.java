// Stand-in for the ad SDK's AdHelper start-up: the SDK has no network or state to set up here.
package config;

public final class AdHelper {
    private static boolean initialized;

    private AdHelper() {
    }

    public static void initialize() {
        initialized = true;
    }
}
