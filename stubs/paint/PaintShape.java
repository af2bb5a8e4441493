// Stand-in for AndEngine's BaseBitmapTextureAtlasSourceDecorator (renamed paint.PaintShape): a
// texture source drawn with a Paint by the subclass.
package paint;

import android.graphics.Paint;

import shape.Shape;
import shape.ShapeBounds;

public abstract class PaintShape extends Shape {
    public final Paint paint = new Paint();

    public PaintShape(ShapeBounds bounds) { super(bounds); }
}
