/*
 * Base ad callback with only a close notification, extended by AdListener2.
 */
package app.callback;

public interface BaseAdListener {
    void onClosed();
}
