/*
 * Robolectric tests that write three solid-colour JPEGs to a temporary folder and open
 * VideoEditorActivity on them. They then drive its Sort panel, its duration ruler and its back
 * handling with taps and touch events. Every helper that acts on the UI runs the main looper
 * afterwards, so queued work has finished before a test reads `getEditorChoices()`. `dragRuler`
 * lays the ruler out at a fixed size before touching it, so the thumb and track values it reads
 * exist when it computes the drag target.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.calsanor.videoeditor.musicvideomaker.activity.view.CustomDuration;
import com.calsanor.videoeditor.musicvideomaker.fragment.SortFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.dialogs.SaveDialog;

/**
 * The editor opened with ChoosePhotoActivity's Intent; Sort (reorder, remove,
 * cancel), the time per photo, and back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditorActivityTest {
    /**
     * A fresh directory for each test, deleted afterwards; `openEditor` writes its photos into it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Three prepared square JPEGs, as the photo picker writes them, and the editor opened on them. */
    static VideoEditorActivity openEditor(TemporaryFolder folder) throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        // Each photo gets its own colour, so the three files differ in content as well as in name.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            // The names are 1-based, .Image1.jpg to .Image3.jpg, in the folder's root.
            File file = new File(folder.getRoot(), ".Image" + (i + 1) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos.add(file.getPath());
        }
        // ChoosePhotoActivity.startVideoEditor's Intent (its own test checks that it sends this).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditorActivity.class);
        intent.putStringArrayListExtra("LIST_IMG_PICK", photos);
        // The same list goes under both keys, so the pick list and the sort list start out equal.
        intent.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_SORT", photos);
        // `setup()` takes the activity through create, start, resume and visible before it is
        // returned.
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    static void idle() {
        // Runs every queued main-looper task, delayed ones included, by advancing the looper's
        // clock.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /** A tool button's tap; the menu opens once the full ad (no fill) has answered. */
    static void tap(View button) {
        button.performClick();
        idle();
    }

    SortFragment openSort(VideoEditorActivity editor) {
        tap(editor.buttonToolSort);
        // The cast assumes the tap has put the fragment in place; `findFragment` is looked up by
        // the layout id.
        return (SortFragment) editor.findFragment(R.id.fragment_sort);
    }

    /** Drags CustomDuration's thumb from its start to the given tick, as a finger would. */
    static void dragRuler(CustomDuration ruler, int tick) {
        // Measuring, laying out and drawing at a fixed 1000 by 200 comes before the thumb and
        // track fields are read below.
        ruler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        ruler.layout(0, 0, 1000, 200);
        ruler.draw(new Canvas(Bitmap.createBitmap(1000, 200, Bitmap.Config.ARGB_8888)));
        float x = ruler.thumb.x, y = ruler.thumb.y;
        // The track is split into 13 equal steps: tick 3 lands at `minThumbX` plus 3/13 of
        // `trackLength`.
        float target = ruler.minThumbX + ruler.trackLength / 13f * tick;
        // Down on the thumb, a move to the target, then up there, at event times 0, 10 and 20 ms.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, target, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, target, y, 0));
    }

    @Test
    public void sortRemoveAndDurationAreKeptForExport() throws Exception {
        VideoEditorActivity editor = openEditor(folder);
        // Copied, so the expected values stay fixed even if the editor's list changes in place.
        ArrayList<String> start = new ArrayList<>(editor.getEditorChoices().photos);
        assertEquals(3, start.size());

        SortFragment sort = openSort(editor);
        assertEquals(View.VISIBLE, editor.fragmentSort.getVisibility());
        // Moving index 0 to index 2 turns [A, B, C] into [B, C, A], which the save below must
        // keep.
        assertTrue(sort.onItemMove(0, 2));
        sort.btnSaveSort.performClick();
        assertEquals(Arrays.asList(start.get(1), start.get(2), start.get(0)), editor.getEditorChoices().photos);
        assertEquals(View.GONE, editor.fragmentSort.getVisibility());

        sort = openSort(editor);
        // Removing index 0 of [B, C, A] leaves [C, A], that is start items 2 and 0.
        sort.onItemDismiss(0);
        sort.btnSaveSort.performClick();
        assertEquals(Arrays.asList(start.get(2), start.get(0)), editor.getEditorChoices().photos);

        tap(editor.buttonDuration);
        assertEquals(View.VISIBLE, editor.musicDuration.getVisibility());
        dragRuler(editor.bubbleSeekBar, 3);
        // Ruler tick 3 must give 5 seconds per photo, and the photo order from Sort must survive
        // the duration change.
        assertEquals(5, editor.getEditorChoices().secondsPerPhoto);
        assertEquals(Arrays.asList(start.get(2), start.get(0)), editor.getEditorChoices().photos);
    }

    @Test
    public void cancelInSortKeepsTheOrder() throws Exception {
        VideoEditorActivity editor = openEditor(folder);
        ArrayList<String> start = new ArrayList<>(editor.getEditorChoices().photos);

        SortFragment sort = openSort(editor);
        // A move and a removal, both dropped by Back: the editor's list and the fragment's own
        // items must return to the start order.
        sort.onItemMove(0, 1);
        sort.onItemDismiss(2);
        sort.btnBackSort.performClick();

        assertEquals(start, editor.getEditorChoices().photos);
        assertEquals(start, sort.items);
        assertEquals(View.GONE, editor.fragmentSort.getVisibility());
    }

    @Test
    public void backAsksToSave() throws Exception {
        VideoEditorActivity editor = openEditor(folder);
        // Back does not simply leave; a SaveDialog must be showing.
        editor.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SaveDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
