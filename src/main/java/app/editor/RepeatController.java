/*
 * Drives press-and-hold adjustments of an ActionResult: state 0 starts a repeating Ticker
 * registered with the activity's ticker host, and state 1 unregisters it. Both methods share the
 * single repeater field, so starting either one first stops any ticker already running. Any other
 * state value leaves things unchanged. startIncrement nudges rotation by step on each tick, while
 * startBounded nudges scale within limits.
 */
package app.editor;

import libs.photoeditor.ui.activity.PhotoEditorActivity;
import sprite.ActionResult;
import timing.TickListener;
import timing.Ticker;

public class RepeatController {
    /**
     * Holds the running ticker, or null when none is registered; both methods clear it after
     * unregistering.
     */
    public Ticker repeater;

    public void startIncrement(final PhotoEditorActivity activity, final ActionResult result,
                               int id, int state, final float step) {
        if (result == null)
            return;
        if (state == 0) {
            // Stopping the previous ticker first keeps two repeaters from adjusting the same value
            // at once.
            if (repeater != null) {
                activity.getTickerHost().unregisterTicker(repeater);
                repeater = null;
            }

            if (repeater == null) {
                repeater = new Ticker(0.01f, true, new TickListener() {
                    @Override
                    public void onTick(Ticker ticker) {
                        // Rotation is not clamped; with step 1, 100 ticks add 100 to it.
                        result.setRotation(result.getRotation() + step);
                    }
                });
                activity.getTickerHost().registerTicker(repeater);
            }
        } else if (state == 1) {
            if (repeater != null) {
                activity.getTickerHost().unregisterTicker(repeater);
                repeater = null;
            }
        }
    }

    public void startBounded(PhotoEditorActivity activity, final ActionResult result,
                             final int mode, int state, final float step) {
        if (result == null)
            return;
        if (state == 0) {
            if (repeater != null) {
                activity.getTickerHost().unregisterTicker(repeater);
                repeater = null;
            }
            if (repeater == null) {
                repeater = new Ticker(0.01f, true, new TickListener() {
                    @Override
                    public void onTick(Ticker ticker) {
                        // Only the exact steps 0.01f and -0.01f change anything. Growth stops once
                        // scale is no longer below 5.0, so 4.995 becomes about 5.005 and then
                        // stays. Shrinking stops once scale is no longer above 0.1.
                        if (result.getScale() < 5.0f && step == 0.01f)
                            result.setScale(result.getScale() + step);

                        if (result.getScale() > 0.1f && step == -0.01f)
                            result.setScale(result.getScale() + step);

                        if (mode == 2)
                            activity.editorPanel.updateButtonScale();
                    }
                });

                activity.getTickerHost().registerTicker(repeater);
            }
        } else if (state == 1) {
            if (repeater != null) {
                activity.getTickerHost().unregisterTicker(repeater);
                repeater = null;
            }
        }
    }
}
