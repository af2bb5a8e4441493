/*
 * Loads an image from a URL into a clipped layer and turns the bitmap into a texture-backed
 * sprite. loadImageWithCallback shows a download progress indicator, wraps the caller's listener
 * and calls loadImage, which reports progress and starts over on cancellation. On success
 * setBitmap frees the previous texture and sprite through releaseImage, builds new ones and runs
 * applyEffect, which subclasses can override. The three fields hold the current sprite and its
 * textures and are replaced on each new bitmap.
 */
package app.editor;

import android.graphics.Bitmap;
import android.view.View;

import atlas.ImageBuffer;
import atlas.TextureFactory;
import app.color.RgbaColor;
import dialog.DialogUtils;
import format.ImageFormat;
import com.nostra13.universalimageloader.core.assist.FailReason;
import libs.photoeditor.ui.activity.PhotoEditorActivity;
import listener.ImageListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import region.AssetTexture;
import scene.SceneContext;
import sprite.ActionResult;
import app.callback.BaseAdListener;
import texture.ColorSpace;
import tween.ScaleTween;
import app.ui.UiHelper;

public class ImageLoadLayer extends ClippedLayer {
    /**
     * Null before the first bitmap and again after releaseImage.
     */
    public ActionResult imageSprite;
    public AssetTexture renderedTexture;
    public ImageBuffer bitmapTexture;

    public ImageLoadLayer(PhotoEditorActivity activity, float x, float y, float width, float height, SceneContext context) {
        super(activity, x, y, width, height, context);
        setColor(RgbaColor.LAYER_BACKGROUND);
    }

    public void applyEffect(ActionResult imageSprite) {
        // Default effect: a tween ending at 1.0, run on a sprite that setBitmap leaves at alpha 0.
        imageSprite.registerModifier(new ScaleTween(0.3F, 0.0F, 1.0F));
    }

    public void loadImage(String url, final ImageListener listener) {
        ImageLoader.load(activity, url, new ImageViewHolder(ImageLoader.getOrCreateView(activity, url)) {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.onFailed();
            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onLoaded(loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                // Start over with the same listener, which loadImageWithCallback has already
                // wrapped, so the progress indicator is not shown again
                loadImage(imageUri, listener);
            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                // Converts progress to a whole percent, e.g. 512 of 2048 gives 25.
                UiHelper.getInstance().updateDownloadProgress((int) (((float) current / total) * 100));
            }
        });
    }

    public void loadImageWithCallback(String url, final ImageListener listener) {
        ImageListener imageListener = new ImageListener() {
            @Override
            public void onFailed() {
                // The caller's listener may be null; either way the indicator is dismissed and a
                // default message is shown through a posted action.
                if (listener != null) {
                    listener.onFailed();
                }

                UiHelper.getInstance().dismissDownloadProgress();

                UiHelper.getInstance().postAction(new BaseAdListener() {
                    @Override
                    public void onClosed() {
                        DialogUtils.showDefaultMessage(activity);
                    }
                });
            }

            @Override
            public void onLoaded(Bitmap bitmap) {
                // The sprite is built before the caller is notified, so the caller can already use
                // imageSprite in onLoaded.
                setBitmap(bitmap);

                if (listener != null) {
                    listener.onLoaded(bitmap);
                }

                UiHelper.getInstance().dismissDownloadProgress();
            }
        };

        // Shown before loading starts so progress updates and both outcomes have an indicator to
        // update or dismiss.
        UiHelper.getInstance().showDownloadProgress(activity);
        loadImage(url, imageListener);
    }

    public void setBitmap(Bitmap bitmap) {
        // The previous image is freed first, so this method leaves only the new sprite attached.
        releaseImage();

        bitmapTexture = new ImageBuffer(activity.getTextureManager(), bitmap.getWidth(), bitmap.getHeight(), ImageFormat.RGBA_8888, ColorSpace.DEFAULT);
        renderedTexture = TextureFactory.createRegion(bitmapTexture, createTiledShape(bitmap.getWidth(), bitmap.getHeight(), bitmap), 0, 0);
        bitmapTexture.load();

        float width = getWidth();
        // Height follows the bitmap's aspect ratio at the layer width, e.g. 1000x500 in a 300-wide
        // layer gives 150.
        float height = width * renderedTexture.getHeight() / renderedTexture.getWidth();

        imageSprite = new ActionResult(0, 0, width, height, renderedTexture, activity.sceneContext);
        // Starts at alpha 0 before applyEffect runs its tween.
        imageSprite.setAlpha(0);
        attachChild(imageSprite);

        applyEffect(imageSprite);

        // Loading is marked finished only once the sprite is attached, and the activity then
        // refreshes its UI.
        activity.loading = false;
        activity.updateUi();
    }

    public void releaseImage() {
        if (bitmapTexture != null) {
            bitmapTexture.unload();
        }

        if (imageSprite != null) {
            activity.getScene().unregisterTouchArea(imageSprite);
            activity.removeEntity(imageSprite);
            // Clearing the field makes a second call skip the sprite steps.
            imageSprite = null;
        }
    }
}
