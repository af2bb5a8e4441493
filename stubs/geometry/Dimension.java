// Stand-in for AndEngine's resolution size (renamed geometry.Dimension): width and height in pixels.
package geometry;

public class Dimension {
    public final int width, height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
