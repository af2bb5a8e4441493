/*
 * Callback for the four touch phases, each given the touched view and its MotionEvent.
 */
package app.callback;

import android.view.MotionEvent;
import android.view.View;

public interface GestureListener {
    void onDown(View view, MotionEvent event);

    void onMove(View view, MotionEvent event);

    void onUp(View view, MotionEvent event);

    void onCancel(View view, MotionEvent event);
}
