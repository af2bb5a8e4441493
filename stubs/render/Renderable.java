// Stand-in for AndEngine's IUpdateHandler (renamed render.Renderable): called on each engine update.
package render;

public interface Renderable {
    void onUpdate(float secondsElapsed);

    default void reset() {
    }
}
