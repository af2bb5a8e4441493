/*
 * Forwards each motion event as pointer 0 with primary coordinates and the raw action,
 * pointer-index bits included.
 */
package app.editor.gesture;

import android.view.MotionEvent;

public class  SingleTouchHandler extends TouchDispatcher {
    @Override
    public void handleMotionEvent(MotionEvent motionEvent) {
        dispatchEvent(motionEvent.getX(), motionEvent.getY(), motionEvent.getAction(), 0, motionEvent);
    }
}
