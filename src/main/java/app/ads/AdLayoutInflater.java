/*
 * Inflates native ad layouts for AdMob and Facebook placements from the calling activity and
 * returns a new, detached view on each call. A static inflater is filled lazily on first use or by
 * init, but the views themselves come from LayoutInflater.from(activity).
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Keeps one shared LayoutInflater, created from the first context passed in; each view is
 * inflated with the activity it is created for.
 */
public class AdLayoutInflater {
    /**
     * Set by initInflater. The create methods fill it only while it is still null, whereas init
     * replaces it every time.
     */
    public static LayoutInflater inflater;

    public static NativeAdView createAdAppInstallView(Activity activity) {
        if (inflater == null) {
            initInflater(activity);
        }
        // A null root means the layout's own root layout params are not applied, so the caller
        // must attach the view. The cast throws ClassCastException if the layout root is not a
        // NativeAdView.
        return (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_custom_ad_app_install_100dp, null);



    }
    public static NativeAdView createAdAppInstallView300(Activity activity) {
        if (inflater == null) {
            initInflater(activity);
        }
        return (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_custom_ad_app_install_300dp_for_menuleft_or_save, null);



    }

    public static RelativeLayout createFacebookNativeLayout(Activity activity) {
        if (inflater == null) {
            initInflater(activity);
        }

        // The null check above only fills the cache.
        return (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.facebook_custom_advanced_layout_native, null);
    }

    public static RelativeLayout createFacebookLayout300(Activity activity){
        if (inflater == null) {
            initInflater(activity);
        }

        return (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.facebook_custom_advanced_layout_300dp, null);
    }

    public static void initInflater(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static void init(Context context) {
        initInflater(context);
    }
}
