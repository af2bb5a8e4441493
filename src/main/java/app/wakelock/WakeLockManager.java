/*
 * Keeps one partial wake lock in a static field shared by all callers. acquireWakeLock releases
 * any lock still held before creating a new one that also wakes the screen when acquired.
 * releaseWakeLock releases it if held and clears the field.
 */
package app.wakelock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

public class WakeLockManager {

    public static PowerManager.WakeLock wakeLock;

    @SuppressLint("InvalidWakeLockTag")
    public static void acquireWakeLock(Context context) {
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.ON_AFTER_RELEASE, "tag");
        // The timeout lets the system release the lock after ten minutes even if releaseWakeLock
        // is never called.
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
    }
    public static void releaseWakeLock(){
        // Repeat calls, or calls with nothing held, only reset the field to null.
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();wakeLock = null;
    }
}
