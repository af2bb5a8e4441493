/*
 * Reads a rectangle of the current GL framebuffer into a Bitmap, once per request. setRequest
 * stores the rectangle and listener and marks a read as pending. The next draw call performs the
 * read, hands the Bitmap or any exception to the listener, and clears the flag.
 */
package capture;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.IntBuffer;

import render.RenderState;
import gl.GlCommands;
import entity.RectangleEntity;

public class PixelReader extends RectangleEntity {
    public interface ReadListener {
        public void onBitmapReady(Bitmap bitmap);

        public void onError(Exception e);
    }

    public int left;
    public int top;
    public int width;
    public int height;

    public boolean pending = false;
    public ReadListener listener;

    /**
     * Reads full rows from 0 up to y+h and skips the first y in the loop, so the buffer holds
     * w*(y+h) ints. GL returns rows bottom-up, so source row i+y lands in output row h-i-1; with
     * h=2, row y goes to output row 1.
     */
    public static Bitmap readPixels(int x, int y, int w, int h) {
        int[] b = new int[w * (y + h)];
        IntBuffer ibb = IntBuffer.wrap(b);
        ibb.position(0);
        GLES20.glReadPixels(x, 0, w, y + h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ibb);

        // Flip vertically and swap the red and blue channels (RGBA -> ARGB)
        int[] pixels = new int[w * h];
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int pix = b[(i + y) * w + j];
                // Swaps the lowest and third colour bytes while alpha and green stay in place:
                // 0xFF0000FF becomes 0xFFFF0000.
                int pb = (pix >> 16) & 0xff;
                int pr = pix << 16 & 0x00ff0000;
                int pix2 = (pix & 0xff00ff00) | pr | pb;
                pixels[(h - i - 1) * w + j] = pix2;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    public void setRequest(int left, int top, int width, int height, ReadListener listener) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.listener = listener;
        pending = true;
    }

    @Override
    public void update(float dt) {
    }

    @Override
    public void draw(GlCommands gl, RenderState renderState) {
        if (pending) {
            try {
                Bitmap bitmap = PixelReader.readPixels(left, top, width, height);
                listener.onBitmapReady(bitmap);
            } catch (Exception e) {
                listener.onError(e);
            }
            // The flag is cleared after the callback even on error, so a request is served once. A
            // setRequest made inside the callback is cleared as well.
            pending = false;
        }
    }

    @Override
    public void reset() {
    }
}
