package app.editor;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Loads images through Universal Image Loader, initializing the
 * cache on first use.
 */
public class ImageLoader {
    // Single shared ImageView that ImageLoadLayer hands to its ImageViewHolder; loads do not
    // target it.
    public static ImageView sharedView;

    /**
     * Initializes the image cache if it has not been initialized yet, then
     * loads the image at {@code filePath} and delivers the result to
     * {@code listener}.
     */
    public static void load(Activity activity, String filePath, ImageViewHolder imgSrc, ImageLoadingProgressListener listener) {
        ensureInitialized(activity);

        com.nostra13.universalimageloader.core.ImageLoader ic = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

        // A target of its own for each image, so loading one image does not cancel another.
        ImageAware toFill = new NonViewAware(filePath, new ImageSize(0, 0), ViewScaleType.CROP);
        ic.displayImage(filePath, toFill, null, imgSrc, listener);
    }

    /**
     * One view is created per activity, with 0 x 0 layout params. Its tag comes from the filePath of
     * the first call for that activity; later calls with the same activity return the same view
     * without changing the tag.
     */
    public static ImageView getOrCreateView(Activity activity, String filePath) {
        ImageSize size = new ImageSize(0, 0);

        if (sharedView == null || sharedView.getContext() != activity) {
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
        if (com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) return;

        DisplayImageOptions config = new DisplayImageOptions.Builder().cacheOnDisk(true).build();

        ImageLoaderConfiguration cacheBuilder = new ImageLoaderConfiguration.Builder(activity)
                .threadPoolSize(10)
                .imageDownloader(new BaseImageDownloader(activity, 10000, 20000))
                .defaultDisplayImageOptions(config)
                .build();

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(cacheBuilder);
    }
}
