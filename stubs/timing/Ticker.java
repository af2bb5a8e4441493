// Stand-in for AndEngine's TimerHandler (renamed timing.Ticker): calls back every `interval` seconds of
// engine updates, once or repeatedly.
package timing;

public class Ticker {
    public final float interval;
    public final boolean repeat;
    public final TickListener listener;
    public float elapsed;
    public boolean done;

    public Ticker(float interval, boolean repeat, TickListener listener) {
        this.interval = interval;
        this.repeat = repeat;
        this.listener = listener;
    }

    public void onUpdate(float dt) {
        if (done) return;
        elapsed += dt;
        while (elapsed >= interval && !done) {
            elapsed -= interval;
            listener.onTick(this);
            if (!repeat) done = true;
            if (interval <= 0) break;
        }
    }
}
