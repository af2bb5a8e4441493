/*
 * Runs one task after a delay, 3000 ms by default, on a Handler created by start. Starting again
 * cancels any pending task first, and cancel clears both fields, so calling it twice is harmless.
 */
package app.analytics;

import android.os.Handler;

import utils.Logger;

public class TimeoutHandler {
    public long timeout = 3_000;
    public Handler handler;
    public Runnable timeoutTask;

    public static TimeoutHandler create() {
        return new TimeoutHandler();
    }

    public void cancel() {
        Logger.debug("TimeoutUtils", "Remove CallBack");
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
        handler = null;
        timeoutTask = null;
    }

    public void start(Runnable mTask) {
        if (handler != null || timeoutTask != null) cancel();

        timeoutTask = mTask;
        // A no-argument Handler binds to the calling thread's Looper, so start must be called from
        // a thread that has one.
        handler = new Handler();
        handler.postDelayed(timeoutTask, timeout);
    }
}
