/*
 * Adapts ItemTouchHelper's drag and swipe callbacks to an ItemMoveListener, passing adapter
 * positions rather than view holders. ItemTouchHelper reads the two public flags through
 * isLongPressDragEnabled and isItemViewSwipeEnabled, so a change to them applies to the next
 * gesture.
 */
package app.drag.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves rows in any direction in a grid (up/down only in a list) and swipes them away sideways,
 * each as far as DragHelper allows, reporting to the ItemMoveListener.
 */
public class DragCallback extends ItemTouchHelper.Callback {
    public final ItemMoveListener listener;
    public boolean dragEnabled = true;
    public boolean swipeEnabled = true;

    public DragCallback(ItemMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // A GridLayoutManager also allows sideways drags, since neighbours sit to the left and
        // right; any other layout manager allows vertical drags only.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // START and END follow the layout direction, so in a right-to-left layout the swipe sides
        // are swapped.
        return makeMovementFlags(dragFlags, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
        // The listener's answer is returned as is; true tells ItemTouchHelper that the move took
        // place.
        return listener.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
