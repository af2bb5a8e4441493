package app.ads2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsTracker;

public class AdsBaseActivity extends AppCompatActivity {

    // Logs an interstitial ad event tagged with the name of the current activity class
    public void logInterstitialShown() {
        // Uses the runtime subclass name, so each subclass reports under its own name rather than
        // AdsBaseActivity.
        String clsName = getClass().getSimpleName();
        Bundle bundle = new Bundle();
        bundle.putString("cls_name_log", clsName);
        AnalyticsTracker.getInstance(this).logEventByName("INTERSTITIAL_ADS", bundle);
    }

}
