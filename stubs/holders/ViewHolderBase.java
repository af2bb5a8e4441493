// Stand-in for Universal Image Loader's SimpleImageLoadingListener (renamed holders.ViewHolderBase).
package holders;

import android.graphics.Bitmap;
import android.view.View;

import imageload.LoadStatus;

public abstract class ViewHolderBase {
    public void onLoadingStarted(String imageUri, View view) {
    }

    public void onLoadingFailed(String imageUri, View view, LoadStatus failReason) {
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    public void onLoadingCancelled(String imageUri, View view) {
    }
}
