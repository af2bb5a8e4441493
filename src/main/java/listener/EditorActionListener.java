package listener;

/**
 * Receives the photo editor toolbar's tabs: crop, sticker and filter on release; text, draw, frame
 * and effect with the touch action (0 press, 1 release); and the bar being shown or hidden.
 */
public interface EditorActionListener {
    void onCropClick();

    void onStickerClick();

    void onFilterClick();

    void onTextTouch(int action);

    void onDrawTouch(int action);

    void onFrameTouch(int action);

    void onEffectTouch(int action);

    void onToolbarVisibilityChanged(int visibility);
}
