package listener;

/**
 * The editor's bottom bar: its toggle, left and right buttons.
 */
public interface ClickCallback {
    void onToggleClick();

    void onLeftClick();

    void onRightClick();
}
