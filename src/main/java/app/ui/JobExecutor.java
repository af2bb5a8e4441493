/*
 * Starts a background load when UiHelper's queue delivers it. runAsyncWithCallback posts this
 * object through postAction, and onClosed then runs a fresh AdLoadTask whose JobWorker reports
 * back through adResultListener.
 */
package app.ui;

import android.os.AsyncTask;

import app.callback.AdLoadTask;
import app.callback.AdResultListener;
import app.callback.AdTaskListener;
import app.callback.BaseAdListener;

public class JobExecutor implements BaseAdListener {

    public final AdResultListener adResultListener;
    public final AdTaskListener adTaskListener;

    public JobExecutor(UiHelper uiHelper, AdResultListener adResultListener, AdTaskListener adTaskListener) {
        this.adResultListener = adResultListener;
        this.adTaskListener = adTaskListener;

    }

    @Override
    public void onClosed() {
        AdLoadTask adLoadTask = new AdLoadTask();
        adLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new JobWorker(this, null, adLoadTask));
        // runAsync passes null for this listener, so the ready hook is optional.
        if (adTaskListener != null) {
            adTaskListener.onTaskReady(adLoadTask);
        }
    }
}
