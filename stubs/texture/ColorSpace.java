// Stand-in for AndEngine's TextureOptions (renamed texture.ColorSpace).
package texture;

public enum ColorSpace { DEFAULT, BILINEAR, NEAREST }
