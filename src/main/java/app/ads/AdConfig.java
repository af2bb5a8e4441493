/*
 * Holds ad unit ids in static fields and turns them into an Advertisement settings object.
 * loadAdIds fills every id field from string resources. buildAdvertisement then copies the
 * Facebook ids, the cached locale and fixed flags into a new Advertisement, so loadAdIds must run
 * first or the ids stay empty strings.
 */
package app.ads;

import android.content.Context;

import com.bazooka.networklibs.core.model.Advertisement;
import com.calsanor.videoeditor.musicvideomaker.R;

import app.ui.CommonUtils;
import utils.Prefs;

public class AdConfig {

  public static String admobAppId = "";
  public static String admobBannerId = "";
  public static String admobFullId = "";
  public static String admobNativeId = "";
  public static String admobNativeFbBannerId = "";
  public static String admobRewardedId = "";
  public static String admobAppOpenId = "";

  public static String facebookBannerId = "";
  public static String facebookNativeId = "";
  public static String facebookFullId = "";
  public static String facebookRewardedId = "";
  public static String facebookBannerNativeId = "";

  /**
   * Builds a new object on each call; only the Facebook ids are set on it here, none of the AdMob
   * id fields.
   */
  public static Advertisement buildAdvertisement() {
    Advertisement adsInit = new Advertisement();
    adsInit.setAdMob(true);
    adsInit.setFacebook(false);
    adsInit.setTypeAdFirst(false);

    adsInit.setFbAdsBanner(facebookBannerId);
    adsInit.setFbAdsNative(facebookNativeId);
    adsInit.setFbAdsFull(facebookFullId);
    adsInit.setFbAdsRewarded(facebookRewardedId);
    adsInit.setFbAdsNativeBanner(facebookBannerNativeId);

    adsInit.setListCountryFacebookTarget("");

    adsInit.setListCountryFbFullLimit(getFbFullLimitCountries());

    adsInit.setLocal(getLocale());

    return adsInit;
  }

  /**
   * Returns the locale cached under "CACHE_LOCALE_APP". The country code fallback is computed on
   * every call, even when a cached value exists, because Java evaluates the argument first.
   */
  public static String getLocale() {
    return Prefs.getString("CACHE_LOCALE_APP", CommonUtils.getCountryCode());
  }

  /**
   * Overwrites all twelve static id fields from string resources; the context only supplies
   * resources.
   */
  public static void loadAdIds(Context context) {

    admobAppId = context.getString(R.string.admob_ad_app_id);
    admobBannerId = context.getString(R.string.id_admob_banner);
    admobFullId = context.getString(R.string.id_admob_full);
    admobNativeId = context.getString(R.string.id_admob_native);
    admobNativeFbBannerId = context.getString(R.string.id_admob_native_for_fb_banner);
    admobRewardedId = context.getString(R.string.id_admob_rewarded);
    admobAppOpenId = context.getString(R.string.id_admob_app_open);

    facebookBannerId = context.getString(R.string.id_facebook_banner);
    facebookNativeId = context.getString(R.string.id_facebook_native);
    facebookFullId = context.getString(R.string.id_facebook_full);
    facebookRewardedId = context.getString(R.string.id_facebook_rewarded);
    facebookBannerNativeId = context.getString(R.string.id_facebook_banner_native);

  }

  /**
   * Returns a constant empty string, which buildAdvertisement hands on as the full-ad country
   * limit list.
   */
  public static String getFbFullLimitCountries() {
    return "";
  }
}
