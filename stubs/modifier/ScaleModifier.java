// Stand-in for AndEngine's ScaleModifier: scales the entity from `from` to `to`.
package modifier;

public class ScaleModifier extends DelayModifier {
    public final float from, to;

    public ScaleModifier(float duration, float from, float to) {
        super(duration);
        this.from = from;
        this.to = to;
    }

    @Override
    public void apply(float p) {
        entity.setScale(from + (to - from) * p);
    }
}
