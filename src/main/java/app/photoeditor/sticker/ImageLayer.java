/*
 * Layer that fetches an image by path, turns it into a tiled texture and shows it as a sprite
 * child. loadImageWithCallbacks shows a progress indicator and wraps the caller's callback.
 * loadImage drives the loader and reports progress. On success, applyBitmap replaces any previous
 * sprite, builds the texture and sprite, and tells the editor the image is applied.
 */
package app.photoeditor.sticker;

import android.graphics.Bitmap;
import android.view.View;

import app.photoeditor.core.callback.LoadCallback;
import app.dialog3.DialogHelper;
import app.callback.BaseAdListener;
import app.ui.UiHelper;
import libs.photoeditor.ui.activity.PhotoEditorActivity;

public class ImageLayer extends ClipLayer {
    public o.a.c.h.a sprite;
    public o.a.e.c.h.c.a textureSource;
    public o.a.e.c.j.b_2 texture;

    public ImageLayer(PhotoEditorActivity editor, float x, float y, float w, float h, o.a.e.e.e_2 scene) {
        super(editor, x, y, w, h, scene);

        C0(o.a.g.g.a.o_3);
    }

    public void applyTint(o.a.c.h.a sprite) {
        sprite.z0(new o.a.c.d.a(0.3f, 0, 1));
    }

    public void loadImage(String path, final LoadCallback callback) {
        ImageLoaderHelper.loadImage(editor, path, new ImageViewTarget(ImageLoaderHelper.getImageView(editor, path)) {
            @Override
            public void d(String imageUri, View view) {
                // Starts the load again for the same image, with the callback that
                // loadImageWithCallbacks has already wrapped.
                ImageLayer.this.loadImage(imageUri, callback);
            }

            @Override
            public void a(String imageUri, View view) {
            }

            @Override
            public void b(String imageUri, View view, Bitmap loadedImage) {
                callback.onLoaded(loadedImage);
            }

            @Override
            public void c(String imageUri, View view, d.l.a.b.j.b_2 failReason) {
                callback.onFailed();
            }
        }, new d.l.a.b.o.b_2() {

            @Override
            public void a(String imageUri, View view, int current, int total) {
                // The progress is a percentage. For example, current 50 of total 200 gives 25.
                final int progress = (int) ((float) current / total * 100);
                UiHelper.getInstance().setDownloadProgress(progress);
            }
        });
    }

    public void loadImageWithCallbacks(String path, LoadCallback callback) {
        // The wrapper applies the bitmap before the caller hears of it and dismisses the progress
        // indicator on both outcomes. The caller's callback may be null.
        final LoadCallback loadCallback = new LoadCallback() {
            @Override
            public void onFailed() {
                if (callback != null) {
                    callback.onFailed();
                }
                UiHelper.getInstance().dismissDownloadProgress();
                // The no-network dialog appears only once the posted action's onClosed runs.
                UiHelper.getInstance().postAction(new BaseAdListener() {
                    @Override
                    public void onClosed() {
                        DialogHelper.showNoNetworkDialog(editor);
                    }
                });

            }

            @Override
            public void onLoaded(Bitmap bitmap) {
                applyBitmap(bitmap);

                if (callback != null) {
                    callback.onLoaded(bitmap);
                }
                UiHelper.getInstance().dismissDownloadProgress();
            }
        };
        UiHelper.getInstance().showDownloadProgress(editor);
        loadImage(path, loadCallback);
    }

    public void applyBitmap(Bitmap bitmap) {
        // The previous texture is freed and the old sprite detached before these fields are
        // overwritten.
        releaseSprite();
        textureSource = new o.a.e.c.h.c.a(editor.A0(), bitmap.getWidth(), bitmap.getHeight(), o.a.e.c.i.a.RGBA_8888, o.a.e.c.f_2.g);
        // The render target has the bitmap's own size, so the tiled paint fills it with exactly
        // one copy.
        texture = o.a.e.c.h.c.b_2.c(textureSource, createTiledLayer(bitmap.getWidth(), bitmap.getHeight(), bitmap), 0, 0);

        textureSource.l();
        float spriteWidth = W0();
        // The texture's aspect ratio is kept at the layer's W0. For example, W0 300 and a 400 by
        // 200 texture give 150.
        float spriteHeight = spriteWidth * texture.getHeight() / texture.getWidth();

        sprite = new o.a.c.h.a(0, 0, spriteWidth, spriteHeight, texture, editor.vertexBufferManager);
        sprite.y(0);
        X(sprite);
        applyTint(sprite);
        // This flag is cleared only here, after the sprite is attached, and then the editor is
        // notified.
        editor.imageLoading = false;
        editor.onImageApplied();
    }

    public void releaseSprite() {
        // textureSource keeps its reference after m(). Only sprite is set to null, so a second
        // call skips the sprite branch.
        if (textureSource != null) {
            textureSource.m();
        }
        if (sprite != null) {
            editor.getEditorScene().Z0(sprite);
            editor.removeTouchArea(sprite);
            sprite = null;
        }
    }
}
