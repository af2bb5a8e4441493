/*
 * Lists the display modes callers can choose between; it carries no data or behavior.
 */
package display;

public enum DisplayMode {
    NORMAL,
    NEW_UI
}
