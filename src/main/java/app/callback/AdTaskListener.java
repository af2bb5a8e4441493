/*
 * Callback that receives an AdLoadTask through onTaskReady.
 */
package app.callback;

public interface AdTaskListener {
    void onTaskReady(AdLoadTask task);
}
