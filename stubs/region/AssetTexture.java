// Stand-in for AndEngine's TextureRegion (renamed region.AssetTexture): the region's bitmap and size.
package region;

import android.graphics.Bitmap;

import atlas.ImageBuffer;

public class AssetTexture {
    public final ImageBuffer texture;
    public final Bitmap bitmap;
    public final float x, y, width, height;

    public AssetTexture(ImageBuffer texture, Bitmap bitmap, float x, float y) {
        this.texture = texture;
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        // The size comes from the bitmap here, whereas AndEngine's TextureRegion takes width and
        // height as arguments.
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    public Bitmap getBitmap() { return bitmap; }
    public ImageBuffer getTexture() { return texture; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
}
