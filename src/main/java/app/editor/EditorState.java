package app.editor;

import android.graphics.Bitmap;
import android.net.Uri;

import atlas.ImageBuffer;
import atlas.TextureFactory;
import format.ImageFormat;
import libs.photoeditor.ui.activity.PhotoEditorActivity;
import paint.PaintShape;
import region.AssetTexture;
import scene.SceneContext;
import shape.ShapeBounds;
import sprite.ActionResult;
import texture.ColorSpace;

/**
 * The editor's touch flags (shared by the sticker layer and its stickers), and a sticker slot of the
 * sticker panel: a sprite that shows its add button until an image is set into it.
 */
public class EditorState extends ActionResult {
    /** Set on each touch down on the editor surface; a sticker takes it to become selected. */
    public static boolean tapPending;
    /** While true the sticker layer ignores touches. */
    public static boolean touchLocked;
    /** Set when the last touch sequence ended. */
    public static boolean touchReleased = true;

    public final PhotoEditorActivity activity;
    public final StickerPanel panel;
    public final String path, name, folder;
    public final int index;

    public EditorState(PhotoEditorActivity activity, StickerPanel panel, AssetTexture addButton, String path,
                       String name, String folder, int index, SceneContext context) {
        super(0, 0, addButton.getWidth(), addButton.getHeight(), addButton, context);
        this.activity = activity;
        this.panel = panel;
        this.path = path;
        this.name = name;
        this.folder = folder;
        this.index = index;
    }

    /** Decodes the image and shows it in this slot. */
    public void setImage(Uri uri) {
        Bitmap bitmap = PhotoEditorActivity.decodeFile(uri.getPath());
        if (bitmap == null) return;
        ImageBuffer buffer = new ImageBuffer(activity.getTextureManager(), bitmap.getWidth(), bitmap.getHeight(), ImageFormat.RGBA_8888, ColorSpace.DEFAULT);
        texture = TextureFactory.create(buffer, new PaintShape(new ShapeBounds(bitmap.getWidth(), bitmap.getHeight())) {
            @Override
            public void draw(android.graphics.Canvas canvas) {
                canvas.drawBitmap(bitmap, 0, 0, paint);
            }
        }, 0, 0);
        buffer.load();
        panel.setSelectedSticker(this);
    }

    /** Drops this slot's highlight. */
    public void clearSelection() {
        setAlpha(1f);
        if (panel.getSelectedSticker() == this) panel.setSelectedSticker(null);
    }
}
