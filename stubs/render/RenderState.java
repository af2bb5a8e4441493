// Stand-in for AndEngine's Camera (renamed render.RenderState): the surface size.
package render;

public class RenderState {
    public final int width, height;

    public RenderState(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
