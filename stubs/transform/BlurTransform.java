// Stand-in for glide-transformations' BlurTransformation (not served; renamed transform.BlurTransform):
// a Glide transformation that box-blurs the bitmap with the given radius.
package transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransform extends BitmapTransformation {
    public final int radius;

    public BlurTransform(int radius) { this.radius = radius; }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap src, int outWidth, int outHeight) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h], out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    for (int k = -radius; k <= radius; k++) {
                        int xx = pass == 0 ? Math.min(w - 1, Math.max(0, x + k)) : x;
                        int yy = pass == 1 ? Math.min(h - 1, Math.max(0, y + k)) : y;
                        int c = in[yy * w + xx];
                        a += c >>> 24; r += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255; n++;
                    }
                    out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            int[] t = in; in = out; out = t;
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(in, 0, w, 0, 0, w, h);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        digest.update(("blur" + radius).getBytes());
    }

    @Override
    public boolean equals(Object o) { return o instanceof BlurTransform && ((BlurTransform) o).radius == radius; }

    @Override
    public int hashCode() { return 31 * radius + 7; }
}
