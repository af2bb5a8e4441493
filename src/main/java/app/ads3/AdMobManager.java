/*
 * Keeps a process-wide stack of preloaded native ads and binds ads into 100dp or 300dp native ad
 * views placed in a caller's container. requestAppInstall picks the path by height. Each path
 * first tries popAd, and if that returns nothing it sends a one-off AdLoader request and binds the
 * ad when its callback fires. loadAds refills adStack. The adLoader field acts as a signal: popAd
 * clears it once one or no ads remain, and the request paths call loadAds whenever it is null. Ads
 * shown under a key stay in nativeAdMap until destroyAd releases them.
 */
package app.ads3;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import dg.admob.CustomRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.AdHeight;
import app.ui.CommonUtils;
import utils.Logger;

public class AdMobManager {
   /**
    * Created lazily by getInstance and shared by every caller, so adStack, nativeAdMap and the
    * loading flags are common to all screens that use it.
    */
   public static AdMobManager instance = null;
   /**
    * Passed into the VideoOptions of every loader built here, both the preload batch and the
    * one-off requests, so video creatives start without sound.
    */
   public boolean startMuted = true;
   /**
    * Maps a caller-supplied key to the ad shown under it so destroyAd can release it later.
    * Showing a second ad under the same key replaces the earlier entry.
    */
   public HashMap<String, NativeAd> nativeAdMap;
   /**
    * Loader of the latest preload batch started by loadAds. Null means no batch is pending, and
    * every request path treats null as the cue to call loadAds. popAd clears it when the stack
    * runs low, and the failure listener in loadAds clears it when loading has stopped.
    */
   public AdLoader adLoader = null;
   /**
    * Keeps loadAds from starting a second batch. It is cleared when the first ad of a batch
    * arrives, or when a failure arrives while the loader no longer reports loading.
    */
   public boolean loading = false;
   /**
    * Preloaded ads are used last in, first out: loadAds appends to the end and popAd takes from
    * the end. Only popAd accesses the list inside a synchronized block.
    */
   public List<NativeAd> adStack = new ArrayList<NativeAd>();
   /**
    * Batch size last passed to loadAds. The request paths pass it back in when they trigger a
    * refill, so a refill repeats the caller's original count.
    */
   public int adCount = 2;

   /**
    * Starts with muted video and an empty key map. adStack is already initialised empty by its
    * field declaration.
    */
   public AdMobManager() {
      Logger.e("AdMobAdvanced", ">> Create new AdMobAdvanced <<");
      startMuted = true;
      nativeAdMap = new HashMap<>();
   }


   /**
    * Only drops the shared reference, so the next getInstance builds a manager with an empty stack
    * and map. Ads still held by the old instance are not destroyed here.
    */
   public static void resetInstance() {
      instance = null;
   }

   public static AdMobManager getInstance() {
      if (instance == null) {
         instance = new AdMobManager();
      }
      return instance;
   }


   /**
    * Removes the map entry before destroying the ad, so the map never holds a destroyed ad. A key
    * that was never recorded, including null or empty keys (which the request paths never store),
    * makes this a no-op.
    */
   public void destroyAd(String keyManager) {
      NativeAd unifiedNativeAd = nativeAdMap.get(keyManager);

      if (unifiedNativeAd != null) {
         Logger.b("AdMobAdvanced", "destroy UnifiedNativeAd keyManager = " + keyManager + " \t nativeAdViewHashMap.size = " + nativeAdMap.size());

         nativeAdMap.remove(keyManager);

         unifiedNativeAd.destroy();
      }
   }

   /**
    * Binds one ad into the 100dp layout. It registers the asset views by id, fills the headline,
    * call to action, icon, store or advertiser line, and rating or body, and hands the ad to the
    * view last. The media view is hidden because this size shows no media. It returns without
    * binding when either the ad or the view is null, or when the layout has no headline view; in
    * those cases setNativeAd is never called.
    */
   public final void fillAppInstallView100dp(NativeAd nativeAd, NativeAdView adView, AdStub appInstallOptions) {
      if (adView == null || nativeAd == null) {
         Logger.d("AdMobAdvanced", "fillDataAppInstallAdView100dp adView = NULL");
         return;
      }

      if (appInstallOptions == null) {
         Logger.d("AdMobAdvanced", "fillDataAppInstallAdView100dp appInstallOptions = NULL");
      }

      // The store icon and body views are optional in the layout, and every later use of them
      // checks for null.
      ImageView appinstall_store_image = (ImageView) adView.findViewById(ViewIdConstants.img_icon_store);
      TextView admob_ad_body = (TextView) adView.findViewById(ViewIdConstants.admob_ad_body);

      adView.setHeadlineView(adView.findViewById(ViewIdConstants.appinstall_headline));
      adView.setCallToActionView(adView.findViewById(ViewIdConstants.appinstall_call_to_action_100dp));
      adView.setIconView(adView.findViewById(ViewIdConstants.appinstall_app_icon));

      adView.setStarRatingView(adView.findViewById(ViewIdConstants.appinstall_stars));
      adView.setStoreView(adView.findViewById(ViewIdConstants.appinstall_store));

      // The social context text is copied only when the ad's extras contain that key and the
      // layout also has a view to show it.
      Bundle extras = nativeAd.getExtras();
      if (extras.containsKey("social_context")) {
         String socialContext = extras.getString("social_context");
         if (adView.findViewById(ViewIdConstants.native_ad_social_context) != null) {
            TextView socialContextTextView = (TextView) adView.findViewById(ViewIdConstants.native_ad_social_context);
            socialContextTextView.setText(socialContext);
         }
      }

      LinearLayout linearLayout = (LinearLayout) adView.findViewById(ViewIdConstants.mainView);

      MediaView mediaView = (MediaView) adView.findViewById(ViewIdConstants.appinstall_media);
      if (mediaView != null) {
         mediaView.setVisibility(View.GONE);
      }

      // Some assets are guaranteed to be in every UnifiedNativeAd.
      AppCompatTextView headlineView = (AppCompatTextView) adView.getHeadlineView();
      // Registering views by id does not ensure they exist. Without a headline view the rest of
      // the binding, including setNativeAd, is skipped.
      if (headlineView == null) {
         return;
      }
      headlineView.setText(nativeAd.getHeadline());


      TextView callToActionView = (TextView) adView.getCallToActionView();

      // INVISIBLE keeps the button's layout space, whereas a missing icon below uses GONE and
      // gives up its space. The call-to-action view is cast and used without a null check, so the
      // layout must provide it.
      if (nativeAd.getCallToAction() == null) {
         callToActionView.setVisibility(View.INVISIBLE);
      } else {
         callToActionView.setVisibility(View.VISIBLE);
         callToActionView.setText(nativeAd.getCallToAction());
      }

      if (nativeAd.getIcon() == null) {
         adView.getIconView().setVisibility(View.GONE);
      } else {
         ((ImageView) adView.getIconView()).setImageDrawable(
                 nativeAd.getIcon().getDrawable());
         adView.getIconView().setVisibility(View.VISIBLE);
      }

      // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
      // check before trying to display them.
      TextView storeView = (TextView) adView.getStoreView();
      if (storeView != null) {
         String store;

         // The store name wins and the advertiser is the fallback. Example: with a null store and
         // an advertiser set, the advertiser text is shown and the store icon is switched to the
         // website drawable. With a store set, the store text is shown and the icon keeps whatever
         // the layout had.
         if (nativeAd.getStore() == null) {
            store = nativeAd.getAdvertiser();
         } else {
            store = nativeAd.getStore();
         }

         // When the chosen text is blank according to CommonUtils.isBlank, both the text and its
         // icon are hidden.
         if (CommonUtils.isBlank(store)) {
            storeView.setVisibility(View.GONE);
            if (appinstall_store_image != null) {
               appinstall_store_image.setVisibility(View.GONE);
            }
         } else {
            if (appinstall_store_image != null && nativeAd.getStore() == null && nativeAd.getAdvertiser() != null) {
               appinstall_store_image.setImageResource(AdDrawables.advanced_icon_website);
               appinstall_store_image.setVisibility(View.VISIBLE);
            }
            storeView.setVisibility(View.VISIBLE);
            storeView.setText(store);
         }
      }

      // The rating view is optional. In both branches the body is shown when it is non-null and
      // hidden when it is null; only the star handling differs.
      CustomRatingBar starRatingView = (CustomRatingBar) adView.getStarRatingView();
      if (starRatingView != null) {

         // When there is no rating, the body is shown if one exists, and an existing body view is
         // hidden when the body is null.
         if (nativeAd.getStarRating() == null) {
            starRatingView.setVisibility(View.GONE);
            String body = nativeAd.getBody();
            if (admob_ad_body != null && body != null) {
               admob_ad_body.setText(body);
               admob_ad_body.setVisibility(View.VISIBLE);
            } else if (admob_ad_body != null) {
               admob_ad_body.setVisibility(View.GONE);
            }
         } else {

            if (admob_ad_body != null) {
               String body = nativeAd.getBody();
               if (body != null) {
                  admob_ad_body.setText(body);
                  admob_ad_body.setVisibility(View.VISIBLE);
               } else {
                  admob_ad_body.setVisibility(View.GONE);
               }
            }

            // A rating of zero or below is drawn as five stars. For example, 4.5 is shown as 4.5,
            // while 0.0 is shown as 5.
            float starRating = nativeAd.getStarRating().floatValue();
            if (starRating > 0) {
               starRatingView.setRating(starRating);
            } else {
               starRatingView.setRating(5);
            }
            starRatingView.setVisibility(View.VISIBLE);
         }
      }

      if (appInstallOptions != null) {
         appInstallOptions.getCode();
         throw null;
      }

      // Called after every asset view is registered and filled, so the view is tied to the ad with
      // its final assets in place.
      adView.setNativeAd(nativeAd);
   }


   /**
    * Takes the most recent preloaded ad, or returns null when the stack is empty. After a removal
    * leaves one ad or none, adLoader is cleared, so the next request path sees null and calls
    * loadAds. Example with three ads: the first pop leaves two and keeps adLoader; the second pop
    * leaves one and clears it.
    */
   public final NativeAd popAd() {
      NativeAd nativeAd = null;

      synchronized (this) {
         if (adStack != null) {
            if (adStack.size() == 0) {
               nativeAd = null;
            } else {
               nativeAd = adStack.get(adStack.size() - 1);
            }
            if (nativeAd != null) {
               adStack.remove(adStack.size() - 1);
               if (adStack.isEmpty() || adStack.size() == 1) {
                  Logger.e("AdMobAdvanced", "ALL ADS from Stack is less, set [AdLoader] NULL for RELOAD ADS FIRST");

                  this.adLoader = null;
               }
            }
         }
      }

      return nativeAd;
   }

   /**
    * Dispatches by height. Any AdHeight other than the two handled values does nothing, so the
    * container stays as it was and the listener is never called.
    */
   public  void requestAppInstall(Activity activity, String adUnitId, AdHeight adHeight,
                                           LinearLayout linearLayout, NativeAdView appInstallNativeAdView,
                                           AdStatusListener adListener, AdStub stub,
                                           String keyManager) {

      if (adHeight == AdHeight.HEIGHT_100DP) {
         requestAppInstall100dp(activity, adUnitId, linearLayout, appInstallNativeAdView, adListener, stub, keyManager);
      } else if (adHeight == AdHeight.HEIGHT_300DP) {
         requestAppInstall300dp(activity, adUnitId, linearLayout, appInstallNativeAdView, adListener, stub, keyManager);
      }
   }


   /**
    * Returns the caller's view unchanged, or inflates the 300dp layout when the caller passed
    * none. The 100dp path inflates its own layout instead of calling this.
    */
   public final NativeAdView inflateAdView(Activity activity, NativeAdView adView) {
      if (adView == null) {
         Logger.d("AdMobAdvanced", "nativeAdView != null Inflate Layout");
         return (NativeAdView) LayoutInflater.from(activity).inflate(AdLayouts.admob_ad_app_install_300dp, null);
      } else {
         return adView;
      }
   }

   /**
    * Starts a preload batch unless one is already in flight. Each ad the loader delivers is pushed
    * onto adStack. loading is cleared on the first delivery, so a later call can start another
    * batch while this loader is still delivering. On failure, state is reset only once the loader
    * reports it has stopped loading; until then the batch stays marked active.
    */
   public void loadAds(Activity activity, String adUnitId, int numberAd) {

      if (loading) {
         return;
      }

      loading = true;
      // Stored so the request paths can repeat this count when popAd later forces a refill.
      adCount = numberAd;

      Logger.e("AdMobAdvanced", "Starting loadAdmobFirst Count: " + numberAd);

      AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);

      builder.forNativeAd(unifiedNativeAd -> {
         loading = false;
         adStack.add(unifiedNativeAd);
         Logger.e("AdMobAdvanced", "loadAdmobFirst Loaded >  ADD TO STACK: " + adStack.size());
      });

      builder.withAdListener(new AdListener() {
         @Override
         public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);

            if (adLoader != null && adLoader.isLoading()) {
               Logger.d("AdMobAdvanced", "loadAdmobFirst load FAILED -- COntinued ...");
            } else {
               loading = false;
               adLoader = null;
               Logger.d("AdMobAdvanced", "loadAdmobFirst load FAILED");
            }
         }
      });

      VideoOptions videoOptions = new VideoOptions.Builder()
              .setStartMuted(startMuted)
              .build();

      builder.withNativeAdOptions(new NativeAdOptions.Builder()
              .setVideoOptions(videoOptions)
              .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
              .setRequestMultipleImages(true)
              .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
              .build());

      // Assigned to the field before loadAd runs, so the failure listener can query isLoading on
      // this loader and the request paths see a pending batch.
      adLoader = builder.build();

      AdRequest.Builder admobRequestBuilder = new AdRequest.Builder();

      adLoader.loadAd(admobRequestBuilder.build());
   }

   /**
    * Prefers a preloaded ad. It pops one, takes the caller's view or inflates the 300dp layout,
    * and switches to the Facebook 300dp layout when the ad came through that mediation adapter. It
    * then binds the ad, replaces the container's contents, notifies the listener, records the ad
    * under its key, and starts a refill if popAd cleared adLoader. With an empty stack it sends a
    * one-off request whose callback does the same binding, and starts a refill when no batch is
    * pending.
    */
   public final void requestAppInstall300dp(Activity activity, String adUnitId, LinearLayout linearLayout,
                                       NativeAdView appInstallNativeAdView,
                                       AdStatusListener adListener, AdStub stub,
                                       String keyManager) {

      Logger.e("AdMobAdvanced", ">> requestAdAppInstall300dp");

      NativeAd nativeAd = popAd();

      if (nativeAd != null) {
         Logger.e("AdMobAdvanced", ">> LOAD ADMOB FROM STACK <<");

         NativeAdView nativeAdView = inflateAdView(activity, appInstallNativeAdView);

         if (stub != null) {
            stub.reset();
            throw null;
         }

         // A view can have only one parent, so it is detached from any earlier container first;
         // otherwise addView below would throw IllegalStateException.
         ViewGroup parent = (ViewGroup) nativeAdView.getParent();
         if (parent != null) {
            parent.removeView(nativeAdView);
         }

         ResponseInfo responseInfo = nativeAd.getResponseInfo();

         if (responseInfo != null) {
            String mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
            // The adapter is recognised by the suffix of the mediation class name. In that case a
            // freshly inflated Facebook layout replaces the caller's view.
            if (!CommonUtils.isBlank(mediationAdapterClassName) && mediationAdapterClassName.endsWith("FacebookMediationAdapter")) {
               Logger.b("AdMobAdvanced", "AD is FACEBOOK");
               nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(AdLayouts.facebook_native_layout_300dp, null);
            }
         }

         fillAppInstallView300dp(nativeAd, nativeAdView, stub);

         linearLayout.removeAllViews();
         linearLayout.addView(nativeAdView);

         if (adListener != null) {
            adListener.onAdLoaded();
         }

         // A null or empty key means the ad is not recorded, and destroyAd can never release it.
         if (keyManager != null && keyManager.length() > 0) {
            nativeAdMap.put(keyManager, nativeAd);
            Logger.e("AdMobAdvanced", "Add keyManager = " + keyManager + " unifiedNativeAdList.size = " + nativeAdMap.size());
         }

         // popAd clears adLoader when one ad or none remains, so this refills the stack before the
         // next request finds it empty.
         if (adLoader == null) {
            Logger.e("AdMobAdvanced", ">> PRELOAD: RELOAD MORE ADS <<");
            loadAds(activity, adUnitId, adCount);
         }

      } else {
         Logger.e("AdMobAdvanced", "requestAdAppInstall300dp >> NORMAL LOAD");

         if (stub != null) {
            stub.reset();
            throw null;
         }

         // This loader is local and separate from the adLoader field. Its ad is bound straight
         // into the container and never pushed onto adStack.
         AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
         builder.forNativeAd(unifiedNativeAd -> {

            NativeAdView nativeAdView = inflateAdView(activity, appInstallNativeAdView);
            ResponseInfo responseInfo = unifiedNativeAd.getResponseInfo();

            if (responseInfo != null) {
               String mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
               if (!CommonUtils.isBlank(mediationAdapterClassName) && mediationAdapterClassName.endsWith("FacebookMediationAdapter")) {
                  Logger.b("AdMobAdvanced", "AD is FACEBOOK 1");
                  nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(AdLayouts.facebook_native_layout_300dp, null);
               }
            }

            ViewGroup parent = (ViewGroup) nativeAdView.getParent();
            if (parent != null) {
               parent.removeView(nativeAdView);
            }

            fillAppInstallView300dp(unifiedNativeAd, nativeAdView, stub);

            linearLayout.removeAllViews();
            linearLayout.addView(nativeAdView);

            if (adListener != null) {
               adListener.onAdLoaded();
            }

            if (keyManager != null && keyManager.length() > 0) {
               nativeAdMap.put(keyManager, unifiedNativeAd);
               Logger.e("AdMobAdvanced", "Add keyManager = " + keyManager + " unifiedNativeAdList.size = " + nativeAdMap.size());
            }

         });

         // A failure is only reported as text through onMessage; onAdLoaded is not called and the
         // container is left unchanged.
         builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
               super.onAdFailedToLoad(errorCode);

               String messageError = "requestAdAppInstall300dp \t Failed to load native ad: " + errorCode.getCode();
               Logger.d("AdMobAdvanced", "messageError = " + messageError);

               if (adListener != null) {
                  adListener.onMessage(messageError);
               }
            }
         });

         VideoOptions videoOptions = new VideoOptions.Builder()
                 .setStartMuted(startMuted)
                 .build();

         NativeAdOptions options = new NativeAdOptions.Builder()
                 .setVideoOptions(videoOptions)
                 .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                 .setRequestMultipleImages(true)
                 .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                 .build();

         builder.withNativeAdOptions(options);

         AdLoader adLoader = builder.build();
         adLoader.loadAd(new AdRequest.Builder().build());

         // this.adLoader refers to the preload field, not the local loader just started. Null
         // means no batch is pending, so one is started alongside the direct request.
         if (this.adLoader == null) {
            Logger.e("AdMobAdvanced", ">> RELOAD FIRST ADMOB <<");
            loadAds(activity, adUnitId, adCount);
         }
      }
   }


   /**
    * Chooses the view before popping: the caller's view, or an inflated 100dp layout. A popped ad
    * is bound directly only when it did not come through the Facebook mediation adapter. A popped
    * Facebook ad switches the view to the Facebook 100dp layout and falls through to a fresh
    * request marked as a native banner; the popped ad itself is neither bound nor recorded.
    */
   public final void requestAppInstall100dp(Activity activity, String adUnitId, LinearLayout linearLayout,
                                       NativeAdView appInstallNativeAdView,
                                       AdStatusListener adListener, AdStub stub,
                                       String keyManager) {

      Logger.e("AdMobAdvanced", ">> requestAdAppInstall100dp");

      NativeAdView nativeAdView;
      if (appInstallNativeAdView != null) {
         if (stub != null) {
            stub.reset();
            throw null;
         }
         nativeAdView = appInstallNativeAdView;
      } else {
         Logger.d("AdMobAdvanced", "nativeAdView != null Inflate Layout");
         nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(AdLayouts.admob_ad_app_install_100dp, null);
      }

      NativeAd nativeAdStack = popAd();

      // hasAdMobStack records that an ad was popped. adMobAd turns false only when that ad came
      // through the Facebook adapter, and together they decide whether the stack ad is bound.
      boolean hasAdMobStack = nativeAdStack != null;
      boolean adMobAd = true;

      if (hasAdMobStack) {

         ResponseInfo responseInfo = nativeAdStack.getResponseInfo();

         if (responseInfo != null) {

            String mediationAdapterClassName = responseInfo.getMediationAdapterClassName();

            if (!CommonUtils.isBlank(mediationAdapterClassName)) {

               if (mediationAdapterClassName.endsWith("FacebookMediationAdapter")) {
                  Logger.b("AdMobAdvanced", "AD is FACEBOOK...");
                  adMobAd = false;

                  nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(AdLayouts.facebook_native_layout_100dp, null);
               }
            }
         }
      }

      if (nativeAdView == null) {
         return;
      }

      // Bound from the stack only for a popped non-Facebook ad. An empty stack or a Facebook ad
      // goes to the fresh request in the else branch.
      if (hasAdMobStack && adMobAd) {
         ViewGroup parent = (ViewGroup) nativeAdView.getParent();
         if (parent != null) {
            parent.removeView(nativeAdView);
         }

         fillAppInstallView100dp(nativeAdStack, nativeAdView, stub);

         linearLayout.removeAllViews();
         linearLayout.addView(nativeAdView);

         if (adListener != null) {
            adListener.onAdLoaded();
         }

         if (keyManager != null && keyManager.length() > 0) {
            nativeAdMap.put(keyManager, nativeAdStack);
            Logger.e("AdMobAdvanced", "Add keyManager1 100dp = " + keyManager + " unifiedNativeAdList.size = " + nativeAdMap.size());
         }

         // Same refill trigger as the 300dp path: popAd cleared adLoader because one ad or none
         // was left.
         if (adLoader == null) {
            Logger.e("AdMobAdvanced", ">> RELOAD FIRST ADMOB <<");
            loadAds(activity, adUnitId, adCount);
         }

      } else {
         Logger.e("AdMobAdvanced", "requestAdAppInstall100dp >> NORMAL LOAD >> FB is NATIVE BANNER");

         AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);

         // The lambda may capture only effectively final locals, and nativeAdView is reassigned
         // above, so a final copy is taken for the callback.
         NativeAdView finalNativeAdView = nativeAdView;
         builder.forNativeAd(nativeAd -> {

            //bind data
            ViewGroup parent = (ViewGroup) finalNativeAdView.getParent();
            if (parent != null) {
               parent.removeView(finalNativeAdView);
            }

            fillAppInstallView100dp(nativeAd, finalNativeAdView, stub);

            linearLayout.removeAllViews();
            linearLayout.addView(finalNativeAdView);

            if (adListener != null) {
               adListener.onAdLoaded();
            }

            if (keyManager != null && keyManager.length() > 0) {
               nativeAdMap.put(keyManager, nativeAd);
               Logger.e("AdMobAdvanced", "Add keyManager1 100dp = " + keyManager + " unifiedNativeAdList.size = " + nativeAdMap.size());
            }
         });

         builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
               super.onAdFailedToLoad(errorCode);

               String messageError = "requestAdAppInstall300dp \t Failed to load native ad: " + errorCode.getCode();
               Logger.d("AdMobAdvanced", "messageError = " + messageError);

               if (adListener != null) {
                  adListener.onMessage(messageError);
               }
            }
         });

         VideoOptions videoOptions = new VideoOptions.Builder()
                 .setStartMuted(startMuted)
                 .build();

         NativeAdOptions options = new NativeAdOptions.Builder()
                 .setVideoOptions(videoOptions)
                 .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                 .setRequestMultipleImages(true)
                 .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                 .build();

         builder.withNativeAdOptions(options);


         // The native banner flag is attached as network extras for the Facebook adapter on this
         // request only; preload batches from loadAds do not carry it.
         FacebookExtras facebookExtras = new FacebookExtras().setNativeBanner(true);
         Bundle extras = facebookExtras.build();


         AdLoader adLoader = builder.build();
         AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(FacebookAdapter.class, extras).build();
         adLoader.loadAd(adRequest);

         // this.adLoader is the preload field. A batch is started when none is pending, so later
         // calls can draw from the stack.
         if (this.adLoader == null) {
            Logger.e("AdMobAdvanced", ">> RELOAD FIRST ADMOB <<");
            loadAds(activity, adUnitId, adCount);
         }
      }
   }

   /**
    * Binds one ad into the 300dp layout. Unlike the 100dp version, it shows and registers the
    * media view, uses the 300dp call-to-action id, and handles stars and body separately, so the
    * body is shown whenever it is non-null whatever the rating. It does not check the ad or the
    * view for null before using them.
    */
   public final void fillAppInstallView300dp(NativeAd nativeAd, NativeAdView adView, AdStub appInstallOptions) {
      MediaView mediaView = adView.findViewById(ViewIdConstants.appinstall_media);

      // Registering the media view lets the SDK render the ad's image or video into it. The layout
      // may omit it, in which case no media is shown.
      if (mediaView != null) {
         mediaView.setVisibility(View.VISIBLE);
         adView.setMediaView(mediaView);
      }

      final ImageView appinstall_store_image = (ImageView) adView.findViewById(ViewIdConstants.img_icon_store);
      final TextView admob_ad_body = (TextView) adView.findViewById(ViewIdConstants.admob_ad_body);

      adView.setHeadlineView(adView.findViewById(ViewIdConstants.appinstall_headline));
      adView.setCallToActionView(adView.findViewById(ViewIdConstants.appinstall_call_to_action_300dp));
      adView.setIconView(adView.findViewById(ViewIdConstants.appinstall_app_icon));

      adView.setStarRatingView(adView.findViewById(ViewIdConstants.appinstall_stars));
      adView.setStoreView(adView.findViewById(ViewIdConstants.appinstall_store));

      Bundle extras = nativeAd.getExtras();
      if (extras.containsKey("social_context")) {
         String socialContext = extras.getString("social_context");
         if (adView.findViewById(ViewIdConstants.native_ad_social_context) != null) {
            TextView socialContextTextView = (TextView) adView.findViewById(ViewIdConstants.native_ad_social_context);
            socialContextTextView.setText(socialContext);
         }
      }

      LinearLayout linearLayout = (LinearLayout) adView.findViewById(ViewIdConstants.mainView);


      // Some assets are guaranteed to be in every UnifiedNativeAd.
      AppCompatTextView headlineView = (AppCompatTextView) adView.getHeadlineView();

      // Without a headline view nothing further is bound and setNativeAd is never called, as in
      // the 100dp version.
      if (headlineView == null) {
         return;
      }

      headlineView.setText(nativeAd.getHeadline());

      TextView callToActionView = (TextView) adView.getCallToActionView();

      if (nativeAd.getCallToAction() == null) {
         callToActionView.setVisibility(View.INVISIBLE);
      } else {
         callToActionView.setVisibility(View.VISIBLE);
         callToActionView.setText(nativeAd.getCallToAction());
      }

      if (nativeAd.getIcon() == null) {
         adView.getIconView().setVisibility(View.GONE);
      } else {
         ((ImageView) adView.getIconView()).setImageDrawable(
                 nativeAd.getIcon().getDrawable());
         adView.getIconView().setVisibility(View.VISIBLE);
      }

      // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
      // check before trying to display them.
      TextView storeView = (TextView) adView.getStoreView();

      if (storeView != null) {

         String store;

         // Same fallback as the 100dp version: the store name if present, otherwise the advertiser
         // with the website icon. Blank text hides both the text and the icon.
         if (nativeAd.getStore() == null) {
            store = nativeAd.getAdvertiser();
         } else {
            store = nativeAd.getStore();
         }

         if (CommonUtils.isBlank(store)) {
            storeView.setVisibility(View.GONE);
            if (appinstall_store_image != null) {
               appinstall_store_image.setVisibility(View.GONE);
            }
         } else {
            if (appinstall_store_image != null && nativeAd.getStore() == null && nativeAd.getAdvertiser() != null) {
               appinstall_store_image.setImageResource(AdDrawables.advanced_icon_website);
               appinstall_store_image.setVisibility(View.VISIBLE);
            }
            storeView.setVisibility(View.VISIBLE);
            storeView.setText(store);
         }
      }

      // Receive custom element view from custom rating bar.
      CustomRatingBar starRatingView = (CustomRatingBar) adView.getStarRatingView();
      if (starRatingView != null) {
         if (nativeAd.getStarRating() == null) {
            starRatingView.setVisibility(View.GONE);
         } else {
            float starRating = nativeAd.getStarRating().floatValue();
            // A rating of zero or below is drawn as five stars; for example, 3.0 stays 3.0 and 0.0
            // becomes 5.
            if (starRating > 0) {
               starRatingView.setRating(starRating);
            } else {
               starRatingView.setRating(5);
            }
            starRatingView.setVisibility(View.VISIBLE);
         }
      }


      // The body is handled on its own here. A non-null body is shown and a null body hides its
      // view, regardless of the rating.
      String body = nativeAd.getBody();
      if (admob_ad_body != null) {
         if (body != null) {
            admob_ad_body.setText(body);
            admob_ad_body.setVisibility(View.VISIBLE);
         } else {
            admob_ad_body.setVisibility(View.GONE);
         }
      }

      if (appInstallOptions != null) {
         appInstallOptions.getCode();
         throw null;
      }

      // Called last, after every asset view is registered and filled, so the view is tied to the
      // ad with its final assets.
      adView.setNativeAd(nativeAd);
   }


}
