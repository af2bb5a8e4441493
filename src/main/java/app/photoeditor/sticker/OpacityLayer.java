/*
 * Variant of the image layer whose sprite is scaled to cover the layer and whose tint uses a
 * shared opacity value. The editor is told when the tint's f callback fires. setOpacity updates
 * both the shared value and the current sprite.
 */
package app.photoeditor.sticker;

import android.graphics.Bitmap;

import app.callback.BaseAdListener;
import app.ui.UiHelper;
import libs.photoeditor.ui.activity.PhotoEditorActivity;

public class OpacityLayer extends ImageLayer {

    public OpacityLayer(PhotoEditorActivity editor, EffectListView selectBgView, float x, float y, float width, float height, o.a.e.e.e_2 scene) {
        super(editor, x, y, width, height, scene);
    }

    @Override
    public void applyTint(o.a.c.h.a sprite) {
        // The third value is the shared opacity as a fraction, so 25 gives 0.25. On f, the
        // editor's onFadeInFinished is posted through onClosed.
        sprite.z0(new o.a.c.d.a(0.3f, 0, opacity / 100f) {
            @Override
            public void f(o.a.c.b_2 event) {
                super.f(event);
                UiHelper.getInstance().postAction(new BaseAdListener() {
                    @Override
                    public void onClosed() {
                        OpacityLayer.this.editor.onFadeInFinished();
                    }
                });
            }
        });
    }

    @Override
    public void applyBitmap(Bitmap bitmap) {
        // This is the same release as releaseSprite, but sprite is not nulled because it is
        // reassigned below.
        if (textureSource != null) textureSource.m();
        if (sprite != null) {
            editor.getEditorScene().Z0(sprite);
            editor.removeTouchArea(sprite);
        }
        textureSource = new o.a.e.c.h.c.a(editor.A0(), bitmap.getWidth(), bitmap.getHeight(), o.a.e.c.i.a.RGBA_8888, o.a.e.c.f_2.g);
        texture = o.a.e.c.h.c.b_2.c(textureSource, createTiledLayer(bitmap.getWidth(), bitmap.getHeight(), bitmap), 0, 0);

        textureSource.l();
        float spriteWidth = W0();
        float spriteHeight = spriteWidth * texture.getHeight() / texture.getWidth();

        sprite = new o.a.c.h.a(0, 0, spriteWidth, spriteHeight, texture, editor.vertexBufferManager);
        sprite.y(0);
        fitSpriteToView();
        X(sprite);
        applyTint(sprite);
        editor.imageLoading = false;
        editor.onImageApplied();
    }

    /**
     * The field is static, so every instance shares it and each new tint starts from the last
     * value set.
     */
    public static int opacity = 25;

    /**
     * With no sprite the call does nothing, and the stored opacity stays unchanged.
     */
    public void setOpacity(int alpha) {
        if (sprite != null) {
            opacity = alpha;
            sprite.y(alpha / 100f);
        }
    }

    // Scales the sprite to cover the whole layer, keeping its aspect ratio, and centers it.
    public void fitSpriteToView() {
        float l = W0();
        float h = l * sprite.V0() / sprite.W0();
        // Worked case: W0 100, V0 200 and a 50 by 25 sprite give h 50, which is below 200. So h
        // becomes 200 and l becomes 400, and centering gives offsets -150 and 0.
        if (h < V0()) {
            h = V0();
            l = h * sprite.W0() / sprite.V0();
        }
        sprite.c1(l);
        sprite.b1(h);
        float cx = W0() / 2 - sprite.W0() / 2;
        float cy = V0() / 2 - sprite.V0() / 2;
        sprite.D0(cx, cy);
    }
}
