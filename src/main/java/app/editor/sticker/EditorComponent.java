/*
 * Base for editor parts bound to a PhotoEditorActivity. Constructing one calls prepareEditor on
 * that activity before creating the empty image list.
 */
package app.editor.sticker;

import java.util.ArrayList;

import atlas.ImageBuffer;

import libs.photoeditor.ui.activity.PhotoEditorActivity;

public abstract class EditorComponent {
    public PhotoEditorActivity activity;
    public ArrayList<ImageBuffer> items;

    public EditorComponent(PhotoEditorActivity activity) {
        this.activity = activity;
        activity.prepareEditor();

        items = new ArrayList<ImageBuffer>();
        new ArrayList<>();
    }


}
