/*
 * Receives the text chosen by whatever component reports a selection.
 */
package app.adapter2;

public interface StringCallback {
    void onTextSelected(String text);
}
