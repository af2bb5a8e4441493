/*
 * Kinds of effect that EffectListener.onEffectSelected reports alongside its data.
 */
package app.effect;

public enum EffectType {
    NONE,
    ADD_AUDIO,
    REMOVE_AUDIO,
    ADD_OVERLAY_BORDER,
    ADD_EFFECT,
    ADD_FILTER
}
