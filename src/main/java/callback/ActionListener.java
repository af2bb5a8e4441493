package callback;

/**
 * The two buttons of dialog.ActionDialog (primary: delete the selected item; secondary: keep it).
 */
public interface ActionListener {
    void onPrimaryAction();

    void onSecondaryAction();
}
