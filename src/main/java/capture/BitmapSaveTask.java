/*
 * Captures a rectangle of the GL framebuffer and writes it to an image file. startCapture stores
 * the destination and listener and queues the rectangle on its PixelReader. When this entity is
 * drawn it forwards to the reader, which reads the pixels and calls back onBitmapReady or onError.
 * onBitmapReady blends in an optional centred overlay, then saveBitmap applies the static rotate,
 * scale and format settings and writes the file before the listener hears onSaved or onSaveError.
 */
package capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import utils.Logger;
import org.andengine.util.StreamUtils;
import render.RenderState;
import gl.GlCommands;
import entity.RectangleEntity;

public class BitmapSaveTask extends RectangleEntity implements PixelReader.ReadListener {
    public static enum ImageFormat {
        PNG, JPEG
    }

    public interface SaveListener {
        public void onSaved(String path);

        public void onSaveError(String path, Exception e);
    }

    /**
     * These save settings are static, so they apply to every instance and are read when each file
     * is written, not when a capture starts.
     */
    public static boolean rotate = false;
    /**
     * A value of -1 in either dimension turns scaling off; both dimensions must be set for scaling
     * to run.
     */
    public static int scaleWidth = -1;
    public static int scaleHeight = -1;
    public static ImageFormat format = ImageFormat.PNG;

    public final PixelReader reader = new PixelReader();

    // task
    public String path;
    public SaveListener listener;

    // Bitmap drawn centred over the next capture, then cleared
    public Bitmap overlay = null;

    /**
     * Offsets are computed in int arithmetic before becoming floats, so odd differences round
     * toward zero: a 101-pixel base under a 50-pixel overlay gives an offset of 25. An overlay
     * larger than the base gets a negative offset and is clipped.
     */
    public static Bitmap overlayBitmap(Bitmap base, Bitmap over) {
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), base.getConfig());
        Canvas canvas = new Canvas(bitmap);

        final float off_x = (base.getWidth() - over.getWidth()) / 2;
        final float off_y = (base.getHeight() - over.getHeight()) / 2;

        canvas.drawBitmap(base, 0, 0, null);
        canvas.drawBitmap(over, off_x, off_y, null);
        return bitmap;
    }

    /**
     * Scale factors are taken per axis, so the aspect ratio is not kept: going from 200x100 to
     * 100x100 gives factors of 0.5 and 1.0. A null bitmap is returned as null.
     */
    public static Bitmap scale(Bitmap bm, int width, int height) {
        if (bm == null) {
            return bm;
        }
        int w = bm.getWidth();
        int h = bm.getHeight();
        Matrix m = new Matrix();
        float scaleX = width / (float) w;
        float scaleY = height / (float) h;
        m.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bm, 0, 0, w, h, m, true);
    }

    /**
     * For a 90-degree turn the copy's width and height are swapped.
     */
    public static Bitmap rotate(Bitmap bm, int degrees) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
    }

    public static void saveBitmap(Bitmap bitmap, String path) throws FileNotFoundException {
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(path);
            Bitmap toSave = bitmap;
            // Rotation runs before scaling, so scaleWidth and scaleHeight describe the rotated
            // image.
            if (rotate) {
                toSave = rotate(toSave, -90);
            }

            if (BitmapSaveTask.scaleWidth != -1 && BitmapSaveTask.scaleHeight != -1) {
                toSave = BitmapSaveTask.scale(toSave, BitmapSaveTask.scaleWidth, BitmapSaveTask.scaleHeight);
            }

            // Quality 100 only matters for JPEG; PNG is lossless and ignores it.
            if (format == ImageFormat.PNG) {
                toSave.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } else {
                toSave.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            }
        } catch (FileNotFoundException e) {
            StreamUtils.close(stream);
            Logger.error("Error saving file to: " + path, e);
            throw e;
        } finally {
            StreamUtils.close(stream);
        }
    }

    @Override
    public void update(float secondsElapsed) {
    }

    @Override
    public void onError(Exception e) {
        listener.onSaveError(path, e);
    }

    /**
     * Nothing is read yet; the reader takes the pixels on the next draw. Calling this again before
     * then replaces the rectangle, path and listener, so only the last request is saved.
     */
    public void startCapture(int left, int top, int width, int height, String path, SaveListener listener) {
        this.path = path;
        this.listener = listener;
        reader.setRequest(left, top, width, height, this);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        try {
            // The overlay is cleared after one use, so it affects only this capture.
            if (overlay != null) {
                bitmap = overlayBitmap(bitmap, overlay);
                overlay = null;
            }
            saveBitmap(bitmap, path);
            listener.onSaved(path);
        } catch (FileNotFoundException e) {
            listener.onSaveError(path, e);
        }
    }

    @Override
    public void draw(GlCommands gl, RenderState renderState) {
        reader.draw(gl, renderState);
    }

    @Override
    public void reset() {
    }
}
