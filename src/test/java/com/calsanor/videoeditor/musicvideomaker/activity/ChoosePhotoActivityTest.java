/*
 * Tests the photo picker against an in-memory media store: MediaStoreProvider, registered under
 * MediaStore's authority, answers the activity's image queries from a SQLite table that photo()
 * fills with four JPEGs in two album folders. setUp makes RxJava's io scheduler run work inline
 * and clears UiHelper.instance, and tearDown resets the RxJava hooks. Tests tap views with real
 * touch events, pump the main looper in 50 ms steps with idle(), and poll for slower results in
 * bounded loops; item() returns a bound row of any of the activity's lists. Native graphics mode
 * gives real bitmap encoding and decoding, so sizes and pixel colours of the prepared images can
 * be checked.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.ui.UiHelper;
import common.AppConfig;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Photos of two albums in the media store; pick, remove, pick again, Next.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChoosePhotoActivityTest {

    /** The device's media store: an images table queried like MediaStore's. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Created in onCreate and kept for the provider's life; it starts empty each time a
         * provider is set up.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) opens an in-memory database; the column names are the MediaStore ones
            // the picker asks for: _data, bucket_display_name and date_added.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri is ignored and projection, selection, arguments and sort order pass straight
            // to SQLite, so the activity's own filters and ordering run against the table.
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the given URI with the new row id appended; a failed insert returns -1,
            // which would end up as the last segment.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("images", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the JPEG type, matching the files photo() writes.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    Context context;
    /**
     * Absolute paths returned by photo(), used as expected values in the assertions.
     */
    String a1, a2, b1, b2;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs each io job at once on the subscribing thread, so loads finish inside
        // idle() instead of racing the test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Cleared so no instance kept from an earlier test is reused.
        UiHelper.instance = null;
        context = RuntimeEnvironment.getApplication();
        // Registering under MediaStore.AUTHORITY routes content-resolver calls on MediaStore URIs
        // to this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // a1 is landscape, red left / blue right, stored turned: EXIF says rotate 90.
        a1 = photo("DCIM/AlbumA/a1.jpg", 30, 20, Color.RED, Color.BLUE, 400);
        ExifInterface exif = new ExifInterface(a1);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        // The shapes differ, square, portrait and larger square, so each must be fitted to the
        // same output size.
        a2 = photo("DCIM/AlbumA/a2.jpg", 20, 20, Color.WHITE, Color.WHITE, 300);
        b1 = photo("Pictures/AlbumB/b1.jpg", 20, 40, Color.GREEN, Color.GREEN, 200);
        b2 = photo("Pictures/AlbumB/b2.jpg", 40, 40, Color.YELLOW, Color.YELLOW, 100);
    }

    @After
    public void tearDown() {
        // Restores RxJava's default schedulers so neither the trampoline nor a per-loop executor
        // outlives the test.
        RxJavaPlugins.reset();
    }

    @Test
    public void picksFromTwoAlbumsAndPreparesSquarePhotosInOrder() throws Exception {
        ChoosePhotoActivity activity = Robolectric.buildActivity(ChoosePhotoActivity.class).setup().get();
        idle();
        // the header names the album shown, with its switch, from the start
        assertEquals(activity.getString(R.string.choose_photo_all), ((TextView) activity.findViewById(R.id.tv_folder_name)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_arrow)).getDrawable());
        // Position 0 in the album list is All, so 1 is AlbumA and 2 is AlbumB.
        openAlbum(activity, 1); // AlbumA: a1, a2
        tap(item(activity, R.id.rv_photo, 0));
        tap(item(activity, R.id.rv_photo, 1));
        openAlbum(activity, 2); // AlbumB: b1, b2
        tap(item(activity, R.id.rv_photo, 0));
        // The selected list now holds a1, a2, b1 in picking order; index 1 is a2, and its delete
        // icon removes it before b2 is added.
        tap(item(activity, R.id.pick_photos_selectedList, 1).findViewById(R.id.iv_delete_photo_pick)); // a2
        tap(item(activity, R.id.rv_photo, 1));
        tap(activity.findViewById(R.id.btn_pick_photos_next));

        Intent intent = null;
        // Preparing the photos after Next runs in the background; the loop polls up to 500 times,
        // each with 50 ms of looper time and 10 ms of sleep.
        for (int i = 0; i < 500 && intent == null; i++) {
            idle();
            Thread.sleep(10);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(intent);
        assertEquals(VideoEditorActivity.class.getName(), intent.getComponent().getClassName());
        // The picked list keeps selection order with a2 gone, and the prepared files follow that
        // same order.
        assertEquals(Arrays.asList(a1, b1, b2), intent.getStringArrayListExtra("LIST_IMG_PICK"));
        ArrayList<String> prepared = intent.getStringArrayListExtra("BUNDLE_KEY_LIST_IMG_SORT");
        String folder = context.getExternalFilesDir(null).getAbsolutePath() + "/Temp/Image/";
        assertEquals(Arrays.asList(folder + ".Image1.jpg", folder + ".Image2.jpg", folder + ".Image3.jpg"), prepared);
        Bitmap[] out = new Bitmap[3];
        for (int i = 0; i < 3; i++) {
            out[i] = BitmapFactory.decodeFile(prepared.get(i));
            // Every prepared image has the configured size, whatever the shape of its source.
            assertEquals(AppConfig.maxWidth, out[i].getWidth());
            assertEquals(AppConfig.maxHeight, out[i].getHeight());
        }
        int s = AppConfig.maxWidth;
        // Turned upright by its EXIF, a1's red half is on top.
        assertColor(Color.RED, out[0].getPixel(s / 2, s / 8));
        assertColor(Color.BLUE, out[0].getPixel(s / 2, s * 7 / 8));
        // b1 and b2 are single-coloured, so their centre pixel suffices.
        assertColor(Color.GREEN, out[1].getPixel(s / 2, s / 2));
        assertColor(Color.YELLOW, out[2].getPixel(s / 2, s / 2));
    }

    @Test
    public void nextWithTwoPhotosStaysOnScreen() {
        ChoosePhotoActivity activity = Robolectric.buildActivity(ChoosePhotoActivity.class).setup().get();
        idle();
        tap(item(activity, R.id.rv_photo, 0));
        tap(item(activity, R.id.rv_photo, 1));
        tap(activity.findViewById(R.id.btn_pick_photos_next));
        idle();
        // With two photos picked, Next starts nothing and the picker stays open with the toast
        // below.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.you_can_only_choose_up_to_number_photos, 3), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void albumListStartsWithAllPhotosWhicheverLoadEndsFirst() throws Exception {
        // The same checks run twice: once with the loads in natural order, once with the first
        // photo page held back until the albums are listed.
        for (boolean albumsFirst : new boolean[]{false, true}) {
            // When albumsFirst, the first page's query (subscribed on the main thread) waits until
            // the device's albums are listed.
            Runnable[] firstPage = new Runnable[1];
            // Each io job runs inline on the thread that submitted it, except, in the albumsFirst
            // pass, the first job submitted from the main thread, which is stored to be run by
            // hand.
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(job -> {
                if (albumsFirst && firstPage[0] == null && Looper.myLooper() == Looper.getMainLooper()) {
                    firstPage[0] = job;
                } else {
                    job.run();
                }
            }));
            ChoosePhotoActivity activity = Robolectric.buildActivity(ChoosePhotoActivity.class).setup().get();
            RecyclerView albums = activity.findViewById(R.id.rv_album_photo);
            View loading = activity.findViewById(R.id.ll_loading_album);
            // Only in the albumsFirst pass: pumps until both folder albums are listed and the
            // loading view is gone, with the first page still held.
            for (int i = 0; i < 500 && albumsFirst && (albums.getAdapter().getItemCount() < 2 || loading.getVisibility() != View.GONE); i++) {
                idle();
                Thread.sleep(10);
            }
            if (albumsFirst) {
                // Exactly two entries, the folder albums, are present before the held page runs;
                // running it on the test thread then lets the page finish after the albums.
                assertEquals(2, albums.getAdapter().getItemCount());
                firstPage[0].run();
            }
            // openAlbum waits for three entries, so it also waits for All to be added after the
            // held page ran.
            openAlbum(activity, 1);
            assertEquals(Arrays.asList(a1, a2), paths(activity));
            openAlbum(activity, 2);
            assertEquals(Arrays.asList(b1, b2), paths(activity));
            openAlbum(activity, 0);
            assertEquals(Arrays.asList(a1, a2, b1, b2), paths(activity));
            assertEquals(activity.getString(R.string.choose_photo_all), ((TextView) activity.findViewById(R.id.tv_folder_name)).getText().toString());
            tap(activity.findViewById(R.id.ll_choose_folder));
            // Names are read after reopening the chooser, and All must come first in both passes.
            String[] names = new String[albums.getAdapter().getItemCount()];
            for (int i = 0; i < names.length; i++) {
                names[i] = ((TextView) item(activity, R.id.rv_album_photo, i).findViewById(R.id.tv_name_album)).getText().toString();
            }
            assertEquals(Arrays.asList(activity.getString(R.string.choose_photo_all), "AlbumA", "AlbumB"), Arrays.asList(names));
        }
    }

    /**
     * Counts rows from the grid's adapter but reads paths from activity.allPhotos, so it returns
     * that many leading entries of that list.
     */
    static ArrayList<String> paths(ChoosePhotoActivity activity) {
        ArrayList<String> paths = new ArrayList<>();
        RecyclerView grid = activity.findViewById(R.id.rv_photo);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            paths.add(activity.allPhotos.get(i).getPath());
        }
        return paths;
    }

    /** Writes a JPEG (left half one colour, right half another) and its media-store row. */
    String photo(String name, int w, int h, int left, int right, long dateAdded) throws Exception {
        // Files live under the cache directory, and the parent folder's name becomes
        // bucket_display_name, so DCIM/AlbumA gives AlbumA.
        File file = new File(context.getCacheDir(), "storage/" + name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        Canvas canvas = new Canvas(bitmap);
        // Clipping to the right half before drawColor paints only that half; for w = 30, columns
        // 15 to 29 take the right colour and 0 to 14 keep the left one.
        canvas.clipRect(w / 2, 0, w, h);
        canvas.drawColor(right);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // Quality 100 JPEG is still lossy, which is why assertColor allows a tolerance.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    void openAlbum(ChoosePhotoActivity activity, int position) throws InterruptedException {
        RecyclerView albums = activity.findViewById(R.id.rv_album_photo);
        // Waits, up to 500 rounds, until All, AlbumA and AlbumB are listed, then opens the chooser
        // and taps the entry at position.
        for (int i = 0; i < 500 && albums.getAdapter().getItemCount() < 3; i++) { // All, AlbumA, AlbumB
            idle();
            Thread.sleep(10);
        }
        tap(activity.findViewById(R.id.ll_choose_folder));
        tap(item(activity, R.id.rv_album_photo, position));
        idle();
    }

    View item(ChoosePhotoActivity activity, int listId, int position) {
        // Idling first lets pending layout and binding finish; a row still unbound gives a null
        // holder and the call throws.
        idle();
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View view) {
        // The events use the current uptime with the up 50 ms after the down, so the view sees a
        // short press at the present time.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static void idle() {
        // idleFor advances the paused main looper's clock by 50 ms, running delayed posts that
        // fall due in that window as well as those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Sums the absolute channel differences and fails above 90: a JPEG red of 0xFE0A05 gives 1 +
     * 10 + 5 = 16 and passes, while blue against red gives 255 + 0 + 255 = 510 and fails.
     */
    static void assertColor(int expected, int actual) {
        int diff = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertFalse("colour " + Integer.toHexString(actual) + " is not " + Integer.toHexString(expected), diff > 90);
    }
}
