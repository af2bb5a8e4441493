/*
 * Exercises the editor's border, filter and effect tools, building the editor with
 * VideoEditorActivityTest.openEditor and reusing that class's tap and idle helpers. Effect tests
 * write a list_video_effect route into a temporary data folder, start StubServer on it and give
 * the app its address through the server.url system property, which the @After hook clears after
 * stopping the server. clickItem lays out a tool's RecyclerView by hand and clicks one row;
 * waitFor polls while pumping the main looper and then asserts the condition. The cancel test
 * serves the clip from a JDK HttpServer that holds back half the body until the test has
 * cancelled.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.fragment.FilterFragment;
import com.calsanor.videoeditor.musicvideomaker.fragment.ThemeFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * A border, a filter at 40 %, an effect clip downloaded from the stand-in server,
 * a download that the server answers with an error, and a download cancelled on its way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {
    /**
     * A fresh folder per test, passed to openEditor and holding the data folder serveEffects
     * creates.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void stopServer() {
        StubServer.stop();
        // Clearing the property keeps a later test from being pointed at this stopped server.
        System.clearProperty("server.url");
    }

    /**
     * Measuring at 1080 by 300 makes the list bind rows; scrollToPosition only records the target,
     * and the second layout brings that row into view so its holder exists.
     */
    static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        VideoEditorActivityTest.idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 seconds, then a final idle and an assertion, so a
        // timeout fails here.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        VideoEditorActivityTest.idle();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void borderAndFilterAtFortyPercent() throws Exception {
        VideoEditorActivity editor = VideoEditorActivityTest.openEditor(folder);
        VideoEditorActivityTest.tap(editor.buttonTheme);
        ThemeFragment borders = null;
        FilterFragment filters = null;
        // Finds both tool fragments among those attached after the theme button; if one type
        // appeared twice, the last found wins.
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FilterFragment) filters = (FilterFragment) fragment;
            else if (fragment instanceof ThemeFragment) borders = (ThemeFragment) fragment;
        }

        // Traced here: row 1 gives border1.png, row 0 clears the border to null, row 2 gives
        // border2.png.
        clickItem(borders.mRecyclerView, 1);
        assertEquals("file:///android_asset/border/border1.png", editor.getEditorChoices().borderPath);
        clickItem(borders.mRecyclerView, 0);
        assertNull(editor.getEditorChoices().borderPath);
        clickItem(borders.mRecyclerView, 2);
        assertEquals("file:///android_asset/border/border2.png", editor.getEditorChoices().borderPath);
        // drawn on the square video, not on the whole preview box
        View border = editor.imageOverlayBorder, video = editor.videoViewEditor;
        // The overlay must be square, non-empty and as wide as the video view.
        assertTrue(border.getWidth() > 0 && border.getWidth() == border.getHeight());
        assertEquals(video.getWidth(), border.getWidth());

        // The opacity bar stays hidden until a filter is chosen.
        assertEquals(View.GONE, editor.layoutSeekBar.getVisibility());
        clickItem(filters.mRecyclerView, 2);
        assertEquals(View.VISIBLE, editor.layoutSeekBar.getVisibility());
        // One setProgress(40) drives the stored opacity 40, the label 40% and the overlay alpha
        // 0.4 checked below.
        editor.seekBarAlpha.setProgress(40);
        VideoEditorActivity.EditorChoices choices = editor.getEditorChoices();
        assertEquals("file:///android_asset/filter/filter2.png", choices.filterPath);
        assertEquals(40, choices.filterOpacity);
        assertEquals("40%", editor.txtAlpha.getText().toString());
        assertEquals(0.4f, editor.imageFilter.getAlpha(), 0.001f);
    }

    @Test
    public void effectDownloadsFromTheServerAndAnErrorOffersRetry() throws Exception {
        serveEffects("{base}App/VideoEditor/Effect/video/effect1.mp4", "{base}App/VideoEditor/Effect/video/effect3.mp4");
        VideoEditorActivity editor = VideoEditorActivityTest.openEditor(folder);
        VideoEditorActivityTest.tap(editor.buttonEffect);
        waitFor(() -> editor.effectTool.adapter != null);
        assertEquals(4, editor.effectTool.adapter.getItemCount());

        clickItem(editor.effectTool.mRecyclerView, 2);
        // getEffectFilePath gives where the downloaded clip is stored; the choice must point at
        // that file and the file must hold bytes.
        File clip = new File(editor.effectTool.getEffectFilePath("effect1.mp4"));
        waitFor(() -> clip.getPath().equals(editor.getEditorChoices().effectPath));
        assertTrue(clip.length() > 0);

        // effect3.mp4: the server answers 500; the error dialog's Yes downloads again.
        clickItem(editor.effectTool.mRecyclerView, 3);
        // The latest dialog stops being a ProgressDialog once the failed download has replaced it
        // with the error dialog.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.getString(com.calsanor.videoeditor.musicvideomaker.R.string.title_dialog_download_error),
                shadowOf(error).getTitle().toString());
        // A failed download leaves the earlier effect choice in place.
        assertEquals(clip.getPath(), editor.getEditorChoices().effectPath);
        // The count before Yes lets the test prove the retry showed exactly one new progress
        // dialog.
        long progressDialogs = progressDialogsShown();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until a dialog other than the first error is showing and is not a progress dialog,
        // meaning the retried download has ended.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != error
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals(progressDialogs + 1, progressDialogsShown());
    }

    @Test
    public void cancellingAnEffectDownloadAddsNothing() throws Exception {
        // Sends half of the clip, then the rest once the test has tapped cancel.
        CountDownLatch cancelled = new CountDownLatch(1);
        // Port 0 asks the system for any free port, read back below with getAddress().
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", exchange -> {
            // Announcing 2048 bytes then flushing 1024 lets the client report 50 % while the
            // handler waits.
            exchange.sendResponseHeaders(200, 2048);
            exchange.getResponseBody().write(new byte[1024]);
            exchange.getResponseBody().flush();
            try {
                // The wait gives up after 10 seconds so a failed test cannot block the handler
                // thread forever.
                cancelled.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.getResponseBody().write(new byte[1024]);
            exchange.close();
        });
        // Each request its own thread: the effect list's thumbnail also reads the clip.
        ExecutorService handlers = Executors.newCachedThreadPool();
        slow.setExecutor(handlers);
        slow.start();
        serveEffects("http://127.0.0.1:" + slow.getAddress().getPort() + "/effect1.mp4");

        VideoEditorActivity editor = VideoEditorActivityTest.openEditor(folder);
        VideoEditorActivityTest.tap(editor.buttonEffect);
        waitFor(() -> editor.effectTool.adapter != null);
        clickItem(editor.effectTool.mRecyclerView, 2);
        // The click has just shown the download's progress dialog, so it is the latest dialog.
        ProgressDialog progress = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> progress.getProgress() == 50);
        // The positive button of this progress dialog is the cancel control.
        progress.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        VideoEditorActivityTest.idle();
        // The rest of the body is released only after cancelling, so the download cannot finish
        // before the cancel.
        cancelled.countDown();
        // The task must end before the server stops, so the test sees its final state.
        waitFor(() -> editor.effectTool.downloadTask.getStatus() == AsyncTask.Status.FINISHED);
        slow.stop(0);
        handlers.shutdownNow();

        // Nothing is chosen and no error dialog follows: the progress dialog is still the latest.
        assertNull(editor.getEditorChoices().effectPath);
        assertEquals(progress, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The stand-in server's effect list: one item for each clip address. */
    private void serveEffects(String... paths) throws Exception {
        // In the fields of the app's effect model (app.effect.model.EffectData).
        String item = "{\"type\": %d, \"title\": \"effect%d.mp4\", \"thumbPath\": \"{base}App/VideoEditor/Effect/thumb/thumb%d.png\", \"path\": \"%s\"}";
        // Each entry's type, title and thumb reuse the number in its path; for example
        // ".../effect3.mp4" gives n = 3, title effect3.mp4 and thumb3.png.
        StringBuilder items = new StringBuilder();
        for (String path : paths) {
            // The pattern must match the whole path, so a path not ending in effect<digits>.mp4
            // leaves it unchanged and parseInt throws.
            int n = Integer.parseInt(path.replaceAll(".*effect(\\d+)\\.mp4", "$1"));
            items.append(items.length() > 0 ? ", " : "").append(String.format(item, n, n, n, path));
        }
        // newFolder throws if data already exists, so serveEffects can run only once per test.
        File data = folder.newFolder("data");
        File route = new File(data, "routes/App/API/list_video_effect.php.json");
        route.getParentFile().mkdirs();
        // One answer whose data.children holds the entries, in the order the paths were given.
        Files.write(route.toPath(), ("[{\"data\": {\"children\": [" + items + "]}}]").getBytes(StandardCharsets.UTF_8));
        StubServer.start(0, data.toPath());
        System.setProperty("server.url", StubServer.url());
    }

    /**
     * Counts progress dialogs among every dialog Robolectric recorded as shown during the test.
     */
    static long progressDialogsShown() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count();
    }
}
