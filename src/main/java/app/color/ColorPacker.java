/*
 * Packs four float color components into one 32-bit int, each scaled by 255 and truncated to a
 * single byte.
 */
package app.color;

public class ColorPacker {
     /**
      * The byte order from high to low is alpha, blue, green, red; for example a=1 and r=1 with
      * the rest 0 gives 0xFF0000FF.
      */
     public static final int packRgba(float r, float g, float b, float a) {
        long argb = ((int) (a * 255f) << 24) |
                    ((int) (b * 255f) << 16) |
                    ((int) (g * 255f) << 8)  |
                    ((int) (r * 255f) << 0);
        return (int)argb;
    }
    
     public static final float intBitsToFloat(int uint) {
        return Float.intBitsToFloat(uint & ~0);
    }

    /**
     * The byte order from high to low is alpha, red, green, blue.
     */
    public static final int packArgb(float r, float g, float b, float a) { 
        int bits = ((int) (a * 255.0F) << 24 | (int) (r * 255.0F) << 16 | (int) (g * 255.0F) << 8 | (int) (b * 255.0F) << 0);
        return bits;
    }

}
