/*
 * Runs the app's main menu: on creation it binds views, builds the MenuNative helper that wires
 * the buttons and the ad slot, starts update checks, clears the first-open preference and requests
 * storage permissions. Picking photos opens an external picker (request 110), whose result goes
 * through startImageScaling. That step rotates, crops, scales and saves each image, collecting the
 * saved paths in imageList. handlePickedList then opens VideoEditorActivity with both the picked
 * list and imageList. Back press shows a rate dialog, and its exit path releases the ad
 * singletons. Ads created under the three tags and the running scaleTask are torn down in
 * onDestroy.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.dorrilia.activity.PickImageExtendsActivity;

import app.ads.AdCompleteListener;
import app.ads.AdPlacement;
import app.ads.AdPreloader;
import app.ads.AppConstants;
import app.ads.InterstitialAdManager;
import app.ads.StorageUtils;
import app.ads.UpdateChecker;
import app.ads.base.AppActivity;
import app.ads.dialog.RateDialogFragment;
import app.ads.utils.AppUtils;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.callback.AdLoadTask;
import app.callback.AdResultListener;
import app.callback.AdTaskListener;
import app.callback.TouchListener;
import app.media2.theme.ThemeType;
import app.ui.CommonUtils;
import utils.Logger;
import utils.Prefs;
import app.ui.Toaster;
import app.ui.UiHelper;

import ads.facebook.FacebookAdManager;
import ads.manager.AdManager;
import app.ads.timer.FbAdTimer;

import dg.admob.AppOpenAdsUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MenuActivity extends AppActivity implements TouchListener {

    /**
     * Rebuilt on every back press by showRateDialog; only its listener callbacks close it, since
     * it is made non-cancelable.
     */
    public RateDialogFragment rateDialog;

    /**
     * Handle for the background scaling job, delivered through onTaskReady and cancelled in
     * onDestroy when it is set.
     */
    public AdLoadTask scaleTask;
    /**
     * Output paths of the scaled copies. It is cleared at the start of each scaling run and passed
     * to the editor as the sort list.
     */
    public ArrayList<String> imageList;
    public AnalyticsTracker tracker;

    /**
     * The three tags take a millisecond timestamp plus a fixed suffix, so a clock reading of 5000
     * gives "50001", "50002" and "50003". MenuNative registers its ad under tagTwo, and onDestroy
     * releases ads by all three.
     */
    public final String tagOne = System.currentTimeMillis() +  "1";
    public final String tagTwo = System.currentTimeMillis() +  "2";
    public final String tagThree = System.currentTimeMillis() +  "3";

    /**
     * When true, the gallery and editor paths skip the interstitial step and open directly; both
     * openers reset it to false.
     */
    public boolean awaitingPermission = false;

    @Override
    public void onTouch(View view, MotionEvent event) {
		switch (view.getId()) {
			case R.id.btnHome:
				UiHelper.getInstance().openDeveloperPage(this, "Example+Studio");
				break;
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_native);
        ButterKnife.bind(this);

        // Initialize analytics tracker
        tracker = AnalyticsTracker.getInstance(this);

        // Initialize MenuNative
        MenuNative.create(this);

        // Initialize list
        imageList = new ArrayList<>();

        // Start update checks
        UpdateChecker checker = UpdateChecker.create(this);
        checker.setLogEnabled(false);
        checker.startChecks();

        // Clear the first-open flag
        Prefs.putBoolean("FIRST_OPEN_APP", false);

        // Request permissions
        UiHelper.getInstance().requestPermissions(this, AppConstants.storagePermissions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //Destroy Ads
        AdManager.getInstance().destroyAdById(tagTwo);
        AdManager.getInstance().destroyAdById(tagThree);
        AdManager.getInstance().destroyAdById(tagOne);

        if (scaleTask != null) {
            scaleTask.cancel(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    /**
     * Request code 110 matches openImagePicker. A cancelled pick, a missing list or an empty list
     * leaves the screen unchanged and starts no scaling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 110) {
            Bundle bundle = data.getExtras();
            ArrayList<String> list = bundle.getStringArrayList("KEY_DATA_RESULT");

            Logger.logDebug("MenuActivity", "LIST IMG: " + (list != null ? list.toString() : "ARR NULL"));

            if (list != null && !list.isEmpty()) {
                startImageScaling(list);
            }
        }
    }

    @Override
    public void onBackPressed() {
        showRateDialog();
    }

    // ============ PERMISSION HANDLING ============
    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 101 is the one the My Video button uses. If the grant succeeded, the gallery flow
        // continues as if the button were tapped again.
        if (requestCode == 101) {
            if(UiHelper.getInstance().hasPermission(this,"android.permission.WRITE_EXTERNAL_STORAGE")){
                onVideoGalleryClick();
            }
            else {
                // Android returns false here after a denial marked not to ask again, so a second
                // rationale is pointless and a dialog is shown instead. Otherwise the rationale is
                // shown, and it may re-request with the same code 101.
                if(!shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE"))
                    UiHelper.getInstance().showRateDialog(this, false);
                else {
                    UiHelper.getInstance().showPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE",101,false);
                }
            }
        }
    }

    // ============ UI ACTIONS ============
    public void onVideoGalleryClick() {
			// The tracker is null only before onCreate has run, so the check guards calls made
			// that early.
			if(tracker != null) {
				tracker.logEvent(AnalyticsEvent.CLICK_VIDEO_GALLERY, null);
			}

            if (awaitingPermission) {
                openMyVideo(false);
            } else {
                checkPermissionThen(this::openMyVideo);
            }
    }

    /**
     * showAd comes from the interstitial callback. When true, the ad timer starts counting from
     * this launch.
     */
    public final void openMyVideo(boolean showAd) {
        awaitingPermission = false;
        if (showAd) FbAdTimer.getInstance().markStart();
        MyVideoActivity.launch(this);
    }

    public final void openVideoEditor(ArrayList<String> list, boolean showAd) {
        awaitingPermission = false;
        if (showAd) FbAdTimer.getInstance().markStart();
        Intent intent = new Intent(this, VideoEditorActivity.class);
        intent.putStringArrayListExtra("LIST_IMG_PICK", list);
        // Pairs the picker's original paths with the scaled copies from imageList, so the editor
        // gets both lists.
        intent.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_SORT",imageList);

        startActivity(intent);
    }

    public void openImagePicker(){
        AdPreloader.preloadAds(this, AdPlacement.PICK_IMAGE_DETAIL, AdPlacement.PICK_IMAGE_CATEGORY);

        // The two native ad views from AdManager are recoloured to the picker's top-bar colour
        // before the picker opens. Both views must already exist, or findViewById has nothing to
        // work on.
        int color = CommonUtils.getColorCompat(this, R.color.bg_bar_top_extends);
        ((LinearLayout)AdManager.getInstance().getNativeAdFirst().findViewById(R.id.mainView)).setBackgroundColor(color);
        ((LinearLayout)AdManager.getInstance().getNativeAdMain().findViewById(R.id.mainView)).setBackgroundColor(color);

        Intent intent = new Intent(this, PickImageExtendsActivity.class);
        // The picker accepts 3 to 60 images, and its result returns to onActivityResult under code
        // 110.
        intent.putExtra("BUNDLE_SHOW_FULL_ADMOB", canShowFullAds());
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 60);
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 3);
        intent.putExtra("KEY_ACTION", 2);
        intent.putExtra("THEME_APP", ThemeType.VIDEO_MAKER);

        startActivityForResult(intent, 110);
    }
    public final void dismissRateDialog() {
        if (rateDialog != null) rateDialog.dismissDialog();
    }

    /**
     * Crops the centred square from the longer side, using an identity matrix with filtering. For
     * a 1920x1080 image, x = (1920 - 1080) / 2 = 420, giving a 1080x1080 crop from x 420. A square
     * input is returned as the same object, and null returns null.
     */
    public final Bitmap cropToSquare(Bitmap bitmap) {
        if (bitmap == null) return null;

        Matrix matrix = new Matrix();
        Bitmap resultBitmap = bitmap;

        if (bitmap.getWidth() > bitmap.getHeight()) {
            int x = (bitmap.getWidth() - bitmap.getHeight()) / 2;
            resultBitmap = Bitmap.createBitmap(bitmap, x, 0, bitmap.getHeight(), bitmap.getHeight(), matrix, true);
        } else if (bitmap.getWidth() < bitmap.getHeight()) {
            int y = (bitmap.getHeight() - bitmap.getWidth()) / 2;
            resultBitmap = Bitmap.createBitmap(bitmap, 0, y, bitmap.getWidth(), bitmap.getWidth(), matrix, true);
        }

        return resultBitmap;
    }

    /**
     * Releases the interstitial, resets the ad timer and destroys app-open ads before finishing,
     * so none of them outlive the menu.
     */
    public final void exitApp() {
        FacebookAdManager.getInstance().destroyInterstitial();
        FbAdTimer.getInstance().resetTime();
        AppOpenAdsUtils.getInstance().destroy();
        finish();
    }

    public final void showRateDialog() {
        rateDialog = RateDialogFragment.newInstance(new Bundle());
        rateDialog.setListener(new RateDialogFragment.Listener() {
            @Override
            public void onDismiss() {
                dismissRateDialog();
            }
            @Override
            public void onExit() {
                // The task goes to the background before the ad singletons are torn down and the
                // activity finishes.
                moveTaskToBack(true);
                exitApp();
                dismissRateDialog();
            }
        });
        rateDialog.setCancelable(false);
        rateDialog.show(getSupportFragmentManager(), "rateUsDialogFragment");
    }
    /**
     * Every gated action funnels through the interstitial manager. The listener receives the
     * boolean that the callers pass on as showAd.
     */
    public void checkPermissionThen(AdCompleteListener listener) {
        InterstitialAdManager.showInterstitialAd(this, listener);
    }

    // ============ IMAGE PROCESSING ============
    public final void handlePickedList(ArrayList<String> list) {
        if (awaitingPermission) {
            openVideoEditor(list, false);
        } else {
            checkPermissionThen((showAd) -> openVideoEditor(list, showAd));
        }
    }

    /**
     * Shows a progress dialog, then hands the scaling work to runAsyncWithCallback. The returned
     * task is kept so onDestroy can cancel it.
     */
    public final void startImageScaling(final ArrayList<String> list) {
        UiHelper.getInstance().showDownloadProgressWithMessage(this, getResources().getString(R.string.message_create_photo_for_video));
        UiHelper.getInstance().runAsyncWithCallback(new AdResultListener() {
            @Override
            public void onResult(boolean success) {
                // Clears the previous run's paths so a second pick does not mix old files into the
                // editor list.
                imageList.clear();
                try {
                    String path = StorageUtils.getStoragePath(MenuActivity.this) + "/Temp/" + "Image";
                    scaleAndSaveImages(list, AppConstants.previewWidth, AppConstants.previewHeight, path,".Image");
                } catch (Exception e) {
                    // Exceptions here are logged, not rethrown, so onComplete still runs and
                    // dismisses the progress dialog.
                    Logger.logError("MenuActivity","startScaleBitmap e = " + e.toString());
                }
            }

            @Override
            public void onComplete() {
                UiHelper.getInstance().dismissDownloadProgress();
                // The check uses the picked list, not imageList, so the editor opens even if some
                // images failed to scale.
                if (list != null && !list.isEmpty()) {
						handlePickedList(list);
                } else {
						Toaster.show("Error when pick IMG. Please try again!");
						AnalyticsTracker.logError("MenuActivity","PICK LIST IMG : ERROR");
				}
            }
        }, new AdTaskListener() {
            @Override
            public void onTaskReady(AdLoadTask task) {
                scaleTask = task;
            }
        });
    }

        /**
         * Saves each image as <pathFolder>/<prefix><n>.jpg, numbered from 1 by its position in the
         * input list. An image whose decode hits OutOfMemoryError is skipped, but its number is
         * still used. With three images and a failed second one, the files are .Image1.jpg and
         * .Image3.jpg. An empty list throws before any folder work.
         */
        public final void scaleAndSaveImages(ArrayList<String> list, int width, int height, String pathFolder, String prefix) throws Exception, OutOfMemoryError {
        if (list.size() == 0) {
            throw new Exception("pathList size != 0");
        }

        File folder = new File(pathFolder);
        AppUtils.createFolder(folder);
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String pathImage = list.get(i);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // inScaled false decodes at the file's own pixel size, without density scaling.
            options.inScaled = false;
            Bitmap bitmap = null;
            try {
                // Only the final scaled result is kept; an out-of-memory error leaves bitmap null
                Bitmap source = BitmapFactory.decodeFile(pathImage, options);
                source = rotateBitmapByExif(source, pathImage);
                source = cropToSquare(source);
                // Height is passed before width, matching scaleBitmap's parameter order.
                bitmap = UiHelper.getInstance().scaleBitmap(source, height, width);
            } catch (OutOfMemoryError error) {
            }
            if (bitmap != null) {
                String pathName = pathFolder + "/" + prefix + (i + 1) + "" + ".jpg";
                AppUtils.saveImage(bitmap, pathName);
                imageList.add(pathName);
                Log.d("alex","1"+pathName);
            }
            // Progress is computed before counting the current image, so four images report 0, 25,
            // 50 and 75. The dialog never shows 100 from inside this loop.
            int progress = (int) ((float) i / size * 100);
            UiHelper.getInstance().setDownloadProgress(progress);
        }
            Log.d("alex","2"+AppConstants.imageDir);
    }

	/**
	 * Only the 90, 180 and 270 degree EXIF orientations are applied. Mirrored or transposed
	 * values, and files whose EXIF cannot be read, return the input bitmap unchanged.
	 */
	public final Bitmap rotateBitmapByExif(Bitmap bitmap, String pathImage) {
		try {
			ExifInterface ei = new ExifInterface(pathImage);
			int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				bitmap = UiHelper.getInstance().rotateBitmap(bitmap, 90);
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				bitmap = UiHelper.getInstance().rotateBitmap(bitmap, 180);
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				bitmap = UiHelper.getInstance().rotateBitmap(bitmap, 270);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
