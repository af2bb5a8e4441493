/*
 * Ad callback that adds a shown notification to BaseAdListener's close callback.
 */
package app.callback;

public interface AdListener2 extends BaseAdListener {
    void onShown();
}
