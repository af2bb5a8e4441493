/*
 * Touchable sprite that turns pointer events into press, move, cancel, release and click callbacks
 * on a StickerTouchListener. A down arms a tap. Moving out of bounds while cancelOnExit is set
 * disarms it. An up while still armed and pressing schedules the click through delay and optional
 * scale modifiers, so onClicked fires after onReleased.
 */
package app.editor.sticker;

import scene.SceneContext;

import sprite.ActionResult;

import modifier.DelayModifier;
import modifier.ScaleModifier;

import region.AssetTexture;

import touch.PointerEvent;

import tween.TweenEvent;

import app.callback2.Callback;

import widget.StickerTouchListener;

public class StickerView extends ActionResult {
    /**
     * When set, a down scales the sprite from 1 to 1.2 and the click waits for the scale back to
     * 1.
     */
    public boolean pulseOnTap;
    public StickerTouchListener listener;

    /**
     * armed and pressing must both be true at the up for a click to be scheduled. A move outside
     * the bounds clears both.
     */
    public boolean armed = true;
    public boolean pressing = false;
    /**
     * When false, leaving the bounds neither cancels the tap nor stops onMoved.
     */
    public boolean cancelOnExit = true;

    public StickerView(float x, float y, float width, float height, AssetTexture texture, SceneContext sceneContext) {
        super(x, y, width, height, texture, sceneContext);
    }

    @Override
    public boolean onTouch(PointerEvent event, float localX, float localY) {

        // Disabled stickers return false, so the event is not treated as handled here.
        if (!isTouchEnabled()) return false;

        if (event.isDown()) {
            if (pulseOnTap) {
                animateScale(1f, 1.2f, null);
            }

            armed = true; // bắt đầu một tiến trình tap mới
            pressing = true;
            if (listener != null) {
                listener.onPressed(this);
            }

        } else if (event.isUp()) {
            if (armed && pressing) {
                // hiệu ứng nhẹ trước khi chọn
                registerModifier(new DelayModifier(0.05f) {
                    @Override
                    public void onModifierFinished(TweenEvent event) {
                        super.onModifierFinished(event);

                        if (pulseOnTap) animateScale(1.2f, 1f, new Callback() {
                            @Override
                            public void onDone() {
                                // khi thu nhỏ xong thì gọi onClicked
                                DelayModifier shinky = new DelayModifier(.1f) {
                                    @Override
                                    public void onModifierFinished(TweenEvent event) {
                                        super.onModifierFinished(event);
                                        if (listener == null) return;
                                        // The click is dropped unless the scale is exactly 1. For
                                        // example, a new down that restarts the 1 to 1.2 pulse
                                        // during the delay suppresses it.
                                        if (StickerView.this.getScale() == 1f) listener.onClicked(StickerView.this);

                                    }
                                };
                                StickerView.this.registerModifier(shinky);
                            };
                        });
                        else if (listener != null) listener.onClicked(StickerView.this);
                    }
                });
            }
            // Sent on every up, whether or not a click was scheduled.
            if (listener != null) listener.onReleased(this);
            pressing = false;
        } else if (event.isMove()) {
            // Kiểm tra xem con trỏ có còn trong phạm vi của ảnh không

            if ((localX < 1f || localX > getWidth() - 1f ||
                localY < 1f || localY > getHeight() - 1f) && cancelOnExit) {
                // thoát ra ngoài ảnh → hủy hành động
                if (listener != null) listener.onCancelled(this);
                // Shrinks back only if the tap was still armed, so repeated outside moves do not
                // restart the shrink.
                if (armed && pulseOnTap) {
                    animateScale(1.2f, 1f, null);
                }
                pressing = armed = false;
                // Returning false on exit reports the move as not handled. Every other path below
                // returns true, including outside events.
                return false;
            }
            if (listener != null) listener.onMoved(this);
        } else if (event.isOutside()) {
        }
        return true;
    }
    /**
     * Registers a 0.05 scale tween from one value to another and calls the optional callback once
     * it finishes.
     */
    public void animateScale(float from, float to, Callback callback) {
        ScaleModifier scaleAnim = new ScaleModifier(0.05f, from, to) {
            @Override
            public void onModifierFinished(TweenEvent event) {
                super.onModifierFinished(event);
                if (callback != null) callback.onDone();
            }
        };
        registerModifier(scaleAnim);
    }

    public void setListener(StickerTouchListener listener) {
        this.listener = listener;
    }
}
