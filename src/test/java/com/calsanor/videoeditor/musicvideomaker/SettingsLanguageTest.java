/*
 * Drives the settings screen and the language picker under Robolectric, tapping views with touch
 * events and reading the intent each screen starts through its shadow. Each settings-row test
 * builds a fresh settings activity through settings(), taps one row, then checks the started
 * intent or that the screen is finishing. The language test lays out the picker list by hand so
 * its rows exist, picks a row and confirms it, then builds the home screen from the intent the
 * picker started to check that its text follows the choice. Before each test the @Before hook
 * rewrites ClickGuard's static lastClickTime.
 */
package com.calsanor.videoeditor.musicvideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.activity.LanguageActivity;
import com.calsanor.videoeditor.musicvideomaker.activity.MainActivity;
import com.calsanor.videoeditor.musicvideomaker.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import app.support.ClickGuard;

/** Settings rows and picking a language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLanguageTest {

    @Before
    public void forgetLastClick() throws Exception {
        // ClickGuard's clock is static and outlives a test; each test starts as if no tap came before.
        Field last = ClickGuard.class.getDeclaredField("lastClickTime");
        // getDeclaredField finds the field whatever its access modifier, and setAccessible lets
        // reflection write it even when it is not public.
        last.setAccessible(true);
        // The target is null because the field is static; a negative value puts any non-negative
        // clock reading at least 10 000 ms after the stored click.
        last.setLong(null, -10_000L);
    }

    /**
     * Down then up at the same point goes through the view's own touch handling, as a finger
     * would, rather than calling performClick directly.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * setup() takes the activity through create, start and resume; idling the main looper then
     * runs whatever start-up posted, so the rows are settled before a test taps them.
     */
    private static SettingActivity settings() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void closeReturns() {
        SettingActivity activity = settings();
        tap(activity.findViewById(R.id.btn_close));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageRowOpensLanguageScreen() {
        SettingActivity activity = settings();
        tap(activity.findViewById(R.id.language_button));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // Both results are checked: the language screen is started and the settings screen is
        // finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateRowOpensStorePage() {
        SettingActivity activity = settings();
        tap(activity.findViewById(R.id.rate_button));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The expected link is built from getPackageName, so the test holds whatever the
        // application id is.
        assertEquals("market://details?id=" + activity.getPackageName(), next.getDataString());
    }

    @Test
    public void shareRowOpensSendChooser() {
        SettingActivity activity = settings();
        tap(activity.findViewById(R.id.share_button));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, so the test unwraps it to
        // check its action and shared text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void chosenLanguageShowsOnHome() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = language.findViewById(R.id.rv_language);
        // The list is measured and laid out at 720 by 1280 so the adapter binds rows; without this
        // findViewHolderForAdapterPosition(1) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Rows follow LanguageUtils: en, es, fr, ...; the second is Spanish.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The change button applies the selected row, after which the picker starts the home
        // screen checked below.
        language.findViewById(R.id.imb_fragment_language__change).performClick();

        Intent home = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home is built from the very intent the picker started, so any extras it carries reach
        // MainActivity; the Spanish privacy label shows the choice took effect.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        TextView privacy = main.findViewById(R.id.text_privacy);
        assertEquals("Política de privacidad", privacy.getText().toString());
    }
}
