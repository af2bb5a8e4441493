package widget;

import sprite.ActionResult;

/**
 * Reports the press cycle of a tappable sticker button (app.editor.sticker.StickerView).
 */
public interface StickerTouchListener {
    ActionResult onPressed(ActionResult button);

    ActionResult onReleased(ActionResult button);

    ActionResult onClicked(ActionResult button);

    ActionResult onCancelled(ActionResult button);

    ActionResult onMoved(ActionResult button);
}
