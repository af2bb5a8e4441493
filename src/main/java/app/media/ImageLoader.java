package app.media;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import f4.e_2;
import f4.m_2;

import n4.g_2;

import app.resources.ResourceIds;

import y3.d_2;

public class ImageLoader {
    /**
     * One resource serves as the placeholder, error and fallback image.
     */
    public static void loadImage(Activity activity, ImageView imageView, String pathOrUri, int dimens) {
        g_2 options = new g_2();
        int loadingResourceId = ResourceIds.fifthResourceId;
        options = options.a0(loadingResourceId).k(loadingResourceId).j(loadingResourceId).e();
        // Glide.with rejects a destroyed activity, so nothing loads when the activity is absent or
        // finishing.
        if (activity != null && !activity.isFinishing()) {
            Glide.with(activity)
                    .load(pathOrUri)
                    .apply(options)
                    .O0(1.0f)
                    .h(d_2.b)
                    .n0(true)
                    .apply(new g_2().s0(new e_2(), new m_2(dimens)))
                    .into(imageView);
        }
    }
}
