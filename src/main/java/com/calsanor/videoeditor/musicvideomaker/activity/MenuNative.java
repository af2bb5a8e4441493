/*
 * Drives the menu layout's views on behalf of MenuActivity. The constructor binds fields from the
 * activity's window, then wires touch handlers, sizes views and loads one ad. It must bind first
 * because the later steps use the bound fields. Every handler first passes through isClickAllowed,
 * which shares lastClickTime as a one-second debounce across all buttons. loadAds puts either a
 * native ad or a banner into layoutAds, tagged with the activity's tagTwo so the activity can
 * destroy it. Its callbacks hide the header images and resize layoutPhoto, or restore the images
 * on failure.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.AdHeight;
import app.BannerHeight;
import app.ads.AdLayoutInflater;
import app.ads.utils.AppUtils;
import app.callback.AdNetwork;
import app.callback.AdStateListener;
import app.callback.TouchListener;
import app.ui.CommonUtils;
import app.ui.UiHelper;

import ads.manager.AdManager;

public class MenuNative {
    /**
     * Owning activity, used for context, for the ad tag and to call its picker, gallery and
     * interstitial methods.
     */
    public MenuActivity activity;

    @BindView(R.id.img_triggerAd)
    public ImageView imgTriggerAd;

    @BindView(R.id.btn_trigger_ad)
    public LinearLayout btnTriggerAd;

    @BindView(R.id.lnMenu)
    public LinearLayout lnMenu;


    //Button
    @BindView(R.id.lnPolicy)
    public LinearLayout lnPolicy;
    @BindView(R.id.lnShare)
    public LinearLayout lnShare;
    @BindView(R.id.lnMoreApp)
    public LinearLayout lnMoreApp;
    @BindView(R.id.lnFeedBack)
    public LinearLayout lnFeedBack;
    @BindView(R.id.lnRate)
    public LinearLayout lnRate;


    @BindView(R.id.imvPolicy)
    public ImageView imvPolicy;
    @BindView(R.id.imvShare)
    public ImageView imvShare;
    @BindView(R.id.imvMoreApp)
    public ImageView imvMoreApp;
    @BindView(R.id.imvFeedBack)
    public ImageView imvFeedBack;
    @BindView(R.id.imvRate)
    public ImageView imvRate;

    @BindView(R.id.imvHeaderTitle)
    public ImageView imvHeaderTitle;
    @BindView(R.id.imageTop)
    public ImageView imageTop;

    @BindView(R.id.imv_rate_bottom)
    public ImageView imvRateBottom;
    @BindView(R.id.imv_ads_catface)
    public ImageView imvAdsCatface;

    @BindView(R.id.linear_rate)
    public LinearLayout linearRate;

    @BindView(R.id.bottom_share)
    public LinearLayout bottomShare;
    @BindView(R.id.linerFeedback)
    public LinearLayout linerFeedback;

    @BindView(R.id.linear_more)
    public LinearLayout linearMore;

    @BindView(R.id.linearPickPhoto)
    public LinearLayout linearPickPhoto;
    @BindView(R.id.linearMyVideo)
    public LinearLayout linearMyVideo;

    @BindView(R.id.imvCamera)
    public ImageView imvCamera;
    @BindView(R.id.imvMyVideo)
    public ImageView imvMyVideo;

    @BindView(R.id.root_button)
    public LinearLayout rootButton;

    @BindView(R.id.layout_ads)
    public LinearLayout layoutAds;

    @BindView(R.id.layout_photo)
    public FrameLayout layoutPhoto;

    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds. It starts at 0, so the first
     * tap passes once the device has been up for a second.
     */
    public long lastClickTime = 0;

    public final boolean isClickAllowed() {
        long currentTime = SystemClock.elapsedRealtime();
        // elapsedRealtime is monotonic, so clock changes cannot shift the window. With a last
        // accepted tap at 10000, a tap at 10600 is rejected and leaves lastClickTime as is. A tap
        // at 11000 gives a difference of exactly 1000 and is accepted.
        if (currentTime - lastClickTime < 1000) { // 1000ms = 1 second
            return false;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    public MenuNative(MenuActivity activity) {
        this.activity = activity;
        // Binds against the decor view because this class is not a view holder itself; the
        // activity must already have set its content view.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        setupClickListeners();
        resizeViews();
        loadAds();
    }

    public static MenuNative create(MenuActivity activity) {
        return new MenuNative(activity);
    }

    /**
     * Opens the store page for this app's own package id.
     */
    public final void openStore() {
        UiHelper.getInstance().openMarket(activity, "com.calsanor.videoeditor.musicvideomaker");
    }

    /**
     * Despite its name, this opens the developer page; the More button uses it.
     */
    public final void shareApp() {
        UiHelper.getInstance().openDeveloperPage(activity, "Example+Studio");
    }

    public final void setupClickListeners() {
        UiHelper.getInstance().applyAlphaFeedback(btnTriggerAd, new TouchListener() {
            @Override
            public void onTouch(View view, MotionEvent event) {
                if (!isClickAllowed()) return;
                // Runs only the interstitial step. The empty callback means nothing else happens
                // after it.
                activity.checkPermissionThen(showAd -> {
                });
            }
        });

        UiHelper.getInstance().applyAlphaFeedback(lnPolicy, new TouchListener() {

            @Override
            public void onTouch(View view, MotionEvent event) {
                if (!isClickAllowed()) return;

                String link = "https://studio.example/privacy-policy/";
                CommonUtils.openUrl(activity, link);
            }
        });

        UiHelper.getInstance().applyAlphaFeedback(linearRate, new TouchListener() {


            @Override
            public void onTouch(View view, MotionEvent event) {
                if (!isClickAllowed()) return;

                openStore();

            }
        });

        UiHelper.getInstance().applyAlphaFeedback(bottomShare, new TouchListener() {
            @Override
            public void onTouch(View view, MotionEvent event) {
                if (!isClickAllowed()) return;

                // The share text is built from a string resource formatted with the app name and
                // the store link.
                String appName = activity.getString(R.string.app_name);
                String link = "https://play.google.com/store/apps/details?id=com.calsanor.videoeditor.musicvideomaker";
                String message = activity.getString(R.string.text_share_app, appName, link);
                UiHelper.getInstance().shareText(activity, message);
            }
        });

        UiHelper.getInstance().applyAlphaFeedback(linerFeedback, new TouchListener() {


            @Override
            public void onTouch(View view, MotionEvent event) {
                if (!isClickAllowed()) return;
                String subject = activity.getString(R.string.subject_feedback_app,
                        activity.getString(R.string.app_name));
                CommonUtils.sendEmail(activity, "support@studio.example", subject);
            }
        });

        UiHelper.getInstance().applyAlphaFeedback(linearMore, new TouchListener() {


            @Override
            public void onTouch(View view, MotionEvent event) {
                if (!isClickAllowed()) return;
                shareApp();

            }
        });

        UiHelper.getInstance().applyAlphaFeedback(linearPickPhoto, new TouchListener() {


            @Override
            public void onTouch(View view, MotionEvent event) {
                if (!isClickAllowed()) return;
                activity.openImagePicker();
            }
        });

        UiHelper.getInstance().applyAlphaFeedback(linearMyVideo, new TouchListener() {


            @Override
            public void onTouch(View view, MotionEvent event) {
                if (!isClickAllowed()) return;
                // Opens the gallery only when checkPermission reports the permission as held.
                // Request code 101 matches the branch MenuActivity.onRequestPermissionsResult
                // handles, where a grant also leads to onVideoGalleryClick.
                if (UiHelper.getInstance().checkPermission(activity, 101, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    activity.onVideoGalleryClick();
                }
            }
        });

        UiHelper.getInstance().applyAlphaFeedback(imvRateBottom, new TouchListener() {


            @Override
            public void onTouch(View view, MotionEvent event) {
                if (!isClickAllowed()) return;
                openStore();
            }
        });
        UiHelper.getInstance().applyAlphaFeedback(imvAdsCatface, new TouchListener() {


            @Override
            public void onTouch(View view, MotionEvent event) {
                if (!isClickAllowed()) return;
                UiHelper.getInstance().openMarket(activity, "com.bsoft.photoeditor.catface");
            }
        });

    }
    /**
     * Passes fixed sizes to AppUtils. Each pair of numbers is width then height, as
     * AppUtils.setSize takes them.
     */
    public final void resizeViews() {
        AppUtils.setWidth(imageTop,1080);

        AppUtils.setWidth(imvPolicy,72);

        AppUtils.setSize(imvHeaderTitle,1024,300);
        AppUtils.setWidth(lnRate, 188);
        AppUtils.setWidth(lnShare, 188);
        AppUtils.setWidth(lnFeedBack, 188);
        AppUtils.setWidth(lnMoreApp, 188);
        AppUtils.setSize(imvRate,127,121);

        AppUtils.setWidth(imvShare,121);
        AppUtils.setWidth(imvFeedBack,120);
        AppUtils.setWidth(imvMoreApp,121);
        AppUtils.setWidth(imvCamera,120);
        AppUtils.setWidth(imvRate,120);
        AppUtils.setWidth(imvMyVideo,120);

        AppUtils.setSize(imvRateBottom,1024,400);
        AppUtils.setSize(imvAdsCatface,1024,600);
        AppUtils.setSize(linearPickPhoto,450,200);
        AppUtils.setSize(linearMyVideo,450,200);

    }

    public final void loadAds() {
        // The load-enabled flag chooses between a native ad and a plain banner. Both go into
        // layoutAds under activity.tagTwo, so MenuActivity.onDestroy releases either one.
        if (AdManager.getInstance().getLoadEnabled()) {
            AdManager.getInstance().loadNativeSimple(activity,
                    layoutAds,
                    AdLayoutInflater.createAdAppInstallView300(activity),
                    AdLayoutInflater.createFacebookLayout300(activity),
                    AdHeight.HEIGHT_300DP,
                    new AdStateListener() {
                        @Override
                        public void onShowStart() {

                        }

                        @Override
                        public void onNetworkSelected(AdNetwork currentNetwork) {
                            // Once a network is chosen, the header images give way to the ad. For
                            // AdMob, the photo frame is set to the ad's height, converted from dp
                            // to pixels; the int cast drops any fraction.
                            imageTop.setVisibility(View.GONE);
                            imvHeaderTitle.setVisibility(View.GONE);
                            if (currentNetwork == AdNetwork.ADMOB) {
                                int bannerHeightPx = (int) CommonUtils.dpToPx(AdHeight.HEIGHT_300DP.getValue(), activity);

                                // The base params type works whatever layout type layoutPhoto's
                                // parent is.
                                ViewGroup.LayoutParams params = layoutPhoto.getLayoutParams();
                                params.height = bannerHeightPx;
                                layoutPhoto.setLayoutParams(params);
                            } else {
                                // For any other network, layoutPhoto keeps its height, and
                                // imageTop, already hidden above, stays hidden.
                                imageTop.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFail() {
                            // On failure, both header images come back, so the top of the menu is
                            // not left empty.
                            imageTop.setVisibility(View.VISIBLE);
                            imvHeaderTitle.setVisibility(View.VISIBLE);
                        }
                    },
                    activity.tagTwo
            );
        } else {
            // Kept in a local so the callback below can convert the same height it asked for.
            BannerHeight bannerHeight = BannerHeight.HEIGHT_250DP;
            AdManager.getInstance().createBanner(activity, layoutAds, bannerHeight, new AdStateListener() {
                @Override
                public void onShowStart()
                {
                }
                @Override
                public void onNetworkSelected(AdNetwork currentNetwork) {
                    imageTop.setVisibility(View.GONE);
                    imvHeaderTitle.setVisibility(View.GONE);
                    // The frame height follows the banner size used here, so the photo area
                    // matches the banner in this branch too.
                    int bannerHeightPx = (int) CommonUtils.dpToPx(bannerHeight.getValue(), activity);

                    // The banner branch uses the base params type as well, so any parent type
                    // works here.
                    ViewGroup.LayoutParams params = layoutPhoto.getLayoutParams();
                    params.height = bannerHeightPx;
                    layoutPhoto.setLayoutParams(params);

                }
                @Override
                public void onFail()
                {
                    imageTop.setVisibility(View.VISIBLE);
                    imvHeaderTitle.setVisibility(View.VISIBLE);
                }
            },activity.tagTwo);
        }
    }
}
