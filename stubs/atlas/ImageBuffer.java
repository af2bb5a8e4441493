// Stand-in for AndEngine's BitmapTextureAtlas (renamed atlas.ImageBuffer): a texture of a given size
// kept in memory as a bitmap; load/unload only register it with the engine's texture list.
package atlas;

import android.graphics.Bitmap;

import format.ImageFormat;
import scene.SceneContext;
import texture.ColorSpace;

public class ImageBuffer {
    public final SceneContext manager;
    public final int width, height;
    public final ImageFormat format;
    public final ColorSpace colorSpace;
    public Bitmap bitmap;
    public boolean loaded;

    public ImageBuffer(SceneContext manager, int width, int height, ImageFormat format, ColorSpace colorSpace) {
        this.manager = manager;
        this.width = width;
        this.height = height;
        this.format = format;
        this.colorSpace = colorSpace;
        this.bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
    }

    public void load() {
        if (!loaded && manager != null) manager.textures.add(this);
        loaded = true;
    }

    public void unlock() { load(); }

    public void unload() {
        if (manager != null) manager.textures.remove(this);
        loaded = false;
    }

    public void release() { unload(); }

    public boolean isLoaded() { return loaded; }
}
