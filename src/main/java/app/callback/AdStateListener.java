/*
 * Ad lifecycle callback; subclasses must implement all but onShowEnd, which defaults to doing
 * nothing.
 */
package app.callback;

public abstract class AdStateListener {
    public AdStateListener() {
    }

    public abstract void onNetworkSelected(AdNetwork network);

    public abstract void onShowStart();

    public void onShowEnd() {
    }

    public abstract void onFail();
}
