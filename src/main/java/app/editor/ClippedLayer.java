/*
 * Abstract rectangle entity that uses the OpenGL scissor test to limit everything it draws to its
 * on-screen area, and that can build shapes filled with a repeating bitmap. onDraw projects the
 * four corners to the screen and enables scissoring around their bounding box. It then draws
 * through the superclass and restores the earlier scissor state. The shapes list starts empty.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.opengl.GLES20;

import java.util.ArrayList;

import entity.RectangleEntity;
import gl.GlCommands;
import atlas.ImageBuffer;
import libs.photoeditor.ui.activity.PhotoEditorActivity;
import paint.PaintShape;
import render.RenderState;
import scene.SceneContext;
import shape.Shape;
import shape.ShapeBounds;

public abstract class ClippedLayer extends RectangleEntity {
    public PhotoEditorActivity activity;
    public SceneContext engine;
    public ArrayList<ImageBuffer> shapes;

    public ClippedLayer(PhotoEditorActivity activity, float x, float y, float width, float height, SceneContext engine) {
        super(x, y, width, height, engine);

        this.activity = activity;
        this.engine = activity.getSceneContext();

        shapes = new ArrayList<>();

        new ArrayList<>();
    }

    /**
     * The BitmapShader repeats bgSrc in both directions from the origin, so a 100 x 100 bitmap
     * drawn into a 250 x 100 shape shows two and a half tiles across.
     */
    public Shape createTiledShape(final int width, final int height, final Bitmap bgSrc) {
        ShapeBounds bounds = new ShapeBounds(width, height);
        return new PaintShape(bounds) {
            @Override
            public void draw(Canvas gc) throws Exception {
                paint.setAntiAlias(true);
                paint.setDither(true);
                BitmapShader shader = new BitmapShader(bgSrc, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                paint.setShader(shader);
                gc.drawRect(0, 0, width, height, paint);
            }
        };
    }

    @Override
    public void onDraw(GlCommands gb, RenderState rs) {
        // Remembered so the caller's scissor setting can be put back after drawing.
        boolean isScissorEnabled = gb.isScissorEnabled();

        int canvasHeight = rs.getHeight();

        // Each corner is flipped vertically because glScissor counts y from the bottom of the
        // surface while the projected points count from the top; with a height of 1000, a point at
        // y 200 becomes 800.
        float p1[] = toScreenCoords(0, 0);
        int y1 = Math.round(p1[0]);
        int y1_2 = canvasHeight - Math.round(p1[1]);

        float p2[] = toScreenCoords(0, height);
        int x2 = Math.round(p2[0]);
        int y2 = canvasHeight - Math.round(p2[1]);

        float p3[] = toScreenCoords(width, height);
        int x3 = Math.round(p3[0]);
        int y3 = canvasHeight - Math.round(p3[1]);

        float p4[] = toScreenCoords(width, 0);
        int x4 = Math.round(p4[0]);
        int y4 = canvasHeight - Math.round(p4[1]);

        // Taking the min and max over all four corners keeps the box covering the rectangle even
        // when it is rotated or flipped. These locals hide the entity's own width and height
        // fields.
        int x = minOfFour(y1, x2, x3, x4);
        int width = maxOfFour(y1, x2, x3, x4) - x;
        int y = minOfFour(y1_2, y2, y3, y4);
        int height = maxOfFour(y1_2, y2, y3, y4) - y;

        gb.setScissorEnabled(true);
        GLES20.glScissor(x, y, width, height);
        // An IndexOutOfBoundsException from drawing is printed and swallowed, so the scissor state
        // below is still restored.
        try {
            super.onDraw(gb, rs);
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        gb.setScissorEnabled(isScissorEnabled);
    }

    public int minOfFour(int a, int b, int c, int d) {
        int m = a;
        if (b < m) m = b;
        if (c < m) m = c;
        if (d < m) m = d;

        return m;
    }

    public int maxOfFour(int a, int b, int c, int d) {
        int m = a;
        if (b > m) m = b;
        if (c > m) m = c;
        if (d > m) m = d;

        return m;
    }
}
