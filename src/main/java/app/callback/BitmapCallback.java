/*
 * Receives bitmaps from CommonUtils.loadBitmapWithOptions; the start and end hooks are optional
 * no-ops.
 */
package app.callback;

import android.graphics.Bitmap;

public abstract class BitmapCallback {
    public abstract void onBitmapLoaded(Bitmap bitmap);

    public void onLoadStart() {
    }

    public void onLoadEnd() {
    }
}
