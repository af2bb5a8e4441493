/*
 * Base layer that keeps its drawing inside a scissor box and can build a texture by tiling a
 * bitmap. The render override maps the four local corners to screen points and flips their Y
 * against the viewport height. It then sets the bounding box of those points as the GL scissor
 * before the inherited drawing runs. Subclasses use createTiledLayer to paint a bitmap into a
 * render target of a given size.
 */
package app.photoeditor.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.opengl.GLES20;

import java.util.ArrayList;

import libs.photoeditor.ui.activity.PhotoEditorActivity;

public abstract class ClipLayer extends o.a.c.e.a {
    public PhotoEditorActivity editor;
    public o.a.e.e.e_2 scene;
    public ArrayList<o.a.e.c.h.c.a> textures;

    public ClipLayer(PhotoEditorActivity editor, float x, float y, float w, float h, o.a.e.e.e_2 scene) {
        super(x, y, w, h, scene);
        this.editor = editor;
        // The scene argument goes only to the super constructor, and this field comes from the
        // editor instead.
        this.scene = editor.B0();
        textures = new ArrayList<>();
        new ArrayList<>();
    }

    public o.a.e.c.h.c.c.c_2 createTiledLayer(int width, int height, Bitmap bitmap) {
        o.a.e.c.h.c.c.b_2 diffuseRenderTarget = new o.a.e.c.h.c.c.b_2(width, height);
        return new o.a.e.c.h.c.c.d.a(diffuseRenderTarget) {
            @Override
            public void i(Canvas canvas) throws Exception {
                g.setAntiAlias(true);
                g.setDither(true);
                // REPEAT on both axes tiles the bitmap, so a rect larger than the bitmap is filled
                // with copies rather than stretched edge pixels.
                final BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                g.setShader(bitmapShader);
                canvas.drawRect(0, 0, width, height, g);
            }
        };
    }

    // Restricts drawing to the screen-space bounding box of the layer's corners.
    @Override
    public void u0(o.a.e.d.b_2 state, o.a.b.a.a viewport) {
        // This value is read before drawing and written back with state.F afterwards, so the
        // inherited draw does not leave it changed.
        boolean blendEnabled = state.n();
        int viewportHeight = viewport.r();
        float[] lb = a0(0, 0);
        int leftBottomX = Math.round(lb[0]);
        // Subtracting from the viewport height flips Y. For example, height 1000 and point y 300
        // give 700.
        int leftBottomY = viewportHeight - Math.round(lb[1]);
        float[] lt = a0(0, Z);
        int leftTopX = Math.round(lt[0]);
        int leftTopY = viewportHeight - Math.round(lt[1]);
        float[] rt = a0(Y, Z);
        int rightTopX = Math.round(rt[0]);
        int rightTopY = viewportHeight - Math.round(rt[1]);
        float[] rb = a0(Y, 0);
        int rightBottomX = Math.round(rb[0]);
        int rightBottomY = viewportHeight - Math.round(rb[1]);

        // The corners may be rotated, so the min and max over all four give the enclosing box.
        // Corners at x 10 or 60 and y 20 or 80 give a box at 10,20 that is 50 by 60.
        int minX = min(leftBottomX, leftTopX, rightTopX, rightBottomX);
        int maxX = max(leftBottomX, leftTopX, rightTopX, rightBottomX);
        int minY = min(leftBottomY, leftTopY, rightTopY, rightBottomY);
        int maxY = max(leftBottomY, leftTopY, rightTopY, rightBottomY);
        int rectX = minX;
        int rectY = minY;
        int rectWidth = maxX - minX;
        int rectHeight = maxY - minY;

        android.opengl.GLES20.glScissor(rectX, rectY, rectWidth, rectHeight);
        // An IndexOutOfBoundsException from the inherited draw is printed and swallowed, so the
        // state is still restored below.
        try {
            super.u0(state, viewport);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        state.F(blendEnabled);
    }

    public int max(int a, int b, int c, int d) {
        int max = a;
        if (b > max) max = b;
        if (c > max) max = c;
        if (d > max) max = d;
        return max;
    }

    public int min(int a, int b, int c, int d) {
        int min = a;
        if (b < min) min = b;
        if (c < min) min = c;
        if (d < min) min = d;
        return min;
    }
}
