/*
 * Single callback receiving each touch event together with the view it hit.
 */
package app.callback;

import android.view.MotionEvent;
import android.view.View;

public interface TouchListener {
    void onTouch(View view, MotionEvent event);
}
