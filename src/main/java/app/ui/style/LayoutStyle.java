/*
 * Names two layout modes, NORMAL and NEW_UI, as a plain enum with no fields.
 */
package app.ui.style;

public enum LayoutStyle {
    NORMAL, NEW_UI
}
