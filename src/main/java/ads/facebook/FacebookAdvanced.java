/*
 * Loads native ads and fills them into app layouts through a shared instance that reset can drop.
 * reloadAds either takes the next ad from a preloaded NativeAdsManager stack and posts a fill task
 * itself, or loads one NativeAd. In the second case NativeAdEventListener later posts
 * AdLoadedRunnable, which calls back into fillAdLayout. The single-ad path also starts the stack
 * load whenever no stack manager exists, and a 5-second check reports a timeout through
 * timeoutListener when neither load has finished. Ads stored under caller keys are released with
 * destroyNativeAd.
 */
package ads.facebook;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.AdHeight;
import app.analytics.AnalyticsTracker;
import app.callback.BaseAdListener;
import app.ui.CommonUtils;
import utils.Logger;
import app.ui.UiHelper;

public class FacebookAdvanced {

    public static FacebookAdvanced instance;
    /**
     * Null until loadNativeStack runs and set back to null when the stack fails, which lets the
     * next single-ad reloadAds call start the stack again.
     */
    public NativeAdsManager adsManager;
    /**
     * Allows only one 5-second check to be scheduled at a time; only a check that finds an ad
     * loaded clears it, so after a timeout no further checks are scheduled.
     */
    public boolean reloading = false;
    /**
     * Set true by onAdsLoaded and false by onAdError; reloadAds needs it together with a non-zero
     * unique ad count to take the stack path.
     */
    public boolean stackLoaded = false;

    public AdTimeoutCallback timeoutListener;
    /**
     * Set true when the 5-second check fires without a loaded ad; this class never resets it.
     */
    public boolean timedOut;
    public HashMap<String, NativeAd> nativeAdMap = new HashMap<>();
    /**
     * Ads handed out from the stack, consulted by destroyNativeAd; entries are added here but
     * never removed.
     */
    private final HashSet<NativeAd> stackAds = new HashSet<>();
    /**
     * Number of ads requested from NativeAdsManager; every loadNativeStack call overwrites it, and
     * reloadAds reuses it when it starts the stack itself.
     */
    public int stackIndex = 2;

    public FacebookAdvanced() {
        nativeAdMap = new HashMap<>();
        reloading = false;
        timeoutListener = null;
    }

    public static FacebookAdvanced getInstance() {
        if (instance == null) {
            instance = new FacebookAdvanced();

            Logger.info("FacebookAdvanced", "Create new FacebookAdvanced");
        }
        return instance;
    }

    /**
     * Drops the shared instance so the next getInstance builds a new one with empty maps; the old
     * instance's ads are not destroyed here.
     */
    public static void reset(){
        instance = null;
    }

    /**
     * Removed from the map before being released (stack ads stay owned by the manager), so a repeat call with the same key does
     * nothing.
     */
    public void destroyNativeAd(String key) {
        NativeAd nativeAd = nativeAdMap.get(key);
        if (nativeAd != null) {
            nativeAdMap.remove(key);
            nativeAd.unregisterView();
            if (!stackAds.contains(nativeAd))
                nativeAd.destroy();
            Logger.info("FacebookAdvanced", "destroy keyManager = " + key + " \t nativeAdHashMap.size = " + nativeAdMap.size());
        }
    }

    /**
     * With a loaded stack holding unique ads, the next stack ad is filled in a posted task and
     * onAdReady fires at once, before that task runs. Otherwise a new NativeAd is loaded and its
     * listener fills it and reports when it arrives, or reports onAdFailed on error. On both paths
     * a non-empty keyManager stores the ad for destroyNativeAd.
     */
    public void reloadAds(final Activity mAppCompatActivity, String placementId, final LinearLayout adLayout,
                          final RelativeLayout adViewInstantLoad,
                          final AdHeight adHeight, final NativeAdCallback adCallback, final AdLayoutOptions adLayoutOptions, String keyManager) {
        Logger.debug("FacebookAdvanced", "call reloadAds() METHOD: > " + System.currentTimeMillis());
        if (stackLoaded && adsManager != null && adsManager.getUniqueNativeAdCount() != 0) {
            Logger.info("FacebookAdvanced", ">>> FACEBOOK LOAD FIRST <<< ");
            // Taken on the calling thread; the posted task fills this same ad later.
            final NativeAd ad = adsManager.nextNativeAd();

            UiHelper.getInstance().postAction(new BaseAdListener() {
                @Override
                public void onClosed() {
                    // The activity can finish between posting and running, so it is checked again
                    // inside the task.
                    if (mAppCompatActivity == null || mAppCompatActivity.isFinishing())
                        return;

                    Logger.info("FacebookAdvanced", "FB LOAD FIRST > fill & show Ads " + System.currentTimeMillis());
                    final LayoutInflater inflater = LayoutInflater.from(mAppCompatActivity);
                    RelativeLayout nativeAdLayout;
                    if (adHeight == AdHeight.HEIGHT_300DP) {
                        if (adViewInstantLoad == null) {
                            nativeAdLayout = (RelativeLayout) inflater.inflate(LayoutRes.facebook_advanced_layout_300dp, adLayout, false);
                        } else {
                            nativeAdLayout = adViewInstantLoad;
                        }
                        try {
                            fillAdLayout(mAppCompatActivity, ad, adHeight, nativeAdLayout, adLayout, adLayoutOptions);
                        } catch (Exception e) {
                            e.printStackTrace();
                            AnalyticsTracker.logError(mAppCompatActivity != null ? mAppCompatActivity.getClass().getSimpleName() : "Activity: ", e.getMessage());
                        }
                    } else {
                        if (adViewInstantLoad == null) {
                            nativeAdLayout = (RelativeLayout) inflater.inflate(LayoutRes.facebook_advanced_layout_native, adLayout, false);
                        } else {
                            nativeAdLayout = adViewInstantLoad;
                        }
                        try {
                            fillAdLayout(mAppCompatActivity, ad, adHeight, nativeAdLayout, adLayout, adLayoutOptions);
                        } catch (Exception e) {
                            e.printStackTrace();
                            AnalyticsTracker.logError(mAppCompatActivity != null ? mAppCompatActivity.getClass().getSimpleName() : "Activity: ", e.getMessage());
                        }
                    }
                }
            });

            if (adCallback != null)
                adCallback.onAdReady();
            if (keyManager != null && keyManager.length() > 0) {
                nativeAdMap.put(keyManager, ad);
                // Marked as a stack ad so destroyNativeAd only unregisters its view and leaves the
                // ad itself alone.
                stackAds.add(ad);
            }
            return;
        } else {
            // Single-ad path: the listener captures every layout argument so the fill can run
            // whenever the load completes.
            final NativeAd ad = new NativeAd(mAppCompatActivity, placementId);
            final NativeAdEventListener listener = new NativeAdEventListener(this, adCallback, mAppCompatActivity, ad, adViewInstantLoad, adHeight, adLayout, adLayoutOptions);
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build());
            if (keyManager != null && keyManager.length() > 0) {
                nativeAdMap.put(keyManager, ad);
                Logger.debug("FacebookAdvanced", "Add keyManager = " + keyManager + " nativeAdHashMap.size = " + nativeAdMap.size());
            }

            // Starts the stack alongside the single load the first time, or again after a stack
            // error cleared adsManager; later calls can then take the stack path.
            if (adsManager == null)
                loadNativeStack(mAppCompatActivity, placementId, stackIndex);

            if (!reloading) {
                reloading = true;
                UiHelper.getInstance().createDelayedHandler(new BaseAdListener() {
                    @Override
                    public void onClosed() {
                        // Either this ad or the stack having loaded counts as success and clears
                        // the guard.
                        if (ad.isAdLoaded() || stackLoaded) {
                            reloading = false;
                        } else {
                            timedOut = true;
                            if (timeoutListener != null)
                                timeoutListener.onTimeout();
                            Logger.error("FacebookAdvanced", "Facebook time out");
                        }
                    }
                }, 5 * 1000);
            }
        }
    }

    public void setTimeoutListener(AdTimeoutCallback callback) {
        this.timeoutListener = callback;
    }

    /**
     * Makes mLayout the only child of adLayout and binds the ad's assets to views found by id. The
     * title, social context, body, sponsored label and call-to-action views are used without null
     * checks, so the layout must contain them. Returns without changes when mLayout is null.
     */
    public final void fillAdLayout(Activity mContext, NativeAd nativeAd, AdHeight adHeight, RelativeLayout mLayout, LinearLayout adLayout, AdLayoutOptions adLayoutOptions) throws NullPointerException {
        if (mLayout == null)
            return;
        // Drops any earlier view binding so the ad can be registered again with this layout at the
        // end.
        nativeAd.unregisterView();
        adLayout.removeAllViews();

        // addView throws IllegalStateException while mLayout still has a parent; the catch
        // detaches it and adds it again.
        try {
            adLayout.addView(mLayout);
        } catch (IllegalStateException ile) {
            ViewParent parent = mLayout.getParent();
            if (parent != null) {
                Logger.debug("FacebookAdvanced", "FACEBOOK: Fill Data: has Parent ");
                ((ViewGroup) parent).removeView(mLayout);
                adLayout.addView(mLayout);
            }
        }

        View choicesContainer = mLayout.findViewById(IdRes.ad_choices_container);
        // The options icon is added only for layouts that have a choices container, and it
        // replaces whatever that container held.
        if (choicesContainer != null) {
            LinearLayout adChoicesContainer = mLayout.findViewById(IdRes.ad_choices_container);
            NativeAdLayout nativeAdLayout = mLayout.findViewById(IdRes.native_ad_container);
            AdOptionsView adOptionsView = new AdOptionsView(mContext, nativeAd, nativeAdLayout);
            adOptionsView.setSingleIcon(true);
            adOptionsView.setIconColor(CommonUtils.getColorCompat(mContext, ColorRes.color_text_sponsored_facebook));
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        }

        MediaView nativeAdIcon = mLayout.findViewById(IdRes.native_ad_icon);
        TextView nativeAdTitle = mLayout.findViewById(IdRes.native_ad_title);
        MediaView nativeAdMedia = null;
        if (mLayout.findViewById(IdRes.native_ad_media) != null) {
            nativeAdMedia = mLayout.findViewById(IdRes.native_ad_media);

        }

        // A layout without a media view gets a new one, 140dp tall. It goes into linear_root_media
        // when present, replacing its children, or is otherwise appended to mLayout.
        if (nativeAdMedia == null) {
            Logger.debug("FacebookAdvanced", ">>>>>> nativeAdMedia is NULL");
            nativeAdMedia = new MediaView(mContext);
            int height = (int) CommonUtils.dpToPx(140, mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, height);
            nativeAdMedia.setLayoutParams(params);
            nativeAdMedia.setId(IdRes.native_ad_media);
            nativeAdMedia.setGravity(Gravity.CENTER);

            if (mLayout.findViewById(IdRes.linear_root_media) != null) {
                LinearLayout linearRootMedia = mLayout.findViewById(IdRes.linear_root_media);
                linearRootMedia.removeAllViews();
                linearRootMedia.addView(nativeAdMedia);
            } else
                mLayout.addView(nativeAdMedia);
        }
        // The height is forced to 140dp for found and created media views alike.
        nativeAdMedia.getLayoutParams().height = (int) CommonUtils.dpToPx(140, mContext);
        nativeAdMedia.setVisibility(View.VISIBLE);

        TextView nativeAdSocialContext = mLayout.findViewById(IdRes.native_ad_social_context);
        TextView nativeAdBody = mLayout.findViewById(IdRes.native_ad_body);
        TextView sponsoredLabel = mLayout.findViewById(IdRes.sponsored_label);
        Button nativeAdCallToAction = mLayout.findViewById(IdRes.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Register the CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        // Only the call-to-action button is clickable; the layout, media view and icon are passed
        // as the ad's container and asset views.
        nativeAd.registerViewForInteraction(mLayout, nativeAdMedia, nativeAdIcon, clickableViews);
        Logger.debug("FacebookAdvanced", "Fill Data: DONE");
    }

    /**
     * Same as the four-argument form, with no result callback.
     */
    public void loadNativeStack(Activity mContext, String placementId, int imp) {
        loadNativeStack(mContext, placementId, imp, null);
    }

    /**
     * Does nothing without an activity or network. Otherwise it replaces any existing manager,
     * records imp as stackIndex and requests imp ads with all media cached.
     */
    public void loadNativeStack(Activity mContext, String placementId, int imp, AdEventCallback callback) {
        if (mContext == null || !UiHelper.getInstance().isNetworkAvailable(mContext))
            return;
        stackIndex = imp;
        Logger.debug("FacebookAdvanced", ">>> STARTING > loadFacebookStack :" + placementId + " > Index: " + imp);
        adsManager = new NativeAdsManager(mContext, placementId, imp);
        adsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
        adsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdError(AdError adError) {
                stackLoaded = false;
                // Clearing the manager lets the next single-ad reloadAds call start a new stack.
                adsManager = null;
                if (callback != null)
                    callback.onAdFailure();
                Logger.debug("FacebookAdvanced", ">>> loadFacebookStack : onAdError ");
            }

            @Override
            public void onAdsLoaded() {
                stackLoaded = true;
                if (callback != null)
                    callback.onAdSuccess();
                Logger.debug("FacebookAdvanced", ">>> loadFacebookStack : onAdsLoaded ");
            }
        });
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
    }
}
