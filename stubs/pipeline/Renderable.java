// Stand-in for AndEngine's IUpdateHandler as the background renderer uses it (renamed pipeline.Renderable).
package pipeline;

public interface Renderable {
    void update(float secondsElapsed);
}
