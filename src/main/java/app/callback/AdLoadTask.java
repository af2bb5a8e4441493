/*
 * Runs load() on a batch of AdLoadable items on the AsyncTask worker thread, then reports back on
 * the UI thread. doInBackground keeps the passed array in items and sets done once the loop has
 * called load() on all of them; onPostExecute then calls onLoaded on each non-null item. On
 * cancellation the framework's onCancelled(Result) also invokes onCancelled(), so items first get
 * onCancelled() and then onLoadCancelled(done), where done tells whether the loads had finished.
 */
package app.callback;

import android.os.AsyncTask;

import utils.Logger;

public class AdLoadTask extends AsyncTask<AdLoadable, Integer, Void> {
    public boolean done = false;
    public AdLoadable[] items;

    public AdLoadTask() {
    }

    @Override
    public Void doInBackground(AdLoadable... items) {
        if (items != null) {
            this.items = items;
            int count = items.length;

            for (int index = 0; index < count; ++index) {
                AdLoadable item = items[index];
                item.load();
            }
        }

        this.done = true;
        return null;
    }

    @Override
    public void onCancelled(Void aVoid) {
        super.onCancelled(aVoid);
        AdLoadable[] loaded;
        int count;
        // items stays null if the task was cancelled before doInBackground stored it, or was
        // executed with a null array; then no item is told.
        if (this.items != null) {
            loaded = this.items;
            count = loaded.length;

            for (int index = 0; index < count; ++index) {
                if (this.items != null && this.items[index] != null) {
                    this.items[index].onLoadCancelled(this.done);
                }
            }
        }

        Logger.print("AsyncTaskLoader", "onCancelled result = " + aVoid);
    }

    @Override
    public void onPostExecute(Void aVoid) {
        if (this.items != null) {
            AdLoadable[] loaded = this.items;
            int count = loaded.length;

            for (int index = 0; index < count; ++index) {
                AdLoadable item = loaded[index];
                if (item != null) {
                    item.onLoaded();
                }
            }
        }

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Reset before work starts, so a cancel reported mid-load passes false to onLoadCancelled.
        this.done = false;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        if (this.items != null) {
            AdLoadable[] loaded = this.items;
            int count = loaded.length;

            for (int index = 0; index < count; ++index) {
                AdLoadable item = loaded[index];
                if (item != null) {
                    item.onCancelled();
                }
            }
        }

        Logger.print("AsyncTaskLoader", "onCancelled");
    }
}
