/*
 * Callback a StickerFragment's host receives with the tapped grid item and its position.
 */
package app.ui;

public interface OnStickerClickListener {
    void onStickerClick(Object content, int position);
}
