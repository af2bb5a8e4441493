// Stand-in for the ad SDK's NativeAdManager job runner: runs onProcess then onSuccess on a background thread.
package nativead;

public class NativeAdManager {
    private static final NativeAdManager INSTANCE = new NativeAdManager();

    public static NativeAdManager getInstance() {
        return INSTANCE;
    }

    public void loadAds(AdLoadListener listener) {
        Thread worker = new Thread(() -> {
            listener.onProcess();
            listener.onSuccess();
        }, "NativeAdManager");
        worker.setDaemon(true);
        worker.start();
    }

    public interface AdLoadListener {
        void onProcess();

        void onSuccess();

        void onCancel();
    }
}
