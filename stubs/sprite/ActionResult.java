// Stand-in for AndEngine's Sprite (renamed sprite.ActionResult): a rectangle showing a texture region.
package sprite;

import entity.RectangleEntity;
import region.AssetTexture;
import scene.SceneContext;
import touch.PointerEvent;

/**
 * A textured rectangle; touches go to onSingleTap, which handles none (returns false) unless a
 * subclass overrides it.
 */
public class ActionResult extends RectangleEntity {
    public AssetTexture texture;
    public float aspectRatio = 1f;

    public ActionResult(float x, float y, float width, float height, AssetTexture texture, SceneContext context) {
        super(x, y, width, height, context);
        this.texture = texture;
    }

    public AssetTexture getTexture() { return texture; }

    public void setAspectRatio(float ratio) { aspectRatio = ratio; }

    /** Puts a button on this sprite's top right corner. */
    public void attachDeleteButton(RectangleEntity button) {
        attachChild(button);
        button.setPosition(getWidth() - button.getWidth() / 2f, -button.getHeight() / 2f);
    }

    @Override
    public boolean onTouch(PointerEvent event, float localX, float localY) {
        return onSingleTap(event, localX, localY);
    }

    public boolean onSingleTap(PointerEvent event, float localX, float localY) { return false; }
}
