// Stand-in for AndEngine's IBitmapTextureAtlasSource (renamed shape.Shape): draws itself into a canvas.
package shape;

import android.graphics.Canvas;

public abstract class Shape {
    public final ShapeBounds bounds;

    public Shape(ShapeBounds bounds) { this.bounds = bounds; }

    public int getWidth() { return bounds.width; }
    public int getHeight() { return bounds.height; }

    public abstract void draw(Canvas canvas) throws Exception;
}
