/*
 * Selects itself in the owning StickerView when f receives an event whose f() is true while
 * StickerSlot.tapAllowed is set, then reports action code 2 to the listener if one is set. f
 * always returns false.
 */
package app.photoeditor.sticker;

import app.photoeditor.ui.listener.StickerListener;

/**
 * 可编辑项
 */
public class EditableItem extends o.a.c.h.a {
    public StickerView editor;
    public StickerListener listener;

    public EditableItem(StickerView editor, BorderFrame borderFrame, float x, float y, float pivotX, float pivotY, o.a.e.c.j.b_2 texture, o.a.e.e.e_2 scene) {
        super(x, y, pivotX, pivotY, texture, scene);
        this.editor = editor;
    }

    @Override
    public boolean f(o.a.d.b.a touchEvent, float localX, float localY) {
        if (touchEvent.f() && StickerSlot.tapAllowed) {//单击手松开
            // Clearing the shared static flag first means later items see it as false, so one tap
            // selects at most one item until the flag is set true again.
            StickerSlot.tapAllowed = false;

            editor.selectSticker(this);
            if (null != listener) {
                listener.onStickerAction(this, 2);
            }
        }
        return false;
    }

    public void setListener(StickerListener listener) {
        this.listener = listener;
    }
}
