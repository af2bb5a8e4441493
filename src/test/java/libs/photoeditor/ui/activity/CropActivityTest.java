/*
 * Robolectric tests of CropActivity on a 400 by 300 red PNG. `crop()` performs the whole flow: it
 * writes the photo and grants storage write, launches with the source path and an output folder,
 * then picks either the circle shape or the first ratio. After that it presses confirm, checks the
 * result code and the returned path, and decodes that file. The two tests check the output's size
 * and its transparent corners. The ratio panel fills in from a background task, so `waitForRatios`
 * alternates real sleeps with looper time until it has children.
 */
package libs.photoeditor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;


/** Crop a photo, rectangle at 1:1 and circle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    void idle() {
        // Advances the main looper's clock by 500 ms, running every task that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The ratio panel is built on a background task: idle until it is in place. */
    void waitForRatios(CropActivity crop) throws InterruptedException {
        // At most 50 rounds of a 50 ms real sleep plus looper time; the sleep gives the background
        // task time to finish, and the idle lets its result reach the main thread.
        for (int i = 0; i < 50 && crop.ratioContainer.getChildCount() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** Down and up on the view, as a finger does (the buttons react on touch). */
    void press(View v) {
        // Both events hit the point (1, 1) and use the real uptime, with the up 50 ms after the
        // down.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    Bitmap crop(boolean circle) throws Exception {
        File photo = tmp.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.RED);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric reports permissions as denied until they are granted, so the storage write
        // permission is given before launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("BUNDLE_KEY_URI_CROP", photo.getPath())
                .putExtra("BUNDLE_KEY_PATH", tmp.getRoot().getPath());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        idle();
        if (circle) {
            press(crop.circleButton);
        } else {
            waitForRatios(crop);
            // The first child of the ratio container is a group of ratio buttons.
            ViewGroup ratios = (ViewGroup) crop.ratioContainer.getChildAt(0);
            press(ratios.getChildAt(0)); // 1 : 1
        }
        press(crop.confirmButton);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String path = shadowOf(crop).getResultIntent().getStringExtra("BUNDLE_KEY_PATH_FILE_CROP");
        // The result must sit in a Crop subfolder of the folder passed in, under a fixed file
        // name.
        assertEquals(tmp.getRoot().getPath() + "/Crop/.cropTmp.png", path);
        return PhotoEditorActivity.decodeFile(path);
    }

    @Test
    public void squareRatioGivesSquarePng() throws Exception {
        Bitmap out = crop(false);
        // A 1:1 crop of a 400 by 300 photo is bounded by the shorter side, giving 300 by 300.
        assertEquals(300, out.getWidth());
        assertEquals(300, out.getHeight());
    }

    @Test
    public void circleCropHasTransparentCorners() throws Exception {
        Bitmap out = crop(true);
        // The corner outside the circle must be fully transparent; the centre keeps the opaque
        // red.
        assertEquals(0, Color.alpha(out.getPixel(0, 0)));
        assertEquals(255, Color.alpha(out.getPixel(out.getWidth() / 2, out.getHeight() / 2)));
    }
}
