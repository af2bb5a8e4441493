// Stand-in for the ad SDK's consent manager (UMP): no form is needed here. As with UMP, ads may be
// requested once consent has been gathered, which the first requestConsent answers at once.
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentManager {
    private static boolean enabled;
    private static boolean gathered;

    private ConsentManager() {
    }

    public static boolean canRequestAds() {
        return gathered;
    }

    public static void enable() {
        enabled = true;
    }

    /** Answers CONSENT, posted to the main thread, as UMP answers after its consent update. */
    public static void requestConsent(Activity activity, boolean debug, ConsentListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            gathered = true;
            if (listener != null) listener.onConsentResult(ConsentStatus.CONSENT);
        });
    }

    public enum ConsentStatus {
        CONSENT,
        DO_NOT_CONSENT,
        IGNORE,
        LOAD_ERROR
    }

    public interface ConsentListener {
        void onConsentResult(ConsentStatus status);
    }
}
