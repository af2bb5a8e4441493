/*
 * Shows an interstitial ad when FbAdTimer reports one is due and keeps a static flag of whether
 * one is on screen. Flag changes here go through updateAdShowing, which also notifies the one
 * static AdCallback. The caller's AdCompleteListener gets false when no ad is due, or true when
 * AdManager reports the show starting. When the ad ends, the flag is cleared and an analytics
 * event is logged.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.callback.AdNetwork;
import app.callback.AdStateListener;
import app.callback.BaseAdListener;
import app.dialog.DialogRegistry;
import app.ui.UiHelper;
import ads.manager.AdManager;
import app.ads.timer.FbAdTimer;

/**
 * Manages interstitial ads.
 *
 */
public class InterstitialAdManager {

    public static boolean adShowing;

    public static void setAdShowing(boolean adShowing) {
        updateAdShowing(adShowing);
    }

    public static void logInterstitialShown(Activity activity) {
        logInterstitialEvent(activity);
    }

    public static boolean isAdShowing() {
        return adShowing;
    }

    /**
     * Logs INTERSTITIAL_ADS with the activity's simple class name under "cls_name_log".
     */
    public static void logInterstitialEvent(Activity activity) {
        String clsName = activity.getClass().getSimpleName();
        Bundle bundle = new Bundle();
        bundle.putString("cls_name_log", clsName);
        AnalyticsTracker.getInstance(activity).logEvent(AnalyticsEvent.INTERSTITIAL_ADS, bundle);
    }

    /**
     * Sets the flag before notifying, so the listener sees the same value through isAdShowing.
     */
    public static void updateAdShowing(boolean adShowing) {
        InterstitialAdManager.adShowing = adShowing;
        if (listener != null) {
            listener.onResult(adShowing);
        }
    }

    /**
     * Only one global listener is kept; setListener replaces any earlier one, and null turns
     * notifications off.
     */
    public static AdCallback listener;

    public static void setListener(AdCallback listener) {
        InterstitialAdManager.listener = listener;
    }

    public static void showInterstitialAd(Activity activity, AdCompleteListener listener) {
        if (!FbAdTimer.getInstance().isAdDue()) {
            updateAdShowing(false);
            if (listener != null) {
                listener.onResult(false);
            }
        } else {
            // The timer is asked again; if it no longer reports due, the else branch answers false
            // like the first case.
            if (FbAdTimer.getInstance().isAdDue()) {
                updateAdShowing(false);
                showAdWithDialog(activity, new AdStateListener() {

                    @Override
                    public void onShowStart() {
                        setAdShowing(true);
                        if (listener != null) {
                            listener.onResult(isAdShowing());
                        }
                    }

                    @Override
                    public void onNetworkSelected(AdNetwork network) {

                    }

                    @Override
                    public void onShowEnd() {
                        // Clearing the flag notifies the global listener, and then the event is
                        // logged for this activity.
                        setAdShowing(false);
                        logInterstitialShown(activity);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else {
                updateAdShowing(false);
                if (listener != null) {
                    listener.onResult(false);
                }
            }
        }

    }


    /**
     * If a Facebook interstitial is ready, a loading dialog is shown first. The ad is then shown
     * only after the 800 delay given to UiHelper, with the dialog dismissed before it so it does
     * not stay over the ad. Otherwise the ad is requested at once.
     */
    public static void showAdWithDialog(final Activity activity, final AdStateListener listener) {
        if (AdManager.getInstance().getFacebookInterstitialReady()) {
            AlertDialog dialog = DialogRegistry.showLoadingDialog(activity);
            UiHelper.getInstance().runDelayed(new BaseAdListener() {
                @Override
                public void onClosed() {
                    DialogRegistry.dismissDialog(activity, dialog);
                    AdManager.getInstance().showInterstitialWithListener(activity, listener);
                }
            }, 800);

        } else {
            AdManager.getInstance().showInterstitialWithListener(activity, listener);
        }
    }
}
