// Stand-in for AndEngine's GLState (renamed gl.GlCommands): remembers the scissor flag, issues no GL.
package gl;

import android.graphics.Bitmap;

import app.texture.PixelFormat;

public class GlCommands {
    public boolean scissorEnabled;

    public boolean isScissorEnabled() { return scissorEnabled; }

    public boolean setScissorEnabled(boolean enabled) {
        boolean old = scissorEnabled;
        scissorEnabled = enabled;
        return old;
    }

    /** Would upload the bitmap into the bound texture; the stand-in has no GL texture. */
    public void glTexSubImage2D(int target, int level, int x, int y, Bitmap bitmap, PixelFormat format) {
    }
}
