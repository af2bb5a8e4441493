/*
 * Single-method interface that a caller implements to be told when some work is done.
 */
package app.callback2;

public interface Callback {
    void onDone();
}
