// Stand-in for Universal Image Loader's ImageSize (renamed imagesize.LoadSize).
package imagesize;

public class LoadSize {
    public final int width, height;

    public LoadSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
