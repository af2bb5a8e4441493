/*
 * Clears the color buffer to a stored color each frame while enabled, and passes update deltas to
 * an optional child.
 */
package gfx.render;

import android.opengl.GLES20;

import app.color.RgbaColor;

import render.RenderState;

import gl.GlCommands;

import scene.UpdatableChild;

public class ColorClearRenderer implements ColorClearPass {

    public UpdatableChild<ColorClearPass> child = null;

    public final RgbaColor clearColor = new RgbaColor(0.0f, 0.0f, 0.0f, 1.0f);
    public boolean clearEnabled = true;


    public ColorClearRenderer(RgbaColor rgbaColor) {
        clearColor.set(rgbaColor);
    }

    public ColorClearRenderer(float r, float g, float b) {
        clearColor.setRgb(r, g, b);
    }

    @Override
    public void render(GlCommands gl, RenderState renderState) {
        if (clearEnabled) {
            GLES20.glClearColor(clearColor.getRed(), clearColor.getGreen(), clearColor.getBlue(), clearColor.getAlpha());
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }

    @Override
    public void update(float delta) {
        if (child != null) {
            child.update(delta);
        }
    }
}
