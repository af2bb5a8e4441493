/*
 * Drives music selection end to end: from the editor's music menu into the music screen, choosing
 * a bundled track, one fetched from the local StubServer, or one from the media store, then
 * trimming and adding it and checking the result the editor receives. setUp starts the server,
 * fakes a connected Wi-Fi network, and makes the shadow media framework report ten-second
 * durations, both for any played source and for each bundled asset at the download-folder path it
 * is copied to. Because downloads and the server run on other threads, waitUntil mixes short
 * looper idles with real sleeps until a condition holds. row finds list rows by their displayed
 * name, and add taps Add and returns the finishing screen's result intent.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.calsanor.videoeditor.musicvideomaker.fragment.MusicFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.StorageUtils;
import music.MusicOnlineFragment;
import server.StubServer;
import utils.Prefs;

/**
 * Music from the editor's music menu through the music screen (bundled, downloaded from
 * the stand-in server, from the device's media store), trimmed and added; a failed download.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * A fresh temporary folder for each test, handed to VideoEditorActivityTest.openEditor; JUnit
     * deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Context app;
    /**
     * Folder under the app's storage path where the tests expect tracks to land, both bundled ones
     * copied on selection and downloaded ones.
     */
    private String downloads;

    @Before
    public void setUp() throws Exception {
        StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        Prefs.saveInt("KEY_TUTORIAL", 3);
        // A connected Wi-Fi network, as UiHelper.isNetworkAvailable reads it.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // newInstance takes no type name, so the private field is set by reflection to "WIFI" for
        // code that reads the type name.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The same info fills the mobile slot, the Wi-Fi slot and the active network, so each of
        // these lookups sees a connected network.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // The media framework: every file plays for 10 s; the bundled tracks read as 10 s long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        downloads = StorageUtils.getStoragePath(app) + "/Temp/Download/";
        for (String name : app.getAssets().list("music")) {
            // The duration metadata is keyed by the path each asset under music will have once
            // copied into downloads, "10000" milliseconds for each.
            ShadowMediaMetadataRetriever.addMetadata(downloads + name, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        }
    }

    @After
    public void tearDown() {
        // Stopped after every test, so each test's setUp starts its own run of the server.
        StubServer.stop();
    }

    @Test
    public void bundledTrackTrimmedGoesToTheEditorAndIsRemoved() throws Exception {
        VideoEditorActivity editor = VideoEditorActivityTest.openEditor(folder);
        VideoEditorActivityTest.tap(editor.buttonMusic);
        MusicFragment menu = (MusicFragment) editor.findFragment(R.id.fragment_music_container);
        // btnAddAudio starts the music screen for a result; the test builds MusicActivity itself
        // from that intent, since Robolectric does not launch started activities.
        menu.btnAddAudio.performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, started.intent).setup().get();

        RecyclerView list = music.getOnlineFragment().getView().findViewById(R.id.recycler);
        tap(row(list, "happy_day.mp3").findViewById(R.id.llContainer));
        // The row is looked up again after the tap, since selecting it is expected to change the
        // row (the trim bar and Add appear) and the list may rebind it.
        View row = row(list, "happy_day.mp3");
        View trim = row.findViewById(R.id.trimView);
        // With the ten-second duration from setUp, the two touches land at the 3 s and 8 s marks
        // of the trim bar, which the editor is expected to receive as start 3 and end 8.
        touch(trim, trimX(trim, 10, 3));
        touch(trim, trimX(trim, 10, 8));
        Intent result = add(music, row);

        // Result code 103 is what the music screen is expected to set; the same code is replayed
        // to the editor below.
        assertEquals(103, shadowOf(music).getResultCode());
        String path = downloads + "happy_day.mp3";
        assertEquals(path, result.getStringExtra("path"));
        // A non-empty file at the download path shows the bundled asset was copied there.
        assertTrue(new File(path).length() > 0);
        // receiveResult delivers the result to the editor's onActivityResult as if the music
        // screen it started had returned it.
        shadowOf(editor).receiveResult(started.intent, 103, result);
        idle();
        assertEquals(path, editor.musicPath);
        assertEquals(3, editor.musicStart);
        assertEquals(8, editor.musicEnd);
        assertEquals("happy_day.mp3", menu.textAddAudio.getText().toString());

        // Remove is expected to clear the chosen track and hide itself.
        menu.imageRemove.performClick();
        idle();
        assertNull(editor.musicPath);
        assertEquals(View.GONE, menu.imageRemove.getVisibility());
    }

    @Test
    public void trackDownloadedFromTheServerIsAdded() throws Exception {
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class).setup().get();
        MusicOnlineFragment online = music.getOnlineFragment();
        RecyclerView list = online.getView().findViewById(R.id.recycler);
        tap(row(list, "Calm River").findViewById(R.id.llContainer));
        File file = new File(downloads + "calm_river.mp3");
        // The file can exist before the download finishes, so the wait also requires the fragment
        // to report the download stopped.
        waitUntil(() -> file.exists() && !online.isDownloadRunning());

        Intent result = add(music, row(list, "Calm River"));
        assertEquals(file.getPath(), result.getStringExtra("path"));
        assertEquals("Calm River", result.getStringExtra("displayName"));
        assertEquals(0, result.getIntExtra("start", -1));
        assertEquals(3, result.getIntExtra("end", -1));
        // The downloaded file's length must match the server's file on disk, so a truncated
        // transfer fails here.
        assertEquals(new File("stubs/server/data/files/App/VideoEditor/Audio/files/calm_river.mp3").length(), file.length());
    }

    @Test
    public void backDuringADownloadStopsItAndLeaves() throws Exception {
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class).setup().get();
        RecyclerView list = music.getOnlineFragment().getView().findViewById(R.id.recycler);
        // performClick with no idle afterwards, so the download is still running when back is
        // pressed.
        row(list, "Calm River").findViewById(R.id.llContainer).performClick();
        music.onBackPressed();
        // The latest alert dialog is the confirmation raised by back during a download; its
        // positive button is expected to stop the download and close the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(music.isFinishing());
    }

    @Test
    public void failedDownloadClearsTheRow() throws Exception {
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class).setup().get();
        MusicOnlineFragment online = music.getOnlineFragment();
        RecyclerView list = online.getView().findViewById(R.id.recycler);
        row(list, "Broken Record").findViewById(R.id.llContainer).performClick();
        // Checked right after the click, before any idle, so the download must start within the
        // click itself.
        assertTrue(online.isDownloadRunning());
        waitUntil(() -> !online.isDownloadRunning());

        View row = row(list, "Broken Record");
        // A failed download leaves no file behind and puts the row back at its download icon, with
        // no progress and no Add.
        assertFalse(new File(downloads + "broken_record.mp3").exists());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgDownMusic).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.circularProgress).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tvAdd).getVisibility());
    }

    @Test
    public void deviceTrackFromTheMediaStoreIsAdded() throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, "road_trip.mp3");
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        values.put(MediaStore.Audio.Media.DURATION, 42_000);
        Uri track = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        for (String other : new String[]{"sea_breeze.mp3", "night_drive.mp3"}) {
            // values is reused, so the other two rows keep IS_MUSIC and the 42 000 ms duration and
            // only their display names differ.
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, other);
            app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }
        String name, path;
        // Display name and data path are read back from the inserted row, because the media store
        // assigns the path and the result is expected to carry it.
        try (Cursor c = app.getContentResolver().query(track, new String[]{MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            name = c.getString(0);
            path = c.getString(1);
        }
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class).setup().get();
        // Page 1 holds the device's tracks; showing it is expected to ask for the audio
        // permission.
        music.mViewPager.setCurrentItem(1, false);
        idle();
        // Refused when asked, then granted on the app's settings screen that opens.
        int request = shadowOf(music).getLastRequestedPermission().requestCode;
        // The denial is delivered by hand; the screen is expected to respond by opening its
        // application details in settings.
        music.onRequestPermissionsResult(request, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(music).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // The settings screen reports RESULT_CANCELED, as on a plain back press, so listing the
        // tracks has to depend on the permission now being granted and not on the result code.
        shadowOf(music).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        RecyclerView list = music.getFragmentByIndex(1).getView().findViewById(R.id.recycler_music_local);
        // Once the tracks are listed, the third row shows the list's ad from its first bind.
        row(list, name);
        ViewGroup third = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.linear_ad_music_local);
        assertEquals(1, third.getChildCount());
        assertEquals(View.VISIBLE, third.getVisibility());
        tap(row(list, name).findViewById(R.id.llContainer));
        Intent result = add(music, row(list, name));

        assertEquals(path, result.getStringExtra("path"));
        // The duration is reported in seconds: 42 000 ms from the media store becomes 42, and the
        // untrimmed range runs from 0 to 42.
        assertEquals(42, result.getIntExtra("duration", -1));
        assertEquals(0, result.getIntExtra("start", -1));
        assertEquals(42, result.getIntExtra("end", -1));
    }

    /** Taps the row's Add and waits for the screen to finish with its result. */
    private static Intent add(MusicActivity music, View row) throws Exception {
        View add = row.findViewById(R.id.tvAdd);
        // Add must be visible before it is touched; it takes a touch at x = 1 rather than a click.
        assertEquals(View.VISIBLE, add.getVisibility());
        touch(add, 1);
        // Waits for the screen to finish so that its result intent is set.
        waitUntil(music::isFinishing);
        return shadowOf(music).getResultIntent();
    }

    /** The list's row showing this name, once the list holds it (rows change without animation). */
    private static View row(RecyclerView list, String name) throws Exception {
        // Without an item animator, changes replace rows at once, so old views are not still
        // attached while fading out.
        list.setItemAnimator(null);
        // A one-element array lets the lambda hand out the row it found, since a lambda cannot
        // assign a local variable.
        View[] found = new View[1];
        waitUntil(() -> {
            // Only attached children are scanned, so the row must be on screen; a row further down
            // would time out.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.tvName);
                if (text != null && name.contentEquals(text.getText())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Where second s of a track of the given length sits on the trim bar. */
    private static float trimX(View trim, int duration, int s) {
        float handle = trim.getResources().getDisplayMetrics().density * 6;
        // The bar's usable width excludes one handle, 6 dp in pixels, and the offset starts half a
        // handle in; for example, at a density of 1 and a width of 306 px, second 3 of a 10 s
        // track sits at 3 + 300 * 3 / 10 = 93 px.
        return handle / 2 + (trim.getWidth() - handle) * s / duration;
    }

    private static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 1, 0));
        idle();
    }

    private static void tap(View view) {
        // performClick goes straight to the click listener, while touch sends a down and an up
        // through the touch handling.
        view.performClick();
        idle();
    }

    private static void idle() {
        // Only 50 ms of looper time per call, so waitUntil advances delayed main-thread work in
        // small steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets the main thread and the server, downloads and background work run until cond holds. */
    private static void waitUntil(BooleanSupplier cond) throws InterruptedException {
        // The ten-second limit is wall-clock time; each round runs 50 ms of looper time and then
        // sleeps 20 ms so the server and download threads can make progress.
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
    }
}
