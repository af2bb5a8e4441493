/*
 * Runs the first-launch walkthrough: four intro fragments in a ViewPager with a circle indicator,
 * skip and next buttons, and a start button on the final page. Once the intro flag is stored as
 * false, onCreate sends the user straight to LoadingActivity; otherwise setupPages builds the
 * pager and button touches arrive in onTouch. Leaving through skip or the final start button
 * stores that flag and opens LoadingActivity.
 */
package com.calsanor.videoeditor.musicvideomaker.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.calsanor.videoeditor.musicvideomaker.activity.LoadingActivity;

import app.activity.AppActivity;
import app.ui.pager.TabPagerAdapter;
import app.ui.pager.PageItem;

import java.util.ArrayList;

import app.callback.TouchListener;
import utils.Prefs;
import app.ui.UiHelper;

import me.relex.circleindicator.CircleIndicator;

public class IntroActivity extends AppActivity implements TouchListener {

    @BindView
    public TextView btn_tvStart;
    @BindView
    public ViewPager vpTip;
    @BindView
    public CircleIndicator indicatorTip;
    @BindView
    public TextView tvSkip;
    @BindView
    public TextView tvStart;

    /**
     * This is null until setupPages runs; getAdapter and the page listener read it for the page
     * count.
     */
    public TabPagerAdapter adapter;
    public ArrayList<PageItem> pageItems = new ArrayList<>();

    public static TabPagerAdapter getAdapter(IntroActivity introActivity) {
        return introActivity.adapter;
    }

    @Override
    public void onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.tvSkip:
                exitIntro();
                return;
            case R.id.tvStart:
                // Moves one page forward with animation. tvStart is hidden on the last page, so it
                // cannot be touched from there.
                vpTip.setCurrentItem(getNextItem(), true);
                return;
            case R.id.btn_tvStart:
                // With four pages the start button only acts on index 3 (count 4 minus 1); on any
                // earlier page a touch is ignored.
                if (vpTip.getCurrentItem() == adapter.getCount() - 1) {
                    exitIntro();
                }
                return;
            default:
                return;
        }
    }

    public final int getNextItem() {
        return vpTip.getCurrentItem() + 1;
    }

    public final void exitIntro() {
        // onCreate reads this key with default true, so storing false here makes later launches
        // skip the intro.
        Prefs.putBoolean("KEY_OFF_INTRO", false);
        startActivity(new Intent(this, LoadingActivity.class));
        finish();
    }

    public final void setupPages() {
        pageItems.add(new PageItem(new Intro1()));
        pageItems.add(new PageItem(new Intro2()));
        pageItems.add(new PageItem(new Intro3()));
        pageItems.add(new PageItem(new Intro4()));
        // Each of the three buttons is handed to UiHelper with this activity as the listener, and
        // onTouch switches on exactly these three ids.
        UiHelper.getInstance().applyAlphaFeedback(tvSkip, this);
        UiHelper.getInstance().applyAlphaFeedback(tvStart, this);
        UiHelper.getInstance().applyAlphaFeedback(btn_tvStart, this);
        adapter = new TabPagerAdapter(getSupportFragmentManager(), pageItems);
        vpTip.setAdapter(adapter);
        // The adapter is set first so the indicator can take its dots from the pager's page count.
        indicatorTip.setViewPager(vpTip);
        vpTip.setCurrentItem(0);
        vpTip.c(new ViewPager.OnPageChangeListener() {
            @Override
            public void c(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            // Shows skip after the first page; the last page shows only the start button.
            @Override
            public void d(int i) {
                // Traced for four pages: index 0 hides skip, indices 1 and 2 show skip, next and
                // the indicator, and index 3 leaves only btn_tvStart visible.
                if (i > 0) {
                    tvSkip.setVisibility(View.VISIBLE);
                } else {
                    tvSkip.setVisibility(View.GONE);
                }
                if (i == getAdapter(IntroActivity.this).getCount() - 1) {
                    tvSkip.setVisibility(View.GONE);
                    tvStart.setVisibility(View.GONE);
                    indicatorTip.setVisibility(View.GONE);
                    btn_tvStart.setVisibility(View.VISIBLE);
                    return;
                }
                tvStart.setVisibility(View.VISIBLE);
                indicatorTip.setVisibility(View.VISIBLE);
                btn_tvStart.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // No title bar, full screen
        requestWindowFeature(1);
        // Both window calls come before setContentView, because requestWindowFeature must precede
        // it.
        getWindow().setFlags(1024, 1024);
        super.onCreate(bundle);
        // finish() does not end this method, so the layout and pages below are still set up before
        // the activity closes.
        if (!Prefs.getBoolean("KEY_OFF_INTRO", true)) {
            startActivity(new Intent(this, LoadingActivity.class));
            finish();
        }
        setContentView(R.layout.activity_tip);
        ButterKnife.bind(this);
        setupPages();
    }
}
