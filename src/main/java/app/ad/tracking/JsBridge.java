package app.ad.tracking;

import android.util.Log;
import android.webkit.JavascriptInterface;

/**
* Receives actions sent from JavaScript and passes them to the listener.
*/
public class JsBridge {
    private ActionListener listener;

    public JsBridge(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Called from page JavaScript on a WebView background thread, not the main thread, so the
     * listener must handle that.
     */
    @JavascriptInterface
    public void performAction(String url) {
        Log.d("JavascriptBridge", "actionClicked(" + url + ")");
        // The listener must not be null.
        listener.onAction(url);
    }

    /**
     * The interface that any callback listener should implement to be alerted to action from js.
     */
    public interface ActionListener {
        void onAction(String url);
    }
}
