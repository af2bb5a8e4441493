/*
 * Music picker screen with two pager tabs: online at position 0 and local at position 1. Both tab
 * fragments get this activity as their ExportListener. onExport packs the chosen track into an
 * Intent, then checkPermissionThenFinish either finishes at once or first runs the interstitial ad
 * path, and in both cases returns result code 103. Selecting a tab swaps the tab backgrounds,
 * pauses local playback, or starts the local tutorial and online download handling. Pressing back
 * while an online download runs pauses it and asks whether to stop it or resume it. A first-run
 * tutorial, controlled by the KEY_TUTORIAL preference, steps through both tabs.
 */
package com.calsanor.videoeditor.musicvideomaker.Music;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.google.android.material.tabs.TabLayout;

import app.ads.AdCompleteListener;
import app.ads.InterstitialAdManager;
import app.ads.timer.FbAdTimer;
import app.media.BaseActivity;
import app.media.ExportListener;
import app.music.online.MusicOnlineFragment;
import app.music.ui.MusicLocalFragment;

import app.ui.CommonUtils;
import utils.Logger;
import utils.Prefs;
import app.ui.UiHelper;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/**
 * <br></br> Class main của xử lύ chọn nhạc 2 TAB online offline
 */
public class MusicActivity extends BaseActivity implements View.OnClickListener, ExportListener {
    /**
     * Holds whichever fragment getItem created last, so it need not be the visible tab.
     * onRequestPermissionsResult acts on it only when it is a MusicLocalFragment.
     */
    public Fragment currentFragment;
    public TabLayout tabLayout;
    public LinearLayout backButton;
    public LinearLayout onlineTutorialLayout;
    public LinearLayout offlineTutorialLayout;

    public TabPagerAdapter pagerAdapter;
    public CustomViewPager viewPager;
    /**
     * Builder and view of the latest tutorial guide; each showTutorialGuide call replaces both.
     */
    public GuideView.f_2 guideBuilder;
    public GuideView guideView;


    @Override
    public void onExport(String ValueNhac, String TenRd, int DuaTion, String Path, int start, int end) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("path", Path);
        resultIntent.putExtra("name", ValueNhac);
        resultIntent.putExtra("displayName", TenRd);
        resultIntent.putExtra("start", start);
        resultIntent.putExtra("end", end);
        resultIntent.putExtra("duration", DuaTion);
        checkPermissionThenFinish(resultIntent);
    }

    /**
     * When UiHelper reports no network, the screen finishes at once with false and no ad timer
     * mark is made. Otherwise finishing waits for the interstitial listener, which passes on its
     * boolean.
     */
    public final void checkPermissionThenFinish(final Intent resultIntent) {
        if (UiHelper.getInstance().isNetworkAvailable(this)) {
            requestStoragePermission(shown -> finishWithResult(resultIntent, shown));
        } else {
            finishWithResult(resultIntent, false);
        }
    }

    /**
     * b is the interstitial listener's flag, or false on the offline path. Only a true value marks
     * FbAdTimer's start before the screen closes.
     */
    public final void finishWithResult(Intent resultIntent, boolean b) {
        if (b)
            FbAdTimer.getInstance().markStart();
        setResult(103, resultIntent);
        finish();
    }

    /**
     * Swiping between pages is turned off, so the page changes only through the TabLayout that is
     * linked to the pager below.
     */
    @Override
    public void bindListeners() {
        backButton = findViewById(R.id.btnBack_music);
        viewPager = findViewById(R.id.viewpager_tab_music);
        // The adapter keeps this activity as the ExportListener that each fragment it creates
        // receives.
        pagerAdapter = new TabPagerAdapter(k0(), this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPagingEnabled(false);
        tabLayout = findViewById(R.id.tabs_music);
        onlineTutorialLayout = (LinearLayout) findViewById(R.id.Tutorial_online);
        offlineTutorialLayout = (LinearLayout) findViewById(R.id.Tutorial_offline);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(viewPager);

        // The tutorial runs while KEY_TUTORIAL is 0 or 1, and 0 when unset. Dismissing the offline
        // step stores 2, and since 2 <= 1 is false this step is skipped on later launches.
        if (Prefs.getInt("KEY_TUTORIAL", 0) <= 1) {
            prepareTutorial();
            // setStatusBarColor exists only from API 21 onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(
                        CommonUtils.getColorCompat(this, R.color.bg_bar_music));
            }
            //  Show tutorial
            showTutorialGuide(onlineTutorialLayout, getString(R.string.tutorial_title_online),
                    getString(R.string.tutorial_content_online),
                    v -> showOfflineTutorial()
            );
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.debug("MusicActivity1", "onTabSelected: " + tab.getText());
                Logger.debug("MusicActivity1", "onTabSelected: POS " + tab.getPosition());

                // Selecting the online tab pauses playback in the local fragment, if the pager has
                // created one yet.
                if (tab.getPosition() == 0) {
                    // TAB 1 ( Nhạc Online)
                    onlineTutorialLayout.setBackgroundResource(R.drawable.ic_tab_music_online_click);
                    offlineTutorialLayout.setBackgroundResource(R.drawable.ic_tab_music_off);
                    Fragment fragment = getSwitcherFragment(1);
                    if (fragment != null) {
                        if (fragment instanceof MusicLocalFragment) {
                            MusicLocalFragment myFragment = (MusicLocalFragment) fragment;
                            myFragment.pausePlayback();
                        }
                    }
                } else {
                    // TAB 2 ( Nhạc Local)
                    offlineTutorialLayout.setBackgroundResource(R.drawable.ic_tab_music_off_click);
                    onlineTutorialLayout.setBackgroundResource(R.drawable.ic_tab_music_online);
                    Log.d("color_tab_title_new", "2");

                    // The local fragment is looked up inside the delayed task, so the result
                    // reflects the state 500 ms after selection. The local tutorial still shows at
                    // KEY_TUTORIAL 2, which the online-tab step no longer allows.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Fragment fragment = getSwitcherFragment(1);

                            if (fragment != null && fragment instanceof MusicLocalFragment) {
                                if (Prefs.getInt("KEY_TUTORIAL", 0) <=2) {
                                    MusicLocalFragment musicLocal = (MusicLocalFragment) fragment;
                                    musicLocal.showLocalTutorial();
                                }
                            }
                        }
                    }, 500);

                    // Handles the online fragment even though the local tab is now shown; nothing
                    // happens if the online fragment does not exist.
                    MusicOnlineFragment onlineFragment = getOnlineFragmentFor();
                    if (onlineFragment != null) {
                        if (onlineFragment.isDownloadRunning()) {
                            onlineFragment.showEvneVia();
                        } else {
                            onlineFragment.scrollToSelected();
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });

        backButton.setOnClickListener(this);
        // The back button has both a plain click listener and a scale-feedback handler whose
        // callback also calls onClick, so both paths lead to onBackPressed.
        UiHelper.getInstance().applyScaleFeedbackQuiet(backButton, (view, event) -> onClick(view));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music;
    }

    @Override
    public void initViews() {
    }

    /**
     * Returns null when nothing is found under the tab-0 tag or when what is found is not a
     * MusicOnlineFragment.
     */
    public final MusicOnlineFragment getOnlineFragmentFor() {
        Fragment fragment = getSwitcherFragment(0); // TAB 1  Nhạc Online
        if (fragment != null && fragment instanceof MusicOnlineFragment) {
            return (MusicOnlineFragment) fragment;
        } else {
            return null;
        }
    }

    /**
     * Callers check the result for null and for its type before casting it, so a missing page is
     * simply skipped.
     */
    public final Fragment getSwitcherFragment(int tabIndex) {
        //  FragmentPagerAdapter vẫn dùng tag "android:switcher:viewpager_id:index"
        return k0().i0("android:switcher:" + R.id.viewpager_tab_music + ":" + tabIndex);
    }

    /**
     * Returns false when the online fragment is absent.
     */
    public final boolean isDownloadInProgress() {
        MusicOnlineFragment onlineFragment = getOnlineFragmentFor();
        if (onlineFragment != null) {
            return onlineFragment.isDownloadRunning();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // While a download runs, back does not close the screen; the dialog pauses the download
        // and leaves the choice to the user.
        if (isDownloadInProgress()) {
            showStopDownloadDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 101, a granted first result goes to currentFragment only when it is the
        // local fragment. An empty or denied result closes the screen, and a grant with the online
        // fragment in currentFragment does nothing.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (currentFragment != null) {
                    if (currentFragment instanceof MusicLocalFragment) {
                        ((MusicLocalFragment) currentFragment).onStoragePermissionGranted();
                    }
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Fixed two-page adapter: position 0 builds the online fragment and any other position builds
     * the local one, both with the same ExportListener. Every getItem call also overwrites
     * currentFragment.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public ExportListener callbacks;


        public TabPagerAdapter(FragmentManager fm, ExportListener callback) {
            super(fm);
            this.callbacks = callback;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0
                    ? getString(R.string.tab_music_online)
                    : getString(R.string.tab_music_local);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                currentFragment = MusicOnlineFragment.newInstance("Online", callbacks);
            } else {
                currentFragment = MusicLocalFragment.newInstance("Mobile", callbacks);
            }
            return currentFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Passes the title, description, target view and a colour to a new GuideView.f_2, and forwards
     * the listener's view to onDismiss when it is not null. The built result is stored in
     * guideView, and D is called on it only if it is not null.
     */
    public void showTutorialGuide(View target, String title, String description
            , @Nullable q.a.a.a.c.a onDismiss) {

        GuideView.f_2 builder = new GuideView.f_2(this);

        builder.h(title);
        builder.i(CommonUtils.getColorCompat(this, R.color.rotate_select));

        builder.c(description);
        builder.b(CommonUtils.getColorCompat(this, R.color.rotate_select)); // màu text mô tả

        builder.e(q.a.a.a.b.b_2.center);
        builder.d(q.a.a.a.b.a.anywhere);
        builder.g(target);
        builder.f(view -> {
            if (onDismiss != null) onDismiss.a(view);
        });

        this.guideBuilder = builder;
        guideView = guideBuilder != null ? guideBuilder.a() : null;
        if (guideView != null) guideView.D();
    }

    /**
     * Second tutorial step, started when the online step's listener fires. Its listener stores
     * KEY_TUTORIAL = 2, which ends the first-run steps but still lets the local tab's own check
     * (<= 2) pass.
     */
    public void showOfflineTutorial() {
        showTutorialGuide(offlineTutorialLayout, getString(R.string.tutorial_title_offline),
                getString(R.string.tutorial_content_offline), new q.a.a.a.c.a() {
                    @Override
                    public void a(View view) {
                        Prefs.putInt("KEY_TUTORIAL", 2);


                    }
                });
    }

    /**
     * This and the next two helpers do nothing when the online fragment is absent.
     */
    public final void stopOnlineDownloads() {
        MusicOnlineFragment fragment = getOnlineFragmentFor();
        if (fragment != null) fragment.stopDownload();
    }

    /**
     * Runs before the stop dialog shows. The No button undoes it with resumeOnlineDownloads, and
     * the Yes button follows it with stopOnlineDownloads.
     */
    public final void pauseOnlineDownloads() {
        MusicOnlineFragment fragment = getOnlineFragmentFor();
        if (fragment != null) fragment.cancelDownload();
    }

    public final void resumeOnlineDownloads() {
        MusicOnlineFragment fragment = getOnlineFragmentFor();
        if (fragment != null) fragment.resumeDownload();
    }

    /**
     * setCancelable(false) means the back key cannot dismiss the dialog, so the user must either
     * stop the paused download and leave, or resume it.
     */
    public void showStopDownloadDialog() {
        pauseOnlineDownloads();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_stop_download_music);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.text_button_yes, (dialog, i) -> {
            stopOnlineDownloads();
            dialog.dismiss();
            finish();
        });

        builder.setNegativeButton(R.string.text_button_no, (dialog, i) -> {
            dialog.dismiss();
            resumeOnlineDownloads();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Hands this activity and the listener to InterstitialAdManager.showInterstitialAd. The
     * listener is how checkPermissionThenFinish learns when to finish and with which flag.
     */
    public final void requestStoragePermission(AdCompleteListener listener) {
        InterstitialAdManager.showInterstitialAd(this, listener);
    }
}
