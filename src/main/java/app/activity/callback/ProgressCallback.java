/*
 * Receives a float each time a tracked value changes.
 */
package app.activity.callback;

public interface ProgressCallback {
    void onValueChanged(float value);
}
