/*
 * Renders a real slideshow through the editor's Save and checks it with the ffprobe tool, then
 * exercises the saved screen's share buttons and rate prompt. NATIVE graphics mode gives real
 * bitmap pixels for the JPEGs drawn here. deviceState roots external storage under
 * target/save-video-storage, empties the DCIM/MusicVideoMaker/OutVideo output, points AppConfig
 * there and registers connected networks. editorWithChoices opens the editor on three solid-color
 * photos with a border, a trimmed tone and 3 s per photo, so the render lasts 9 s. Render tests
 * poll with real sleeps and main-looper idles because encoding runs off the main thread;
 * savedScreen opens the saved screen on an empty file without rendering.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calsanor.videoeditor.musicvideomaker.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;

import app.effect.EffectType;
import app.util2.AppUtils;
import app.wakelock.WakeLockManager;
import common.AppConfig;
import utils.Prefs;

/**
 * The editor's Save renders the photos with a border and music into the
 * video folder and opens the saved screen; its share buttons and the rate prompt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveVideoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * One external storage with DCIM inside it, as on a device (FileProvider keeps the first root
     * it sees), an empty output folder in it, and a connection.
     */
    @Before
    public void deviceState() {
        // An absolute path, so the storage root and the FileProvider roots built from it agree
        // whatever the working directory.
        Path storage = new File("target/save-video-storage").getAbsoluteFile().toPath();
        ShadowEnvironment.setExternalStorageDirectory(storage);
        // Public directories and external storage share one root, which puts DCIM inside external
        // storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        File output = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MusicVideoMaker/OutVideo");
        // Cleared each time, so file counts start from the files a test creates.
        AppUtils.deleteRecursively(output);
        // Both settings get the same folder in one chained assignment.
        AppConfig.videoFolderPath = AppConfig.videoList = output.getPath();
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
            // newInstance takes no type name, so it is set by reflection to match the network
            // type.
            ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            network.setNetworkInfo(type, info);
        }
    }

    static String run(String... command) throws Exception {
        // Standard error is merged into the output, so a failing command's message appears in the
        // assertion.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (InputStream in = process.getInputStream()) {
            // The output is read to the end before waitFor, so a full pipe cannot block the
            // process while the test waits on it.
            String out = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            // The command's output is the assertion message when the exit code is not 0.
            assertEquals(out, 0, process.waitFor());
            return out;
        }
    }

    /**
     * The editor opened, as the photo picker opens it, on three prepared JPEGs; then border 1,
     * 3 s a photo and 5 s (from 1 s) of a tiny mp3.
     */
    VideoEditorActivity editorWithChoices() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            // Each photo is 720x720, filled red, green or blue, and saved as .Image1.jpg to
            // .Image3.jpg at JPEG quality 90.
            File file = new File(folder.getRoot(), ".Image" + (i + 1) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos.add(file.getPath());
        }
        // The picked list and the sorted list carry the same paths in the same order.
        Intent open = new Intent().putStringArrayListExtra("LIST_IMG_PICK", photos)
                .putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_SORT", photos);
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class, open).setup().get();
        // idle runs everything already due on the paused looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
        File mp3 = new File(folder.getRoot(), "tone.mp3");
        // An 8 s, 440 Hz sine tone written as mp3.
        run("ffmpeg", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=8", mp3.getPath());
        editor.onEffectSelected(EffectType.ADD_OVERLAY_BORDER, "file:///android_asset/border/border1.png");
        editor.onEffectSelected(EffectType.ADD_AUDIO, new Intent().putExtra("path", mp3.getPath())
                .putExtra("name", "tone").putExtra("start", 1).putExtra("end", 6).putExtra("duration", 8));
        // Three photos at 3 s each make the 9 s that the render and the preview are expected to
        // last.
        editor.onDurationChanged(3);
        return editor;
    }

    @Test
    public void saveRendersTheVideoAndOpensTheSavedScreen() throws Exception {
        VideoEditorActivity editor = editorWithChoices();
        editor.layoutButtonSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // A wake lock is held for the render; WakeLockManager.wakeLock is expected to be null once
        // it ends.
        assertTrue(WakeLockManager.wakeLock.isHeld());

        long end = SystemClock.uptimeMillis() + 180_000;
        Intent saved;
        // peekNextStartedActivity leaves the intent queued; each round sleeps so the render thread
        // can work and idles the looper to run what it posted.
        while ((saved = shadowOf(editor).peekNextStartedActivity()) == null) {
            assertTrue("render timed out", SystemClock.uptimeMillis() < end);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
        assertNull(WakeLockManager.wakeLock);
        assertEquals(VideoSavedActivity.class.getName(), saved.getComponent().getClassName());
        assertTrue(saved.getBooleanExtra("BACK_HOME", false));
        File video = new File(saved.getStringExtra("VIDEO_URL"));
        assertEquals(new File(AppConfig.videoFolderPath), video.getParentFile());
        // ffprobe prints one codec type per stream and then the format's duration last, one value
        // per line.
        String probe = run("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type",
                "-of", "csv=p=0", video.getPath());
        assertTrue(probe, probe.contains("video") && probe.contains("audio"));
        // The text after the last newline is the container duration, expected to be 9 s within
        // 0.1.
        assertEquals(9.0, Double.parseDouble(probe.substring(probe.lastIndexOf('\n') + 1)), 0.1);
        // The saved path must have been passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(video.getPath()));

        VideoSavedActivity screen = Robolectric.buildActivity(VideoSavedActivity.class, saved).setup().get();
        // The shown path is relative to the storage root, starting at DCIM.
        assertEquals(screen.getString(R.string.text_save_path_to, "DCIM/MusicVideoMaker/OutVideo/" + video.getName()),
                screen.textSavePath.getText().toString());
        // The saved screen's list holds one row per file in the output folder.
        assertEquals(new File(AppConfig.videoFolderPath).list().length, screen.recyclerListVideo.getAdapter().getItemCount());
    }

    @Test
    public void previewPlaysASmallRenderOfTheSlideshow() throws Exception {
        VideoEditorActivity editor = editorWithChoices();
        long end = SystemClock.uptimeMillis() + 120_000;
        String probe = "";
        // Polls until the preview file reports 9 s; the ffprobe output starts with width and
        // height, and the duration is printed last.
        while (!probe.endsWith("9.000000")) {
            assertTrue("preview timed out", SystemClock.uptimeMillis() < end);
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            String path = shadowOf(editor.videoViewEditor).getVideoPath();
            if (path != null) {
                probe = run("ffprobe", "-v", "error", "-show_entries", "stream=width,height:format=duration", "-of", "csv=p=0", path);
            }
        }
        // The preview is rendered at 360x360, smaller than the 720x720 photos.
        assertTrue(probe, probe.startsWith("360,360"));
    }

    @Test
    public void cancelStopsTheRenderAndLeavesNoFile() throws Exception {
        VideoEditorActivity editor = editorWithChoices();
        // list returns null while the folder does not exist, which the counts below treat as zero
        // files.
        String[] before = new File(AppConfig.videoFolderPath).list();
        editor.layoutButtonSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The dialog's negative button cancels the render.
        progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertNull(WakeLockManager.wakeLock);
        File output = new File(AppConfig.videoFolderPath);
        // Waits up to 100 rounds of 100 ms while the folder holds more entries than before, giving
        // a partly written file time to be removed.
        for (int i = 0; i < 100 && output.list().length > (before == null ? 0 : before.length); i++) {
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled render must not open the saved screen.
        assertNull(shadowOf(editor).peekNextStartedActivity());
        assertEquals(before == null ? 0 : before.length, output.list().length);
    }

    VideoSavedActivity savedScreen(boolean backHome) throws Exception {
        File video = new File(AppConfig.videoFolderPath, "Video_1.mp4");
        video.getParentFile().mkdirs();
        // An empty file is enough, since these tests never play the video.
        new FileOutputStream(video).close();
        // Set before the screen is built; the rate tests expect a screen opened with BACK_HOME
        // true to show the rate prompt.
        Prefs.putBoolean("SHARED_THE_FIRST_RATE", true);
        Intent intent = new Intent().putExtra("VIDEO_URL", video.getPath()).putExtra("BACK_HOME", backHome);
        VideoSavedActivity screen = Robolectric.buildActivity(VideoSavedActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** A finger's tap, through the views' touch feedback. */
    static void tap(View view) {
        // Fixed event times from 0, with the up 10 ms after the down, so the press goes through
        // the views' touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareButtonsSendTheVideoToTheirApps() throws Exception {
        // The default SMS package set here is the package the SMS button is expected to target.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
        VideoSavedActivity screen = savedScreen(false);
        View[] buttons = {screen.btnShareFacebook, screen.btnShareMessageFacebook, screen.btnShareInstagram,
                screen.btnShareGooglePlus, screen.btnShareMessageDefault, screen.btnShareTwitter, screen.btnShareMessageMore};
        String[] packages = {"com.facebook.katana", "com.facebook.orca", "com.instagram.android",
                "com.google.android.apps.plus", "com.example.sms", "com.twitter.android", null};
        // With no share apps installed yet, the first button starts nothing and shows a toast
        // instead.
        tap(screen.btnShareFacebook);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Please install Facebook app to use this function!", ShadowToast.getTextOfLatestToast());
        for (String app : new String[]{"com.facebook.katana", "com.facebook.orca", "com.instagram.android",
                "com.google.android.apps.plus", "com.twitter.android", "com.google.android.youtube"}) {
            ComponentName share = new ComponentName(app, app + ".Share");
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "video/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(screen.getPackageManager()).addActivityIfNotPresent(share);
            shadowOf(screen.getPackageManager()).addIntentFilterForActivity(share, filter);
        }
        // Buttons and packages pair by index; the last button's share intent names no package,
        // leaving the choice to the chooser.
        for (int i = 0; i < buttons.length; i++) {
            tap(buttons[i]);
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(packages[i], share.getPackage());
            Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
            // The video is shared as a content Uri through the app's FileProvider authority, not
            // as a file path.
            assertEquals("com.calsanor.videoeditor.musicvideomaker.fileprovider", stream.getAuthority());
            assertTrue(stream.getPath().endsWith("/Video_1.mp4"));
        }
        tap(screen.btnShareYoutube);
        Intent youtube = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.google.android.youtube", youtube.getPackage());
        assertEquals("content", ((Uri) youtube.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    void rate(VideoSavedActivity screen, int star) {
        View root = screen.rateUsDialog.rootView;
        int[] stars = {R.id.ln_rate_one, R.id.ln_rate_two, R.id.ln_rate_three, R.id.ln_rate_four, R.id.ln_rate_five};
        // star runs from 1 to 5 and picks stars[star - 1]; the rate button then submits the
        // choice.
        tap(root.findViewById(stars[star - 1]));
        tap(root.findViewById(R.id.btn_rate));
    }

    @Test
    public void fiveStarsOpenTheStorePage() throws Exception {
        VideoSavedActivity screen = savedScreen(true);
        assertTrue(screen.rateUsDialog.isAdded());
        rate(screen, 5);
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + screen.getPackageName(), store.getDataString());
        // Five stars are expected to record the save-rate flag; two stars in
        // twoStarsWriteAFeedbackMail leave it unset.
        assertTrue(Prefs.getBoolean("SHARED_SAVE_RATE", false));
    }

    @Test
    public void rateBannerOpensTheStorePageOnce() throws Exception {
        VideoSavedActivity screen = savedScreen(false);
        tap(screen.findViewById(R.id.linear_root_rate_us));
        assertEquals("market://details?id=" + screen.getPackageName(), shadowOf(screen).getNextStartedActivity().getDataString());
        // The banner starts the store page once; nothing else is queued after it.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void notNowClosesTheRatePrompt() throws Exception {
        VideoSavedActivity screen = savedScreen(true);
        tap(screen.rateUsDialog.rootView.findViewById(R.id.txt_rate_not_now));
        assertFalse(screen.rateUsDialog.isAdded());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void twoStarsWriteAFeedbackMail() throws Exception {
        VideoSavedActivity screen = savedScreen(true);
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "Compose";
        // Registers a mail app for ACTION_SENDTO with mailto, so that intent resolves to an app
        // during the two-star path.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        rate(screen, 2);
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The mail body is expected to include the device model.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(Build.MODEL));
        assertFalse(Prefs.getBoolean("SHARED_SAVE_RATE", false));
    }
}
