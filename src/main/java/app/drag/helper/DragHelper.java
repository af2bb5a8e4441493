package app.drag.helper;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * ItemTouchHelper over a DragCallback whose long-press drag and swipe can be switched off.
 */
public class DragHelper extends ItemTouchHelper {
    public final DragCallback callback;

    public DragHelper(DragCallback callback) {
        super(callback);
        this.callback = callback;
    }

    public void setDragEnabled(boolean enabled) {
        callback.dragEnabled = enabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        callback.swipeEnabled = enabled;
    }
}
