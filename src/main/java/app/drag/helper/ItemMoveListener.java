package app.drag.helper;

/**
 * Told when DragCallback moves an item to another position or swipes it away.
 */
public interface ItemMoveListener {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
