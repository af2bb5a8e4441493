package ads.manager;

import android.graphics.Color;
import android.view.View;

import app.callback.AdNetwork;

/**
 * Picks the banner background per ad network; the Facebook network gets a bordered drawable, every
 * other value, including null, gets the default banner background.
 */
public class BannerBackground {

    // Lấy ra bg cho banner
    public static int getBannerResId(AdNetwork callback) {
        if (callback == AdNetwork.FACEBOOK) {
            return AdResourceIds.border_facebook_ad_banner;
        } else {
            return AdResourceIds.bg_banner_ad;
        }
    }

    // set background cho banner
    public static void setBannerStyle(View adContainer, AdNetwork callback) {
        if (adContainer != null) {
            adContainer.setBackgroundResource(getBannerResId(callback));
        }
    }

    // xet background
    public static void applyBannerStyle(View adContainer, AdNetwork currentCallback, boolean isBlackBg) {
        // A null container is ignored, so callers may pass a view that is not yet inflated.
        if (adContainer == null) {
            return;
        }
        // Nền chuyển sang màu đen
        if (isBlackBg) {
            // On a black background Facebook banners still keep their border drawable instead of a
            // flat black fill.
            if (currentCallback == AdNetwork.FACEBOOK) { // neu là fb thì set bg viền
                adContainer.setBackgroundResource(AdResourceIds.border_facebook_ad_banner);
            } else {
                adContainer.setBackgroundColor(Color.BLACK); // set bg
            }
        } else {
            setBannerStyle(adContainer, currentCallback);
        }
    }

}
