/*
 * Single-method callback fired when a native ad load outlasts FacebookAdvanced's 5-second check.
 */
package ads.facebook;

public interface AdTimeoutCallback {
    void onTimeout();
}
