/*
 * Loads an image from a path or URI string into an ImageView through Glide. It skips both the disk
 * and memory caches, so every call fetches afresh, then center-crops the image and rounds its
 * corners by the given radius in pixels. One drawable covers the placeholder, error and fallback
 * states.
 */
package app.media;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import app.resources.ResourceIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoader {
    public static void loadImage(Activity activity, ImageView imageView, String pathOrUri, int dimens) {
        RequestOptions options = new RequestOptions();
        int loadingResourceId = ResourceIds.fifthResourceId;
        options = options.placeholder(loadingResourceId).error(loadingResourceId).fallback(loadingResourceId).centerCrop();
        // A null or finishing activity skips the request entirely and leaves the view unchanged.
        if (activity != null && !activity.isFinishing()) {
            Glide.with(activity)
                    .load(pathOrUri)
                    .apply(options)
                    .thumbnail(1.0f)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(dimens)))
                    .into(imageView);
        }
    }
}
