/*
 * Renders single glyphs into small bitmaps with an Android Canvas and copies each one into a
 * shared GL texture at that glyph's texture position. Glyphs waiting to be uploaded sit in
 * pendingGlyphs: requeueAll refills that list from glyphs, and uploadPending drains it while
 * holding the same lock. The canvas, paints and font metrics must be set before any rendering, and
 * uploads happen only once the texture context reports that it is loaded.
 */
package app.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.SparseArray;

import java.util.ArrayList;

import org.andengine.opengl.font.exception.FontException;

import app.texture.GlTextureContext;
import app.texture.PixelFormat;
import gl.GlCommands;
import app.math.NumberUtil;

public class GlyphPage {
    public GlTextureContext textureContext;
    public Canvas canvas;
    public Paint fillPaint;
    public Paint backgroundPaint;
    public Paint.FontMetrics fontMetrics;
    public SparseArray<GlyphInfo> glyphs;
    public ArrayList<GlyphInfo> pendingGlyphs;
    public void drawText(String text, float x, float y) {
        // The +1 shift places the text inside the one-pixel border that renderGlyph adds around
        // each bitmap.
        canvas.drawText(text, x + 1, y + 1, fillPaint);
    }
        
    
    
    public float ascent() {
        return fontMetrics.ascent;
    }
    public Bitmap renderGlyph(GlyphInfo info) throws FontException {
        String value = String.valueOf(info.character);
        // Two extra pixels give a one-pixel border on each side; for example, a glyph 10 wide gets
        // a 12-pixel-wide bitmap.
        int bmpWidth = info.width + 2;
        int bmpHeight = info.height + 2;
        Bitmap bmp = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bmp);
        // The bitmap is filled with the background paint first, so the border and the space around
        // the glyph take that colour.
        canvas.drawRect(0, 0, (float)bmp.getWidth(), (float)bmp.getHeight(), backgroundPaint);
        float textX = -info.offsetX;
        // Android's ascent is negative, so this moves the baseline down; with offsetY 0 and ascent
        // -12, textY is 12, and drawText draws at 13.
        float textY = -(info.offsetY + ascent());
        drawText(value, textX, textY);
        return bmp;
    }

   
    /**
     * Every stored glyph is appended, including ones that are already pending, so the next
     * uploadPending redraws them all.
     */
    public synchronized void requeueAll() {
        ArrayList<GlyphInfo> list = this.pendingGlyphs;
        SparseArray<GlyphInfo> items = this.glyphs;
        for (int index = items.size() - 1; index >= 0; --index) {
            GlyphInfo item = items.valueAt(index);
            list.add(item);
        }
    }

     public synchronized void uploadPending(GlCommands g) {
        // 1. Only upload while the texture is loaded
        if (!textureContext.isLoaded()) {
            // The pending glyphs stay queued, so a later call made after the texture loads still
            // uploads them.
            return;
        }
        ArrayList<GlyphInfo> pendingList = this.pendingGlyphs;
        if (pendingList.size() <= 0) {
            return;
        }
        
        // 2. Bind the texture
        textureContext.bind(g);
        PixelFormat format = textureContext.getPixelFormat();
        // When this is true, GLUtils uploads the bitmap directly; otherwise g performs the upload
        // using the page's pixel format.
        boolean canUseTexSubImage = textureContext.getOptions().preMultiplyAlpha;
        
        // 3. Process each pending glyph
        for (int i = pendingList.size() - 1; i >= 0; i--) {
            GlyphInfo glyphInfo = pendingList.get(i);
            
            // 4. Whitespace glyphs have nothing to draw
            if (glyphInfo.isWhitespace()) {
                // Skipped glyphs are still removed when the list is cleared at the end.
                continue;
            }
            
            // 5. Render glyph to bitmap
            Bitmap bitmap = this.renderGlyph(glyphInfo);
            
            // 6. Power-of-two RGBA_8888 bitmaps keep the default unpack alignment
            int actualWidth = bitmap.getWidth();
            int actualHeight = bitmap.getHeight();
            // Sizes include the border: a glyph 14 by 30 gives a 16 by 32 bitmap, so width and
            // height must both be powers of two and the format RGBA_8888.
            boolean isPowerOfTwo = NumberUtil.isPowerOfTwo(actualWidth) 
                    && NumberUtil.isPowerOfTwo(actualHeight) 
                    && format == PixelFormat.RGBA_8888;
            
            // 7. Set pixel storage (3317 = GL_UNPACK_ALIGNMENT)
            if (!isPowerOfTwo) {
                // An alignment of 1 makes GL read rows with no padding between them.
                GLES20.glPixelStorei(3317, 1);
            }
            
            // 8. Upload bitmap to texture
            if (canUseTexSubImage) {
                // 3553 is GL_TEXTURE_2D; the bitmap is written into mip level 0 at the glyph's
                // texture coordinates.
                GLUtils.texSubImage2D(3553, 0, glyphInfo.textureX, glyphInfo.textureY, bitmap);
            } else {
                g.glTexSubImage2D(3553, 0, glyphInfo.textureX, glyphInfo.textureY, bitmap, format);
            }
            
            // 9. Restore pixel storage
            if (!isPowerOfTwo) {
                // This puts back GL's default alignment of 4, so later uploads see the usual
                // state.
                GLES20.glPixelStorei(3317, 4);
            }
            
            // 10. Clean up
            bitmap.recycle();
        }
        
        // 11. Clear pending list
        pendingList.clear();
        
        // 12. Hint to garbage collector
        System.gc();
    }
}
