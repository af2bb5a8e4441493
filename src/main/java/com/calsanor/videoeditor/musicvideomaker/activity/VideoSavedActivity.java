/*
 * Shows the screen that follows a saved video: a blurred thumbnail of the file, the folder it was
 * written to, a row of share buttons, a horizontal list of saved videos, a native ad with a
 * recommendation panel as fallback, and at times a rate prompt. initData runs bindViews, then
 * init, then setupAds, then applyImageSizes. bindViews has to come first because every later step
 * reads the view fields it fills. init copies the VIDEO_URL and BACK_HOME intent extras into
 * videoUrl and backToHome, which onTouch, onBackPressed and the share and play paths read later.
 * Every wired view reports its touches to onTouch, which picks an action by view id, while the
 * rate dialog answers through the RateUsListener callbacks.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import config.AdConfig;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.bumptech.glide.Glide;

import app.adapter.SavedVideoAdapter;
import app.ads.base.BaseAdActivity;
import common.AppConfig;
import app.databinding2.VideoListBaseBinding;
import app.dialogs.RateUsDialog;
import app.dialogs.SaveDialog;
import app.dialogs.SaveDialogListener;
import app.support.ShareHelper2;
import app.util2.AppUtils;

import ads.AdCallback;
import app.ads.AdLayoutInflater;

import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.callback.TouchListener;

import java.io.File;
import java.lang.reflect.Method;

import com.bumptech.glide.request.RequestOptions;

import app.ui.CommonUtils;
import utils.Logger;
import utils.Prefs;
import utils.ToastUtils;
import app.ui.UiHelper;

/**
 * Acts as the touch listener for its own views and as the listener of the rate dialog it creates,
 * so all user actions on this screen come back into this class.
 */
public class VideoSavedActivity extends BaseAdActivity<VideoListBaseBinding> implements TouchListener, RateUsDialog.RateUsListener {
    public LinearLayout btnBack;
    public TextView btnHome, textAdTop, textSavePath;
    public RelativeLayout relativeRootThumbVideo;
    public ImageView imageThumbVideoSaved, iconPlay;
    public HorizontalScrollView layoutHorizontalButtonShare;
    /**
     * File path of the saved video, read from the VIDEO_URL extra in init; when it is null or
     * empty, loadThumbnail shows a toast and loads nothing.
     */
    public String videoUrl;
    /**
     * Timestamp string fixed when the activity is created; the same value goes to showNativeAd in
     * setupAds and to sendAdKey in onDestroy, so both calls carry one key.
     */
    public String trackingKey = AppUtils.getTimestampString();
    public RateUsDialog rateUsDialog;
    public FrameLayout btnShareFacebook, btnShareInstagram, btnShareMessageDefault, btnShareGooglePlus,
            btnShareMessageFacebook, btnShareMessageMore, btnShareYoutube, btnShareTwitter, layoutPhotoRecommended;
    public LinearLayout linearRootRateUs;
    public ShareHelper2 shareHelper;
    public ImageView layoutPhotoRateUs, imageBack, imgAdsCatface, imgRecommended;
    public ImageView iconShareTwitter, iconShareYoutube, iconShareFacebook, iconShareInstagram,
            iconShareMessageDefault, iconShareGooglePlus, iconShareMessageFacebook, iconShareMessageMore;
    public RecyclerView recyclerListVideo;
    public ContentLoadingProgressBar loadingListVideo;
    /**
     * Stays false unless the BACK_HOME extra is true; it decides whether btnHome is shown, whether
     * a rate prompt may appear and what the back key does.
     */
    public boolean backToHome = false;

    public VideoSavedActivity() {
        new StringBuilder().append(System.currentTimeMillis()).append("1");
        new StringBuilder().append(System.currentTimeMillis()).append("2");
    }

    /**
     * Static bridge used by the anonymous SaveDialogListener in showExitDialog to reach
     * openMainActivity on this instance.
     */
    public static void openMainScreen(VideoSavedActivity activity) {
        activity.openMainActivity();
    }

    public static int sdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Keeps the dialog in rateUsDialog so dismissRateDialog can close it from the rating
     * callbacks; it is made non-cancelable, so it closes only through those callbacks.
     */
    public final void showRateDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_APP_NAME_RATE",
                getResources().getString(R.string.app_name));
        rateUsDialog = RateUsDialog.newInstance(bundle);
        rateUsDialog.setListener(this);
        rateUsDialog.setCancelable(false);
        rateUsDialog.show(getSupportFragmentManager(), "rateUsDialogFragment");
    }

    /**
     * Glide loads a frame from the local file path, first center-crops it and then blurs it with
     * radius 16, so the blur covers only the cropped area that fills the ImageView.
     */
    public final void loadThumbnail() {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showToast(R.string.message_no_video);
            return;
        }

        Logger.log("VideoSavedActivity", "VIDEO PLAY URL: " + videoUrl);
        Glide.with(this)
                .load(videoUrl)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new BlurTransformation(16)))
                .into(imageThumbVideoSaved);
    }

    @Override
    public void onTouch(View v, MotionEvent event) {
        String url = "file:///" + videoUrl;
        switch (v.getId()) {
            case R.id.linear_root_rate_us:
                UiHelper.getInstance().openMarket(this, getPackageName());
                break;
            case R.id.imgAdsCatface:
                UiHelper.getInstance().openMarket(this, "com.calsanor.videoeditor.musicvideomaker");
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnHome:
                openMainActivity();
                break;
            // Share video
            case R.id.btnShareFacebook:
                shareHelper.shareToFacebook(this, url);
                break;
            case R.id.btnShareMessageFacebook:
                shareHelper.shareToMessenger(this, url);
                break;
            case R.id.btnShareInstagram:
                shareHelper.shareToInstagram(this, url);
                break;
            case R.id.btnShareGooglePlus:
                shareHelper.shareToGooglePlus(this, url);
                break;
            case R.id.btnShareMessageDefault:
                shareHelper.shareToSms(this, url);
                break;
            case R.id.btnShareMessageMore:
                shareHelper.shareToAnyApp(this, videoUrl);
                break;
            case R.id.btnShareTwitter:
                shareHelper.shareToTwitter(this, url);
                break;
            case R.id.btnShareYoutube:
                shareHelper.shareToYoutube(this, videoUrl);
                break;
            case R.id.relative_root_thumb_video:
                // openVideoInPlayer throws ActivityNotFoundException when no installed app handles
                // a video/mp4 view intent; it is caught here so the user gets a toast and the app
                // does not crash.
                try {
                    openVideoInPlayer(videoUrl);
                } catch (ActivityNotFoundException e1) {
                    e1.printStackTrace();
                    ToastUtils.showToast(R.string.message_can_not_play_video);
                }
                break;
        }
    }

    @Override
    public void onFeedbackRequested(int ratingStar) {
        logRatingStars(ratingStar);
        dismissRateDialog();
        sendFeedback();
    }

    @Override
    public void onHighRating(int ratingStar) {
        AnalyticsTracker.getInstance(this).logEvent(AnalyticsEvent.RATE_APPS_5_STARS, null);
        Prefs.putBoolean("SHARED_SAVE_RATE", true);
        dismissRateDialog();
        CommonUtils.openAppStore(this, getPackageName());
    }

    @Override
    public void onRatingSkipped() {
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the chooser to email handlers; checking
     * resolveActivity before starting avoids ActivityNotFoundException and shows a toast instead.
     */
    public void sendFeedbackEmail(Context context, String[] emails, String subject, String message) {
        // disable check for FileUriExposed from API 24
        disableFileUriExposure();
        // for send email
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(emailIntent);
        } else {
            ToastUtils.showToast(R.string.install_application_email);
        }
    }

    @Override
    public void initViews() {

    }

    /**
     * Runs after bindViews, since it writes to the bound views and creates shareHelper, which
     * onTouch needs once the listeners are attached near the end of this method.
     */
    public final void init() {
        CommonUtils.loadImageFromResource(this, layoutPhotoRateUs, R.drawable.bg_image_rate);
        CommonUtils.loadImageFromResource(this, imgRecommended, R.drawable.photo_recommended);
        CommonUtils.loadImageFromResource(this, imgAdsCatface, R.drawable.img_catface);
        textAdTop.setVisibility(View.INVISIBLE);
        recyclerListVideo.setNestedScrollingEnabled(false);
        shareHelper = new ShareHelper2(ShareHelper2.ShareType.VIDEO);
        AnalyticsTracker.getInstance(this);
        videoUrl = getIntent().getStringExtra("VIDEO_URL");
        loadThumbnail();
        String resultFolder = videoUrl;

        // A blank path leaves textSavePath untouched. Otherwise the text is cut to start at the
        // DCIM folder: "/storage/emulated/0/DCIM/Video/a.mp4" shows as "DCIM/Video/a.mp4", and a
        // path without DCIM is shown in full.
        if (!CommonUtils.isBlank(resultFolder)) {
            int end = resultFolder.indexOf(Environment.DIRECTORY_DCIM);
            if (end != -1) {
                resultFolder = resultFolder.substring(end, resultFolder.length());
            }
            textSavePath.setText(getString(R.string.text_save_path_to, "" + resultFolder));
        }

        backToHome = getIntent().getBooleanExtra("BACK_HOME", false);
        if (!backToHome) {
            btnHome.setVisibility(View.GONE);
        } else {
            // The prompt appears only on the BACK_HOME path and only if canShowRate allows it. The
            // first time it is always shown and SHARED_THE_FIRST_RATE is cleared. After that it is
            // shown only while no high rating has been saved and randomInt(0, 1) returns 0.
            if (UiHelper.getInstance().canShowRate(this)) {
                boolean isFirstRate = Prefs.getBoolean("SHARED_THE_FIRST_RATE", true);
                boolean isSaveRate = Prefs.getBoolean("SHARED_SAVE_RATE", false);
                int index = UiHelper.getInstance().randomInt(0, 1);
                if (isFirstRate) {
                    showRateDialog();
                    Prefs.putBoolean("SHARED_THE_FIRST_RATE", false);
                } else if (!isSaveRate && index == 0) {
                    showRateDialog();
                }
            }
        }

        // Listeners are attached only after shareHelper and videoUrl are set, because every touch
        // goes straight to onTouch, which uses both.
        setClickListeners();
        layoutShareButtons();
        setupRecycler();
    }

    public final void dismissRateDialog() {
        if (rateUsDialog != null) {
            rateUsDialog.dismiss();
        }
    }

    public void disableFileUriExposure() {
        if (sdkVersion() >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
     * MainActivity becomes the only screen; finish then ends this instance as well.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public final void bindViews() {
        LinearLayout adSaveBottom = findViewById(R.id.layout_ad_save_bottom);
        this.btnBack = findViewById(R.id.btnBack);
        this.btnHome = findViewById(R.id.btnHome);
        this.textAdTop = findViewById(R.id.text_ad_top);
        this.textSavePath = findViewById(R.id.text_save_path);
        this.relativeRootThumbVideo = findViewById(R.id.relative_root_thumb_video);
        this.imageThumbVideoSaved = findViewById(R.id.image_thumb_video_saved);
        this.iconPlay = findViewById(R.id.iconPlay);
        LinearLayout lnInfo = findViewById(R.id.lnInfo);
        this.layoutHorizontalButtonShare = findViewById(R.id.layoutHorizontalButtonShare);

        this.btnShareFacebook = findViewById(R.id.btnShareFacebook);
        this.btnShareInstagram = findViewById(R.id.btnShareInstagram);
        this.btnShareMessageDefault = findViewById(R.id.btnShareMessageDefault);
        this.btnShareGooglePlus = findViewById(R.id.btnShareGooglePlus);
        this.btnShareMessageFacebook = findViewById(R.id.btnShareMessageFacebook);
        this.btnShareMessageMore = findViewById(R.id.btnShareMessageMore);
        this.btnShareYoutube = findViewById(R.id.btnShareYoutube);
        this.btnShareTwitter = findViewById(R.id.btnShareTwitter);

        this.iconShareTwitter = findViewById(R.id.iconShareTwitter);
        this.iconShareYoutube = findViewById(R.id.iconShareYoutube);
        this.iconShareFacebook = findViewById(R.id.iconShareFacebook);
        this.iconShareInstagram = findViewById(R.id.iconShareInstagram);
        this.iconShareMessageDefault = findViewById(R.id.iconShareMessageDefault);
        this.iconShareGooglePlus = findViewById(R.id.iconShareGooglePlus);
        this.iconShareMessageFacebook = findViewById(R.id.iconShareMessageFacebook);
        this.iconShareMessageMore = findViewById(R.id.iconShareMessageMore);

        this.recyclerListVideo = findViewById(R.id.recycler_list_video);
        this.loadingListVideo = findViewById(R.id.loading_list_video);
        this.layoutPhotoRecommended = findViewById(R.id.layoutPhotoRecommended);
        this.linearRootRateUs = findViewById(R.id.linear_root_rate_us);
        this.layoutPhotoRateUs = findViewById(R.id.layoutPhotoRateUs);
        imageBack = findViewById(R.id.image_back);
        imgAdsCatface = findViewById(R.id.imgAdsCatface);
        imgRecommended = findViewById(R.id.img_recommended);
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with BACK_HOME, the back key opens the save/discard dialog
        // instead of leaving at once.
        if (backToHome) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before bindViews has filled the field;
        // sendAdKey gets the same trackingKey that setupAds passed to showNativeAd.
        super.onDestroy();

        if (loadingListVideo != null) {
            loadingListVideo.hide();
        }

        sendAdKey(trackingKey);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void setupRecycler() {
        // The adapter reads the shared AppConfig.videoList as it stands when this runs and lays
        // the items out horizontally; the progress bar is shown and hidden within the same call.
        loadingListVideo.show();
        SavedVideoAdapter adapter = new SavedVideoAdapter(this, AppConfig.videoList);
        recyclerListVideo.setAdapter(adapter);
        recyclerListVideo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        loadingListVideo.hide();
    }

    /**
     * Ad states drive the placeholders. While loading, the shimmer shows. On load, the shimmer
     * stops and the recommended panel hides. On failure, the recommended panel shows and the ad
     * container is hidden.
     */
    public final void setupAds() {
        showNativeAd(binding.nativeAdContainer, AdLayoutInflater.createAdAppInstallView300(this), trackingKey, new AdCallback() {
            @Override
            public void onAdLoaded() {
                binding.shimmerLayout.stopShimmer();
                binding.shimmerLayout.hideShimmer();
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.recommendedContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoading() {
                binding.shimmerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                binding.recommendedContainer.setVisibility(View.VISIBLE);
                binding.adVisibleContainer.setVisibility(View.GONE);
            }
        });
    }

    public final void logRatingStars(int ratingStar) {
        Log.d("VideoSavedActivity", "logRateEvent: " + ratingStar);

        // APP_OPEN is the starting value, so only 1 to 4 map to a star event: 3 logs
        // RATE_APPS_3_STARS, while 5, 0 or any other value logs APP_OPEN.
        AnalyticsEvent event = AnalyticsEvent.APP_OPEN;
        switch (ratingStar) {
            case 1:
                event = AnalyticsEvent.RATE_APPS_1_STARS;
                break;
            case 2:
                event = AnalyticsEvent.RATE_APPS_2_STARS;
                break;
            case 3:
                event = AnalyticsEvent.RATE_APPS_3_STARS;
                break;
            case 4:
                event = AnalyticsEvent.RATE_APPS_4_STARS;
                break;
        }

        AnalyticsTracker.getInstance(this).logEvent(event, null);
    }

    public final void openVideoInPlayer(String videoPath) throws ActivityNotFoundException {
        shareHelper.disableFileUriExposure();
        Uri videoUri = Uri.fromFile(new File(videoPath));
        Intent intent = new Intent(Intent.ACTION_VIEW, videoUri);
        intent.setDataAndType(videoUri, "video/mp4");
        startActivity(intent);
    }

    public final void applyImageSizes() {
        AppUtils.setSquareSize(imageBack, 64);
        AppUtils.setScaledSize(imgAdsCatface, 1024, 600);
    }

    /**
     * The thumbnail box is a square 30% of the screen width, and the play icon is 30% of that box.
     * For a screen 1080 px wide, the box is 324 px and the icon 97 px after the int cast drops
     * 97.2 to 97.
     */
    public final void layoutShareButtons() {
        DisplayMetrics dm = CommonUtils.getActivityDisplayMetrics(this);
        int imageWidth = dm.widthPixels;
        AppUtils.setupWindowLayout(this);
        AppUtils.setScaledSize(layoutPhotoRateUs, 1024, 400);
        AppUtils.setScaledSize(imgRecommended, 1024, 496);

        float sizeRelativeLayout = (float) ((imageWidth / 100.0f) * 30);
        setSquareSize(relativeRootThumbVideo, (int) sizeRelativeLayout);
        float sizePlayButton = (float) ((sizeRelativeLayout / 100.0f) * 30);
        setSquareSize(iconPlay, (int) sizePlayButton);

        onLayoutWidth(imageWidth);
        // The share row has no width until layout has run, so sizing waits for the first global
        // layout. The listener then removes itself, and the sizes are set once.
        layoutHorizontalButtonShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float width = layoutHorizontalButtonShare.getWidth();
                Logger.d("VideoSavedActivity", "width = " + width);
                // Dividing by 4.5 fits four and a half buttons in the visible row. For a 1000 px
                // row, each button becomes 222 px square. All eight buttons receive the same
                // LayoutParams object taken from btnShareFacebook.
                width /= 4.5F;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnShareFacebook.getLayoutParams();
                params.width = (int) width;
                params.height = (int) width;
                btnShareYoutube.setLayoutParams(params);
                btnShareTwitter.setLayoutParams(params);
                btnShareFacebook.setLayoutParams(params);
                btnShareInstagram.setLayoutParams(params);
                btnShareMessageDefault.setLayoutParams(params);
                btnShareGooglePlus.setLayoutParams(params);
                btnShareMessageFacebook.setLayoutParams(params);
                btnShareMessageMore.setLayoutParams(params);

                // Icons are 80% of the unrounded button size: 222.22 becomes 177.78, which is cut
                // to 177 px. All eight icons share the params object taken from iconShareFacebook.
                width = (width / 100) * 80;

                FrameLayout.LayoutParams ivParams = (FrameLayout.LayoutParams) iconShareFacebook.getLayoutParams();
                ivParams.width = (int) width;
                ivParams.height = (int) width;
                iconShareYoutube.setLayoutParams(ivParams);
                iconShareTwitter.setLayoutParams(ivParams);
                iconShareFacebook.setLayoutParams(ivParams);
                iconShareInstagram.setLayoutParams(ivParams);
                iconShareMessageDefault.setLayoutParams(ivParams);
                iconShareGooglePlus.setLayoutParams(ivParams);
                iconShareMessageFacebook.setLayoutParams(ivParams);
                iconShareMessageMore.setLayoutParams(ivParams);
                Logger.d("VideoSavedActivity", "widthButton = " + width);
                CommonUtils.removeLayoutListener(layoutHorizontalButtonShare, this);
            }
        });
    }

    /**
     * The body starts with blank lines for the user's text, followed by a separator, the feedback
     * text, and a line with the device model, the hard-coded version string and the API level. Any
     * exception while building or sending shows the install-email toast.
     */
    public final void sendFeedback() {
        try {
            String versionCode = "3.4";
            String subject = getString(R.string.email_feedback_subject
                    , getString(R.string.app_name)
                    , getPackageName());
            String osApiLevel = String.valueOf(sdkVersion());
            String model = android.os.Build.MODEL;
            String message = "\n\n\n\n-------------------------------\n";
            message += getString(R.string.email_feedback_body, getString(R.string.app_name));
            message += "\n-------------------------------\n";
            message += getString(R.string.email_feedback_sent_from, model, versionCode, osApiLevel);
            String[] emails = {"feedback@mail.example"};

            sendFeedbackEmail(this, emails, subject, message);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToastMessage(getString(R.string.install_application_email));
        }
    }

    @Override
    public String[] getNativeAdKeys(){
        // Both ad units are always returned; only their order changes with isAdFirst.
        if(AdConfig.getInstance().isAdFirst()){
            return new String[]{
                    "YOUR_NATIVE_AD_UNIT_ID_1", "YOUR_NATIVE_AD_UNIT_ID_2"};
        }else{
            return new String[]{
                    "YOUR_NATIVE_AD_UNIT_ID_2", "YOUR_NATIVE_AD_UNIT_ID_1"};
        }
    }

    @Override
    public void initData() {
        bindViews();
        init();
        setupAds();
        applyImageSizes();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_saved_success;
    }

    /**
     * Each view passes this activity as the TouchListener, so onTouch receives every tap and tells
     * them apart by view id.
     */
    public final void setClickListeners() {
        UiHelper.getInstance().applyAlphaFeedback(btnBack, this);
        UiHelper.getInstance().applyAlphaFeedback(btnHome, this);
        UiHelper.getInstance().applyAlphaFeedback(relativeRootThumbVideo, this);
        UiHelper.getInstance().applyAlphaFeedback(layoutPhotoRecommended, this);
        UiHelper.getInstance().applyAlphaFeedback(btnShareYoutube, this);
        UiHelper.getInstance().applyAlphaFeedback(btnShareTwitter, this);
        UiHelper.getInstance().applyAlphaFeedback(btnShareFacebook, this);
        UiHelper.getInstance().applyAlphaFeedback(btnShareInstagram, this);
        UiHelper.getInstance().applyAlphaFeedback(btnShareMessageDefault, this);
        UiHelper.getInstance().applyAlphaFeedback(btnShareGooglePlus, this);
        UiHelper.getInstance().applyAlphaFeedback(btnShareMessageFacebook, this);
        UiHelper.getInstance().applyAlphaFeedback(btnShareMessageMore, this);
        UiHelper.getInstance().applyAlphaFeedback(linearRootRateUs, this);
        UiHelper.getInstance().applyAlphaFeedback(imgAdsCatface, this);
    }

    public final void onLayoutWidth(int screenWidth) {

    }

    /**
     * Writes width and height into the view's current LayoutParams in place. It does not call
     * setLayoutParams or request a layout, so the new size takes effect at the next layout pass.
     */
    public final void setSquareSize(View view, int size) {
        view.getLayoutParams().width = size;
        view.getLayoutParams().height = size;
    }

    /**
     * onSave goes to MainActivity and clears the task; onDiscard returns RESULT_OK with an empty
     * intent to the caller and closes this screen.
     */
    public final void showExitDialog() {
        SaveDialog dialog = new SaveDialog(this, true, new SaveDialogListener() {
            @Override
            public void onSave() {
                VideoSavedActivity.openMainScreen(VideoSavedActivity.this);
            }

            @Override
            public void onDiscard() {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        dialog.show();
    }
}
