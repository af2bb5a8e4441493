// Stand-in for AndEngine's RenderSurfaceView: shows the scene with a Canvas instead of GL - each
// sprite's bitmap at its position, size, scale, turn and alpha, coloured rectangles in their colour,
// non-sprite entities clipped to their bounds - redrawn on every engine update; render() gives the
// same picture as a bitmap.
package scene;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;

import entity.RectangleEntity;
import sprite.ActionResult;

public class SceneView extends View {
    public final SceneContext engine;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public SceneView(Context context, SceneContext engine) {
        super(context);
        this.engine = engine;
        engine.registerUpdateHandler(dt -> invalidate());
    }

    /** The scene's top-left width x height drawn into a bitmap. */
    public Bitmap render(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (engine.scene != null) draw(new Canvas(bitmap), engine.scene, 1f);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (engine.scene != null) draw(canvas, engine.scene, 1f);
    }

    public void draw(Canvas canvas, RectangleEntity e, float parentAlpha) {
        if (!e.visible) return;
        float alpha = parentAlpha * e.alpha;
        canvas.save();
        canvas.translate(e.x + e.width / 2f, e.y + e.height / 2f);
        canvas.rotate(e.rotation);
        canvas.scale(e.scaleX, e.scaleY);
        canvas.translate(-e.width / 2f, -e.height / 2f);
        RectF bounds = new RectF(0, 0, e.width, e.height);
        if (e instanceof ActionResult) {
            ActionResult sprite = (ActionResult) e;
            if (sprite.texture != null) {
                paint.setColor(0xFFFFFFFF);
                paint.setAlpha(Math.round(255 * alpha));
                canvas.drawBitmap(sprite.texture.getBitmap(), null, bounds, paint);
            }
        } else {
            canvas.clipRect(bounds);
            if (!(e instanceof Scene) && e.color.alpha > 0) {
                paint.setColor(android.graphics.Color.argb(Math.round(255 * e.color.alpha * alpha),
                        Math.round(255 * e.color.red), Math.round(255 * e.color.green), Math.round(255 * e.color.blue)));
                canvas.drawRect(bounds, paint);
            }
        }
        for (RectangleEntity child : new ArrayList<>(e.children)) draw(canvas, child, alpha);
        canvas.restore();
    }
}
