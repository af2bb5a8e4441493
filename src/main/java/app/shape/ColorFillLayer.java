/*
 * Draws a stroke whose paint color follows an animated color value, with an optional animated
 * color filter. The constructor passes the stroke's cap, join, miter limit, opacity, width and
 * dash settings to BaseStrokeContent. It also registers the color animation with the layer, so
 * layer progress drives it. draw copies the current color and filter into the paint before the
 * base class strokes, and addValueCallback lets callers override the color or install a filter.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import keyframe.CallbackKeyframeAnimation;
import keyframe.ColorKeyframeAnimation;
import keyframe.KeyframeAnimation;
import layer.BaseLayer;
import model.ShapeStroke;
import properties.AnimationProperty;
import value.ValueCallback;

public class ColorFillLayer extends BaseStrokeContent {
    public final KeyframeAnimation<Integer, Integer> colorAnimation;
    public final String layerName;
    public final boolean hidden;
    public final BaseLayer animationBuilder;
    @Nullable public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public ColorFillLayer(
            LottieDrawable drawable,
            BaseLayer layer,
            ShapeStroke solidFillLayer
    ) {
        super(drawable, layer, solidFillLayer.getCapType().toPaintCap(), solidFillLayer.getJoinType().toPaintJoin(),
                solidFillLayer.getMiterLimit(), solidFillLayer.getOpacity(), solidFillLayer.getWidth(),
                solidFillLayer.getDashPattern(), solidFillLayer.getDashOffset());

        animationBuilder = layer;
        layerName = solidFillLayer.getName();
        hidden = solidFillLayer.isHidden();

        colorAnimation = solidFillLayer.getColor().createAnimation();
        colorAnimation.addUpdateListener(this);  // callback when updateProgress
        layer.addAnimation(colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        if (property == AnimationProperty.COLOR) {
            colorAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == AnimationProperty.COLOR_FILTER) {
            // A new filter callback replaces the old one. The previous animation is removed from
            // the layer before the new one is added, so the layer holds at most one filter
            // animation from this content. A null callback leaves no filter animation at all.
            if (colorFilterAnimation != null) {
                animationBuilder.removeAnimation(colorFilterAnimation);
            }
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new CallbackKeyframeAnimation(callback);
                colorFilterAnimation.addUpdateListener(this);
                animationBuilder.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke draws nothing and skips the base draw entirely.
        if (hidden) {
            return;
        }

        // The cast requires the color property to have produced a ColorKeyframeAnimation, and the
        // integer color is read directly from it.
        paint.setColor(((ColorKeyframeAnimation) colorAnimation).getIntValue());
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return layerName;
    }
}
