// Stand-in for AndEngine's BitmapTextureFormat (renamed format.ImageFormat).
package format;

public enum ImageFormat { RGBA_8888, RGB_565, RGBA_4444 }
