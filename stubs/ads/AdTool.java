// Stand-in for the ad SDK's AdTool: remembers when a full-screen ad was last shown; its callback reports whether one was.
package ads;

public final class AdTool {
    private static long lastShownAt;

    private AdTool() {
    }

    public static void markAdShown() {
        lastShownAt = System.currentTimeMillis();
    }

    public static void reset() {
        lastShownAt = 0L;
    }

    public interface FullAdCallback {
        void onClosed(boolean showedAd);
    }
}
