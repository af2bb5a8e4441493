// Stand-in for AndEngine's Engine/VertexBufferObjectManager (renamed scene.SceneContext): holds the
// scene, the loaded textures and the tickers, and runs update frames on the main looper (~30 fps)
// instead of a GL thread; nothing is drawn.
package scene;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import atlas.ImageBuffer;
import gl.GlCommands;
import render.RenderState;
import render.Renderable;
import timing.Ticker;

/**
 * Runs registered update handlers, then tickers, then the scene, once per main-looper frame. Each
 * frame passes a fixed 0.033 s step rather than the measured elapsed time that AndEngine's engine
 * passes, so game time slows when the looper runs late.
 */
public class SceneContext {
    public static final long FRAME_MS = 33;
    public Scene scene;
    public final ArrayList<ImageBuffer> textures = new ArrayList<>();
    public final ArrayList<Ticker> tickers = new ArrayList<>();
    public final ArrayList<Renderable> updateHandlers = new ArrayList<>();
    public final RenderState renderState;
    public final GlCommands gl = new GlCommands();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;

    public final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            onUpdate(FRAME_MS / 1000f);
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public SceneContext(int width, int height) {
        renderState = new RenderState(width, height);
    }

    public Scene getScene() { return scene; }

    public void setScene(Scene scene) { this.scene = scene; }

    public void start() {
        if (running) return;
        running = true;
        handler.postDelayed(frame, FRAME_MS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(frame);
    }

    public void onUpdate(float dt) {
        for (Renderable r : new ArrayList<>(updateHandlers)) r.onUpdate(dt);
        for (Ticker t : new ArrayList<>(tickers)) t.onUpdate(dt);
        if (scene != null) {
            scene.update(dt);
            scene.draw(gl, renderState);
        }
    }

    public void registerUpdateHandler(Renderable handler) { updateHandlers.add(handler); }

    public void registerTicker(Ticker ticker) { tickers.add(ticker); }

    public void unregisterTicker(Ticker ticker) { tickers.remove(ticker); }
}
