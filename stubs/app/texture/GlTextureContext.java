// Stand-in for AndEngine's ITexture (renamed app.texture.GlTextureContext): load state, format and
// options of a texture; bind issues no GL here.
package app.texture;

import gl.GlCommands;

public class GlTextureContext {
    public static class Options {
        public boolean preMultiplyAlpha;
    }

    public final PixelFormat pixelFormat;
    public final Options options = new Options();
    public boolean loaded;

    public GlTextureContext(PixelFormat pixelFormat) { this.pixelFormat = pixelFormat; }

    public boolean isLoaded() { return loaded; }
    public void bind(GlCommands gl) { }
    public PixelFormat getPixelFormat() { return pixelFormat; }
    public Options getOptions() { return options; }
}
