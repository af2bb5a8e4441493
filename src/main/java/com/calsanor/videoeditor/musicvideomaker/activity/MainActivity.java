/*
 * Main menu screen that shows a native ad, gates the media gallery and the photo picker behind
 * storage permission, and turns picked photos into square scaled JPEGs for the video editor.
 * Permission requests record in pendingGalleryOpen whether the gallery or the picker should open
 * once access is granted, either from the system dialog result (code 123) or on return from the
 * app settings screen (code 456). Paths picked in ChoosePhotoActivity (code 110) go to
 * handlePickedImages, whose async task fills imagePaths through saveScaledImages; after a
 * full-screen ad both the picked and the scaled lists are sent to VideoEditorActivity. Back press
 * opens an exit dialog instead of leaving.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ads.AdCallback;
import ads.FullAdFactory;
import app.ads.AdLayoutInflater;

import config.AdConfig;
import app.analytics.AnalyticsTracker;

import app.analytics.AnalyticsEvent;

import appopen.AppOpenAdHelper;

import alarm.AlarmScheduler;

import app.ads.base.BaseAdActivity;

import com.calsanor.videoeditor.musicvideomaker.AppHelper;
import com.calsanor.videoeditor.musicvideomaker.R;

import common.AppConfig;
import app.ads.StorageUtils;

import app.databinding2.MainMenuLayoutBinding;

import dg.optimizeEcpm.openad.OpenAdEcpm;

import app.dialogs.AdsDiscardDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.menu.MainMenuScreen;

import app.support.PermissionUtils;
import app.ui.CommonUtils;
import app.ui.UiHelper;
import app.util2.AppUtils;

import app.callback.AdLoadTask;
import app.callback.AdResultListener;
import app.callback.AdTaskListener;
import app.callback.TouchListener;

import utils.Logger;
import utils.Prefs;
import utils.ToastUtils;

public class MainActivity extends BaseAdActivity<MainMenuLayoutBinding> implements TouchListener {
    /**
     * Output paths of the scaled JPEGs; cleared at the start of each scaling run and sent to the
     * editor as BUNDLE_KEY_LIST_IMG_SORT.
     */
    public ArrayList<String> imagePaths;
    /**
     * Captured once at construction; passed to showNativeAd and to sendAdKey in onDestroy.
     */
    public String selectedLanguage = AppUtils.getLanguageCode();
    /**
     * Task handed back by runAsyncWithCallback, kept so onDestroy can cancel it.
     */
    public AdLoadTask scaleTask;
    public AdsDiscardDialog rateUsDialog;
    /**
     * Set before a permission prompt; once access is granted, true leads to openGallery and false
     * to openPhotoPicker.
     */
    public boolean pendingGalleryOpen = false;

    public AnalyticsTracker adManager;

    /**
     * Registered in initData only on Android 13 and above, so it stays null on older versions,
     * where requestNotificationPermission does not touch it.
     */
    public ActivityResultLauncher<String> permissionLauncher;

    /**
     * Callback for showFullAd: when it reports true an app-open ad is shown if one is available;
     * MyVideoActivity opens in either case.
     */
    private void showAdThenOpenGallery(boolean adLoaded) {
        if (adLoaded) {
            AppOpenAdHelper.getInstance().showIfAvailable();
        }
        MyVideoActivity.start(this);
    }

    public void openGallery() {
        if (adManager != null) {
            adManager.logEvent(AnalyticsEvent.CLICK_VIDEO_GALLERY, null);
        }
        // Sets a 5000 ms full-ad delay before calling showFullAd; the gallery opens from the
        // callback, not directly from this method.
        setFullAdDelay(5000L);
        showFullAd(this::showAdThenOpenGallery);
    }

    private void openEditorAfterAd(ArrayList<String> list, boolean adShown) {
        openVideoEditor(list, adShown);
    }

    /**
     * Sends both lists, the original picked paths as LIST_IMG_PICK and the scaled copies in
     * imagePaths as BUNDLE_KEY_LIST_IMG_SORT, so imagePaths must already be filled when this runs.
     */
    public final void openVideoEditor(ArrayList<String> list, boolean isAdShow) {
        if (isAdShow) {
            AppOpenAdHelper.getInstance().showIfAvailable();
        }
        Intent intent = new Intent(this, VideoEditorActivity.class);
        intent.putStringArrayListExtra("LIST_IMG_PICK", list);
        intent.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_SORT", imagePaths);
        startActivity(intent);
    }

    /**
     * Overrides only the persistable-bundle variant and skips super, so this overload writes
     * nothing; the single-argument onSaveInstanceState is left as inherited.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // State is not saved
    }

    @Override
    public void onTouch(View view, MotionEvent event) {
        // Only btnHome reacts; touches on any other view fall through the switch with no effect.
        switch (view.getId()) {
            case R.id.btnHome:
                UiHelper.getInstance().openDeveloperPage(this, "Example+Studio");
                break;
        }
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        AppHelper.create(this).setLogEnabled(false).startUpdateCheck();
        adManager = AnalyticsTracker.getInstance(this);
        MainMenuScreen.newInstance(this);
        imagePaths = new ArrayList<>();
        // Marks the app as already opened, so later reads of FIRST_OPEN_APP get false.
        Prefs.putBoolean("FIRST_OPEN_APP", false);
        // Khởi tạo launcher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The launcher's result goes to handlePermissionResult, which decides whether later
            // launches prompt again.
            permissionLauncher = registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    this::handlePermissionResult
            );
        }
        loadBannerAd();
    }

    /**
     * Trace: a denial while the system would still show a rationale returns early and keeps the
     * flag, so the next onCreate asks again; a denial with no rationale sets
     * is_request_permission_notification to false, and requestNotificationPermission then stops
     * prompting. A grant changes nothing.
     */
    private void handlePermissionResult(Boolean isGranted) {
        // Stop asking once the user has permanently denied the permission
        if (!isGranted) {
            boolean isBlock = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
            if (isBlock) {
                return;
            }
            Prefs.putBoolean("is_request_permission_notification", false);
        }
    }

    public final void loadBannerAd() {
        // On load the shimmer and the photoLayout placeholder are hidden; on failure photoLayout
        // is shown and relativeContainer hidden, so the menu falls back to the placeholder instead
        // of an empty ad area.
        showNativeAd(binding.linearContainer, AdLayoutInflater.createAdAppInstallView300(this), selectedLanguage, new AdCallback() {
            @Override
            public void onAdLoaded() {
                binding.shimmerAds.stopShimmer();
                binding.shimmerAds.hideShimmer();
                binding.shimmerAds.setVisibility(View.GONE);
                binding.photoLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoading() {
                binding.shimmerAds.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                binding.photoLayout.setVisibility(View.VISIBLE);
                binding.relativeContainer.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_menu_native;
    }

    /**
     * Android 13 and above need both READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, older versions both
     * READ and WRITE external storage; any one missing gives false.
     */
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean hasImages = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;

            boolean hasVideos = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;

            return hasImages && hasVideos;
        } else {
            boolean hasRead = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED;

            boolean hasWrite = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED;

            return hasRead && hasWrite;
        }
    }

    public void openPhotoPicker() {
        Intent intent = new Intent(this, ChoosePhotoActivity.class);
        // Request code 110; the picked paths come back in onActivityResult under KEY_DATA_RESULT.
        startActivityForResult(intent, 110);
    }

    public void requestPermissions(boolean isFromGallery) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean rationaleImages = ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.READ_MEDIA_IMAGES);

            boolean rationaleVideos = ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.READ_MEDIA_VIDEO);

            // If either media permission would show a rationale, the settings dialog is opened
            // instead of another system prompt; below Android 13 the request is always made
            // directly.
            if (rationaleImages || rationaleVideos) {
                // User đã từng deny permission
                pendingGalleryOpen = isFromGallery;
                onPermissionDenied();
            } else {
                // Lần đầu hoặc never ask again
                requestStoragePermission(isFromGallery);
            }
        } else {
            requestStoragePermission(isFromGallery);
        }
    }

    public void requestStoragePermission(boolean isFromGallery) {
        // Stored before the asynchronous request so both onRequestPermissionsResult and the return
        // from settings can read the intended target.
        pendingGalleryOpen = isFromGallery;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both branches use request code 123 and ask for exactly two permissions, which the
            // result check reads as grantResults[0] and grantResults[1].
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO},
                    123);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    123);
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 101 checks WRITE_EXTERNAL_STORAGE through UiHelper: granted opens the gallery, no
        // rationale shows the rate dialog and returns, otherwise the rationale is shown again
        // under code 101.
        if (requestCode == 101) {
            if (UiHelper
                    .getInstance()
                    .hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                openGallery();
            } else if (!shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                UiHelper
                        .getInstance()
                        .showRateDialog(this, false);
                return;
            } else {
                UiHelper
                        .getInstance()
                        .showPermissionRationale(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                101,
                                false);
            }
        }
        if (requestCode == 123) {
            // Both permissions must be granted; a partial grant goes to the denial branch, where
            // Android 13 and above only toast, while older versions toast when a rationale would
            // show and open the settings dialog when it would not.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (pendingGalleryOpen) {
                    openGallery();
                } else {
                    openPhotoPicker();
                }
            } else {
                // Permission denied
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    showPermissionDeniedToast();
                } else {
                    boolean shouldShowRationale = ActivityCompat
                            .shouldShowRequestPermissionRationale(this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (shouldShowRationale) {
                        showPermissionDeniedToast();
                    } else {
                        onPermissionDenied();
                    }
                }
            }
        }
    }

    public final void onPermissionDenied() {
        showSettingsDialog();
    }

    public final void showPermissionDeniedToast() {
        String toast = getResources().getString(R.string.you_need_to_grant_storage_permission_for_the_app_to_work);
        Toast.makeText(this, toast, Toast.LENGTH_LONG).show();
    }

    public final void showSettingsDialog() {
        PermissionUtils.showPermissionSettingsDialog(this,
                (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    // Code 456 makes onActivityResult recheck the permissions when the user comes
                    // back from the settings screen.
                    startActivityForResult(intent, 456);
                }, (dialog, which) -> {
                }, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker (code 110) with a non-empty list starts
        // scaling; a null or empty list is only logged.
        if (resultCode == RESULT_OK && requestCode == 110) {
            Bundle extras = data.getExtras();
            ArrayList<String> pathList = extras.getStringArrayList("KEY_DATA_RESULT");
            Logger.debug("MenuActivity", "LIST IMG: " + ((pathList != null) ? pathList.toString() : "ARR NULL"));
            if (pathList != null && !pathList.isEmpty()) {
                handlePickedImages(pathList);
            }
        }
        // Checked regardless of resultCode; the current permission state alone decides whether to
        // continue to the pending target or show the toast.
        if (requestCode == 456) {
            if (hasStoragePermission()) {
                if (pendingGalleryOpen) {
                    openGallery();
                } else {
                    openPhotoPicker();
                }
            } else {
                showPermissionDeniedToast();
            }
        }
    }

    public final void handlePickedImages(ArrayList<String> imageList) {
        // The progress dialog shows first; the callback's onResult does the scaling into
        // imagePaths, and onComplete dismisses the dialog and, for a non-empty list, shows the ad
        // before opening the editor.
        UiHelper.getInstance().showDownloadProgressWithMessage(this, getResources().getString(R.string.message_create_photo_for_video));
        AdResultListener callback = new AdResultListener() {
            @Override
            public void onComplete() {
                UiHelper.getInstance().dismissDownloadProgress();
                if (imageList != null && !imageList.isEmpty()) {
                    showAdThenOpenEditor(imageList);
                } else {
                    ToastUtils.show("Error when pick IMG. Please try again!");
                    AnalyticsTracker.logError("MenuActivity", "PICK LIST IMG : ERROR");
                }
            }

            @Override
            public void onResult(boolean z) {
                // Cleared so paths from an earlier pick are not sent along with this one.
                imagePaths.clear();
                try {
                    // Output goes to the storage path plus /Temp/Image with names .Image1.jpg,
                    // .Image2.jpg and so on; an exception is logged and imagePaths keeps whatever
                    // was saved before it.
                    String sortFolderPath = StorageUtils.getStoragePath(MainActivity.this) + "/Temp/" + "Image";
                    saveScaledImages(imageList, AppConfig.imageWidth, AppConfig.imageHeight, sortFolderPath, ".Image");
                } catch (Exception e) {
                    Logger.error("MenuActivity", "startScaleBitmap e = " + e.toString());
                }
            }
        };
        AdTaskListener callback2 = new AdTaskListener() {
            @Override
            public void onTaskReady(AdLoadTask bitmapScaleTask) {
                scaleTask = bitmapScaleTask;
            }
        };
        UiHelper
                .getInstance()
                .runAsyncWithCallback(callback, callback2);
    }

    public final void showAdThenOpenEditor(ArrayList<String> list) {
        showFullAd((adShown) -> openEditorAfterAd(list, adShown));
    }

    /**
     * Handles each path in order: decode at full size, rotate from EXIF, centre-crop to a square,
     * scale, save as JPEG and record the path. scaleBitmap receives height before width. An empty
     * list throws before any folder is made.
     */
    public final void saveScaledImages(ArrayList<String> pathList, int imgW, int imgH, String outputFolder, String savePath) throws Exception, OutOfMemoryError {
        Bitmap bitmap = null;
        float f2;
        if (pathList.size() == 0) {
            throw new Exception("pathList size != 0");
        }

        File folder = new File(outputFolder);
        CommonUtils.createDirectory(folder.getPath());
        // Covers the case where createDirectory left no directory behind.
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }

        float size = (float) pathList.size();
        // The index is compared as a float against the float size, which stays exact for any
        // realistic list length.
        for (int i2 = 0; ((float) i2) < size; i2++) {
            String fileName = pathList.get(i2);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inScaled=false decodes at the file's own pixel size with no density scaling.
            options.inScaled = false;
            try {
                Bitmap bitmapBefore = cropToSquare(fixOrientation(BitmapFactory.decodeFile(fileName, options), fileName));
                bitmap = UiHelper.getInstance().scaleBitmap(bitmapBefore, imgH, imgW);

            } catch (OutOfMemoryError e) {
                // Images that run out of memory are skipped
            }
            // bitmap is reset to null at the end of each pass, so an image that ran out of memory
            // is skipped rather than saving the previous picture again.
            if (bitmap != null) {
                // Example: outputFolder ending in /Temp/Image, savePath .Image and i2 = 0 give
                // /Temp/Image/.Image1.jpg; numbers follow the input index, so a skipped image
                // leaves a gap.
                String str3 = outputFolder + "/" + savePath + (i2 + 1) + ".jpg";
                AppUtils.saveBitmapAsJpeg(bitmap, str3);
                imagePaths.add(str3);
                Log.d("ImageScale", "1" + str3);
            }
            f2 = (float) i2;
            // Progress uses the index before the current image counts: with 4 images it reports 0,
            // 25, 50 and 75, and never reaches 100 here.
            UiHelper.getInstance().updateDownloadProgress((int) ((f2 / size) * 100.0f));
            bitmap = null;
        }
        Log.d("ImageScale", "2" + AppConfig.lastStatus);
    }

    /**
     * EXIF orientations 6, 3 and 8 map to rotations of 90, 180 and 270 degrees; 1, a missing tag
     * or any other value returns the bitmap unchanged, as does a failed EXIF read.
     */
    public final Bitmap fixOrientation(Bitmap bitmap, String imagePath) {
        Bitmap rotatedBitmap = bitmap;
        try {
            int orientation = new ExifInterface(imagePath).getAttributeInt("Orientation", 1);
            if (orientation == 6) {
                rotatedBitmap =
                        UiHelper
                                .getInstance()
                                .rotateBitmap(bitmap, 90.0f);
            } else if (orientation == 3) {
                rotatedBitmap =
                        UiHelper
                                .getInstance()
                                .rotateBitmap(bitmap, 180.0f);
            } else if (orientation == 8) {
                rotatedBitmap =
                        UiHelper
                                .getInstance()
                                .rotateBitmap(bitmap, 270.0f);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotatedBitmap;
    }

    /**
     * Keeps the centred square: a 4000x3000 image starts at x = (4000-3000)/2 = 500 and yields
     * 3000x3000, a 3000x4000 image starts at y = 500; a square input is returned as is and null
     * gives null.
     */
    public final Bitmap cropToSquare(Bitmap bitmap) {
        Bitmap bitmapDst = null;
        if (bitmap != null) {
            Matrix m = new Matrix();
            if (bitmap.getWidth() > bitmap.getHeight()) {
                Bitmap croppedBitmap =
                        Bitmap.createBitmap(
                                bitmap,
                                (bitmap.getWidth() - bitmap.getHeight()) / 2,
                                0,
                                bitmap.getHeight(),
                                bitmap.getHeight(),
                                m,
                                true);
                bitmapDst = croppedBitmap;
            } else {
                if (bitmap.getWidth() < bitmap.getHeight()) {
                    Bitmap croppedBitmap =
                            Bitmap.createBitmap(
                                    bitmap,
                                    0,
                                    (bitmap.getHeight() - bitmap.getWidth()) / 2,
                                    bitmap.getWidth(),
                                    bitmap.getWidth(),
                                    m,
                                    true);
                    bitmapDst = croppedBitmap;
                } else {
                    bitmapDst = bitmap;
                }
            }
        }
        return bitmapDst;
    }

    public final void showRateUsDialog() {
        // Not cancelable, so back presses and outside taps do not close it; only its listener
        // callbacks do.
        rateUsDialog = AdsDiscardDialog.newInstance(new Bundle());
        rateUsDialog.setListener(
                new AdsDiscardDialog.DiscardListener() {
                    @Override
                    public void onHomeDiscard() {
                        dismissRateDialogIfShown();
                    }

                    @Override
                    public void onNoDiscard() {
                        // Exiting sends the task to the background and runs exitApp, which
                        // finishes the activity, before the dialog is dismissed.
                        moveTaskToBack(true);
                        exitApp();
                        dismissRateDialogIfShown();
                    }
                });
        rateUsDialog.setCancelable(false);
        rateUsDialog.show(getSupportFragmentManager(), "rateUsDialogFragment");
    }

    public final void dismissRateDialogIfShown() {
        if (rateUsDialog != null) rateUsDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour never runs; leaving the app goes through the dialog's exit
        // path.
        showRateUsDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestNotificationPermission();
    }

    public final void exitApp() {
        // Releases the shared full-screen ad factory and destroys the open-ad helper before
        // finishing.
        FullAdFactory.instance.release();
        OpenAdEcpm.getInstance().destroy();
        moveTaskToBack(true);
        finish();
    }

    @Override
    public void onDestroy() {
        // Reports the language captured at construction, after the superclass teardown.
        super.onDestroy();
        sendAdKey(selectedLanguage);
        // Cancels the image-scaling task handed over by runAsyncWithCallback, if one was created.
        if (scaleTask != null) {
            scaleTask.cancel(true);
        }
    }

    public final void requestNotificationPermission() {
        // The daily reminder is (re)scheduled here; the prompt below only decides whether it shows.
        AlarmScheduler.INSTANCE.schedule(this, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean isShowPermissionNoti = Prefs.getBoolean("is_request_permission_notification", true);
            // On Android 13 and above this launches permissionLauncher, so initData must have
            // registered it before onCreate reaches this call; the flag defaults to true, so the
            // prompt shows until handlePermissionResult turns it off.
            if (isShowPermissionNoti) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    @Override
    public String[] getNativeAdKeys() {
        // Same two native ad keys in both branches; only their order changes with
        // AdConfig.isEnabled().
        if (AdConfig.getInstance().isEnabled()) {
            return new String[]{"ca-app-pub-0000000000000000/0000000005", "ca-app-pub-0000000000000000/0000000006"};
        } else {
            return new String[]{"ca-app-pub-0000000000000000/0000000006", "ca-app-pub-0000000000000000/0000000005"};
        }
    }

    @Override
    public String[] getFullAdKeys() {
        // Same two full-screen ad keys in both branches; only their order changes with
        // AdConfig.isEnabled().
        if (AdConfig.getInstance().isEnabled()) {
            return new String[]{"ca-app-pub-0000000000000000/0000000003", "ca-app-pub-0000000000000000/0000000004"};
        } else {
            return new String[]{"ca-app-pub-0000000000000000/0000000004", "ca-app-pub-0000000000000000/0000000003"};
        }
    }
}
