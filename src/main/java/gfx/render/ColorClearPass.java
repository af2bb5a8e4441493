/*
 * Joins RenderTarget and Renderable into one type used as a color clearing pass.
 */
package gfx.render;

import pipeline.RenderTarget;
import pipeline.Renderable;

public interface ColorClearPass extends RenderTarget, Renderable {
}
