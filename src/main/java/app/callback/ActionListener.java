/*
 * Callback interface with a single no-argument hook, onAction.
 */
package app.callback;

public interface ActionListener {
    void onAction();
}
