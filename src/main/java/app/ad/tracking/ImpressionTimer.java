/*
 * Accumulates an ad session's running time across resume and pause, writing it into the session's
 * duration and handing the session to the repository. Timing starts paused, so resume must come
 * first.
 */
package app.ad.tracking;

import androidx.annotation.NonNull;

import hc.AdSession;

import java.util.concurrent.atomic.AtomicBoolean;

public class ImpressionTimer {

    private final com.vungle.warren.persistence.d_2 repository;
    private final AdSession session;
    private final com.vungle.warren.persistence.d_2.c0_2 callback;
    private AtomicBoolean paused = new AtomicBoolean(true);
    private long startTime;

    public ImpressionTimer(@NonNull AdSession session, @NonNull com.vungle.warren.persistence.d_2 repository, @NonNull com.vungle.warren.persistence.d_2.c0_2 callback) {
        this.session = session;
        this.repository = repository;
        this.callback = callback;
    }

    private void report() {
        session.setDuration(System.currentTimeMillis() - startTime);
        repository.i0(session, callback);
    }

    public void resume() {
        if (paused.getAndSet(false)) {
            // Backdates the start by the stored duration so time continues from it: duration 3000
            // and resume at 10000 give start 7000, and a pause at 12000 then records 5000.
            startTime = System.currentTimeMillis() - session.getDuration();
        }
    }

    public void pause() {
        if (!paused.getAndSet(true)) {
            report();
        }
    }

    public void checkpoint() {
        if (!paused.get()) {
            report();
        }
    }
}
