// Stand-in for AndEngine's TextureRegion made from a bitmap source (renamed region.RenderedTexture).
package region;

import android.graphics.Bitmap;

import atlas.ImageBuffer;

public class RenderedTexture extends AssetTexture {
    public RenderedTexture(ImageBuffer texture, Bitmap bitmap, float x, float y) {
        super(texture, bitmap, x, y);
    }
}
