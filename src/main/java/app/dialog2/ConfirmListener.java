/*
 * Callbacks fired by ConfirmDialog: onSave from its save button and onCancel from its no button.
 */
package app.dialog2;

public interface ConfirmListener {
    void onSave();

    void onCancel();
}
