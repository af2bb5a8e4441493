// Stand-in for AndEngine's TouchEvent (renamed touch.PointerEvent): scene position, action, pointer id.
package touch;

import android.view.MotionEvent;

/**
 * obtain always allocates a new object and recycle only drops the MotionEvent, whereas AndEngine's
 * TouchEvent reuses pooled instances.
 */
public class PointerEvent {
    public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2, ACTION_CANCEL = 3, ACTION_OUTSIDE = 4;
    public float x, y;
    public int action, pointerId;
    public MotionEvent event;

    public static PointerEvent obtain(float x, float y, int action, int pointerId, MotionEvent event) {
        PointerEvent e = new PointerEvent();
        e.x = x;
        e.y = y;
        e.action = action;
        e.pointerId = pointerId;
        e.event = event;
        return e;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public int getAction() { return action; }
    public int getPointerId() { return pointerId; }
    public MotionEvent getEvent() { return event; }
    public boolean isDown() { return action == ACTION_DOWN; }
    public boolean isUp() { return action == ACTION_UP; }
    public boolean isMove() { return action == ACTION_MOVE; }
    public boolean isOutside() { return action == ACTION_OUTSIDE; }

    public void recycle() {
        event = null;
    }
}
