/*
 * Receives each pointer event that TouchDispatcher runs; TouchDispatcher ignores the boolean
 * result.
 */
package app.editor.gesture;

import touch.PointerEvent;

public interface GestureListener {
    boolean onGesture(PointerEvent touchEvent);
}
