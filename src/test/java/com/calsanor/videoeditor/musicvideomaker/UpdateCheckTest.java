/*
 * Runs the home screen against a local StubServer and checks the update dialog it shows. Each test
 * starts the server, optionally on a data folder made by overlay() whose check-update route
 * answers as the test writes it, builds MainActivity, then polls with waitFor until the background
 * check has shown a dialog or stored its answer under APP_UPDATE. Preferences written before the
 * activity is built, the language and a cached update, are what the home screen reads on start.
 * The @After hook stops the server after every test, including a failed one, so the next test can
 * start its own.
 */
package com.calsanor.videoeditor.musicvideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.calsanor.videoeditor.musicvideomaker.activity.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import server.StubServer;
import utils.Prefs;

/** Home asks the server for an update and prompts only for a newer version. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * TemporaryFolder gives each test an empty root and deletes it afterwards, so an overlay
     * written by one test never answers another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        // Without a data folder the server gives its default answers; the test relies on those
        // offering a version newer than the installed one.
        StubServer.start(0);
        // Prefs is initialised on the application first so the language write lands before
        // MainActivity is built and reads it.
        Prefs.init(RuntimeEnvironment.getApplication());
        Prefs.putString("language", "es");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The check ends off the main thread; waitFor pumps the main looper until the dialog
        // exists, or for about 10 seconds.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView later = dialog.findViewById(R.id.text_button_later);
        assertEquals(android.view.View.VISIBLE, later.getVisibility());
        // in the chosen language, on the dialog's own background over the transparent window
        assertEquals("Más tarde", later.getText().toString());
        assertEquals("Actualizar", ((TextView) dialog.findViewById(R.id.text_button_update)).getText().toString());
        // The later button's grandparent is the dialog's content box; a non-null background there
        // shows the dialog draws its own backdrop.
        assertNotNull(((android.view.View) later.getParent().getParent()).getBackground());
    }

    @Test
    public void equalVersionShowsNoDialog() throws Exception {
        // The installed versionCode is read from the package manager so the served version matches
        // it exactly, whatever the build's number.
        int installed = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionCode;
        // The route file holds an array of answers; here one answer whose app_info carries the
        // same version_code.
        StubServer.start(0, overlay("[{\"data\": {\"app_info\": {\"version_code\": " + installed
                + ", \"force_update\": \"no\", \"update_en\": \"\", \"update_vi\": \"\", \"url_switch\": \"\"}}}]"));
        Robolectric.buildActivity(MainActivity.class).setup();
        // With no dialog to wait for, completion is detected by APP_UPDATE being filled; one more
        // idle then lets any dialog posted after that write appear before asserting that none did.
        waitFor(() -> !Prefs.getString("APP_UPDATE", "").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void serverErrorFallsBackToCachedUpdate() throws Exception {
        // The only answer is status 500, so the check fails and the home screen falls back to the
        // APP_UPDATE entry written below.
        StubServer.start(0, overlay("[{\"status\": 500}]"));
        Prefs.init(RuntimeEnvironment.getApplication());
        // The cached entry has version 99 and force_update yes; the asserts show the dialog taking
        // its text from update_en and hiding the later button.
        Prefs.putString("APP_UPDATE", "{\"app_info\": {\"version_code\": 99, \"force_update\": \"yes\","
                + " \"update_en\": \"cached\", \"update_vi\": \"cached\", \"url_switch\": \"\"}}");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("cached", ((TextView) dialog.findViewById(R.id.text_update_info)).getText().toString());
        assertEquals(android.view.View.GONE, dialog.findViewById(R.id.text_button_later).getVisibility());

        // The next start asks the server again, and its answer replaces the cached one.
        StubServer.stop();
        StubServer.start(0);
        // reset clears the latest-dialog record, so the next waitFor waits for a new dialog
        // instead of returning on the first start's.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        TextView info = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.text_update_info);
        // This text comes from the server's default answer, not from the cache, so the fresh
        // answer is what the second start used.
        assertTrue(info.getText().toString().contains("Faster saving"));
    }

    /** A data folder whose check-update route answers as given. */
    private Path overlay(String answers) throws Exception {
        // The folder path mirrors the request path, so the file answers the check_update.php
        // route; the returned root is what StubServer.start takes.
        File routes = new File(tmp.getRoot(), "routes/App/API");
        routes.mkdirs();
        Files.write(new File(routes, "check_update.php.json").toPath(), answers.getBytes("UTF-8"));
        return tmp.getRoot().toPath();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of idling plus 50 ms sleep, about 10 seconds; it returns silently on
        // timeout and leaves the next assertion to fail.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
