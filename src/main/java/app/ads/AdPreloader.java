/*
 * Pre-inflates native ad views and hands them to the AdManager singleton for each requested
 * placement. Every placement fills pairs of slots, each pair holding one AdMob install view and
 * one Facebook native layout.
 */
package app.ads;

import android.app.Activity;

import ads.manager.AdManager;

public class AdPreloader {

  /**
   * Null or empty varargs do nothing. Placements are handled in array order, and a null element
   * throws NullPointerException at the switch.
   */
  public static void preloadAds(Activity activity, AdPlacement... placements) {
    if (placements == null || placements.length == 0) {
      return;
    }
    for (AdPlacement placement : placements) {
      switch (placement) {
        // Fills all three slot pairs and returns, so placements after ALL in the array are
        // skipped. Placements before it have already run, and their slots are set again here.
        case ALL:
          AdManager.getInstance().setNativeAdMain(AdLayoutInflater.createAdAppInstallView(activity));
          AdManager.getInstance()
              .setBannerLayoutOne(AdLayoutInflater.createFacebookNativeLayout(activity));

          AdManager.getInstance().setNativeAdFirst(AdLayoutInflater.createAdAppInstallView(activity));
          AdManager.getInstance()
              .setBannerLayoutTwo(AdLayoutInflater.createFacebookNativeLayout(activity));

          AdManager.getInstance().setNativeAdLast(AdLayoutInflater.createAdAppInstallView(activity));
          AdManager.getInstance()
              .setBannerLayoutThree(AdLayoutInflater.createFacebookNativeLayout(activity));
          return;
        // Each single placement fills one pair: CATEGORY the First/Two slots, STICKER the
        // Last/Three slots, DETAIL the Main/One slots.
        case PICK_IMAGE_CATEGORY:
          AdManager.getInstance().setNativeAdFirst(AdLayoutInflater.createAdAppInstallView(activity));
          AdManager.getInstance()
              .setBannerLayoutTwo(AdLayoutInflater.createFacebookNativeLayout(activity));
          break;
        case PICK_IMAGE_STICKER:
          AdManager.getInstance().setNativeAdLast(AdLayoutInflater.createAdAppInstallView(activity));
          AdManager.getInstance()
              .setBannerLayoutThree(AdLayoutInflater.createFacebookNativeLayout(activity));
          break;
        case PICK_IMAGE_DETAIL:
          //Native Ad Main
          AdManager.getInstance().setNativeAdMain(AdLayoutInflater.createAdAppInstallView(activity));
          AdManager.getInstance()
              .setBannerLayoutOne(AdLayoutInflater.createFacebookNativeLayout(activity));
          break;
        default:
          break;
      }
    }
  }
}
