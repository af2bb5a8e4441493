/*
 * Builds the main menu on top of an already inflated MainActivity layout: it looks up the menu's
 * views by id, gives them fixed sizes through AppUtils, and attaches a touch handler to each
 * button. The handlers open settings, the app's store page, a share sheet, a feedback email, the
 * developer page, the policy page, the photo picker or the gallery. All handlers share one
 * timestamp, so any accepted tap blocks every button for one second. The constructor must bind
 * views before the listener and sizing steps, because both read the fields that binding fills. The
 * static helpers forward to instance methods so the anonymous listeners can reach the screen.
 */
package app.menu;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.calsanor.videoeditor.musicvideomaker.activity.MainActivity;
import com.calsanor.videoeditor.musicvideomaker.activity.SettingActivity;

import app.databinding2.MainMenuLayoutBinding;

import app.util2.AppUtils;

import app.callback.TouchListener;

import app.ui.CommonUtils;
import app.ui.UiHelper;

public class MainMenuScreen {

    /**
     * View fields are filled only by bindViews, so they stay null until the constructor has run
     * it.
     */
    public LinearLayout triggerAdMenuLayout;
    public LinearLayout policyLayout;
    public FrameLayout photoLayout;
    public ImageView topImage;
    public LinearLayout shareAppLayout;
    public LinearLayout rateAppLayout;
    public LinearLayout supportLayout;
    public LinearLayout moreAppLayout;
    public LinearLayout pickPhotoLayout;
    public LinearLayout myVideoLayout;
    public LinearLayout rateLayout;
    public LinearLayout shareButtonLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout moreAppButtonLayout;
    public ImageView rateImage;
    public ImageView shareImage;
    public ImageView feedbackImage;
    public ImageView moreAppImage;
    public ImageView cameraImage;
    public ImageView myVideoImage;
    public ImageView rateBottomImage;
    public ImageView policyImage;
    public ImageView adsCatImage;
    /**
     * Owning activity, used both as the source for view lookups and as the Context for every
     * intent, string and helper call.
     */
    public MainActivity activity;
    /**
     * Elapsed-realtime millis of the last accepted tap, shared by every button; it starts at 0, so
     * the first tap passes once the device has been up longer than one second.
     */
    public long lastClickTime = 0;

    /**
     * Order matters: setupClickListeners and applyLayoutSizes both read fields that bindViews
     * assigns, and findViewById only finds these ids if the activity's content view is already
     * set.
     */
    public MainMenuScreen(MainActivity activity) {
        this.activity = activity;
        bindViews();
        setupClickListeners();
        applyLayoutSizes();
    }

    /**
     * Forwards to tryAcquireClick; like the other static helpers it only delegates to the given
     * instance.
     */
    public static boolean acceptClick(MainMenuScreen screen) {
        return screen.tryAcquireClick();
    }

    public static MainActivity getActivity(MainMenuScreen screen) {
        return screen.activity;
    }

    public static void launchAppPage(MainMenuScreen screen) {
        screen.openAppPage();
    }

    public static void launchBrandDialog(MainMenuScreen screen) {
        screen.showBrandDialog();
    }

    public static void launchSettings(MainMenuScreen screen) {
        screen.openSettings();
    }

    public static MainMenuScreen newInstance(MainActivity activity) {
        return new MainMenuScreen(activity);
    }

    // Ignores clicks that come within one second of the last accepted one
    public final boolean tryAcquireClick() {
        // The gap uses elapsedRealtime, so wall-clock changes do not affect it. With a last accept
        // at 5000 ms, a tap at 5600 gives 600 < 1000 and is rejected. A tap at 6000 gives 1000 and
        // is accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return false;
        }
        // Only accepted taps move the timestamp, so rapid rejected taps do not keep extending the
        // lock.
        lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    public final void showBrandDialog() {
        UiHelper.getInstance().openDeveloperPage(activity, "Example+Studio");
    }

    public final void openSettings() {
        // Starts SettingActivity as a new screen in the activity's task; this screen stays below
        // it.
        Intent settingIntent = new Intent(activity, SettingActivity.class);
        activity.startActivity(settingIntent);
    }

    /**
     * The results of some lookups are kept only in local variables; only the fields are read by
     * the sizing and listener code.
     */
    public final void bindViews() {
        triggerAdMenuLayout = activity.findViewById(R.id.linear_trigger_ad_menu);
        ImageView triggerAdImage = activity.findViewById(R.id.image_trigger_ad);
        policyLayout = activity.findViewById(R.id.lnPolicy);
        photoLayout = activity.findViewById(R.id.layoutPhoto);
        LinearLayout adMenuLayout = activity.findViewById(R.id.layout_menu_ads);
        topImage = activity.findViewById(R.id.image_top);
        LinearLayout menuLayout = activity.findViewById(R.id.lnMenu);
        LinearLayout rootButtonLayout = activity.findViewById(R.id.root_button);
        shareAppLayout = activity.findViewById(R.id.linear_bottom_share);
        rateAppLayout = activity.findViewById(R.id.linear_rate_app);
        supportLayout = activity.findViewById(R.id.linear_support_us);
        moreAppLayout = activity.findViewById(R.id.linear_more_app);
        pickPhotoLayout = activity.findViewById(R.id.linear_pick_photo);
        myVideoLayout = activity.findViewById(R.id.linear_my_video);
        rateLayout = activity.findViewById(R.id.lnRate);
        shareButtonLayout = activity.findViewById(R.id.lnShare);
        feedbackLayout = activity.findViewById(R.id.lnFeedBack);
        moreAppButtonLayout = activity.findViewById(R.id.lnMoreApp);
        rateImage = activity.findViewById(R.id.imvRate);
        shareImage = activity.findViewById(R.id.imvShare);
        feedbackImage = activity.findViewById(R.id.imvFeedBack);
        moreAppImage = activity.findViewById(R.id.imvMoreApp);
        cameraImage = activity.findViewById(R.id.imvCamera);
        myVideoImage = activity.findViewById(R.id.imvMyVideo);
        rateBottomImage = activity.findViewById(R.id.imvRateBottom);
        policyImage = activity.findViewById(R.id.imv_policy);
        adsCatImage = activity.findViewById(R.id.imvAdsCatface);
    }

    public final void openAppPage() {
        // Opens the store page for this app's own package name, so it follows whatever package the
        // app is installed under.
        UiHelper.getInstance().openMarket(activity, activity.getPackageName());
    }

    /**
     * setScaledSize takes two values and setSquareSize takes one. The four round buttons all get
     * 188, so they match each other.
     */
    public final void applyLayoutSizes() {
        AppUtils.setScaledSize(topImage, 1080, 730);
        AppUtils.setSquareSize(policyImage, 72);
        // The settings icon is reached through the activity's binding, which must be a
        // MainMenuLayoutBinding or this cast throws.
        AppUtils.setSquareSize(((MainMenuLayoutBinding) activity.binding).settingIcon, 130);
        AppUtils.setSquareSize(rateLayout, 188);
        AppUtils.setSquareSize(shareButtonLayout, 188);
        AppUtils.setSquareSize(feedbackLayout, 188);
        AppUtils.setSquareSize(moreAppButtonLayout, 188);
        AppUtils.setScaledSize(rateImage, 127, 121);
        AppUtils.setSquareSize(shareImage, 121);
        AppUtils.setSquareSize(feedbackImage, 120);
        AppUtils.setSquareSize(moreAppImage, 121);
        AppUtils.setSquareSize(cameraImage, 120);
        AppUtils.setSquareSize(rateImage, 120);
        AppUtils.setSquareSize(myVideoImage, 120);
        AppUtils.setScaledSize(rateBottomImage, 1024, 400);
        AppUtils.setScaledSize(adsCatImage, 1024, 600);
        AppUtils.setScaledSize(pickPhotoLayout, 450, 200);
        AppUtils.setScaledSize(myVideoLayout, 450, 200);
    }

    /**
     * Every handler below first calls tryAcquireClick and returns early on a rejected tap. A quick
     * double tap therefore runs only one action, even when the two taps land on different buttons.
     */
    public final void setupClickListeners() {
        UiHelper.getInstance().applyAlphaFeedback(triggerAdMenuLayout, new TouchListener() {
            @Override
            public void onTouch(View view2, MotionEvent motionEvent) {
                if (!tryAcquireClick()) {
                    return;
                }
                // The callback ignores whether the ad was shown, so nothing on this screen changes
                // after it.
                getActivity(MainMenuScreen.this).showFullAd(shown -> {
                });
            }
        });

        UiHelper.getInstance().applyAlphaFeedback(policyLayout, new TouchListener() {
            @Override
            public void onTouch(View view2, MotionEvent motionEvent) {
                if (!tryAcquireClick()) {
                    return;
                }
                CommonUtils.openUrl(getActivity(MainMenuScreen.this), "https://studio.example/privacy-policy/");
            }
        });

        UiHelper.getInstance().applyAlphaFeedback(rateAppLayout, new TouchListener() {
            @Override
            public void onTouch(View view2, MotionEvent motionEvent) {
                if (!tryAcquireClick()) {
                    return;
                }
                launchAppPage(MainMenuScreen.this);
            }
        });

        UiHelper.getInstance().applyAlphaFeedback(shareAppLayout, new TouchListener() {
            @Override
            public void onTouch(View view2, MotionEvent motionEvent) {
                if (!tryAcquireClick()) {
                    return;
                }
                // The app name and a store link built from this package are put into the
                // text_share_app format string, and the result is handed to the share helper.
                String shareText = getActivity(MainMenuScreen.this).getString(R.string.app_name);
                String playStoreUrl = getActivity(MainMenuScreen.this).getString(R.string.text_share_app, shareText, "https://play.google.com/store/apps/details?id=" + getActivity(MainMenuScreen.this).getPackageName());
                UiHelper.getInstance().shareText(getActivity(MainMenuScreen.this), playStoreUrl);
            }
        });

        UiHelper.getInstance().applyAlphaFeedback(supportLayout, new TouchListener() {
            @Override
            public void onTouch(View view2, MotionEvent motionEvent) {
                if (!tryAcquireClick()) {
                    return;
                }
                String appName = getActivity(MainMenuScreen.this).getString(R.string.app_name);
                // The subject is the subject_feedback_app format string filled with the app name;
                // no message body is passed.
                String subject = getActivity(MainMenuScreen.this).getString(R.string.subject_feedback_app, appName);
                CommonUtils.sendEmail(getActivity(MainMenuScreen.this), "feedback@studio.example", subject);
            }
        });

        UiHelper.getInstance().applyAlphaFeedback(moreAppLayout, new TouchListener() {
            @Override
            public void onTouch(View view2, MotionEvent motionEvent) {
                if (!tryAcquireClick()) {
                    return;
                }
                launchBrandDialog(MainMenuScreen.this);
            }
        });

        UiHelper.getInstance().applyAlphaFeedback(pickPhotoLayout, new TouchListener() {
            @Override
            public void onTouch(View view2, MotionEvent motionEvent) {
                if (!tryAcquireClick()) {
                    return;
                }
                // When the permission is missing, the picker is not opened; the activity's
                // permission request is called instead, with false here and true for the my-video
                // button.
                if (getActivity(MainMenuScreen.this).hasStoragePermission()) {
                    getActivity(MainMenuScreen.this).openPhotoPicker();
                } else {
                    getActivity(MainMenuScreen.this).requestPermissions(false);
                }
            }
        });

        UiHelper.getInstance().applyAlphaFeedback(myVideoLayout, new TouchListener() {
            @Override
            public void onTouch(View view2, MotionEvent motionEvent) {
                if (!tryAcquireClick()) {
                    return;
                }
                if (getActivity(MainMenuScreen.this).hasStoragePermission()) {
                    getActivity(MainMenuScreen.this).openGallery();
                } else {
                    getActivity(MainMenuScreen.this).requestPermissions(true);
                }
            }
        });

        UiHelper.getInstance().applyAlphaFeedback(rateBottomImage, new TouchListener() {
            @Override
            public void onTouch(View view2, MotionEvent motionEvent) {
                if (!tryAcquireClick()) {
                    return;
                }
                launchAppPage(MainMenuScreen.this);
            }
        });

        UiHelper.getInstance().applyAlphaFeedback(adsCatImage, new TouchListener() {
            @Override
            public void onTouch(View view2, MotionEvent motionEvent) {
                if (!tryAcquireClick()) {
                    return;
                }
                // Opens the same package page as openAppPage, but calls UiHelper directly.
                UiHelper.getInstance().openMarket(getActivity(MainMenuScreen.this), getActivity(MainMenuScreen.this).getPackageName());
            }
        });

        // Uses the same binding cast as applyLayoutSizes to reach the settings icon.
        UiHelper.getInstance().applyAlphaFeedback(((MainMenuLayoutBinding) activity.binding).settingIcon, new TouchListener() {
            @Override
            public void onTouch(View view2, MotionEvent motionEvent) {
                if (!tryAcquireClick()) {
                    return;
                }
                launchSettings(MainMenuScreen.this);
            }
        });
    }
}
