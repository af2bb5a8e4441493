package callbacks;

/**
 * Told when the effects menu is hidden.
 */
public interface MenuListener {
    void onMenuHidden();
}
