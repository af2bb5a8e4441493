package app.drag.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asked by an adapter's row to start dragging it.
 */
public interface TouchHelper {
    void onStartDrag(RecyclerView.ViewHolder holder);
}
