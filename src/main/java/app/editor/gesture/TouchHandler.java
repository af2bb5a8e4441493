/*
 * Contract for handlers taking raw motion events and reporting to a GestureListener.
 */
package app.editor.gesture;

import android.view.MotionEvent;

import render.Renderable;

public interface TouchHandler extends Renderable{
    void handleMotionEvent(MotionEvent event);

    void setListener(GestureListener listener);
}
