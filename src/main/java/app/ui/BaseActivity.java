/*
 * Base activity that shows every screen fullscreen without a title bar and gives subclasses
 * shortcuts to the device language, the RestClient singleton's API service and the analytics
 * logger.
 */
package app.ui;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.bazooka.networklibs.core.ApiService;
import com.bazooka.networklibs.core.network.RestClient;

import java.util.Locale;

import analytics.AnalyticsLogger;

public class BaseActivity extends FragmentActivity {


    public String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public ApiService getApiService() {
        return RestClient.getInstance().getService();
    }

    public void trackEvent(long code, String name) {
        AnalyticsLogger.logEvent(code, name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android accepts window features only before content is added, so this must run before
        // any setContentView a subclass calls after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
