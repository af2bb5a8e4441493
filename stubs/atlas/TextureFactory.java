// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (renamed atlas.TextureFactory):
// draws the bitmap source into the texture at (x, y) and returns the region over it.
package atlas;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import region.AssetTexture;
import region.RenderedTexture;
import shape.Shape;

public class TextureFactory {
    public static RenderedTexture create(ImageBuffer texture, Shape source, int x, int y) {
        Bitmap region = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        try {
            source.draw(new Canvas(region));
        } catch (Exception e) {
            throw new IllegalStateException("texture source failed", e);
        }
        new Canvas(texture.bitmap).drawBitmap(region, x, y, null);
        return new RenderedTexture(texture, region, x, y);
    }

    public static AssetTexture createRegion(ImageBuffer texture, Shape source, int x, int y) {
        return create(texture, source, x, y);
    }
}
