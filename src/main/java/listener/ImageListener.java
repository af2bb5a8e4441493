package listener;

import android.graphics.Bitmap;

/**
 * Result of loading an image for a scene layer.
 */
public interface ImageListener {
    void onLoaded(Bitmap bitmap);

    void onFailed();
}
