package listener;

import sprite.ActionResult;
import touch.PointerEvent;
import widget.StickerTouchListener;

/**
 * A touch area of the editor scene that also owns sticker buttons: a click on its button deletes the
 * selected item; the other button events map to the gesture callbacks.
 */
public interface TouchHandler extends StickerTouchListener {
    boolean onTouch(PointerEvent event, float x, float y);

    ActionResult onDoubleTap(ActionResult event);

    ActionResult onScroll(ActionResult event);

    ActionResult onLongPress(ActionResult event);

    ActionResult onFling(ActionResult event);

    ActionResult onDeleteItem(ActionResult event);

    @Override
    default ActionResult onPressed(ActionResult button) { return null; }

    @Override
    default ActionResult onReleased(ActionResult button) { return null; }

    @Override
    default ActionResult onClicked(ActionResult button) { return onDeleteItem(button); }

    @Override
    default ActionResult onCancelled(ActionResult button) { return null; }

    @Override
    default ActionResult onMoved(ActionResult button) { return onScroll(button); }
}
