package disposable;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds items until b() runs. After that, d() calls b() on each new item and returns false. The
 * list is created lazily, and changes to it happen under the lock on this.
 */
public final class CompositeDisposable implements kd.b_2, nd.a_2 {
    public List<kd.b_2> disposables;
    public volatile boolean disposed;

    /**
     * Removes the given disposable, without disposing it, if it is part of this
     * CompositeDisposable.
     * @param disposable the disposable to remove, not null
     * @return true if the operation was successful
     */

    @Override
    public boolean c(kd.b_2 disposable) {
        od.b_2.c(disposable, "Disposable item is null");
        // The volatile flag is read without the lock as a fast path. It is read again under the
        // lock because b() may run in between.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<kd.b_2> set = disposables;
            // A null list means nothing has been added since creation.
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean a(kd.b_2 disposable) {
        // b() is called only on an item that was actually removed here; an item this container
        // does not hold is left untouched.
        if (c(disposable)) {
            disposable.b();
            return true;
        }
        return false;
    }

    @Override
    public boolean d(kd.b_2 disposable) {
        od.b_2.c(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<kd.b_2> set = disposables;
                    if (set == null) {
                        // Created on the first add, so an unused container allocates no list.
                        set = new LinkedList<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }

        // Reached only once the container is disposed. The item gets b() immediately instead of
        // being kept.
        disposable.b();
        return false;
    }

    /**
     * Disposes the items in this container.
     */

    @Override
    public void b() {
        if (disposed) {
            return;
        }
        List<kd.b_2> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag and list are swapped out under the lock, but the items get b() outside it,
            // so their callbacks run without holding this lock.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    /**
     * Dispose all items of the container or throw the collected errors.
     * @param set the list to dispose all items of
     */
    public void disposeAll(List<kd.b_2> set) {
        if (set == null) {
            return;
        }
        // Every item gets b() even if earlier ones throw. Errors are collected and thrown once,
        // after the loop.
        List<Throwable> errors = null;
        for (kd.b_2 o : set) {
            try {
                o.b();
            } catch (Throwable ex) {
                ld.a_2.a(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            // A single error is thrown through rd.a_2.a; two or more are wrapped together in one
            // CompositeException.
            if (errors.size() == 1) {
                throw rd.a_2.a(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
