/*
 * Touch layer that holds sticker entities built from bitmaps, with one selected sticker framed by
 * a CropFrame and carrying a shared delete button. addSticker uploads the bitmap into an
 * ImageBuffer kept in textures under a timestamp key, creates a TouchableSticker centered in the
 * layer and grows it in with a scale tween that selects it when its event fires. handleTouch drags
 * the current sticker with one finger and scales and rotates it with two. The removal methods
 * release the buffer stored under each sticker's key. loadDeleteButton and then createDeleteButton
 * must run before any selection or removal, because selectSticker and clearSelection use
 * deleteButton.
 */
package app.editor;

import android.graphics.Bitmap;

import java.util.HashMap;

import app.color.RgbaColor;
import app.editor.sticker.StickerView;
import sprite.ActionResult;
import listener.StickerListener;
import listener.TouchHandler;
import texture.ColorSpace;
import atlas.ImageBuffer;
import atlas.TextureFactory;
import screen.ScreenInfo;
import touch.PointerEvent;
import utils.Logger;
import format.ImageFormat;
import region.AssetTexture;
import region.RenderedTexture;
import tween.TweenEvent;
import scene.SceneContext;
import modifier.ScaleModifier;
import libs.photoeditor.ui.activity.PhotoEditorActivity;

public class StickerLayer extends ClippedLayer implements TouchHandler {

    public StickerView deleteButton;

    /**
     * Frame shown around the selected sticker; resized and placed by layoutHandles in
     * selectSticker.
     */
    public CropFrame holder;

    /**
     * Key of the latest upload; uploadBitmap stores the buffer under it, so addSticker sets it
     * before uploading.
     */
    public String textKey = "";
    /**
     * One buffer per sticker key; each removal path releases the buffer and drops the entry.
     */
    public HashMap<String, ImageBuffer> textures = new HashMap<>();

    /**
     * Gesture target, set to null when a finger lifts, so handleTouch ignores touches until
     * another selection sets it; lastSticker keeps the selection across lifts for removeSelected
     * and updateButtonScale.
     */
    public TouchableSticker currentSticker;
    public TouchableSticker lastSticker;

    public float lastX = 0F;
    public float lastY = 0F;

    public StickerListener listener;
    /**
     * 0 is idle, 1 drags with the first pointer, 2 pinches and rotates with both.
     */
    public int gestureMode = 0;
    /**
     * Finger distance when the second pointer went down; divides the current distance to get the
     * scale ratio.
     */
    public float startDistance = 1.0F;
    public float secondX;
    public float secondY;
    public float firstX;
    public float firstY;
    public float startAngle = 0f;
    public float currentAngle = 0f;
    public float startScaleX;
    public float startScaleY;
    /**
     * Non-null only after a second pointer has gone down; turns on rotation in the move branch.
     */
    public float[] touchPoints = null;
    public float startRotation = 0f;
    public AssetTexture deleteTexture;

    public StickerLayer(PhotoEditorActivity activity, float x, float y, float w, float h, SceneContext shapes) {
        super(activity, x, y, w, h, shapes);
        setBackgroundColor(RgbaColor.BACKGROUND);

        // The 10 x 10 size is only a start; layoutHandles fits the frame to the sticker on
        // selection.
        holder = new CropFrame(0, 0, 10, 10, shapes);
        holder.setDepth(0.0F);

        // Registering the layer as a touch area is what routes scene touches to handleTouch.
        activity.getScene().registerTouchArea(this);
    }

    @Override
    public boolean onTouch(PointerEvent event, float x, float y) {
        return handleTouch(event, x, y);
    }

    /**
     * Double tap, scroll, long press and fling are not handled; each returns null.
     */
    @Override
    public ActionResult onDoubleTap(ActionResult event) {
        return null;
    }

    @Override
    public ActionResult onScroll(ActionResult event) {
        return null;
    }

    @Override
    public ActionResult onLongPress(ActionResult event) {
        return null;
    }

    @Override
    public ActionResult onFling(ActionResult event) {
        return null;
    }

    /**
     * Reached from the delete button, whose listener is set to this layer in createDeleteButton.
     */
    @Override
    public ActionResult onDeleteItem(ActionResult event) {
        Logger.info("deleted item");
        removeSelected();
        if (listener != null) listener.onStickerDeleted();
        return null;
    }

    /**
     * Width is three fifths of the screen width and height keeps the bitmap's aspect; on a 1080 px
     * screen the width is 216 * 3 = 648, and a 400 x 200 texture gives a height of 324. The
     * sticker is centered in the layer, and color 2 gives 0.5 opacity while any other value gives
     * 0.8.
     */
    public synchronized void addSticker(Bitmap bm, int color) {

        activity.saved = false;
        activity.updateSavedState();

        // Must be set before uploadBitmap, which stores the new buffer under textKey.
        textKey = String.valueOf(System.currentTimeMillis());

        AssetTexture tex = uploadBitmap(bm);
        float resultAspectRatio = ScreenInfo.widthPixels / 5;
        float imageAspectRatio  = 3;

        float w = resultAspectRatio * imageAspectRatio;
        float h = w * tex.getHeight() / tex.getWidth();
        float x = (getWidth() / 2) - (w / 2);
        float y = (getHeight() / 2) - (h / 2);

        TouchableSticker sticker = new TouchableSticker(this, holder, x, y, w, h, tex, engine);

        sticker.setStickerListener(activity);

        if(listener != null) listener.onStickerAdded(sticker, 2);

        // Same key as the texture entry, so removal can find and release the buffer.
        sticker.setKey(textKey);
        if(color == 2){
            sticker.setOpacity(0.5f);
        }else{
            sticker.setOpacity(0.80F);
        }
        sticker.setDepth(0.0F);
        activity.getScene().registerTouchArea(sticker);

        // Scales from 0 to 1 over 0.3; selection waits for the modifier's event, not the end of
        // this method.
        sticker.addTween(new ScaleModifier(0.3F, 0.0F, 1.0F) {
            @Override
            public void onEvent(TweenEvent event) {
                super.onEvent(event);
                selectSticker(sticker);
            }
        });

        attach(sticker);
    }

    /**
     * Does nothing when no sticker is selected. Otherwise it unregisters and removes the sticker,
     * releases its buffer and clears the selection.
     */
    public synchronized void removeSelected() {
        if (lastSticker != null) {
            activity.saved = false;
            activity.updateSavedState();
            String key = (String) lastSticker.getKey();
            lastSticker.dispose();
            activity.getScene().unregisterTouchArea(lastSticker);
            activity.removeEntity(lastSticker);

            ImageBuffer buffer = textures.get(key);
            buffer.release();
            textures.remove(key);

            clearSelection();
        }
    }

    /**
     * Hides the frame and the delete button and drops both sticker references, so touches are
     * ignored until the next selection.
     */
    public void clearSelection() {

        deleteButton.dispose();
        activity.getScene().unregisterTouchArea(this.deleteButton);

        holder.dispose();

        currentSticker = null;
        lastSticker = null;
    }

    /**
     * Buffer size matches the bitmap in RGBA_8888; it is unlocked after the texture region is
     * created and then stored under the current textKey.
     */
    public synchronized AssetTexture uploadBitmap(Bitmap source) {

        ImageBuffer buffer = new ImageBuffer(activity.getTextureManager(), source.getWidth(), source.getHeight(), ImageFormat.RGBA_8888, ColorSpace.DEFAULT);
        RenderedTexture texture = TextureFactory.create(buffer, createTiledShape(source.getWidth(), source.getHeight(), source), 0, 0);
        buffer.unlock();

        textures.put(textKey, buffer);
        return texture;
    }

    /**
     * Width is one fifteenth of the screen width and height keeps the texture aspect; on 1080 px
     * that is 72, and a 128 x 128 texture gives 72 x 72.
     */
    public void createDeleteButton() {
        float widthSmall = ScreenInfo.widthPixels / 15;
        float heightSmall = deleteTexture.getHeight() * widthSmall / deleteTexture.getWidth();

        deleteButton = new StickerView(0, 0, widthSmall, heightSmall, deleteTexture, engine);
        deleteButton.setListener(this);
        deleteButton.setKey(-1000);
    }

    public void loadDeleteButton(){
        deleteTexture = activity.loadTexture("button/", "btnDelete.png", 128, 128, shapes);
    }

    /**
     * Always removes child 0 until none remain, casting each to TouchableSticker, so the layer
     * must hold only stickers at that point; unlike removeSelected it only clears the sticker
     * references afterwards.
     */
    public void removeAllStickers() {
        while (getChildCount() != 0) {
            TouchableSticker toDelete = (TouchableSticker) getChild(0);
            String key = (String) toDelete.getKey();
            toDelete.dispose();
            activity.scene.unregisterTouchArea(toDelete);
            activity.removeEntity(toDelete);

            ImageBuffer buffer = textures.get(key);
            buffer.release();
            textures.remove(key);
        }

        currentSticker = null;
        lastSticker = null;
    }

    /**
     * Angle in degrees of the vector from the second pointer to the first, in the range -180 to
     * 180 from atan2; dx 0 and dy 10 gives 90.
     */
    public final float getRotationAngle() {
        float dx = firstX - secondX;
        float dy = firstY - secondY;

        double radians = Math.atan2(dy, dx);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Re-attaches the sticker to this layer and registers its touch area again, fits the frame to
     * it, and moves the delete button to 0,0 before attaching it to the sticker. Both references
     * then point at this sticker.
     */
    public void selectSticker(TouchableSticker sticker){

        sticker.dispose();
        detach();
        attach(sticker);
        activity.getScene().unregisterTouchArea(sticker);
        activity.getScene().registerTouchArea(sticker);

        holder.dispose();
        holder.layoutHandles(sticker);

        deleteButton.dispose();
        deleteButton.setPosition(0, 0);
        sticker.attachDeleteButton(this.deleteButton);
        activity.getScene().unregisterTouchArea(deleteButton);
        activity.getScene().registerTouchArea(deleteButton);


        currentSticker = sticker;
        lastSticker = sticker;

        updateButtonScale();
    }

    public void setListener(StickerListener listener) {
        this.listener = listener;
    }
    /**
     * Straight-line distance between the two pointers; (0,0) and (30,40) gives 50.
     */
    public final float getFingerDistance() {
        float distX = firstX - secondX;
        float distY = firstY - secondY;
        return (float) Math.sqrt(distX * distX + distY * distY);
    }


    /**
     * With no current sticker or with touch locked, it marks the touch released and returns false
     * so the event is not used here. Pointer 0 down starts a drag and saves the start scale;
     * pointer 1 down saves the start angle and rotation and starts a pinch only when the fingers
     * are more than 10 apart. Either pointer going up ends the gesture and drops currentSticker.
     */
    public boolean handleTouch(PointerEvent event, float touchX, float touchY) {
        if (this.currentSticker == null || EditorState.touchLocked) {
            EditorState.touchReleased = true;
            return false;
        } else {
            if (event.isDown()) {
                if (event.getPointerId() == 0) {
                    gestureMode = 1;
                    touchPoints = null;

                    firstX = touchX;
                    firstY = touchY;

                    lastX = touchX;
                    lastY = touchY;

                    startScaleX = currentSticker.getScaleX();
                    startScaleY = currentSticker.getScaleY();
                } else if (event.getPointerId() == 1) {
                    secondX = touchX;
                    secondY = touchY;

                    startDistance = getFingerDistance();
                    // The 10 threshold keeps a very small start distance from being used as the
                    // divisor of the scale ratio.
                    if (startDistance > 10f) {
                        gestureMode = 2;
                    }
                    touchPoints = new float[]{firstX, secondX, firstY, secondY};
                    startAngle = getRotationAngle();
                    startRotation = currentSticker.getRotation();
                }
            } else if (event.isUp()) {
                if (event.getPointerId() == 0) {
                    gestureMode = 0;
                    touchPoints = null;
                } else if (event.getPointerId() == 1) {
                    gestureMode = 0;
                    touchPoints = null;
                }
                currentSticker = null;
                EditorState.touchReleased = true;
                return false;
            } else if (event.isMove()) {

                // Every move marks the document unsaved, even one that changes nothing.
                activity.saved = false;
                activity.updateSavedState();

                if (event.getPointerId() == 0) {
                    firstX = touchX;
                    firstY = touchY;
                } else if (event.getPointerId() == 1) {
                    secondX = touchX;
                    secondY = touchY;
                }

                // Dragging moves by the change since the last event; from (100,100) to (110,95)
                // the sticker moves by +10 and -5.
                if (gestureMode == 1) {
                    float incrementX = touchX - lastX;
                    float incrementY = touchY - lastY;

                    lastX = touchX;
                    lastY = touchY;

                    currentSticker.setPosition(currentSticker.getX() + incrementX, currentSticker.getY() + incrementY);
                } else if (gestureMode == 2) {

                    // The ratio is turned into an additive change scaled by the start scale:
                    // growth is multiplied by 50 above 15, 5 above 8, 3 above 5, else 1, and
                    // shrinking by 5 above 8, 3 above 5, else 1. Start scale 1 with fingers going
                    // from 100 to 150 gives 1 + 0.5 = 1.5; from 100 to 60 gives 1 - 0.4 = 0.6.
                    float distance = getFingerDistance();
                    if (distance > 10f) {
                        float scaleX = 0.0F;
                        float scaleY = 0.0F;
                        float scale = distance / startDistance;
                        if (scale > 1.0F) {
                            float percent = scale - 1.0F;

                            if (startScaleX > 15f || startScaleY > 15f) {
                                percent *= 50F;
                            } else if (startScaleX > 8f || startScaleY > 8f) {
                                percent *= 5F;
                            } else if (startScaleX > 5F || startScaleY > 5F) {
                                percent *= 3F;
                            }

                            scaleX = startScaleX + percent;
                            scaleY = startScaleY + percent;
                        } else if (scale < 1.0F) {
                            float f = 1.0F - scale;

                            if (startScaleX > 8f || startScaleY > 8f) {
                                f *= 5F;
                            } else if (startScaleX > 5F || startScaleY > 5F) {
                                f *= 3F;
                            }

                            scaleX = startScaleX - f;
                            scaleY = startScaleY - f;
                        }

                        // Results of 0.10 or below are skipped, so the sticker keeps its last
                        // scale; start 0.3 with ratio 0.5 gives -0.2, which is ignored. Results
                        // above 5 are clamped to 5.
                        if (scaleX > 0.10F) {
                            if (scaleX < 0.10F) {
                                scaleX = 0.10F;
                            }

                            if (scaleX > 5.0F) {
                                scaleX = 5.0F;
                            }

                            currentSticker.setScaleX(scaleX);
                            updateButtonScale();
                        }

                        if (scaleY > 0.10f) {
                            if (scaleY < 0.10F) {
                                scaleY = 0.10F;
                            }
                            if (scaleY > 5.0F) {
                                scaleY = 5.0F;
                            }
                            currentSticker.setScaleY(scaleY);
                            updateButtonScale();
                        }
                    }

                    // The new rotation is the start rotation plus the change in finger angle, both
                    // in degrees; start 0 with the angle going from 30 to 75 gives 45.
                    if (touchPoints != null) {
                        currentAngle = getRotationAngle();

                        float rangeAngle = currentAngle - startAngle;

                        float radians = startRotation + rangeAngle;
                        currentSticker.setRotation(radians);
                    }
                }
            }
        }

        return true;
    }

    /**
     * Sets the delete button's aspect ratio to lastSticker's width over height, so a 648 x 324
     * sticker gives 2.0; lastSticker must be non-null whenever deleteButton exists.
     */
    public void updateButtonScale() {
        if (deleteButton != null) {
            float ratio = (float) (lastSticker.getWidth() / lastSticker.getHeight());
            deleteButton.setAspectRatio(ratio);
        }
    }

}
