/*
 * Receives the cropped bitmap, already cut to an oval for oval crops.
 */
package app.crop;

import android.graphics.Bitmap;

public interface CropResultListener {
    void onImageCropped(Bitmap bitmap);
}
