/*
 * Manages a layer of image stickers over the photo editor: it builds a texture from each bitmap,
 * places a centred EditableItem for it, and lets the user select, drag, pinch-scale, rotate and
 * delete it. Textures are kept in textureCache under a timestamp key so that deletion can find
 * them and call m() on them. Selection ties together currentSticker, selectedSticker, the anchor
 * frame and the single deleteButton, which is moved onto whichever sticker is selected.
 * loadDeleteTexture must run before initDeleteButton, and initDeleteButton before any select,
 * clear or delete, since those use deleteButton directly. handleTouch keeps per-gesture state in
 * the touch fields.
 */
package app.photoeditor.sticker;

import android.graphics.Bitmap;

import java.util.HashMap;

import app.photoeditor.button.TouchableSticker;
import app.photoeditor.editor.listener.StickerListener;
import app.photoeditor.editor.listener.StickerTouchCallback;
import app.util.ScreenInfo;
import utils.Logger;
import libs.photoeditor.ui.activity.PhotoEditorActivity;

public class StickerView extends ClipLayer implements StickerTouchCallback {
    public BorderFrame anchor; // frame around the selected sticker
    public EditableItem currentSticker;
    public EditableItem selectedSticker;
    /**
     * Maps each sticker key to the texture built for it in createTexture; deleteSelected and
     * removeAllStickers remove the entry and call m() on that texture.
     */
    public HashMap<String, o.a.e.c.h.c.a> textureCache = new HashMap<String, o.a.e.c.h.c.a>();

    /**
     * 0 means no gesture, 1 a one-pointer drag, and 2 a two-pointer scale and rotate, which is
     * entered only when the pointers start more than 10 units apart.
     */
    public int gestureMode = 0;
    public o.a.e.c.j.b_2 deleteTexture;
    public TouchableSticker deleteButton;
    /**
     * Set by addSticker just before createTexture, which stores the new texture under this key.
     */
    public String stickerKey = "";

    /**
     * Last known positions of pointer 0 (touchX1, touchY1) and pointer 1 (touchX2, touchY2), read
     * by currentDistance and computeRotation.
     */
    public float touchX1,touchY1, touchX2,touchY2;
    public float startScaleX,startScaleY;
    public float startDistance = 1.0f;
    public float startAngle = 0f;
    public float itemStartAngle = 0f;
    public float rotationAngle = 0f;

    public float lastX = 0f, lastY = 0f;
    /**
     * Non-null only after a second pointer has gone through the start branch; handleTouch rotates
     * the sticker only while it is set.
     */
    public float[] touchPoints = null;

    public StickerListener stickerListener;

    public StickerView(PhotoEditorActivity ctx, float x, float y,
                       float width, float height, o.a.e.e.e_2 scene) {
        super(ctx, x, y, width, height, scene);

        setLayoutMode(o.a.g.g.a.o_3);

        anchor = new BorderFrame(0, 0, 10, 10, scene);
        anchor.setRotation(0);

        // The whole layer is registered, so handleTouch receives touches and not only the stickers
        // do.
        ctx.getScene().registerTouchArea(this); // touch area of view layer
    }

    @Override
    public boolean f(o.a.d.b.a sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        return handleTouch(sceneTouchEvent, touchAreaLocalX, touchAreaLocalY);
    }

    /*
        sticker view functionality implmentation
     */

    public synchronized void addSticker(Bitmap sticker, int mode){

        editor.interactive = false;
        editor.refresh();

        // create key
        stickerKey = String.valueOf(System.currentTimeMillis());
        o.a.e.c.j.b_2 stickerTexture = createTexture(sticker);

        // The width is three fifths of the screen width and the height keeps the bitmap's aspect;
        // a 1000-wide screen and a 400x200 bitmap give 600x300, centred in a 1000x1600 view at
        // (200, 650).
        float stickerWidth = ScreenInfo.screenWidth / 5 * 3;// sticker width
        float stickerHeight = stickerTexture.getHeight() * stickerWidth / stickerTexture.getWidth();

        float stickerX = getWidth() / 2 - stickerWidth / 2;
        float stickerY = getHeight() / 2 - stickerHeight / 2;

        final EditableItem sticker1=  new EditableItem(this, anchor, stickerX, stickerY,
                stickerWidth, stickerHeight, stickerTexture, scene);

        sticker1.setListener(editor);

        if (stickerListener!=null){
            stickerListener.onStickerAdded(sticker1, 2);
        }
        sticker1.setTag(stickerKey);

        // Mode 2 gives 0.5 alpha, and any other mode gives 0.8.
        if (mode==2){
            sticker1.setAlpha(0.5f);
        }else{
            sticker1.setAlpha(0.8f);
        }
        sticker1.setRotation(0f);

        editor.getScene().registerTouchArea(sticker1);

        // The new sticker is selected from inside the effect's f callback, after super.f, so
        // selection happens when the effect calls back and not at once.
        sticker1.addEffect(new o.a.c.d.a(0.3f, 0,1) {
            @Override
            public void f(o.a.c.b_2 event) {
                super.f(event);
                selectSticker(sticker1);
            }
        });

        attachChild(sticker1);
    }

    @Override
    public o.a.c.h.a onButtonClick(o.a.c.h.a item) {
        // initDeleteButton makes this view the delete button's listener, so a click removes the
        // selected sticker and then notifies stickerListener; onStickerDeleted is called even when
        // nothing was selected.
        Logger.debug("deleted item");
        deleteSelected();
        if (stickerListener!=null){
            stickerListener.onStickerDeleted();
        }
        return null;
    }
    public synchronized void deleteSelected(){
        o.a.e.c.h.c.a texture;
        // Nothing happens without a selection. The texture is found by the sticker's getKey value,
        // so that value must match the key the texture was cached under.
        if (selectedSticker!=null){
            editor.interactive = false;
            editor.refresh();
            String key = (String) selectedSticker.getKey();

            // delete selected sprit from scene
            selectedSticker.detach();
            editor.getScene().unregisterTouchArea(selectedSticker);
            editor.removeSprite(selectedSticker);

            // relese image
            texture = textureCache.get(key);
            texture.m();

            // delete it from map
            textureCache.remove(key);
            // Also detaches the delete button and the anchor frame from the removed sticker.
            clearSelection();
        }
    }
    /**
     * Requires deleteButton to exist; the sticker itself stays attached.
     */
    public void clearSelection(){
        deleteButton.detach();
        editor.getScene().unregisterTouchArea(deleteButton);

        anchor.detach();
        currentSticker = null;
        selectedSticker = null;
    }
    /**
     * Builds a texture the size of the bitmap, fills it through createTiledLayer, calls l() on it
     * and caches it under the current stickerKey. The returned value goes to the EditableItem,
     * while the cached texture is the one deletion frees.
     */
    public synchronized o.a.e.c.j.b_2 createTexture(Bitmap image){

        o.a.e.c.h.c.a texture = new o.a.e.c.h.c.a(editor.getEngine(), image.getWidth(), image.getHeight(),
                o.a.e.c.i.a.RGBA_8888, o.a.e.c.f_2.g);

        o.a.e.c.j.c_2 bridge = o.a.e.c.h.c.b_2.c(texture,
                createTiledLayer(image.getWidth(), image.getHeight(), image), 0,0);

        texture.l();

        // store image into map
        textureCache.put(stickerKey, texture);
        return bridge;
    }

    /*
        delete button functionality implementation
    */

    public void initDeleteButton(){

        // The button is one fifteenth of the screen width wide and keeps the texture's aspect; a
        // 128x128 texture on a 1500-wide screen gives 100x100.
        float deltaLen = ScreenInfo.screenWidth / 15;
        float deltaHeight =  deleteTexture.getHeight() * deltaLen / deleteTexture.getWidth();
        deleteButton = new TouchableSticker(0,0, deltaLen, deltaHeight, deleteTexture, scene);
        deleteButton.setListener(this);
        deleteButton.setZIndex(-1000);
    }
    public void loadDeleteTexture(){
        deleteTexture = editor.loadTexture("button/", "btnDelete.png", 128, 128, textures);
    }

    /*
    remove all stickers from screen
     */
    public void removeAllStickers(){
        EditableItem sticker;
        // Always takes child 0 because each detach shrinks the child list, so the loop ends once
        // every child is gone; the null check skips keys with no cached texture.
        while(getChildCount()!=0){
            sticker = (EditableItem)getChild(0);
            sticker.detach();
            editor.engineScene.unregisterTouchArea(sticker);
            editor.removeSprite(sticker);

            // relese image and delete it from map
            o.a.e.c.h.c.a texture = textureCache.remove((String) sticker.getKey());
            if (texture != null){
                texture.m();
            }
        }
        currentSticker = null;
        selectedSticker = null;

    }
    // calculate rotation angle between two touch point
    public final float computeRotation(){
        double dx = touchX1 - touchX2;
        double dy = touchY1 - touchY2;

        double rad = Math.atan2(dy, dx);
        float degrees = (float) Math.toDegrees(rad);

        return degrees;
    }

    public void selectSticker(EditableItem item){

        // Detaching and re-attaching moves the item to the end of this layer's child list, and its
        // touch area is removed and registered again in the same way.
        item.detach();
        attachChild(item); // make child always on top
        editor.getScene().unregisterTouchArea(item);
        editor.getScene().registerTouchArea(item);

        anchor.detach();
        anchor.layoutEdges(item);

        // The single delete button is taken off the previous sticker and attached to this one at
        // its local origin.
        deleteButton.detach();
        deleteButton.setPosition(0,0);
        item.attachChild(deleteButton);

        editor.getScene().unregisterTouchArea(deleteButton);
        editor.getScene().registerTouchArea(deleteButton);

        // set selected and select
        currentSticker = item;
        selectedSticker = item;
        updateDeleteButton();
    }

    public void setListener(StickerListener listener){
        stickerListener = listener;
    }

    /**
     * Straight-line distance between the two tracked pointers; (0,0) and (30,40) give 50.
     */
    public final float currentDistance(){
        float dx = touchX1 - touchX2;
        float dy = touchY1 - touchY2;

        return (float)Math.sqrt(dx * dx + dy * dy);
    }
    public boolean handleTouch(o.a.d.b.a event, float x, float y) {

        // Touches are ignored while nothing is selected or borderText is locked. Only
        // selectSticker sets currentSticker, and the end branch clears it, so each new gesture
        // needs a fresh selection.
        if (currentSticker==null || borderText.locked){
            borderText.pending = true;
            return false;
        }

        float dx,dy;
        if (event.f()){
            // The first pointer starts a drag and records the sticker's scale, so a later pinch
            // scales from that value.
            if (event.c() == 0){
                gestureMode = 1;
                touchPoints = null;

                touchX1 = x;
                touchY1 = y;

                lastX = x;
                lastY = y;

                startScaleX = currentSticker.getScaleX();
                startScaleY = currentSticker.getScaleY();

            }else if (event.c() == 1) {
                touchX2 = x;
                touchY2 = y;

                // A second pointer switches to pinch mode only if it lands more than 10 units from
                // the first; otherwise gestureMode stays as it was, and rotation still applies
                // only in mode 2.
                startDistance = currentDistance();
                if (startDistance>10f){
                    gestureMode = 2;
                }

                touchPoints = new float[4];
                touchPoints[0] = touchX1;
                touchPoints[1] = touchX2;
                touchPoints[2] = touchY1;
                touchPoints[3] = touchY2;

                startAngle = computeRotation();
                // Later rotation is measured against this start angle and added to the sticker's
                // rotation at this moment.
                itemStartAngle = currentSticker.getRotation();

            }

        }else if (event.i()){
            if (event.c() == 0){
                gestureMode = 0;
                touchPoints = null;
            }
            else if (event.c() == 1) {
                gestureMode = 0;
                touchPoints = null;
            }
            // This branch ends the gesture for either pointer, drops currentSticker and returns
            // false.
            currentSticker = null;
            borderText.pending = true;
            return false;
        }else if(event.g()){


            editor.interactive = false;
            editor.refresh();

            if (event.c() == 0){
                touchX1 = x;
                touchY1 = y;
            }
            else if (event.c() == 1) {
                touchX2 = x;
                touchY2 = y;
            }

            // In drag mode, D0 is given the item's p0 and q0, each plus the pointer change since
            // the previous move event.
            if(gestureMode == 1){
                dx = x - lastX;
                dy = y - lastY;

                lastX = x;
                lastY = y;
                o.a.c.a item = currentSticker;
                item.D0(item.p0() + dx,
                        item.q0() + dy);
            }else if(gestureMode == 2){
                float currentValue = currentDistance();

                if (currentValue>10f) {
                    // Scale changes by the distance ratio minus one, times a step that grows with
                    // the start scale. Start scale 1 with the distance going from 100 to 150 gives
                    // 1.5; start scale 6 uses step 3, giving 7.5, which is clamped to 5. Shrinking
                    // from 100 to 50 at start scale 1 gives 0.5.
                    float factor = currentValue / startDistance;
                    float scaleX, scaleY;
                    scaleX = 0;
                    scaleY = 0;
                    if (factor > 1f) {
                        factor -= 1f;
                        float step = 1;
                        if (startScaleX > 15 || startScaleY > 15) {
                            step = 50;
                        } else if (startScaleX > 8 || startScaleY > 8) {
                            step = 5;
                        } else if (startScaleX > 5 || startScaleY > 5) {
                            step = 3;
                        }
                        factor *= step;
                        scaleX = startScaleX + factor;
                        scaleY = startScaleY + factor;
                    } else if (factor < 1f) {
                        factor = 1 - factor;
                        float step = 1;
                        if (startScaleX > 8 || startScaleY > 8) {
                            step = 5;
                        } else if (startScaleX > 5 || startScaleY > 5) {
                            step = 3;
                        }
                        factor *= step;
                        scaleX = startScaleX - factor;
                        scaleY = startScaleY - factor;
                    }
                    // A result of 0.1 or less leaves that axis unchanged, and anything above 5 is
                    // clamped to 5; a ratio of exactly 1 leaves both values at 0, so nothing is
                    // set.
                    if (scaleX > 0.1f) {
                        if (scaleX < 0.1f) {
                            scaleX = 0.1f;
                        }
                        if (scaleX > 5f) {
                            scaleX = 5;
                        }

                        currentSticker.setScaleX(scaleX);
                        updateDeleteButton();
                    }
                    if (scaleY > 0.1f) {
                        if (scaleY < 0.1f) {
                            scaleY = 0.1f;
                        }
                        if (scaleY > 5f) {
                            scaleY = 5;
                        }
                        currentSticker.setScaleY(scaleY);
                        updateDeleteButton();

                    }
                }

                // angle for rotation
                if (touchPoints!=null){
                    rotationAngle = computeRotation();
                    // Pointers first at 0 degrees, with the sticker at 30, and now at 90 give 120.
                    float angle = rotationAngle - startAngle + itemStartAngle;
                    currentSticker.setRotationAngle(angle);
                }
            }
        }

        return true;
    }

    public void updateDeleteButton() {
        if(deleteButton!=null) {
            // Passes the selected sticker's width-to-height ratio, for example 2 for a 600x300
            // sticker; selectedSticker must be set.
            float scaleX = selectedSticker.getWidth() / selectedSticker.getHeight();
            deleteButton.setAspect(scaleX);
        }

    }

    /**
     * This and the remaining button callbacks do nothing and return null.
     */
    @Override
    public o.a.c.h.a onButtonDown(o.a.c.h.a item) {
        return null;
    }

    @Override
    public o.a.c.h.a onButtonUp(o.a.c.h.a item) {
        return null;
    }

    @Override
    public o.a.c.h.a onButtonMove(o.a.c.h.a item) {
        return null;
    }

    @Override
    public o.a.c.h.a onButtonCancel(o.a.c.h.a item) {
        return null;
    }
}
