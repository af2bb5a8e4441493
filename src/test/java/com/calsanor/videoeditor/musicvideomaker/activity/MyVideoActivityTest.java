/*
 * Checks the saved-videos screen against the export folder at AppConfig.videoFolderPath on API 35,
 * where deletion goes through a media store request. setUp empties the folder; makeVideos fills it
 * with one real ffmpeg clip copied under three names with staggered modification times, plus a
 * text file, so both ordering and filtering are tested. MediaProvider, registered under the
 * "media" authority, answers the delete request with a PendingIntent; the activity sends it as an
 * intent-sender request, and the test plays the user's consent by calling onActivityResult. row
 * forces a measure and layout so view holders exist before they are read.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import common.AppConfig;

/**
 * The mp4 files of the export folder, newest first; delete through the MediaStore request
 * (API 30+); the empty state; a row opens the saved screen, the thumbnail a player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
public class MyVideoActivityTest {

    /** The system's media provider, absent under Robolectric: answers the delete request. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Any call is answered with an immutable PendingIntent under "result"; a mutability flag
         * is required when creating a PendingIntent on API 31 and later.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                    new Intent("delete-request"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }
        /**
         * The remaining operations answer with null or 0; only call is used by the delete request.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private File folder;

    @Before
    public void setUp() {
        folder = new File(AppConfig.videoFolderPath);
        File[] old = folder.listFiles();
        // Only direct files are deleted; listFiles returns null when the folder does not exist
        // yet, and mkdirs then creates it.
        if (old != null) for (File f : old) f.delete();
        folder.mkdirs();
    }

    /** Three copies of one tiny ffmpeg clip, each a minute newer than the one before. */
    private void makeVideos() throws Exception {
        // The source clip is written to the folder's parent so it is not itself listed.
        File clip = new File(folder.getParentFile(), "clip.mp4");
        // A one-second 64x64 test pattern at 5 fps; yuv420p keeps the file playable by common
        // decoders.
        Process p = new ProcessBuilder("/usr/bin/ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi",
                "-i", "testsrc=size=64x64:rate=5:duration=1", "-pix_fmt", "yuv420p", clip.getPath())
                .inheritIO().start();
        assertEquals(0, p.waitFor());
        long now = System.currentTimeMillis();
        String[] names = {"old.mp4", "middle.mp4", "new.mp4"};
        for (int i = 0; i < names.length; i++) {
            File f = new File(folder, names[i]);
            Files.copy(clip.toPath(), f.toPath());
            // i = 0, 1 and 2 give 3, 2 and 1 minutes before now, so new.mp4 is the newest and
            // old.mp4 the oldest.
            f.setLastModified(now - (3 - i) * 60_000L);
        }
        // A non-mp4 file that the list is expected to leave out, which is why three rows are
        // counted.
        new File(folder, "notes.txt").createNewFile();
    }

    private MyVideoActivity open() {
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        // Two seconds of looper time let the folder scan and the list setup run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static View row(MyVideoActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_list_video_saved);
        // Laying the list out at 1080x2400 px binds view holders for the rows;
        // findViewHolderForAdapterPosition returns null for unbound positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String name(View row) {
        return text(row, R.id.text_save_video_name);
    }

    private static void press(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void listsNewestFirstAndDeletesThroughMediaStoreRequest() throws Exception {
        makeVideos();
        File newest = new File(folder, "new.mp4");
        // the platform's decoder is absent under Robolectric: it is told the clip's length
        ShadowMediaMetadataRetriever.addMetadata(newest.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3725000");
        // "media" is the media store's authority, so requests to it reach this provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        MyVideoActivity activity = open();
        assertEquals(3, activity.videoAdapter.getItemCount());
        assertEquals("new.mp4", name(row(activity, 0)));
        assertEquals("01:02:05", text(row(activity, 0), R.id.text_save_video_duration));
        assertEquals(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(newest.lastModified())),
                text(row(activity, 0), R.id.text_save_video_date));
        assertEquals("middle.mp4", name(row(activity, 1)));
        assertEquals("old.mp4", name(row(activity, 2)));

        // A touch press on the delete icon is expected to launch the request with code 1 while the
        // file still exists.
        press(row(activity, 1).findViewById(R.id.image_delete_video));
        assertEquals(1, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertTrue(new File(folder, "middle.mp4").exists());
        // RESULT_OK stands for the user's consent; only then is the file expected to be gone and
        // its row removed.
        activity.onActivityResult(1, Activity.RESULT_OK, null);

        assertFalse(new File(folder, "middle.mp4").exists());
        assertEquals(2, activity.videoAdapter.getItemCount());
        assertEquals("new.mp4", name(row(activity, 0)));
        assertEquals("old.mp4", name(row(activity, 1)));
    }

    @Test
    public void emptyFolderShowsEmptyState() {
        MyVideoActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_root_video_empty).getVisibility());
        // With no videos, the list is expected to get no adapter at all.
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_list_video_saved)).getAdapter());
    }

    @Test
    public void rowOpensSavedScreenAndThumbnailPlays() throws Exception {
        makeVideos();
        MyVideoActivity activity = open();
        View row = row(activity, 0);
        String path = new File(folder, "new.mp4").getAbsolutePath();

        row.findViewById(R.id.lnInfoRoot).performClick();
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoSavedActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals(path, saved.getStringExtra("VIDEO_URL"));
        // The saved screen is told it was opened from the videos list and not to go back home.
        assertTrue(saved.getBooleanExtra("VIDEO_OPEN_FROM_MY_VIDEO", false));
        assertFalse(saved.getBooleanExtra("BACK_HOME", true));

        row.findViewById(R.id.relative_video_thumb).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The thumbnail plays through the system viewer with a file Uri and the mp4 type.
        assertEquals(Uri.fromFile(new File(path)), play.getData());
        assertEquals("video/mp4", play.getType());
    }
}
