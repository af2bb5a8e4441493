// Stand-in for AndEngine's AlphaModifier (renamed tween.ScaleTween): fades the entity from `from` to `to`.
package tween;

import modifier.DelayModifier;

public class ScaleTween extends DelayModifier {
    public final float from, to;

    public ScaleTween(float duration, float from, float to) {
        super(duration);
        this.from = from;
        this.to = to;
    }

    @Override
    public void apply(float p) {
        entity.setAlpha(from + (to - from) * p);
    }
}
