package app.effect;

public interface EffectListener {
    /**
     * Notify when user selected an effect.
     *
     * @param effectType type.
     * @param data       effect data.
     */
    void onEffectSelected(EffectType effectType, Object data);
}
