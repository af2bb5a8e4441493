/*
 * Draws a rectangular frame from four thin edge rectangles and re-fits it to whichever sticker it
 * is laid out on.
 */
package app.editor;

import app.color.RgbaColor;
import scene.SceneContext;
import entity.RectangleEntity;

public class CropFrame extends RectangleEntity {
    public RectangleEntity leftEdge;
    public RectangleEntity rightEdge;
    public RectangleEntity topEdge;
    public RectangleEntity bottomEdge;

    public CropFrame(float x, float y, float w, float h, SceneContext context) {
        super(x, y, w, h, context);

        // Edges are 2 units thick; their 10-unit lengths are replaced by layoutHandles.
        topEdge = new RectangleEntity(0, 0, 10, 2, context);
        leftEdge = new RectangleEntity(0, 0, 2, 10, context);
        rightEdge = new RectangleEntity(0, 0, 2, 10, context);
        bottomEdge = new RectangleEntity(0, 0, 10, 2, context);

        topEdge.setColor(RgbaColor.FRAME_EDGE);
        leftEdge.setColor(RgbaColor.FRAME_EDGE);
        rightEdge.setColor(RgbaColor.FRAME_EDGE);
        bottomEdge.setColor(RgbaColor.FRAME_EDGE);

        attachChild(topEdge);
        attachChild(leftEdge);
        attachChild(rightEdge);
        attachChild(bottomEdge);
    }

    public void layoutHandles(TouchableSticker sticker) {
        // Detaching first lets the same frame move from one sticker to another, since it is
        // attached again at the end.
        detachSelf();
        setWidth(sticker.getWidth());
        setHeight(sticker.getHeight());

        topEdge.setWidth(getWidth());
        bottomEdge.setWidth(getWidth());
        leftEdge.setHeight(getHeight());
        rightEdge.setHeight(getHeight());

        // Left and top edges stay at 0 while right and bottom move to the far sides, e.g. a
        // 200x100 sticker puts the right edge at x 198 and the bottom edge at y 98.
        rightEdge.setX(getWidth() - rightEdge.getWidth());
        bottomEdge.setY(getHeight() - bottomEdge.getHeight());

        sticker.attachChild(this);
    }
}
