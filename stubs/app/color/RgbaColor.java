// Stand-in for AndEngine's Color (renamed app.color.RgbaColor) with the colours the editor names.
package app.color;

public class RgbaColor {
    public static final RgbaColor WHITE = new RgbaColor(1f, 1f, 1f, 1f);
    public static final RgbaColor BACKGROUND = new RgbaColor(0f, 0f, 0f, 0f);
    public static final RgbaColor LAYER_BACKGROUND = new RgbaColor(0f, 0f, 0f, 0f);
    public static final RgbaColor FRAME_EDGE = new RgbaColor(1f, 1f, 1f, 1f);
    /**
     * Unlike AndEngine's Color, the channels here are public fields, and no packed ABGR value is
     * kept or updated.
     */
    public float red, green, blue, alpha;

    public RgbaColor(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public float getRed() { return red; }
    public float getGreen() { return green; }
    public float getBlue() { return blue; }
    public float getAlpha() { return alpha; }

    public void set(RgbaColor c) {
        red = c.red;
        green = c.green;
        blue = c.blue;
        alpha = c.alpha;
    }

    public void setRgb(float r, float g, float b) {
        red = r;
        green = g;
        blue = b;
    }
}
