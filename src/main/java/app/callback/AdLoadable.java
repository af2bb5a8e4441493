package app.callback;

/**
 * One unit of work of an AdLoadTask. load() runs on the task's worker thread; onLoaded() and
 * onLoadCancelled(done) run on the main thread when the task ends or is cancelled. The work itself
 * is the subclass's onCancelled() hook (JobWorker hands it to its listener's onResult with the
 * task's cancelled flag), so a cancelled task calls that hook once more, on the main thread.
 */
public abstract class AdLoadable {
    public final Object data;

    public AdLoadable(Object data) {
        this.data = data;
    }

    public void onPreExecute() {
    }

    public void onProgress(boolean userCancelled) {
    }

    public void onPostExecute() {
    }

    public void onCancelled() {
    }

    public void load() {
        onPreExecute();
        onCancelled();
    }

    public void onLoaded() {
        onPostExecute();
    }

    public void onLoadCancelled(boolean done) {
        onProgress(!done);
    }
}
