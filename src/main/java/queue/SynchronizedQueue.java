/*
 * Wraps another Queue so add and poll lock on this wrapper, serializing them across threads. Code
 * that uses the public delegate field directly bypasses that lock.
 */
package queue;

import fi.Queue;

public class SynchronizedQueue<T> implements Queue<T> {

    public final Queue<T> delegate;

    public SynchronizedQueue(Queue<T> target) {
        this.delegate = target;
    }

    @Override
    public synchronized void add(T item) {
        delegate.add(item);
    }

    @Override
    public synchronized T poll() {
        return delegate.poll();
    }
}
