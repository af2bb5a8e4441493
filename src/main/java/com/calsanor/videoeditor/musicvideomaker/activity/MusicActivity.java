/*
 * Hosts a two-page ViewPager of music sources and returns the track the user picks to the caller.
 * The online page is at index 0 and the on-device page is at index 1. The pager adapter hands this
 * activity to both pages as their ExportListener, so a pick from either page lands in onExport.
 * onExport packs the pick into a result Intent, shows a full-screen ad and finishes. Page
 * fragments are looked up by the tag FragmentPagerAdapter gives them, so every lookup can return
 * null until the pager has created that page. Choosing the on-device tab requests read permission,
 * a denial can lead to the app settings screen, and the permission is checked again on return. A
 * first-run guide walks the two tabs, tracked by the KEY_TUTORIAL preference.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.google.android.material.tabs.TabLayout;

import config.AdConfig;

import app.ads.base.BaseAdActivity;
import app.databinding2.MusicTabsLayoutBinding;
import app.support.PermissionUtils;

import app.media.ExportListener;

import appopen.AppOpenAdHelper;

import banner.BannerAdListener;

import music.MusicOnlineFragment;

import evnevia.MusicPickFragment;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

import app.ui.CommonUtils;
import app.ui.UiHelper;
import utils.Prefs;
import utils.ToastUtils;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

import java.util.Map;

/**
 * Screen with two pager pages: online music at index 0 and on-device music at index 1. A pick from
 * either page reaches onExport and ends this activity with the choice as its result.
 */
public class MusicActivity extends BaseAdActivity<MusicTabsLayoutBinding> implements View.OnClickListener, ExportListener {
    /**
     * Request code matched in onRequestPermissionsResult; the two launchers registered in
     * registerActivityLaunchers deliver their results through their own callbacks instead.
     */
    private static final int REQUEST_PERMISSION_CODE = 101;

    public ViewPager mViewPager;
    public MusicPagerAdapter mMusicPagerAdapter;
    /**
     * Holds whichever page MusicPagerAdapter.getItem created last, so it is not necessarily the
     * page on screen; the settings callback and onRequestPermissionsResult forward permission
     * grants to it.
     */
    public Fragment mCurrentFragment;
    public TabLayout mTabLayout;
    public LinearLayout mBtnBack;
    public ProgressDialog mProgressDialog;

    public GuideView guideView2;
    /**
     * Tab strip views that the guide points at and whose backgrounds mark which tab is selected.
     */
    public LinearLayout tutorialOnlineLayout, tutorialOfflineLayout;
    public GuideView.Builder guideBuilder2;
    public ActivityResultLauncher<String[]> permissionLauncher;
    public ActivityResultLauncher<Intent> settingsLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_music;
    }

    @Override
    public void initData() {
        // registerForActivityResult has to be called before the activity reaches STARTED, so both
        // launchers are created first during setup.
        registerActivityLaunchers();

        mBtnBack = findViewById(R.id.btnBack_music);
        mViewPager = findViewById(R.id.viewpager_tab_music);
        // The adapter receives this activity as the ExportListener it passes to every page it
        // creates.
        mMusicPagerAdapter = new MusicPagerAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(mMusicPagerAdapter);
        mTabLayout = findViewById(R.id.tabs_music);
        tutorialOnlineLayout = findViewById(R.id.Tutorial_online);
        tutorialOfflineLayout = findViewById(R.id.Tutorial_offline);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        mTabLayout.setupWithViewPager(mViewPager);

        // KEY_TUTORIAL at 0 or 1 means the tab guide has not been finished. Dismissing the offline
        // guide stores 2, which skips this branch on later launches but still passes the limit of
        // 2 checked for the on-device hint below.
        if (Prefs.getInt("KEY_TUTORIAL", 0) <= 1) {
            // Fullscreen is left and the status bar tinted only on this guide path.
            exitFullscreen();
            getWindow().setStatusBarColor(CommonUtils.getColorCompat(this, R.color.bg_bar_music));

            // Dismissing the online guide chains straight into the offline guide through
            // onOnlineTutorialClick.
            showGuide(tutorialOnlineLayout, getString(R.string.tutorial_title_online), getString(R.string.tutorial_content_online),
                    v -> onOnlineTutorialClick(v));
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Index 0 is the online page: its tab gets the selected background, and the
                // on-device list is refreshed if that page already exists.
                if (tab.getPosition() == 0) {
                    getOnlineTabLayout(MusicActivity.this).setBackgroundResource(R.drawable.ic_tab_music_online_click);
                    getOfflineTabLayout(MusicActivity.this).setBackgroundResource(R.drawable.ic_tab_music_off);

                    Fragment mobileFragment = getFragmentAt(MusicActivity.this, 1);
                    if (mobileFragment instanceof MusicPickFragment) {
                        ((MusicPickFragment) mobileFragment).refreshList();
                    }

                } else {
                    // Any other index is the on-device page. If the audio permission is missing it
                    // is requested here, and a grant reaches that page through
                    // permissionLauncher's callback.
                    getOfflineTabLayout(MusicActivity.this).setBackgroundResource(R.drawable.ic_tab_music_off_click);
                    getOnlineTabLayout(MusicActivity.this).setBackgroundResource(R.drawable.ic_tab_music_online);
                    if (!hasAudioPermission()) {
                        requestStoragePermission();
                    }

                    // The hint is posted 500 ms later and looks the page up again at that moment,
                    // since the page may not exist yet when the tab is first chosen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Fragment fragment = getFragmentAt(MusicActivity.this, 1);
                            // The limit of 2 lets the hint show even after the tab guide has
                            // stored 2.
                            if (fragment instanceof MusicPickFragment && (Prefs.getInt("KEY_TUTORIAL", 0) <= 2)) {
                                ((MusicPickFragment) fragment).showTutorialHint();
                            }
                        }
                    }, 500);

                    // Leaving the online page: a running download puts that page into its empty
                    // state, otherwise its selected track is cleared.
                    MusicOnlineFragment musicFragment = getMusicFragment(MusicActivity.this);
                    if (musicFragment != null) {
                        if (musicFragment.isDownloadRunning()) {
                            musicFragment.showEmptyState();
                        } else {
                            musicFragment.resetSelectedItem();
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

        mBtnBack.setOnClickListener(this);
        // The touch callback of the scale feedback also routes to onClick, and from there to
        // onBackPressed.
        UiHelper.getInstance().applyScaleFeedbackQuiet(mBtnBack, (view, event) -> onOnlineTutorialTouch(view, event));
        // The banner goes into the binding's root layout, and its paid events are passed on to
        // trackAdRevenue.
        setupAdCallback();
    }

    private void onOnlineTutorialClick(View v) {
        showOfflineTutorial();
    }

    /**
     * Second step of the guide; dismissing it stores KEY_TUTORIAL 2, which ends the first-run
     * branch in initData.
     */
    public void showOfflineTutorial() {
        showGuide(tutorialOfflineLayout, getString(R.string.tutorial_title_offline),
                getString(R.string.tutorial_content_offline), new GuideListener() {
                    @Override
                    public void onDismiss(View v) {
                        Prefs.saveInt("KEY_TUTORIAL", 2);
                    }
                });
    }

    /**
     * Does nothing when the online page has not been created yet; stopOnlineDownload and
     * resumeOnlineDownload follow the same rule.
     */
    public final void pauseOnlineDownload() {
        MusicOnlineFragment musicFragment = getOnlineFragment();
        if (musicFragment != null) {
            musicFragment.pauseDownload();
        }
    }

    public final void registerActivityLaunchers() {
        permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // A single denial counts as failure: with READ_EXTERNAL_STORAGE granted
                        // and WRITE_EXTERNAL_STORAGE denied, the map still contains FALSE and this
                        // branch runs.
                        if (result.containsValue(Boolean.FALSE)) {
                            // Denied: send the user to the app's settings screen
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out
                                // of the history stack and the recents list once the user leaves
                                // it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                getSettingsLauncher(MusicActivity.this).launch(intent);
                            } else {
                                // shouldShowRequestPermissionRationale returns false after the
                                // user has chosen not to be asked again, so only then does the
                                // settings screen open. A plain denial, where a rationale is still
                                // allowed, does nothing here.
                                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    getSettingsLauncher(MusicActivity.this).launch(intent);
                                }
                            }

                        } else {
                            // The grant is forwarded to the mobile page at index 1 when the
                            // pager has created it.
                            Fragment mobileFragment = getFragmentAt(MusicActivity.this, 1);
                            if (mobileFragment instanceof MusicPickFragment) {
                                ((MusicPickFragment) mobileFragment).onPermissionGranted();
                            }
                        }
                    }
                });

        // Runs when the user comes back from the settings screen, whatever the result code. The
        // permission is checked again directly because that screen reports no grant result.
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<androidx.activity.result.ActivityResult>() {
            @Override
            public void onActivityResult(androidx.activity.result.ActivityResult result) {
                if (hasAudioPermission()) {
                    // mCurrentFragment may be the online page, in which case the instanceof check
                    // skips the forward.
                    if (getCurrentFragment(MusicActivity.this) != null && getCurrentFragment(MusicActivity.this) instanceof MusicPickFragment) {
                        ((MusicPickFragment) getCurrentFragment(MusicActivity.this)).onPermissionGranted();
                    }
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.you_need_to_grant_storage_permission_for_the_app_to_work));
                }
            }
        });
    }

    @Override
    public void initViews() {
    }

    /** Whether the permission that requestStoragePermission asks to read tracks is held. */
    private boolean hasAudioPermission() {
        return PermissionUtils.hasPermission(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Below API 33 both storage permissions go out in one request, and the callback treats a
     * denial of either one as a failure.
     */
    public void requestStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(new String[]{Manifest.permission.READ_MEDIA_AUDIO});
        } else {
            permissionLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Only the first result is checked. A denial there, or an empty result from a
            // cancelled request, finishes the activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Fragment fragment = mCurrentFragment;
                if (fragment != null && fragment instanceof MusicPickFragment) {
                    ((MusicPickFragment) fragment).onPermissionGranted();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static ActivityResultLauncher<Intent> getSettingsLauncher(MusicActivity activity) {
        return activity.settingsLauncher;
    }

    /**
     * Returns null until the pager has created the page at that position.
     */
    public static Fragment getFragmentAt(MusicActivity activity, int position) {
        return activity.getFragmentByIndex(position);
    }

    /**
     * Stores the fragment and returns it, so getItem can set and return it in one step.
     */
    public static Fragment setCurrentFragment(MusicActivity activity, Fragment newInstance) {
        activity.mCurrentFragment = newInstance;
        return newInstance;
    }

    public static Fragment getCurrentFragment(MusicActivity activity) {
        return activity.mCurrentFragment;
    }

    public static LinearLayout getOfflineTabLayout(MusicActivity musicActivity) {
        return musicActivity.tutorialOfflineLayout;
    }

    public static LinearLayout getOnlineTabLayout(MusicActivity musicActivity) {
        return musicActivity.tutorialOnlineLayout;
    }

    /**
     * Null when the online page has not been created yet.
     */
    public static MusicOnlineFragment getMusicFragment(MusicActivity musicActivity) {
        MusicOnlineFragment fragment = musicActivity.getOnlineFragment();
        return fragment;
    }

    @Override
    public String[] getBannerAdKeys() {
        // Both branches return the same two keys; isAltAdOrder only swaps their order.
        if (AdConfig.getInstance().isAltAdOrder()) {
            return new String[]{"ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002"};
        } else
            return new String[]{"ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000001"};
    }

    @Override
    public String[] getFullAdKeys() {
        // Both branches return the same two full-screen keys, in swapped order.
        if (AdConfig.getInstance().isAltAdOrder()) {
            return new String[]{"ca-app-pub-0000000000000000/0000000003", "ca-app-pub-0000000000000000/0000000004"};
        } else
            return new String[]{"ca-app-pub-0000000000000000/0000000004", "ca-app-pub-0000000000000000/0000000003"};
    }

    public final void setupAdCallback() {
        showBannerAd(this, binding.rootLayout, new BannerAdListener() {
            @Override
            public void onPaidEvent(long value, String currencyCode) {
                trackAdRevenue(value, currencyCode);
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        });
    }

    /**
     * The result carries path, name, displayName, start, end and duration; old_start_time and
     * old_end_time become the start and end extras.
     */
    @Override
    public void onExport(String curItem, String curEntry,
                              int duration, String path,
                              int old_start_time, int old_end_time) {

        Intent intent = new Intent();
        intent.putExtra("path", path);
        intent.putExtra("name", curItem);
        intent.putExtra("displayName", curEntry);
        intent.putExtra("start", old_start_time);
        intent.putExtra("end", old_end_time);
        intent.putExtra("duration", duration);

        finishWithSelection(intent);
    }

    public final void finishWithSelection(final Intent intent) {
        // Full-screen ads are enabled before one is requested. The result is set and the activity
        // finished inside showFullAd's callback, which passes its boolean on.
        setFullAdEnabled(true);
        showFullAd(triggered -> finishWithResult(intent, triggered));
    }

    private void finishWithResult(Intent intent, boolean adTriggered) {
        // When the callback reports true, the app-open ad helper is asked to show an ad before the
        // result is set.
        if (adTriggered) {
            AppOpenAdHelper.getInstance().showIfAvailable();
        }
        // The caller receives result code 103 rather than RESULT_OK, so it has to check for 103.
        setResult(103, intent);
        finish();
    }


    public void dismissProgressDialog() {
        // Skipped while finishing, and on API 17 and above also once destroyed, because dismissing
        // a dialog whose window is already gone can throw.
        if (!isFinishing()) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (isDestroyed()) {
                        return;
                    }
                }

                mProgressDialog.dismiss();
            }
        }
    }


    public void showNetworkError() {
        showMessageDialog(getString(R.string.message_network_not_available));
    }

    public void showMessageDialog(String message) {
        final Dialog dialog = new Dialog(this);
        // 1 is Window.FEATURE_NO_TITLE, which has to be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.v3_dialog_notify);

        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        Button btnClose = dialog.findViewById(R.id.btnClose);
        tvMessage.setText(message);


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void confirmStopDownload() {
        // The download is paused while the dialog is up, so it does not run on while the user
        // decides.
        pauseOnlineDownload();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_stop_download_music);
        // Not cancelable, so the user must choose: Yes stops the download and leaves the screen,
        // and No resumes it.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.text_button_yes, (dialog, which) -> onStopDownloadConfirmed(dialog, which));
        builder.setNegativeButton(R.string.text_button_no, (dialog, which) -> onStopDownloadCancelled(dialog, which));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    /**
     * With a download running the user must confirm first. Otherwise the screen closes with no
     * result set, so the caller gets RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        if (isOnlineFragmentBusy()) {
            confirmStopDownload();
        } else {
            finish();
        }
    }

    /**
     * Builds a guide around the view that closes on a touch anywhere. The listener may be null,
     * and invokeGuideCallback turns a dismissal with no listener into a no-op.
     */
    public void showGuide(View view, String title, String content, @Nullable GuideListener listener) {
        guideBuilder2 = new GuideView.Builder(this)
                .setTitle(title)
                .setTitleTextColor(CommonUtils.getColorCompat(this, R.color.rotate_select))
                .setContentText(content)
                .setContentTextColor(CommonUtils.getColorCompat(this, R.color.rotate_select))
                .setGravity(Gravity.center)
                .setDismissType(DismissType.anywhere)
                .setTargetView(view)
                .setGuideListener(x -> invokeGuideCallback(listener, x));

        guideView2 = guideBuilder2 != null ? guideBuilder2.build() : null;
        if (guideView2 != null) {
            guideView2.show();
        }
    }

    public static void invokeGuideCallback(GuideListener listener, View x) {
        if (listener != null) {
            listener.onDismiss(x);
        }
    }

    private void onOnlineTutorialTouch(View view, MotionEvent event) {
        onClick(view);
    }

    /**
     * The download is stopped before the screen closes.
     */
    private void onStopDownloadConfirmed(DialogInterface dialog, int which) {
        stopOnlineDownload();
        dialog.dismiss();
        finish();
    }

    /**
     * Resumes the download that confirmStopDownload paused.
     */
    private void onStopDownloadCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
        resumeOnlineDownload();
    }

    public final void stopOnlineDownload() {
        MusicOnlineFragment musicFragment = getOnlineFragment();
        if (musicFragment != null) {
            musicFragment.stopDownload();
        }
    }

    /**
     * False when the online page has not been created, so back then closes the screen at once.
     */
    public final boolean isOnlineFragmentBusy() {
        MusicOnlineFragment fragment = getOnlineFragment();
        return fragment != null && fragment.isDownloadRunning();
    }

    /**
     * Returns null both when page 0 does not exist yet and when the fragment found there is of
     * another type.
     */
    public final MusicOnlineFragment getOnlineFragment() {
        Fragment fragment = getFragmentByIndex(0);
        return fragment instanceof MusicOnlineFragment ? (MusicOnlineFragment) fragment : null;
    }

    public final Fragment getFragmentByIndex(int position) {
        // Tag under which FragmentPagerAdapter stores the page fragments of the pager
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
    }

    public final void resumeOnlineDownload() {
        MusicOnlineFragment musicFragment = getOnlineFragment();
        if (musicFragment != null) {
            musicFragment.resumeDownload();
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when the manager has no fragment under that page's
     * tag, and getFragmentByIndex depends on that tag scheme.
     */
    public class MusicPagerAdapter extends FragmentPagerAdapter {
        public ExportListener mFragmentAListener;


        /**
         * The activity passes itself as the listener, so picks from both pages reach
         * onExport.
         */
        public MusicPagerAdapter(FragmentManager fragmentManager, ExportListener fragmentAListener) {
            super(fragmentManager);
            this.mFragmentAListener = fragmentAListener;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new page instance and records it as mCurrentFragment; any
            // position other than 0 gets the on-device page.
            if (position == 0) {
                MusicActivity.setCurrentFragment(MusicActivity.this,
                        MusicOnlineFragment.newInstance("Online", mFragmentAListener));
            } else {
                MusicActivity.setCurrentFragment(MusicActivity.this,
                        MusicPickFragment.newInstance("Mobile", mFragmentAListener));
            }
            return MusicActivity.getCurrentFragment(MusicActivity.this);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These titles become the tab labels through setupWithViewPager.
            return position == 0 ? getString(R.string.tab_music_online) : getString(R.string.tab_music_local);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
