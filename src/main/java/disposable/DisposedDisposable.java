/*
 * Holds a sentinel whose b() does nothing, plus helpers that fill an AtomicReference at most once
 * and that swap the sentinel in, calling b() on whatever the reference held.
 */
package disposable;

import io.reactivex.exceptions.ProtocolViolationException;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposedDisposable implements kd.b_2 {
    DISPOSED;

    @Override
    public void b() {
    }

    public static boolean setOnce(AtomicReference<kd.b_2> resource, kd.b_2 d) {
        od.b_2.c(d, "d is null");
        // Succeeds only when the slot is empty. Otherwise d has b() called on it, and
        // reportAlreadySet runs unless the slot already holds DISPOSED.
        if (!resource.compareAndSet(null, d)) {
            d.b();
            if (resource.get() != DISPOSED) {
                reportAlreadySet();
            }
            return false;
        }
        return true;
    }

    public static void reportAlreadySet() {
        sd.a_2.k(new ProtocolViolationException("Disposable already set!"));
    }

    public static boolean disposeReference(AtomicReference<kd.b_2> resource) {
        kd.b_2 value = resource.get();
        DisposedDisposable disposed = DISPOSED;
        if(value == disposed) {
            return false;
        }
        // getAndSet makes the swap atomic, so when calls race only the one that receives a
        // non-DISPOSED value calls b() on it and returns true; an empty slot also returns true,
        // with nothing to call.
        kd.b_2 d = resource.getAndSet(disposed);
        if (d != disposed) {
            if (d != null) {
                d.b();
            }
            return true;
        }
        return false;
    }
}
