/*
 * Converts Android multi-touch motion events into single-pointer dispatches. Down and pointer-down
 * become action 0, and up and pointer-up become action 1. Each move sends one action-2 event for
 * every active pointer. Cancel and outside pass through with their own codes. Every branch ends in
 * TouchDispatcher.dispatchEvent, which queues the event on the inherited pool.
 */
package app.editor.gesture;

import android.view.MotionEvent;

public class MultiTouchHandler extends TouchDispatcher {
    /**
     * Extracts the pointer index from the high byte of the action, e.g. 0x0105 masked to 0x0100
     * and shifted by 8 gives index 1.
     */
    public final int getActionIndex(MotionEvent event) {
        return (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }

    /**
     * Reads id and coordinates at the action index, not index 0, so a second finger's down or up
     * reports that finger.
     */
    public final void dispatchPointerEvent(int pressed, MotionEvent event) {
        int actionIndex = getActionIndex(event);
        int pointerId = event.getPointerId(actionIndex);
        float x = event.getX(actionIndex);
        float y = event.getY(actionIndex);
        dispatchEvent(x, y, pressed, pointerId, event);
    }

    public final void dispatchAllPointers(MotionEvent event) {
        // A move event does not say which pointer changed, so every pointer is re-sent with its
        // current position.
        for (int i = event.getPointerCount() - 1; i >= 0; --i) {
            int pointerId = event.getPointerId(i);
            float x = event.getX(i);
            float y = event.getY(i);
            int action = 2;
            dispatchEvent(x, y, action, pointerId, event);
        }
    }

    @Override
    public void handleMotionEvent(MotionEvent motionEvent) {
        // Masking with 255 drops the pointer index bits, so pointer-down on any finger still
        // matches 5.
        int action = motionEvent.getAction() & 255;
        switch (action) {
            case 0:
            case 5:
                dispatchPointerEvent(0, motionEvent);
                return;

            case 1:
            case 6:
                dispatchPointerEvent(1, motionEvent);
                return;

            case 2:
                dispatchAllPointers(motionEvent);
                return;

            case 3:
            case 4:
                dispatchPointerEvent(action, motionEvent);
                return;

            default:
                // Any other masked action code reaches here and throws instead of being dropped.
                throw new IllegalArgumentException("Invalid Action detected: " + action);
        }
    }

}
