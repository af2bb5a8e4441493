package app.editor;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import imagecache.CacheBuilder;
import imagecache.CacheConfig;
import imagecache.ImageCache;
import imagesize.LoadSize;
import loading.ImageLoadCallback;
import policy.CachePolicy;

/**
 * Loads images through {@link imagecache.ImageCache}, initializing the
 * cache on first use.
 */
public class ImageLoader {
    // Single shared ImageView that every load targets.
    public static ImageView sharedView;

    /**
     * Initializes the image cache if it has not been initialized yet, then
     * loads the image at {@code filePath} into the shared ImageView and
     * delivers the result to {@code listener}.
     */
    public static void load(Activity activity, String filePath, ImageViewHolder imgSrc, ImageLoadCallback listener) {
        ensureInitialized(activity);

        ImageCache ic = ImageCache.getInstance();

        ImageView toFill = getOrCreateView(activity, filePath);
        ic.load(filePath, toFill, null, imgSrc, listener);
    }

    /**
     * Only one view is ever created, with 0 x 0 layout params. Its tag comes from the filePath of
     * the first call; later calls return the same view without changing the tag.
     */
    public static ImageView getOrCreateView(Activity activity, String filePath) {
        LoadSize size = new LoadSize(0, 0);

        if (sharedView == null) {
            sharedView = new ImageView(activity);
            sharedView.setLayoutParams(new ViewGroup.LayoutParams(size.getWidth(), size.getHeight()));
            sharedView.setTag(filePath);
        }

        return sharedView;
    }

    /**
     * Only the first call builds and installs the cache; later calls return at once.
     */
    public static void ensureInitialized(Activity activity) {
        if (ImageCache.getInstance().isInitialized()) return;

        CacheConfig config = new CacheConfig.Builder().enableDisk(true).build();

        CacheBuilder cacheBuilder = new CacheBuilder.Builder(activity)
                .threadCount(10)
                .cachePolicy(new CachePolicy(activity, 10000, 20000))
                .config(config)
                .withDefaults()
                .build();

        ImageCache.getInstance().init(cacheBuilder);
    }
}
