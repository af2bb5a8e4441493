/*
 * Produces a shape's Path from an animated shape value and caches it until the shape, or a trim
 * path it depends on, changes. setContents gathers the simultaneous trim paths among the preceding
 * contents into pathModifiers. It passes any EditorState contents to the shape animation as
 * modifiers. Any change notification calls invalidate, which clears the cache and asks the
 * drawable to redraw, and getPath rebuilds the path on the next request.
 */
package app.shape;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;
import layer.BaseLayer;
import model.ShapePath;
import model.ShapeTrimPath;

/**
 * Điều kiện vẽ path:
 *  - Boolean flag "hidden" false
 *  - shapeAnimation có path khác null
 */
public class FillPathContent implements PathContent, KeyframeAnimation.AnimationListener {
    public final LottieDrawable drawable;
    public final ShapeKeyframeAnimation shapeAnimation;
    public final boolean hidden;
    public final Path path = new Path();
    public final CompoundTrimPath pathModifiers = new CompoundTrimPath();
    public boolean pathValid;

    public FillPathContent(LottieDrawable drawable, BaseLayer layer, ShapePath fill) {
        fill.getName();
        hidden = fill.isHidden();
        this.drawable = drawable;
        shapeAnimation = fill.getShapePath().createAnimation();
        layer.addAnimation(shapeAnimation);
        shapeAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    public final void invalidate() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<StickerLoader> contentsBefore, List<StickerLoader> contentsAfter) {
        // Stays null when no EditorState precedes this content, and in that case null is what the
        // shape animation receives.
        List<EditorState> fragmentToBeAdded = null;

        for (int i = 0; i < contentsBefore.size(); i++) {
            StickerLoader content = contentsBefore.get(i);
            // Only trim paths of type SIMULTANEOUSLY are applied here. This content also listens
            // to each of them, so trim changes invalidate the cached path.
            if (content instanceof TrimPathContent
                    && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPath = (TrimPathContent) content;
                pathModifiers.addTrimPath(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof EditorState) {
                if (fragmentToBeAdded == null) {
                    fragmentToBeAdded = new ArrayList<>();
                }
                fragmentToBeAdded.add((EditorState) content);
            }
        }

        shapeAnimation.setShapeModifiers(fragmentToBeAdded);
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        // A hidden shape yields an empty path that still counts as valid, so later calls return it
        // without rebuilding.
        if (hidden) {
            pathValid = true;
            return path;
        }

        Path path = shapeAnimation.getValue();
        // A null shape value returns the empty path without marking it valid, so the next call
        // tries again.
        if (path == null) {
            return this.path;
        }

        this.path.set(path);
        // Even-odd fill is forced on every rebuild, whatever fill type the animated path carried.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        pathModifiers.apply(this.path);
        pathValid = true;
        return this.path;
    }
}
