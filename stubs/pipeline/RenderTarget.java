// Stand-in for AndEngine's IDrawable (renamed pipeline.RenderTarget): draws itself for a frame.
package pipeline;

import gl.GlCommands;
import render.RenderState;

public interface RenderTarget {
    void render(GlCommands gl, RenderState renderState);
}
