/*
 * Repeats a value change while a control is held: state 0 starts a repeating timer registered with
 * activity.P0() through A0, and state 1 removes it through O0. Both methods share the single
 * pendingTimer, so starting one stops whatever the other had running. Other state values and a
 * null sprite leave the timer as it is.
 */
package app.photoeditor.sticker;

import libs.photoeditor.ui.activity.PhotoEditorActivity;

/**
 * 长按-递增
 */
public class ValueAdjuster {

    public o.a.b.b.f.b_2 pendingTimer;

    public void adjustValue(final PhotoEditorActivity activity, final o.a.c.h.a sprite, final int delta, int state, final float step) {
        if (null == sprite) {
            return;
        }
        if (state == 0) {
            if (null != pendingTimer) {
                activity.P0().O0(pendingTimer);
                pendingTimer = null;
            }
            if (null == pendingTimer) {
                pendingTimer = new o.a.b.b.f.b_2(0.01f, true, new o.a.b.b.f.a() {
                    @Override
                    public void a(o.a.b.b.f.b_2 timer) {
                        // Each tick adds step to the value read through l0() and writes it back
                        // through E0, with no bound.
                        sprite.E0((+sprite.l0()) + step);
                    }
                });
                activity.P0().A0(pendingTimer);
            }
        } else if (state == 1) {
            if (null != pendingTimer) {
                activity.P0().O0(pendingTimer);
                pendingTimer = null;
            }
        }
    }

    public void adjustScale(final PhotoEditorActivity activity, final o.a.c.h.a sprite, final int mode, final int state, final float step) {
        if (null == sprite) {
            return;
        }

        if (state == 0) {
            if (null != pendingTimer) {
                activity.P0().O0(pendingTimer);
                pendingTimer = null;
            }
            if (null == pendingTimer) {
                pendingTimer = new o.a.b.b.f.b_2(0.01f, true, new o.a.b.b.f.a() {
                    @Override
                    public void a(o.a.b.b.f.b_2 timer) {
                        // Only a step of exactly 0.01f or -0.01f changes the value, and only while
                        // it is below 5 or above 0.1. For example, 4.995 + 0.01 gives 5.005 and
                        // growth then stops, so the value can pass each bound by less than one
                        // step.
                        if (sprite.m0() < 5f && step == 0.01f) {
                            sprite.F0((+sprite.m0()) + step);
                        }

                        if (sprite.m0() > 0.1f && step == -0.01f) {
                            sprite.F0((+sprite.m0()) + step);
                        }

                        if (mode == 2) {
                            activity.stickerControls.updateDeleteButton();
                        }
                    }
                });
                activity.P0().A0(pendingTimer);
            }
        } else if (state == 1) {
            if (null != pendingTimer) {
                activity.P0().O0(pendingTimer);
                pendingTimer = null;
            }
        }
    }
}
