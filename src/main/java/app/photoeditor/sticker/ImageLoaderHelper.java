/*
 * Loads an image URI into a shared ImageView through the d.l.a.b.d_2 singleton. loadImage calls
 * initImageLoader first, so the singleton is configured before its c method receives the URI, the
 * view, null and both listeners.
 */
package app.photoeditor.sticker;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageLoaderHelper {
    /**
     * Created on the first getImageView call and reused afterwards. Its tag keeps the URI of that
     * first call only, since later URIs are ignored.
     */
    public static ImageView currentView;

    public static void loadImage(Activity activity, String image, ImageViewTarget imageLoadingListener, d.l.a.b.o.b_2 listener) {
        initImageLoader(activity);
        d.l.a.b.d_2 imageLoader = d.l.a.b.d_2.f();
        imageLoader.c(image, getImageView(activity, image), null, imageLoadingListener, listener);
    }

    public static ImageView getImageView(Activity activity, String uri) {
        d.l.a.b.j.e_2 targetSize = new d.l.a.b.j.e_2(0, 0);

        if (null == currentView) {
            currentView = new ImageView(activity);
            currentView.setLayoutParams(new ViewGroup.LayoutParams(targetSize.b(), targetSize.a()));
            currentView.setTag(uri);
        }
        return currentView;
    }

    public static void initImageLoader(Activity activity) {
        // When h() returns true nothing is rebuilt; otherwise the options and configuration built
        // below are passed to g.
        if (d.l.a.b.d_2.f().h()) {
            return;
        }

        d.l.a.b.c_2.b_2 builder = new d.l.a.b.c_2.b_2();
        builder.u(true);
        d.l.a.b.c_2 buildedOption = builder.t();

        d.l.a.b.e_2.b_2 configBuilder = new d.l.a.b.e_2.b_2(activity);
        configBuilder.x(10);
        configBuilder.v(new d.l.a.b.m.a(activity, 10000, 20000));
        configBuilder.u(buildedOption);
        configBuilder.y();
        d.l.a.b.e_2 buildedConfig = configBuilder.t();

        d.l.a.b.d_2.f().g(buildedConfig);
    }
}
