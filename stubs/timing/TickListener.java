// Stand-in for AndEngine's ITimerCallback (renamed timing.TickListener).
package timing;

public interface TickListener {
    void onTick(Ticker ticker);
}
