/*
 * Selects the layout CropFragment inflates; RECT and CUSTOM share one.
 */
package app.crop;

public enum CropPreset {
    RECT, CIRCULAR, CUSTOMIZED_OVERLAY, MIN_MAX_OVERRIDE, SCALE_CENTER_INSIDE, CUSTOM,
}
