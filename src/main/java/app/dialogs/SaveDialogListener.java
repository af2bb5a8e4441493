package app.dialogs;

/**
 * SaveDialog's answers: btnSave calls onSave, btnNo calls onDiscard (cancel only closes it).
 */
public interface SaveDialogListener {
    void onSave();

    void onDiscard();
}
