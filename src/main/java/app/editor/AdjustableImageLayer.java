/*
 * Shows a bitmap that is scaled to cover this layer, centered, and faded in to an adjustable
 * opacity. setBitmap rebuilds the texture and sprite, calls fitToBounds, then applyEffect, whose
 * tween ends at the shared opacity value and afterwards posts an action that refreshes the
 * activity's controls; setOpacity changes that value and the current sprite's alpha.
 */
package app.editor;

import android.graphics.Bitmap;

import atlas.ImageBuffer;
import atlas.TextureFactory;
import tween.TweenEvent;
import format.ImageFormat;
import libs.photoeditor.ui.activity.PhotoEditorActivity;
import scene.SceneContext;
import sprite.ActionResult;
import app.callback.BaseAdListener;
import texture.ColorSpace;
import tween.ScaleTween;
import app.ui.UiHelper;

public class AdjustableImageLayer extends ImageLoadLayer {
    /**
     * Percent from 0 to 100; static, so one value is shared by every instance and read again by
     * each later applyEffect.
     */
    public static int opacity = 25;

    public AdjustableImageLayer(PhotoEditorActivity activity, ThumbnailPanel thumbnailPanel, float x, float y, float width, float height, SceneContext context) {
        super(activity, x, y, width, height, context);
    }

    @Override
    public void applyEffect(ActionResult imageSprite) {
        // The tween's end value is opacity / 100, so the default 25 gives 0.25.
        imageSprite.registerModifier(new ScaleTween(0.3F, 0.0F, opacity / 100f) {
            @Override
            public void onFinished(TweenEvent event) {
                super.onFinished(event);

                UiHelper.getInstance().postAction(new BaseAdListener() {
                    @Override
                    public void onClosed() {
                        activity.refreshControls();
                    }
                });
            }
        });
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        // The old texture and sprite are released first because both fields are overwritten below
        // and would otherwise no longer be reachable from this layer.
        if (bitmapTexture != null) {
            bitmapTexture.unload();
        }

        if (imageSprite != null) {
            activity.getScene().unregisterTouchArea(imageSprite);
            activity.removeEntity(imageSprite);
        }

        bitmapTexture = new ImageBuffer(activity.getTextureManager(), bitmap.getWidth(), bitmap.getHeight(), ImageFormat.RGBA_8888, ColorSpace.DEFAULT);
        renderedTexture = TextureFactory.createRegion(bitmapTexture, createTiledShape(bitmap.getWidth(), bitmap.getHeight(), bitmap), 0, 0);
        bitmapTexture.load();

        float width = getWidth();
        // Keeps the texture's aspect ratio at the layer's width, e.g. an 800x600 texture in a
        // 400-wide layer gives height 300.
        float height = width * renderedTexture.getHeight() / renderedTexture.getWidth();

        imageSprite = new ActionResult(0, 0, width, height, renderedTexture, activity.sceneContext);
        imageSprite.setAlpha(0);
        fitToBounds();
        attachChild(imageSprite);

        applyEffect(imageSprite);

        activity.loading = false;
        activity.updateUi();
    }

    public void setOpacity(int opacity) {
        if (imageSprite != null) {
            // Only applied while an image is shown; writing the static field also sets the end
            // value of the next applyEffect tween.
            this.opacity = opacity;
            imageSprite.setAlpha(opacity / 100f);
        }
    }

    // Scales the sprite to cover the layer while keeping its aspect ratio, then centers it
    public void fitToBounds() {
        float width = getWidth();
        float height = imageSprite.getHeight() * width / imageSprite.getWidth();

        // Example: a 400x300 layer and a 400x200 sprite give height 200, below 300, so height
        // becomes 300 and width 600, and the sprite is placed at x -100, y 0.
        if (height < getHeight()) {
            height = getHeight();
            width = imageSprite.getWidth() * height / imageSprite.getHeight();
        }

        imageSprite.setWidth(width);
        imageSprite.setHeight(height);

        float x = getWidth() / 2 - imageSprite.getWidth() / 2;
        float y = getHeight() / 2 - imageSprite.getHeight() / 2;
        imageSprite.setPosition(x, y);
    }
}
