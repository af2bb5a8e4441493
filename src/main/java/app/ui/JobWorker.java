/*
 * Serves as the callback object for one AdLoadTask. It forwards each lifecycle hook to AdLoadable
 * and, through the owning JobExecutor, reports completion as onComplete and cancellation as
 * onResult with the task's cancel flag.
 */
package app.ui;

import app.callback.AdLoadTask;
import app.callback.AdLoadable;

public class JobWorker extends AdLoadable {
    public final JobExecutor executor;
    public final AdLoadTask task;

    public JobWorker(JobExecutor executor, Object obj, AdLoadTask adLoadTask) {
        // JobExecutor passes null here.
        super(obj);
        this.executor = executor;
        task = adLoadTask;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onProgress(boolean userCancelled) {
        super.onProgress(userCancelled);
    }

    @Override
    public void onPostExecute() {
        super.onPostExecute();
        executor.adResultListener.onComplete();
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        executor.adResultListener.onResult(task.isCancelled());
    }
}
