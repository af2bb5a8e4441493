/*
 * Keeps the image-slot tool's state. addItems asks SlotLayoutFactory for slot positions and sizes
 * from a category and the clip layer's W0() and V0() values. It wraps each slot in a StickerSlot
 * that shares addIcon, adds it to the layer through X, and makes the first slot created the
 * selection when none exists. setImage then writes a URI to whichever slot is selected.
 */
package app.photoeditor.sticker;

import android.net.Uri;

import java.util.ArrayList;

import app.photoeditor.button.BaseToolPanel;
import libs.photoeditor.ui.activity.PhotoEditorActivity;

public class StickerTool extends BaseToolPanel {
    public StickerSlot selected = null;
    public o.a.e.c.j.b_2 addIcon;

    public StickerTool(PhotoEditorActivity activity, boolean isRight) {
        super(activity);
    }

    public void addItems(PhotoEditorActivity activity, ClipLayer clipLayer, int category) {
        SlotLayoutFactory panelLoader = new SlotLayoutFactory();
        ArrayList<SlotInfo> stickers = panelLoader.createSlots(category, clipLayer.W0(), clipLayer.V0());
        for (int i = 0; i < stickers.size(); i++) {
            SlotInfo scene = stickers.get(i);
            StickerSlot sticker = new StickerSlot(activity, this, addIcon, scene.getX(), scene.getY(), scene.getWidth(), scene.getHeight(), activity.B0());
            clipLayer.X(sticker);

            if (null == selected) {
                selected = sticker;
            }
        }
    }

    public StickerSlot getSelected() {
        return selected;
    }

    public void setImage(Uri uri) {
        // Throws NullPointerException if no slot has been selected yet.
        selected.setImageUri(uri);
    }

    public void loadAddIcon() {
        // Must run before addItems, or the slots are built with a null addIcon.
        addIcon = activity.loadTextureRegion("button/", "btnAdd.png", 80, 80, items);
    }

    public void setSelected(StickerSlot sticker) {
        selected = sticker;
    }
}
