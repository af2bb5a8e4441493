// Stand-in for Universal Image Loader's ImageLoader (renamed imagecache.ImageCache): load() decodes a
// file path, file:// or file:///android_asset/ uri into a bitmap, sets it on the view and reports to
// the listener on the main thread.
package imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;

import holders.ViewHolderBase;
import imageload.LoadStatus;
import loading.ImageLoadCallback;

public class ImageCache {
    public static ImageCache instance;
    public CacheBuilder config;
    public final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized ImageCache getInstance() {
        if (instance == null) instance = new ImageCache();
        return instance;
    }

    public boolean isInitialized() { return config != null; }

    public void init(CacheBuilder config) { this.config = config; }

    public Bitmap decode(String uri) throws Exception {
        String asset = "file:///android_asset/";
        if (uri.startsWith(asset)) {
            try (InputStream in = config.context.getAssets().open(uri.substring(asset.length()))) {
                return BitmapFactory.decodeStream(in);
            }
        }
        String path = uri.startsWith("file://") ? uri.substring(7) : uri;
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    public void load(final String uri, final ImageView view, Object options, final ViewHolderBase listener, final ImageLoadCallback progress) {
        if (listener != null) listener.onLoadingStarted(uri, view);
        main.post(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                bitmap = decode(uri);
            } catch (Exception e) {
                error = e;
            }
            if (bitmap == null) {
                if (listener != null) listener.onLoadingFailed(uri, view, new LoadStatus(error));
                return;
            }
            if (progress != null) progress.onProgressUpdate(uri, view, 1, 1);
            view.setImageBitmap(bitmap);
            if (listener != null) listener.onLoadingComplete(uri, view, bitmap);
        });
    }
}
