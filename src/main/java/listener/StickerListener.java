package listener;

import sprite.ActionResult;

/**
 * Told when a sticker layer adds, selects (event 2 = tap) or deletes a sticker.
 */
public interface StickerListener {
    void onStickerAdded(ActionResult sticker, int type);

    void onStickerEvent(ActionResult sticker, int type);

    void onStickerDeleted();
}
