// Stand-in for AndEngine's EmptyBitmapTextureAtlasSource (renamed shape.ShapeBounds): a source size.
package shape;

public class ShapeBounds {
    public final int width, height;

    public ShapeBounds(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
