/*
 * Callback interface whose one method takes no arguments and returns nothing.
 */
package app.media;

public abstract interface ActionCallback {
  public void onAction();
}
