// Stand-in for AndEngine's PixelFormat (renamed app.texture.PixelFormat).
package app.texture;

public enum PixelFormat { RGBA_8888, RGB_565, RGBA_4444, A_8 }
