// Stand-in for AndEngine's RunnablePoolItem (renamed pool.PoolItem): a recyclable runnable.
package pool;

public abstract class PoolItem implements Runnable {
    public void onRecycle() {
    }
}
