// Stand-in for Universal Image Loader's ImageLoadingProgressListener (renamed loading.ImageLoadCallback).
package loading;

import android.view.View;

public interface ImageLoadCallback {
    void onProgressUpdate(String imageUri, View view, int current, int total);
}
