/*
 * Runs a crop screen for one image file. onCreate reads the file path, the output folder and an ad
 * flag from the intent, asks AdManager to load an interstitial, wires the buttons, builds the
 * aspect-ratio strip through RatioPanel and places a CropFragment in rectangular mode. Button taps
 * go through onClick, which switches the preset, clears the fixed ratio or asks the fragment's
 * crop view for an asynchronous crop. The bitmap comes back through onImageCropped, is written as
 * a PNG to tempPath once storage permission allows it, and after a full-screen ad tempPath is
 * returned with RESULT_OK. cropOptions is shared with the ratio helper classes through static
 * accessors and is pushed to the current fragment after each change.
 */
package libs.photoeditor.ui.activity;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.ads.manager.AdManager;
import banner.BannerAdListener;
import app.ads.base.BaseAdActivity;
import app.callback.AdTaskListener;
import app.callback.AdLoadTask;
import app.callback.TouchListener;
import app.callback.GestureListener;
import app.callback.BaseAdListener;
import config.AdConfig;
import app.res.AppConstants;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.PermissionUtils;
import app.res.StringIds;
import app.res.ViewIds;
import app.crop.CropFragment;
import app.crop.CropResultListener;
import app.crop.CropPreset;
import app.crop.CropOptions;
import app.databinding.ContentLayoutBinding;
import appopen.AppOpenAdHelper;
import app.ui.CommonUtils;
import utils.Logger;
import utils.ToastUtils;
import app.ui.UiHelper;

import java.io.File;

/**
 * Touch events are forwarded to onClick so both kinds of listener share one dispatch, and
 * CropResultListener delivers the cropped bitmap to onImageCropped.
 */
public class CropActivity extends BaseAdActivity<ContentLayoutBinding> implements View.OnClickListener, TouchListener, CropResultListener {
    public FrameLayout cropFrame;
    public ImageView backButton;
    public ImageView confirmButton;
    public ImageView rectButton;
    public ImageView circleButton;
    public LinearLayout resetButton;
    public LinearLayout rotateButton;
    public TextView rotateLabel;
    public ImageView rotateIcon;
    public LinearLayout ratioContainer;
    public LinearLayout adContainer;
    /**
     * Output folder from BUNDLE_KEY_PATH; when blank, onCreate falls back to
     * AppConstants.imageFolderPath.
     */
    public String sourcePath = "";
    /**
     * Chooses which interstitial loader onCreate calls.
     */
    public boolean showFullAd = false;
    /**
     * Null until the action posted by switchCropMode runs, so every use checks it first.
     */
    public CropFragment cropFragment;
    /**
     * Built from BUNDLE_KEY_URI_CROP and passed to every new CropFragment.
     */
    public Uri cropUri;
    /**
     * Kept between onImageCropped and the permission result so saveCroppedImage can write it
     * later.
     */
    public Bitmap resultBitmap;
    /**
     * Set when the ratio-panel task is handed back and cancelled in releaseResources.
     */
    public AdLoadTask loadTask;
    // Ratio icons, index-aligned with ratioSizes
    public final int[] ratioIconIds = {DrawableIds.ratio1x1, DrawableIds.ratio2x3, DrawableIds.ratio3x2, DrawableIds.ratio3x4, DrawableIds.ratio3x5, DrawableIds.ratio4x3, DrawableIds.ratio4x5, DrawableIds.ratio5x3, DrawableIds.ratio5x4, DrawableIds.ratio9x16, DrawableIds.ratio10x16, DrawableIds.ratio16x9, DrawableIds.ratio16x10};
    /**
     * Each Point holds width in x and height in y; RatioPanel labels item i as "x : y" and
     * RatioApplyCallback copies the pair into cropOptions.aspectRatio, so both arrays must keep
     * the same length and order.
     */
    public final Point[] ratioSizes = {new Point(1, 1), new Point(2, 3), new Point(3, 2), new Point(3, 4), new Point(3, 5), new Point(4, 3), new Point(4, 5), new Point(5, 3), new Point(5, 4), new Point(9, 16), new Point(10, 16), new Point(16, 9), new Point(16, 10)};
    /**
     * Changed by the reset button and by ratio picks, then reapplied to the current fragment.
     */
    public CropOptions cropOptions;
    /**
     * PNG destination, set in onCreate and returned to the caller in finishWithResult.
     */
    public String tempPath = "";
    /**
     * Creation time in milliseconds as text, used as the key when ads are destroyed in
     * releaseResources.
     */
    public final String sessionId = String.valueOf(System.currentTimeMillis());

    public CropActivity() {
        cropOptions = new CropOptions();
    }

    /**
     * These static accessors let RatioPanel, RatioItemClickListener and RatioApplyCallback read
     * activity state.
     */
    public static int[] getRatioIconIds(CropActivity activity) {
        return activity.ratioIconIds;
    }

    public static Point[] getRatioSizes(CropActivity activity) {
        return activity.ratioSizes;
    }

    public static CropOptions getCropOptions(CropActivity activity) {
        return activity.cropOptions;
    }

    public static CropFragment getCropFragment(CropActivity activity) {
        return activity.cropFragment;
    }

    public static LinearLayout getRatioContainer(CropActivity activity) {
        return activity.ratioContainer;
    }

    public void setCropOptions(CropOptions options) {
        cropOptions = options;
    }

    /**
     * Does nothing once the activity is finishing. Otherwise, inside the posted action, it builds
     * a new CropFragment for the mode and cropUri and replaces whatever is in cropFrame.
     * commitAllowingStateLoss keeps the replace from throwing if the state has already been saved.
     */
    public final void switchCropMode(final CropPreset mode) {
        if (isFinishing()) {
            return;
        }
        UiHelper.getInstance().postAction(new BaseAdListener() {
            @Override
            public void onClosed() {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager != null) {
                    CropActivity.this.cropFragment = CropFragment.newInstance(mode, CropActivity.this.cropUri);
                    fragmentManager.beginTransaction().replace(ViewIds.cropFrame, CropActivity.this.cropFragment).commitAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Shows a banner in adContainer; only paid events are handled, and they forward revenue and ad
     * id to trackAdRevenue.
     */
    public final void initAdBanner() {
        showBannerAd(this, adContainer, new BannerAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onPaidEvent(long revenue, String adId) {
                trackAdRevenue(revenue, adId);
            }
        });
    }

    /**
     * Left empty; all setup happens in onCreate.
     */
    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activityCrop;
    }

    /**
     * The retry button requests the permission again with the same request code, so the answer
     * returns to onRequestPermissionsResult; the other button does nothing and leaves the image
     * unsaved.
     */
    public final void showPermissionRationale(final String permission, final int requestCode) {
        PermissionUtils.showRetryDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionUtils.requestPermission(CropActivity.this, permission, requestCode);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

    }

    /**
     * Shown when the user can no longer be prompted, so the only route left is the app's system
     * settings page.
     */
    public final void showPermissionSettingsDialog() {
        PermissionUtils.showSettingsDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CommonUtils.openAppSettings(CropActivity.this, getPackageName());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    @Override
    public void onTouch(View view, MotionEvent event) {
        // Views given this activity through applyAlphaFeedback report touches here, so they reach
        // the same id dispatch as clicks.
        onClick(view);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.circleButton) {
            switchCropMode(CropPreset.CIRCULAR);
        } else if (viewId == ViewIds.rectButton) {
            switchCropMode(CropPreset.RECT);
        } else if (viewId == ViewIds.confirmButton) {
            if (cropFragment != null) {
                // The crop runs asynchronously; the bitmap arrives later through onImageCropped.
                cropFragment.getCropImageView().getCroppedImageAsync();
            }
        } else if (viewId == ViewIds.backButton) {
            onBackPressed();
        } else if (viewId == ViewIds.resetButton) {
            // Only the fixed flag is cleared; the last aspectRatio pair stays in cropOptions until
            // a ratio item overwrites it.
            cropOptions.fixedAspectRatio = false;
            if (cropFragment != null) {
                cropFragment.applyOptions(cropOptions);
            }
        }
    }

    /**
     * Inside the posted action the bitmap is written to tempPath. If that fails, a toast is shown
     * and the screen stays open. If it succeeds, banner keys are enabled and a full-screen ad is
     * requested, and its callback finishes with the result.
     */
    public void saveCroppedImage() {
        UiHelper.getInstance().postAction(new BaseAdListener() {
            private void afterAd(boolean adShown) {
                // An app-open ad is requested only when the full-screen ad was actually shown;
                // finishWithResult runs in both cases.
                if (adShown) {
                    AppOpenAdHelper.getInstance().showIfAvailable();
                }
                finishWithResult(false);
            }

            @Override
            public void onClosed() {
                // savePng reports failure by returning false, and the method returns before any ad
                // or result is produced.
                boolean success = CommonUtils.savePng(resultBitmap, tempPath);
                if (!success) {
                    ToastUtils.show(StringIds.saveFailed);
                    return;
                }
                setBannerAdKeysEnabled(true);
                showFullAd(adShown -> afterAd(adShown));
            }
        });
    }

    @Override
    public void onImageCropped(Bitmap result) {
        // Stored before the permission check so the permission callback can still save it.
        this.resultBitmap = result;
        // A null bitmap means no crop result, so the screen closes with RESULT_CANCELED.
        if (result == null) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (PermissionUtils.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            saveCroppedImage();
        } else {
            // Request code 1212 is the one onRequestPermissionsResult watches for.
            PermissionUtils.requestPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", 1212);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean hasExtras = (getIntent().getExtras() != null);
        if (hasExtras) {
            showFullAd = getIntent().getExtras().getBoolean("BUNDLE_SHOW_FULL_ADMOB", false);
            String uriPath = getIntent().getExtras().getString("BUNDLE_KEY_URI_CROP", "");
            sourcePath = getIntent().getExtras().getString("BUNDLE_KEY_PATH", "");
            // A blank or missing crop path leads to finish without setResult, which the caller
            // receives as RESULT_CANCELED.
            if (!CommonUtils.isBlank(uriPath)) {
                cropUri = Uri.fromFile(new File(uriPath));
                Logger.debug("CropActivity", "CROP URL: " + uriPath);
                if (showFullAd) {
                    AdManager.getInstance().loadAdMobInterstitial(this);
                } else {
                    AdManager.getInstance().loadInterstitial(this);
                }
                // Must run first: the feedback, rotate and banner setup below read the view fields
                // it fills.
                bindViews();
                setupCropView();
                UiHelper.getInstance().applyAlphaFeedback(backButton, this);
                UiHelper.getInstance().applyAlphaFeedback(confirmButton, this);
                UiHelper.getInstance().applyAlphaFeedback(rectButton, this);
                UiHelper.getInstance().applyAlphaFeedback(circleButton, this);
                UiHelper.getInstance().applyAlphaFeedback(resetButton, this);
                // Down shows the pressed colour and icon; up restores them and rotates the image
                // 90 degrees; cancel restores them without rotating.
                UiHelper.getInstance().setTouchListener(rotateButton, new GestureListener() {
                    @Override
                    public void onDown(View view, MotionEvent event) {
                        rotateLabel.setTextColor(ContextCompat.getColor(CropActivity.this, ColorIds.pressedText));
                        rotateIcon.setBackgroundResource(DrawableIds.rotatePressed);
                    }

                    @Override
                    public void onMove(View view, MotionEvent event) {
                    }

                    @Override
                    public void onUp(View view, MotionEvent event) {
                        rotateLabel.setTextColor(ContextCompat.getColor(CropActivity.this, ColorIds.normalText));
                        rotateIcon.setBackgroundResource(DrawableIds.rotateNormal);
                        if (cropFragment != null) {
                            cropFragment.getCropImageView().rotateImage(90);
                        }
                    }

                    @Override
                    public void onCancel(View view, MotionEvent event) {
                        rotateLabel.setTextColor(ContextCompat.getColor(CropActivity.this, ColorIds.normalText));
                        rotateIcon.setBackgroundResource(DrawableIds.rotateNormal);
                    }
                });
                // For example, sourcePath "/p/Pics" gives tempPath "/p/Pics/Crop/.cropTmp.png".
                if (!CommonUtils.isBlank(sourcePath)) {
                    CommonUtils.createDirectory(sourcePath);
                    tempPath = sourcePath + "/Crop/.cropTmp.png";
                } else {
                    String folderPath = AppConstants.imageFolderPath;
                    CommonUtils.createDirectory(folderPath);
                    // No separator is added, so the file sits inside the folder only when
                    // imageFolderPath ends with "/".
                    tempPath = folderPath + ".cropTmp.png";
                }
                // The first fragment opens in rectangular mode; later presets come from the two
                // shape buttons.
                switchCropMode(CropPreset.RECT);
                initAdBanner();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys this session's ads and cancels the ratio task so neither outlives the screen.
        releaseResources();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the storage request made by onImageCropped or by the retry dialog is handled here.
        if (requestCode == 1212) {
            boolean granted = PermissionUtils.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (granted) {
                saveCroppedImage();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                saveCroppedImage();
            } else if (!shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                showPermissionSettingsDialog();
            } else {
                showPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE", 1212);
            }
        }
    }

    @Override
    public String[] getBannerAdKeys() {
        // The key pair returned depends on whether AdConfig reports ads as enabled.
        if (AdConfig.getInstance().isEnabled()) {
            return new String[]{"YOUR_BANNER_AD_UNIT_ID_1", "YOUR_BANNER_AD_UNIT_ID_2"};
        }
        return new String[]{"YOUR_BANNER_AD_UNIT_ID_2", "YOUR_BANNER_AD_UNIT_ID_2"};
    }

    @Override
    public String[] getFullAdKeys() {
        if (AdConfig.getInstance().isEnabled()) {
            return new String[]{"YOUR_FULL_AD_UNIT_ID_1", "YOUR_FULL_AD_UNIT_ID_2"};
        }
        return new String[]{"YOUR_FULL_AD_UNIT_ID_2", "YOUR_FULL_AD_UNIT_ID_1"};
    }

    /**
     * findViewById returns null for any id absent from the current layout, and later listeners on
     * that field would then fail.
     */
    public final void bindViews() {
        cropFrame = findViewById(ViewIds.cropFrame);
        backButton = findViewById(ViewIds.backButton);
        confirmButton = findViewById(ViewIds.confirmButton);
        rectButton = findViewById(ViewIds.rectButton);
        circleButton = findViewById(ViewIds.circleButton);
        rotateIcon = findViewById(ViewIds.rotateIcon);
        resetButton = findViewById(ViewIds.resetButton);
        rotateButton = findViewById(ViewIds.rotateButton);
        rotateLabel = findViewById(ViewIds.rotateLabel);
        HorizontalScrollView ratioScroll = findViewById(ViewIds.ratioScroll);
        ratioContainer = findViewById(ViewIds.ratioContainer);
        adContainer = findViewById(ViewIds.adContainer);
    }

    /**
     * RatioPanel builds the item views in onResult and attaches them in onComplete; the callback
     * hands back the running task so it can be cancelled.
     */
    public final void setupCropView() {
        UiHelper.getInstance().runAsyncWithCallback(new RatioPanel(this), new AdTaskListener() {
            @Override
            public void onTaskReady(AdLoadTask result) {
                loadTask = result;
            }
        });
    }

    public final void releaseResources() {
        AdManager.getInstance().destroyAds(sessionId);
        if (loadTask != null) {
            // Passing true allows the task to be interrupted if it is still running; clearing the
            // field makes repeated calls skip it.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    public final void finishWithResult(boolean hasChanges) {
        Intent result = new Intent();
        // The caller reads the saved PNG path under BUNDLE_KEY_PATH_FILE_CROP.
        result.putExtra("BUNDLE_KEY_PATH_FILE_CROP", tempPath);
        setResult(RESULT_OK, result);
        finish();
    }
}
