package app.binding;

import butterknife.Unbinder;

/**
 * Một Unbinder không làm gì cả.
 */
public final class EmptyUnbinder implements Unbinder {

    /**
     * Single shared instance; the private constructor means no other instance can be created.
     */
    public static final EmptyUnbinder instance = new EmptyUnbinder();

    private EmptyUnbinder() {
        // Singleton
    }

    @Override
    public void unbind() {
        // Không làm gì cả
    }
}
