// Stand-in for AndEngine's DelayModifier, the base of the entity modifiers here: runs for `duration`
// seconds of engine updates, applies apply(progress), then calls the finish hooks once.
package modifier;

import entity.RectangleEntity;
import tween.TweenEvent;

public class DelayModifier {
    public final float duration;
    public float elapsed;
    public boolean finished;
    public RectangleEntity entity;

    public DelayModifier(float duration) { this.duration = duration; }

    public void start(RectangleEntity entity) {
        this.entity = entity;
        apply(0f);
    }

    /** Returns true once finished. */
    public boolean tick(float dt) {
        if (finished) return true;
        elapsed += dt;
        float p = duration <= 0 ? 1f : Math.min(1f, elapsed / duration);
        apply(p);
        if (p >= 1f) {
            finished = true;
            TweenEvent event = new TweenEvent(entity);
            onModifierFinished(event);
            onFinished(event);
            onEvent(event);
        }
        return finished;
    }

    public void apply(float progress) {
    }

    public boolean isFinished() { return finished; }

    public void onModifierFinished(TweenEvent event) {
    }

    public void onFinished(TweenEvent event) {
    }

    public void onEvent(TweenEvent event) {
    }
}
