/*
 * Two constants, INSTANCE and NEVER, whose b() does nothing.
 */
package disposable;

public enum EmptyDisposable implements kd.b_2 {
    INSTANCE,
    NEVER;

    @Override
    public void b() {
    }

}
