package app.support;

import android.os.SystemClock;

import java.util.UUID;

/**
 * Guards against double taps: a click is allowed only when the previous allowed click is at least
 * MIN_INTERVAL ms old.
 */
public class ClickGuard {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -MIN_INTERVAL;

    public static synchronized boolean isAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static String randomKey() {
        return UUID.randomUUID().toString();
    }
}
