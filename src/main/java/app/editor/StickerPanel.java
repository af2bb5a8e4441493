/*
 * Loads one page of stickers from StickerLoader, sized to a parent layer, and turns each entry
 * into an EditorState added to that layer. It also tracks which sticker is selected; the first
 * sticker created becomes selected only if none was selected yet. loadAddButton should run before
 * loadStickers so each sticker receives the loaded add-button texture rather than null.
 */
package app.editor;

import android.net.Uri;

import java.util.ArrayList;

import app.editor.sticker.EditorComponent;
import libs.photoeditor.ui.activity.PhotoEditorActivity;
import region.AssetTexture;

public class StickerPanel extends EditorComponent {

    public AssetTexture addButtonImage;

    public EditorState selectedSticker = null;

    public StickerPanel(PhotoEditorActivity activity, boolean newUI) {
        super(activity);
    }

    public void loadStickers(PhotoEditorActivity activity, ClippedLayer parentLayer, int page) {
        float canvasWidth = parentLayer.getWidth();
        float canvasHeight = parentLayer.getHeight();

        ArrayList<StickerInfo> items = new StickerLoader().load(page, canvasWidth, canvasHeight);

        int len = items.size();
        for (int i = 0; i < len; i++) {
            StickerInfo obj = items.get(i);

            EditorState sticker = new EditorState(activity, this, addButtonImage, obj.getPath(), obj.getName(), obj.getFolder(), obj.getIndex(), activity.getSceneContext());

            parentLayer.addEntity(sticker);

            if (selectedSticker == null) {
                selectedSticker = sticker;
            }
        }

    }

    public EditorState getSelectedSticker() {
        return selectedSticker;
    }

    /**
     * Requires a selected sticker; with none, this call throws a NullPointerException.
     */
    public void replaceSelectedImage(Uri uri) {
        selectedSticker.setImage(uri);
    }

    public void setSelectedSticker(EditorState selectedSticker) {
        this.selectedSticker = selectedSticker;
    }

    public void loadAddButton() {
        addButtonImage = activity.loadTexture("button/", "btnAdd.png", 80, 80, items);
    }
}
