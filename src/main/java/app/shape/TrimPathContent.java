/*
 * Holds a trim path's start, end and offset as animations driven by the layer, together with its
 * type and hidden flag, for path contents to read. Each of the three animations reports its
 * changes to this object. onValueChanged passes every change on to the listeners registered
 * through addListener, such as a fill path that rebuilds its cached path.
 */
package app.shape;

import java.util.ArrayList;
import java.util.List;

import keyframe.KeyframeAnimation;
import layer.BaseLayer;
import model.ShapeTrimPath;

public class TrimPathContent implements StickerLoader, KeyframeAnimation.AnimationListener {
    /**
     * Listeners are called in the order they were added. Duplicates are not filtered, so a
     * listener added twice is called twice.
     */
    public final List<KeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

    public final ShapeTrimPath.Type type;
    public final KeyframeAnimation<?, Float> start;
    public final KeyframeAnimation<?, Float> end;
    public final KeyframeAnimation<?, Float> offset;
    public final boolean hidden;

    public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
        trimPath.getName();
        hidden = trimPath.isHidden();
        type = trimPath.getType();
        start = trimPath.getStart().createAnimation();
        end = trimPath.getEnd().createAnimation();
        offset = trimPath.getOffset().createAnimation();
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);
        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    public void addListener(KeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * This content takes nothing from the contents around it, so the hook is empty.
     */
    @Override public void setContents(List<StickerLoader> contentsBefore, List<StickerLoader> contentsAfter) {
    }

    @Override public void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public ShapeTrimPath.Type getType() {
        return type;
    }

    public KeyframeAnimation<?, Float> getStart() {
        return start;
    }

    public KeyframeAnimation<?, Float> getEnd() {
        return end;
    }

    public KeyframeAnimation<?, Float> getOffset() {
        return offset;
    }

    public boolean isHidden() {
        return hidden;
    }
}
