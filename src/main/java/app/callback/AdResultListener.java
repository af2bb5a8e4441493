/*
 * Callback receiving a boolean outcome through onResult, plus a separate completion signal.
 */
package app.callback;

public interface AdResultListener {
    void onResult(boolean result);

    void onComplete();
}
