/*
 * Robolectric tests of PhotoEditorActivity opened on three 200 by 150 PNGs, each a different
 * colour. `open()` points the static `AppConstants` output folders into the temporary folder
 * before launch, so saved files can be recognised by their path prefix. The helpers advance looper
 * time, find a dialog that is still showing, wait for the thumbnail strip that a background task
 * builds, and send tap or drag gestures to the editor surface. The tests cover stickers and text
 * on the selected page, frames, filters, blurred backgrounds, switching photos with unsaved edits,
 * saving, and back. The save icon's alpha (0.5 or 1) is asserted as the sign of whether there is
 * anything to save.
 */
package libs.photoeditor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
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
import java.time.Duration;
import java.util.ArrayList;

import app.editor.AdjustableImageLayer;
import app.editor.TouchableSticker;
import app.res.AppConstants;
import app.res.ViewIds;

/** The photo editor over three photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    PhotoEditorActivity editor;

    @Before
    public void open() throws Exception {
        // Both fields are static and are set before launch; later tests check saved paths with
        // `startsWith` against `videoMakerPath`.
        AppConstants.videoMakerPath = tmp.newFolder("out").getPath() + "/";
        AppConstants.sharePath = tmp.newFolder("share").getPath() + "/";
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File f = tmp.newFile("photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap b = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
                // Photo 0 is rgb(0, 100, 200), photo 1 rgb(60, 100, 200) and photo 2 rgb(120, 100,
                // 200); the save test checks photo 0's colour.
                b.eraseColor(Color.rgb(60 * i, 100, 200));
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(f.getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putStringArrayListExtra(PhotoEditorActivity.EXTRA_PATHS, photos);
        editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // Gives startup work 500 ms of looper time before any test runs.
        idle(500);
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    Dialog shown(Class<? extends Dialog> type) {
        // Returns the first shown dialog of the type that is still open; dialogs that were
        // dismissed are skipped, and if none match the test fails with the type's name.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return d;
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The thumbnail strip, once its background task has built it. */
    android.widget.LinearLayout strip() throws InterruptedException {
        // Waits until the container exists and holds one child per photo, for at most 50 rounds of
        // a 50 ms real sleep plus 100 ms of looper time.
        for (int i = 0; i < 50 && (editor.thumbnailStrip.container == null || editor.thumbnailStrip.container.getChildCount() < 3); i++) {
            Thread.sleep(50);
            idle(100);
        }
        return editor.thumbnailStrip.container;
    }

    void drag(float x, float y, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up at t, t + 50 and t + 100 ms, all on the surface, then 200 ms of looper
        // time.
        editor.surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        editor.surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        editor.surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        idle(200);
    }

    void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        editor.surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        editor.surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(200);
    }

    @Test
    public void stickerAndTextGoOnTheSelectedPhoto_deletingTheStickerLeavesTheText() throws Exception {
        // Clicking the second thumbnail must make page 1 the selected one.
        strip().getChildAt(1).performClick();
        idle(300);
        assertEquals(1, editor.selectedIndex);

        editor.toolbar.onToolbarAction(ViewIds.tabSticker, 1);
        idle(100);
        GridView grid = editor.findViewById(app.ui.ViewIds.gridViewId);
        // Clicking the first grid item of the sticker tab adds that sticker to the selected page.
        grid.performItemClick(null, 0, 0);
        idle(500);

        editor.toolbar.onToolbarAction(ViewIds.tabText, 1);
        idle(100);
        // The text tab opens a TextStyleDialog; typing and pressing done adds the text as a second
        // sticker.
        Dialog text = shown(dialog.TextStyleDialog.class);
        ((EditText) text.findViewById(ViewIds.textInput)).setText("Hello");
        text.findViewById(ViewIds.doneButton).performClick();
        idle(500);

        PhotoEditorActivity.Page page = editor.pages.get(1);
        // Page 1 holds the sticker and then the label, while page 0 stays empty, so edits go only
        // to the selected page.
        assertEquals(2, page.stickers.getChildCount());
        assertEquals(0, editor.pages.get(0).stickers.getChildCount());
        TouchableSticker sticker = (TouchableSticker) page.stickers.getChild(0);
        TouchableSticker label = (TouchableSticker) page.stickers.getChild(1);

        // the sticker shows above the text's band: tap it once to select, again for its actions;
        // a drag that starts on it offers none
        float x = sticker.getX() + sticker.getWidth() / 2, y = sticker.getY() + 4;
        // The first tap only selects the sticker, and the drag then moves it 60 px right without
        // opening an ActionDialog.
        tap(x, y);
        drag(x, y, x + 60, y);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof dialog.ActionDialog);
        // The sticker has moved, so x is taken again from its new position.
        x = sticker.getX() + sticker.getWidth() / 2;
        tap(x, y);
        Dialog actions = shown(dialog.ActionDialog.class);
        // The primary action removes the sticker; the label must remain as the same object.
        actions.findViewById(ViewIds.primaryActionButton).performClick();
        idle(100);

        assertEquals(1, page.stickers.getChildCount());
        assertSame(label, page.stickers.getChild(0));
    }

    @Test
    public void frameAndAdjustChangeTheLayers() {
        assertEquals(0.5f, editor.toolbar.iconSave.getAlpha(), 0.001f); // nothing to save yet
        editor.toolbar.onToolbarAction(ViewIds.tabFrame, 1);
        idle(200);
        // Picking item 1 of the frame panel; the loading it starts gets 1000 ms of looper time.
        editor.effectsMenu.borderPanel.itemListener.onItemSelected(null, 1);
        idle(1000);
        AdjustableImageLayer frame = editor.selectedPage().frame;
        assertNotNull(frame.imageSprite);
        // Once a frame is present, the save icon turns fully opaque.
        assertEquals(1f, editor.toolbar.iconSave.getAlpha(), 0.001f);

        editor.effectsMenu.adjustPanel.seekBar.setProgress(60);
        idle(100);
        // Seek bar progress maps to the frame's alpha: 60 gives 0.6.
        assertEquals(0.6f, frame.imageSprite.getAlpha(), 0.001f);
    }

    @Test
    public void frameChosenWhileTheFilterLoadsBothShow() throws Exception {
        PhotoEditorActivity.Page page = editor.selectedPage();
        // Filter and frame are chosen back to back without idling, so both loads overlap.
        editor.effectsMenu.filterPanel.itemListener.onItemSelected(null, 1);
        editor.effectsMenu.borderPanel.itemListener.onItemSelected(null, 1);
        // At most 100 rounds of a 20 ms sleep plus 20 ms of looper time, ending once both sprites
        // exist.
        for (int i = 0; i < 100 && (page.frame.imageSprite == null || page.filter.imageSprite == null); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertNotNull(page.frame.imageSprite);
        assertNotNull(page.filter.imageSprite);
    }

    @Test
    public void adjustTabOffersBackgroundsAndBlursTheChosenOne() {
        editor.toolbar.onToolbarAction(ViewIds.tabEffect, 1);
        idle(200);
        // The effect tab must show both the background panel and the adjust panel.
        assertEquals(android.view.View.VISIBLE, editor.effectsMenu.backgroundPanel.rootView.getVisibility());
        assertEquals(android.view.View.VISIBLE, editor.effectsMenu.adjustPanel.container.getVisibility());
        editor.effectsMenu.backgroundPanel.itemListener.onItemSelected(null, 1);
        idle(1000);
        PhotoEditorActivity.Page page = editor.selectedPage();
        assertNotNull(page.backgroundSource);
        // The sprite is kept before blurring, so the check below can see that a new sprite object
        // replaced it.
        Object sharp = page.background.imageSprite;
        editor.effectsMenu.adjustPanel.onClick(editor.effectsMenu.adjustPanel.mode2Button);
        editor.effectsMenu.adjustPanel.seekBar.setProgress(40);
        idle(100);
        assertNotSame(sharp, page.background.imageSprite);
    }

    @Test
    public void editsAreSavedBeforeAnotherPhotoShows_andTheFirstCanBeShownAgain() throws Exception {
        android.widget.LinearLayout strip = strip();
        editor.toolbar.onToolbarAction(ViewIds.tabFrame, 1);
        idle(200);
        editor.effectsMenu.borderPanel.itemListener.onItemSelected(null, 1);
        idle(1000);
        // With an unsaved frame, clicking photo 1 does not switch; the selection stays at 0 and an
        // AlertDialog asks first.
        strip.getChildAt(1).performClick();
        idle(100);
        assertEquals(0, editor.selectedIndex);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(500);
        assertEquals(1, editor.selectedIndex);
        assertTrue(editor.paths.get(0).startsWith(AppConstants.videoMakerPath));
        assertEquals(0.5f, editor.toolbar.iconSave.getAlpha(), 0.001f);

        // Returning to the saved first photo is checked by the selected index alone.
        strip.getChildAt(0).performClick();
        idle(100);
        assertEquals(0, editor.selectedIndex);
    }

    @Test
    public void saveWritesTheFileAndTheListPointsAtIt() {
        // Saves page 0 with a null argument; the PNG must be `sceneSize` pixels wide and keep
        // photo 0's colour at its centre.
        editor.saveSelectedPhoto(null);
        idle(500);
        String saved = editor.paths.get(0);
        assertTrue(saved.startsWith(AppConstants.videoMakerPath));
        Bitmap png = PhotoEditorActivity.decodeFile(saved);
        assertEquals(editor.sceneSize, png.getWidth());
        assertEquals(Color.rgb(0, 100, 200), png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        // The result Intent carries the updated path list with RESULT_OK, and its first entry is
        // the saved file.
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(saved, result.getStringArrayListExtra(PhotoEditorActivity.EXTRA_PATHS).get(0));
    }

    @Test
    public void backWithChangesAsksToSave() {
        // Adding a sticker directly to the page counts as a change, so back must show a dialog and
        // leave the activity open.
        editor.selectedPage().stickers.addSticker(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), 1);
        editor.onBackPressed();
        idle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(!editor.isFinishing());
    }
}
