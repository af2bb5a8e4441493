/*
 * Loads a Google Mobile Ads native ad by trying a list of ad unit IDs in order, then binds the
 * loaded ad into a NativeAdView and places it in a caller-supplied container. loadInto and
 * prepareAndLoad store the container, view, size and cache key in fields that loadAd2,
 * setAdToLayout and fillAdView read later. A loaded ad goes from the builder callback to
 * onNativeAdLoaded, then to setAdToLayout, which caches it, attaches a paid-event forwarder and
 * picks a layout, and finally to fillAdView. Progress and revenue reach the NativeAdCallback held
 * in listener, and the loading flag keeps a second request from starting while one is in flight.
 */
package app.nativeads;

import resources.DrawableRes;
import resources.IdRes;
import resources.LayoutRes;

import adflow.AdFlow;
import adsize.NativeAdSize;
import app.ui.CommonUtils;
import utils.Logger;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.calsanor.videoeditor.musicvideomaker.ads.CustomRatingBar;

import java.util.HashMap;

public class NativeAdLoader {

    private static final String TAG = "NativeAdEcpm";
    public AdFlow adFlow = AdFlow.WATERFALL_ECPM;
    public String[] adUnitIds = null;
    public boolean startMuted = true;
    /**
     * Set by prepareAndLoad; when true, a successful load is shown right away instead of only
     * being stored in nativeAd.
     */
    public boolean layoutPending = false;
    /**
     * Position in adUnitIds of the unit being requested; it advances on each failure and returns
     * to 0 after a success or after every unit has failed.
     */
    public int unitIndex = 0;
    public boolean loading = false;
    public NativeAdSize adSize = NativeAdSize.HEIGHT_300DP;
    /**
     * Ads stored by cacheKey so that an ad displayed under a key can be destroyed later through
     * destroyCachedAd or replaced by cacheAd.
     */
    public HashMap<String, NativeAd> adCache;
    public NativeAdCallback listener;
    public String cacheKey;
    public ViewGroup adContainer;
    public NativeAd nativeAd;
    public NativeAdView adView;

    /**
     * setAdFlow must run first because it allocates adUnitIds with the flow's key count; the three
     * assignments below write into that array.
     */
    public NativeAdLoader(String key, String medOne, String medTwo) {
        setAdFlow(AdFlow.WATERFALL_ECPM);
        adUnitIds[0] = key;
        adUnitIds[1] = medOne;
        adUnitIds[2] = medTwo;
        loading = false;
        startMuted = true;
        adCache = new HashMap<>();
    }

    public NativeAdLoader(AdFlow adFlow, String[] IDs) {
        this.adFlow = adFlow;
        this.adUnitIds = IDs;
        loading = false;
        startMuted = true;
        adCache = new HashMap<>();
    }


    public static NativeAdLoader createWithThreeKeys(String key, String medOne, String medTwo) {
        return new NativeAdLoader(key, medOne, medTwo);
    }

    /**
     * Rejects an empty ID array and checks the count against the chosen flow; any flow other than
     * WATERFALL_ECPM is checked against MEDIATION_DROP's key count.
     */
    public static NativeAdLoader createWithFlow(@NonNull AdFlow adFlow, @NonNull String[] IDs) {
        if (IDs.length == 0) {
            throw new RuntimeException("Keys NOT NULL");
        } else if (adFlow == AdFlow.WATERFALL_ECPM) {
            if (IDs.length != AdFlow.WATERFALL_ECPM.keyCount) {
                throw new IllegalArgumentException("FlowAd.WATERFALL_ECPM must have (3 keys)");
            }
        } else {
            if (IDs.length != AdFlow.MEDIATION_DROP.keyCount) {
                throw new IllegalArgumentException("FlowAd.MEDIATION_DROP must have (2 keys)");
            }
        }
        return new NativeAdLoader(adFlow, IDs);
    }

    public void loadInto(Context context, ViewGroup container, NativeAdView adView, NativeAdSize adSize, NativeAdCallback listener, String cacheKey) {
        setListener(listener);
        prepareAndLoad(context, container, adView, adSize, cacheKey);
    }

    /**
     * Stores the display target in fields before loading, because the asynchronous success path
     * reads adContainer, adView, adSize and cacheKey from them rather than from parameters.
     */
    public void prepareAndLoad(Context context, ViewGroup container, NativeAdView adView, NativeAdSize adSize, String cacheKey) {
        if (listener != null) listener.onLoadStart();
        layoutPending = true;
        this.adContainer = container;
        this.adView = adView;
        this.adSize = adSize;
        this.cacheKey = cacheKey;
        loadAd2(context);
    }

    public final void showAd(Context context) {
        setAdToLayout(context);
    }

    /**
     * Requests the unit at unitIndex and, on failure, calls itself for the next unit. For example,
     * with three IDs where the first two fail, unitIndex goes 0, 1, 2 and the third unit's ad is
     * delivered to onNativeAdLoaded.
     */
    public final void loadAd2(Context context) {
        // Ignores calls while a request is in flight, so repeated loadInto calls do not start
        // parallel requests.
        if (loading) {
            return;
        }
        loading = true;
        if (adUnitIds != null && adUnitIds.length > unitIndex) {
            String adUnitIdIndex = adUnitIds[unitIndex];
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitIdIndex);
            builder.forNativeAd(nativeAd -> {
                onNativeAdLoaded(context, nativeAd);
            });
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    //failed --> next Pos
                    unitIndex++;
                    // loading must be cleared before the recursive call; otherwise the guard at
                    // the top of loadAd2 would return immediately and the waterfall would stop.
                    loading = false;
                    // With three IDs, the third failure makes unitIndex 3, which is not below the
                    // length, so the listener gets onAdFailed and the index goes back to 0 for the
                    // next attempt.
                    if (unitIndex < adUnitIds.length) {
                        Logger.log(TAG, "startLoadAd > [onAdFailedToLoad] > NEXT LOAD NEW UNIT ");
                        loadAd2(context);
                    } else {
                        Logger.log(TAG, "startLoadAd > [onAdFailedToLoad] > [Without Any Ads in all units] > STOP ");
                        unitIndex = 0;
                        if (listener != null) {
                            listener.onAdFailed();
                        }
                    }
                }
            };
            builder.withAdListener(adListener);
            // startMuted decides whether video creatives begin without sound.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(startMuted)
                    .build();
            // Allows media of any aspect ratio, requests multiple images, and places the AdChoices
            // badge at the top right.
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                    .setRequestMultipleImages(true)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build();
            builder.withNativeAdOptions(adOptions);
            com.google.android.gms.ads.AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
            Logger.log(TAG, "Starting ... Load Native AD");
        } else {
            Logger.log(TAG, "startLoadAd() > AdUnit is NULL or Out of Index");
        }
    }

    public final void setAdFlow(AdFlow adFlow) {
        this.adFlow = adFlow;
        // Replaces adUnitIds with an empty array sized to the flow, so any IDs set before this
        // call are discarded.
        adUnitIds = new String[adFlow.keyCount];
    }

    /**
     * Resets the waterfall to the first unit, so the next load again starts with the
     * highest-priority ID.
     */
    private void onNativeAdLoaded(Context context, NativeAd nativeAd) {
        unitIndex = 0;
        loading = false;
        this.nativeAd = nativeAd;
        Logger.log(TAG, "startLoadAd [LOADED] >  ADD TO STACK");
        if (listener != null) {
            listener.onAdLoaded();
        }
        if (layoutPending) {
            showAd(context);
        }
    }

    /**
     * Forwards each paid event to the listener as value in micros plus currency code; with no
     * listener set, events are dropped.
     */
    public final OnPaidEventListener createPaidEventListener() {
        return new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull AdValue adValue) {
                if (listener != null) {
                    listener.onPaidEvent(adValue.getValueMicros(), adValue.getCurrencyCode());
                }
            }
        };
    }

    /**
     * Null or empty keys skip caching. When the key already held a different ad, that older ad is
     * destroyed. The same instance is left alone because it is the one being shown.
     */
    public final void cacheAd(NativeAd nativeAd) {
        if (cacheKey != null && cacheKey.length() > 0) {
            NativeAd previous = adCache.put(cacheKey, nativeAd);
            if (previous != null && previous != nativeAd) {
                previous.destroy();
            }
            Logger.log(TAG, "Push NativeAd to Cache > keyManager = " + cacheKey + "; size = " + adCache.size());
        }
    }

    /**
     * A key with no cached ad is only logged; otherwise the ad is destroyed before its entry is
     * removed.
     */
    public void destroyCachedAd(String cacheKey) {
        Logger.log(TAG, "destroy keyManager = " + cacheKey);
        NativeAd nativeAd = adCache.get(cacheKey);
        if (nativeAd != null) {
            nativeAd.destroy();
            adCache.remove(cacheKey);
            Logger.log(TAG, "destroy keyManager = " + cacheKey + " \t size = " + adCache.size());
        }
    }

    /**
     * Binds the ad's assets to child views found by resource ID, choosing views and visibility by
     * adSize, then registers the ad with the view and replaces the container's content with it.
     * Does nothing but log when either the view or the ad is null.
     */
    public final void fillAdView(NativeAd mNativeAd) {
        if (adView != null && mNativeAd != null) {
            MediaView mediaView = adView.findViewById(IdRes.titleId);
            if (mediaView != null) {
                // The 100dp layout has no room for media, so the media view is hidden and never
                // registered.
                if (adSize == NativeAdSize.HEIGHT_100DP) {
                    mediaView.setVisibility(View.GONE);
                } else {
                    mediaView.setVisibility(View.VISIBLE);
                    adView.setMediaView(mediaView);
                }
            }
            TextView mAd_choices, tv_body;
            ImageView adChoices = adView.findViewById(IdRes.footerId);
            tv_body = adView.findViewById(IdRes.rootId);
            adView.setHeadlineView(adView.findViewById(IdRes.imageId));
            String body = null;
            // The two sizes use different views for the call-to-action, so the registered view
            // depends on adSize.
            if (adSize == NativeAdSize.HEIGHT_300DP) {
                adView.setCallToActionView(adView.findViewById(IdRes.labelId));
            } else {
                adView.setCallToActionView(adView.findViewById(IdRes.buttonId));
            }
            adView.setIconView(adView.findViewById(IdRes.itemId));
            adView.setStarRatingView(adView.findViewById(IdRes.containerId));
            adView.setStoreView(adView.findViewById(IdRes.contentId));
            Bundle extras = mNativeAd.getExtras();
            String socialContext;
            // The social_context extra, when present, is written into the closeId text view if the
            // layout has one.
            boolean contains = extras.containsKey("social_context");
            if (contains) {
                socialContext = extras.getString("social_context");
                if (adView.findViewById(IdRes.closeId) != null) {
                    mAd_choices = adView.findViewById(IdRes.closeId);
                    mAd_choices.setText(socialContext);
                }
            }
            // A layout whose headline view is missing ends binding here, so the ad is neither
            // registered nor added to the container.
            AppCompatTextView adTitle = (AppCompatTextView) adView.getHeadlineView();
            if (adTitle == null) return;
            adTitle.setText(mNativeAd.getHeadline());
            TextView ratingView;
            String imageStore;
            NativeAd.Image ic, icon;
            TextView adInstall = (TextView) adView.getCallToActionView();
            if (mNativeAd.getCallToAction() == null) {
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when there is no call-to-action.
                adInstall.setVisibility(View.INVISIBLE);
            } else {
                adInstall.setVisibility(View.VISIBLE);
                adInstall.setText(mNativeAd.getCallToAction());
            }
            ic = mNativeAd.getIcon();
            if (ic == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                icon = mNativeAd.getIcon();
                Drawable drawable = icon.getDrawable();
                ((ImageView) adView.getIconView()).setImageDrawable(drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            ratingView = (TextView) adView.getStoreView();
            if (ratingView != null) {
                // fall back to the advertiser when there is no store name
                imageStore = mNativeAd.getStore();
                if (imageStore == null) {
                    imageStore = mNativeAd.getAdvertiser();
                }
                // If both store and advertiser are blank, the store text and the adChoices image
                // are hidden together. An advertiser-only ad shows the sponsored tag next to the
                // advertiser name.
                boolean checkNamePK = CommonUtils.isBlank(imageStore);
                if (checkNamePK) {
                    ratingView.setVisibility(View.GONE);
                    if (adChoices != null) {
                        adChoices.setVisibility(View.GONE);
                    }
                } else {
                    if (adChoices != null) {
                        if (mNativeAd.getStore() == null
                                && mNativeAd.getAdvertiser() != null) {
                            adChoices.setImageResource(DrawableRes.native_ad_sponsored_tag);
                            adChoices.setVisibility(View.VISIBLE);
                        }
                    }
                    ratingView.setVisibility(View.VISIBLE);
                    ratingView.setText(imageStore);
                }
            }
            // The star-rating view must be a CustomRatingBar; the cast fails for any other view
            // type.
            RatingBar storeView = (CustomRatingBar) adView.getStarRatingView();
            if (storeView != null) {
                // Without a rating, the bar is hidden and the 100dp layout shows the body text in
                // its place when there is one.
                if (mNativeAd.getStarRating() == null) {
                    storeView.setVisibility(View.GONE);
                    if (adSize == NativeAdSize.HEIGHT_100DP) {
                        body = mNativeAd.getBody();
                        if (tv_body != null && body != null) {
                            tv_body.setText(body);
                            tv_body.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (adSize == NativeAdSize.HEIGHT_100DP) {
                        if (tv_body != null) {
                            body = mNativeAd.getBody();
                            if (body != null) {
                                tv_body.setText(body);
                                tv_body.setVisibility(View.VISIBLE);
                            } else tv_body.setVisibility(View.GONE);
                        }
                    }
                    double adStarValue = mNativeAd.getStarRating();
                    float sValue = (float) adStarValue;
                    // A non-positive rating is shown as 5 stars; for example, 4.3 shows as 4.3 and
                    // 0.0 shows as 5.
                    if (sValue > 0) {
                        storeView.setRating(sValue);
                    } else {
                        storeView.setRating(5f);
                    }
                    storeView.setVisibility(View.VISIBLE);
                }
            }
            // The 300dp layout shows the body regardless of rating and hides the body view when
            // the ad has no body text.
            if (adSize == NativeAdSize.HEIGHT_300DP) {
                body = mNativeAd.getBody();
                if (tv_body != null) {
                    if (body != null) {
                        tv_body.setText(body);
                        tv_body.setVisibility(View.VISIBLE);
                    } else tv_body.setVisibility(View.GONE);
                }
            }
            // Registering the ad must come after all asset views are set, so the SDK tracks clicks
            // and impressions on the final views.
            adView.setNativeAd(mNativeAd);
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } else {
            Logger.d(TAG, "fillDataAppInstallAdViewLargeDP mAdView = NULL");
        }
    }

    /**
     * Reuses the current adView when there is one; otherwise inflates the template for adSize
     * without a parent, and setAdToLayout stores the result.
     */
    public final NativeAdView obtainAdView(Context context) {
        if (adView == null) {
            Logger.d(TAG, "nativeAdView != null Inflate Layout");
            NativeAdView ads;
            if (adSize == NativeAdSize.HEIGHT_100DP) {
                ads = (NativeAdView) LayoutInflater.from(context).inflate(LayoutRes.layout_template_loader_small, null);
                return ads;
            } else {
                ads = (NativeAdView) LayoutInflater.from(context).inflate(LayoutRes.layout_template_loader, null);
                return ads;
            }
        }
        return adView;
    }

    /**
     * Always inflates a new view from the alternative templates, sized the same way as
     * obtainAdView.
     */
    public final NativeAdView inflateAdView(Context context) {
        if (adSize == NativeAdSize.HEIGHT_100DP) {
            return (NativeAdView) LayoutInflater.from(context).inflate(LayoutRes.layout_template_loader_facebook_small, null);

        } else {
            return (NativeAdView) LayoutInflater.from(context).inflate(LayoutRes.layout_template_loader_facebook, null);
        }
    }


    /**
     * Order matters here: cache the ad, attach the revenue forwarder, obtain the view, detach it
     * from any earlier parent, choose the layout, then bind.
     */
    public final void setAdToLayout(Context context) {
        Logger.e(TAG, ">> setAdToLayout = " + adSize.getLabel());
        if (nativeAd != null) {
            cacheAd(nativeAd);
            nativeAd.setOnPaidEventListener(createPaidEventListener());
            adView = obtainAdView(context);
            // A view can have only one parent, so it is removed from its old container before
            // fillAdView adds it to adContainer.
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
            if (nativeAd.getResponseInfo() != null) {
                String mediationAdapterClassName = nativeAd.getResponseInfo().getMediationAdapterClassName();
                if (!CommonUtils.isBlank(mediationAdapterClassName)) {
                    Logger.log(TAG, "MEDIATION ADAPTER = " + mediationAdapterClassName);
                    // Facebook mediated ads get their own layout
                    if (mediationAdapterClassName.endsWith("FacebookMediationAdapter")) {
                        Logger.log(TAG, "AD is FACEBOOK");
                        adView = inflateAdView(context);
                    }
                }
            }
            fillAdView(nativeAd);
        } else {
            Logger.d(TAG, ">> setAdToLayout > mNativeAd is NULL <<");
        }
    }

    public void setListener(NativeAdCallback listener) {
        this.listener = listener;
    }

}
