/*
 * Walks the app from its launcher entry through the intro pager and splash to home, then checks
 * where each home control leads and how back behaves, under Robolectric on a fixed 360x640dp xhdpi
 * screen. The main looper is paused, so each step is followed by idle, which advances its clock
 * and runs delayed work such as ad callbacks and the click gate. Taps go through press, so views
 * react as they would to a finger rather than to performClick. Each test reads destinations from
 * the shadow activity's queue of started intents, and home() empties that queue first so only
 * intents from the test's own taps remain.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calsanor.videoeditor.musicvideomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.dialogs.AdsDiscardDialog;
import firstopen.AdDisplayHelper;
import utils.Prefs;

/**
 * Launcher -> intro pages -> splash (first-open language step) -> home, each home
 * button's target, and the exit dialog, all on the ad stand-ins (no fill).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFlowTest {

    /**
     * The two media read permissions: pickPhoto grants and reports them after the request, while
     * myVideoOpensMyVideos grants them before home is built.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    /** Runs the main looper for the given time (ad callbacks, delays, the one-second click gate). */
    private static void idle(long seconds) {
        // idleFor moves the paused looper's clock forward and runs every task due by then, so
        // idle(1) lets anything posted with a delay of up to one second fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Activity open(Intent intent) throws Exception {
        // The activity class is looked up by name from the intent's component, so an intent taken
        // from a started-activity queue can be launched as the real screen; setup runs it through
        // create, start, resume and visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(1);
        return activity;
    }

    /** A finger press (down, then up inside the view): the way UiHelper's touch feedback fires. */
    private static void press(View view) {
        long t = SystemClock.uptimeMillis();
        // Both events share down time t and land at (1, 1), inside the view, with the up 50 ms
        // later, so a touch listener sees a complete press and release rather than a cancelled
        // gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static void tap(View view) {
        press(view);
        // One second of looper time after the press lets the click's posted work run and lets the
        // one-second gate between taps expire before the next tap.
        idle(1);
    }

    /** Home, with what it started on create (the notification permission request) cleared. */
    private static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2);
        // Each getNextStartedActivity call removes one intent from the queue, so this empty loop
        // drains everything home started on create and stops once the queue is empty.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        return activity;
    }

    /** Taps a home view and returns the intent it started. */
    private static Intent tapOnHome(int id) {
        MainActivity activity = home();
        tap(activity.findViewById(id));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Fails here when the tap started nothing.
        assertNotNull(next);
        return next;
    }

    @Test
    public void launcherThroughIntroAndSplashReachesHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the package's launcher activity, which this test expects to
        // be the tutorial.
        Activity tutorial = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        assertEquals(TutorialActivity.class, tutorial.getClass());
        // Three taps page through the intro, the fourth leaves it.
        ViewPager pager = tutorial.findViewById(R.id.vpg_activity_tutorial__pager);
        for (int i = 0; i < 4; i++) {
            // The page is checked before each click, so the last pass confirms the pager sat on
            // its fourth page (index 3) when the tap that leaves the intro was made; six seconds
            // of looper time after each click let the page change and any delayed work finish.
            assertEquals(i, pager.getCurrentItem());
            tutorial.findViewById(R.id.imb_activity_tutorial__next).performClick();
            idle(6);
        }
        Intent toSplash = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());

        FragmentActivity splash = (FragmentActivity) open(toSplash);
        // Twenty seconds of looper time let the splash's delays and ad callbacks run out before
        // its fragment container is read.
        idle(20);
        // First open: the language step shows in the splash; choosing moves on to home.
        Fragment step = splash.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(step instanceof AdDisplayHelper.FirstOpenLanguageFragment);
        RecyclerView languages = step.getView().findViewById(R.id.rv_language);
        // The row at adapter position 1 is the one the assertions below expect to be saved as the
        // language "es"; the change button then confirms the choice.
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();
        step.getView().findViewById(R.id.imb_fragment_language__change).performClick();
        assertFalse(Prefs.getBoolean("first_open_app", true));
        assertEquals("es", Prefs.getString("language", ""));
        Intent toHome = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toHome.getComponent().getClassName());
        // Splash is expected to finish itself once it has started home.
        assertTrue(splash.isFinishing());

        Activity main = open(toHome);
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_pick_photo).getVisibility());
        // isShown also requires every ancestor to be visible and the view to be attached to a
        // window, so it catches a button hidden by its container even when its own visibility is
        // VISIBLE.
        assertTrue(main.findViewById(R.id.linear_pick_photo).isShown());
    }

    @Test
    public void returningUserSkipsIntroAndLanguageStep() throws Exception {
        // With the first-open flag already cleared, the tutorial is expected to start splash on
        // its own without any page clicks, and splash to put no fragment in its container.
        Prefs.putBoolean("first_open_app", false);
        Context context = RuntimeEnvironment.getApplication();
        Activity tutorial = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Intent toSplash = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        FragmentActivity splash = (FragmentActivity) open(toSplash);
        idle(20);
        assertEquals(null, splash.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickPhotoAsksMediaPermissionThenOpensPicker() {
        MainActivity activity = home();
        tap(activity.findViewById(R.id.linear_pick_photo));
        // With no media permission granted, the tap is expected to request them with code 123
        // rather than open the picker.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        shadowOf(activity.getApplication()).grantPermissions(MEDIA);
        // Robolectric records a permission request but never answers it, so the permissions are
        // first granted on the shadow application and then the callback is called by hand with the
        // same code and grant results.
        activity.onRequestPermissionsResult(123, MEDIA, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChoosePhotoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void myVideoOpensMyVideos() {
        // Granted before home is built, so the tap is expected to go straight to the videos
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        MainActivity activity = home();
        tap(activity.findViewById(R.id.linear_my_video));
        // Six more seconds of looper time pass before the started intent is read, letting delayed
        // work after the tap run.
        idle(6);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyVideoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsIconOpensSettings() {
        assertEquals(SettingActivity.class.getName(), tapOnHome(R.id.ic_setting_main).getComponent().getClassName());
    }

    @Test
    public void rateAndBothPicturesOpenTheAppsStorePage() {
        for (int id : new int[]{R.id.linear_rate_app, R.id.imvRateBottom, R.id.imvAdsCatface}) {
            // A fresh home for each view, so each check reads only the intent its own tap started.
            MainActivity activity = home();
            View view = activity.findViewById(id);
            // the pictures show something where they take space on home
            if (view instanceof ImageView) assertNotNull(((ImageView) view).getDrawable());
            tap(view);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals("market://details?id=com.calsanor.videoeditor.musicvideomaker", next.getDataString());
        }
    }

    @Test
    public void shareSendsTheStoreLink() {
        Intent next = tapOnHome(R.id.linear_bottom_share);
        assertEquals(Intent.ACTION_SEND, next.getAction());
        // Only containment is checked, so the shared text may carry more around the store link.
        assertTrue(next.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.calsanor.videoeditor.musicvideomaker"));
    }

    @Test
    public void feedbackWritesAMail() {
        Intent next = tapOnHome(R.id.linear_support_us);
        assertEquals("message/rfc822", next.getType());
        assertEquals("feedback@studio.example", next.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void privacyOpensThePolicyPage() {
        assertEquals("https://studio.example/privacy-policy/", tapOnHome(R.id.lnPolicy).getDataString());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", tapOnHome(R.id.linear_more_app).getDataString());
    }

    @Test
    public void buttonsIgnoreASecondTapWithinOneSecond() {
        // press, unlike tap, lets no looper time pass, so the second press lands inside the
        // one-second gate: the settings press starts an activity, and the policy press right after
        // it starts none.
        MainActivity activity = home();
        press(activity.findViewById(R.id.ic_setting_main));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        press(activity.findViewById(R.id.lnPolicy));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backShowsExitDialogWhereHomeStaysAndNoLeaves() {
        MainActivity activity = home();
        activity.onBackPressed();
        // One second of looper time lets the dialog fragment's transaction commit so it can be
        // found by its tag.
        idle(1);
        AdsDiscardDialog dialog = (AdsDiscardDialog) activity.getSupportFragmentManager().findFragmentByTag("rateUsDialogFragment");
        assertTrue(dialog.getDialog().isShowing());
        tap(dialog.tvOk);
        assertFalse(activity.isFinishing());
        // After dismissal the fragment may have dropped its dialog, so both a null dialog and one
        // no longer showing count as closed.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());

        activity.onBackPressed();
        idle(1);
        // The dialog is looked up again because the second back press is expected to show a new
        // instance under the same tag; the earlier tap's one-second idle has already let the click
        // gate expire.
        dialog = (AdsDiscardDialog) activity.getSupportFragmentManager().findFragmentByTag("rateUsDialogFragment");
        tap(dialog.tvCancel);
        assertTrue(activity.isFinishing());
    }
}
