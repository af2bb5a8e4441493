// Stand-in for the ad SDK's NativeAdManager: the SDK is ready at once, so waiting callers run later on the main thread.
package admanager;

import android.os.Handler;
import android.os.Looper;

public class NativeAdManager {
    private static final NativeAdManager INSTANCE = new NativeAdManager();

    public static NativeAdManager getInstance() {
        return INSTANCE;
    }

    public void runWhenReady(AdLoadListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onReady);
    }

    public interface AdLoadListener {
        void onReady();
    }
}
