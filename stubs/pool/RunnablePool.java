// Stand-in for AndEngine's RunnablePoolUpdateHandler (renamed pool.RunnablePool): items posted from any
// thread run, then are recycled, on the next engine update.
package pool;

import java.util.ArrayList;

public abstract class RunnablePool<T extends PoolItem> {
    public final ArrayList<T> free = new ArrayList<>();
    public final ArrayList<T> posted = new ArrayList<>();

    public abstract T createItem();

    public synchronized T obtain() {
        return free.isEmpty() ? createItem() : free.remove(free.size() - 1);
    }

    public synchronized void post(T item) {
        posted.add(item);
    }

    public void onUpdate(float dt) {
        ArrayList<T> batch;
        synchronized (this) {
            batch = new ArrayList<>(posted);
            posted.clear();
        }
        for (T item : batch) {
            item.run();
            item.onRecycle();
            synchronized (this) {
                free.add(item);
            }
        }
    }
}
