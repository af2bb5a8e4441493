/*
 * Launches the app as Android would, then checks that the launcher is TutorialActivity showing the
 * first of four intro pages with the image view hidden. It then launches a second time and checks
 * the same pager size and hidden image on the new activity.
 */
package com.calsanor.videoeditor.musicvideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calsanor.videoeditor.musicvideomaker.activity.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsFirstIntroPage() throws Exception {
        Activity activity = AppStart.launch();
        assertTrue(activity instanceof TutorialActivity);
        ViewPager pager = activity.findViewById(R.id.vpg_activity_tutorial__pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // The first child of the pager holds page 0, whose title text must match intro_title1.
        View page = pager.getChildAt(0);
        assertEquals(activity.getString(R.string.intro_title1),
                ((android.widget.TextView) page.findViewById(R.id.txv_tutorial_layout__title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.imv_activity_tutorial__image).getVisibility());

        // Opened again during the first run: consent is already gathered and answers at once.
        Activity again = AppStart.launch();
        // These checks read the second activity's own views, not those of the first launch.
        assertEquals(4, ((ViewPager) again.findViewById(R.id.vpg_activity_tutorial__pager)).getAdapter().getCount());
        assertEquals(View.GONE, again.findViewById(R.id.imv_activity_tutorial__image).getVisibility());
    }
}
