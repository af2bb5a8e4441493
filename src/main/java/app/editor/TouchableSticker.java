/*
 * Sticker sprite that keeps its owning layer and host frame and reacts to single taps.
 */
package app.editor;

import listener.StickerListener;
import scene.SceneContext;
import sprite.ActionResult;
import region.AssetTexture;
import touch.PointerEvent;

public class TouchableSticker extends ActionResult {

    public CropFrame host;

    public StickerLayer owner;

    public StickerListener stickerListener;

    public TouchableSticker(StickerLayer owner, CropFrame host, float cx, float cy, float w, float h,
                            AssetTexture texture, SceneContext scene) {
        super(cx, cy, w, h, texture, scene);
        this.owner = owner;
        this.host = host;
    }

    /**
     * On a down event while EditorState.tapPending is set, clears that shared flag so a later call
     * sees it cleared. It then has the owner select this sticker and sends event code 2 to any
     * listener. Always returns false.
     */
    @Override
    public boolean onSingleTap(PointerEvent e, float sceneX, float sceneY) {
        if (e.isDown() && EditorState.tapPending) {
            EditorState.tapPending = false;
            owner.selectSticker(this);
            if (stickerListener != null)
                stickerListener.onStickerEvent(this, 2);
        }
        return false;
    }

    public void setStickerListener(StickerListener listener) {
        this.stickerListener = listener;
    }

}
