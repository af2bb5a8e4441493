/*
 * Callback a host implements to receive a tapped grid item and its position.
 */
package app.sticker;

public interface StickerClickListener {
    void onStickerClick(Object object, int position);
}
