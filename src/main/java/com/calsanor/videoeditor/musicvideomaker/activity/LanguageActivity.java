/*
 * Language picker screen: a list adapter reports the tapped language into selectedLanguage, and
 * the change button stores that code under the "language" preference, opens MainActivity and
 * closes this screen. selectedLanguage starts from LanguageUtils.getSavedLanguage() in initData,
 * so pressing change without tapping any row saves the current choice again. A native ad loads
 * into frameNativeAd behind a shimmer placeholder, keyed by the language code read when the
 * activity object was built.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ThemeSelectionAdapter;

import ads.AdCallback;
import app.ads.AdLayoutInflater;

import config.AdConfig;

import app.ads.base.BaseAdActivity;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.databinding2.LanguageBinding;

import language.LanguageInfo;

import app.support.ClickGuard;
import app.support.LanguageUtils;
import app.util2.AppUtils;

import utils.Prefs;

public class LanguageActivity extends BaseAdActivity<LanguageBinding> implements View.OnClickListener {
    public String selectedLanguage;
    /**
     * Read once when the activity object is built and not refreshed after a new choice; it is the
     * value passed to showNativeAd and to sendAdKey.
     */
    public String savedLanguage = AppUtils.getLanguageCode();
    /**
     * Read in initData: true hides the back button, false (the default) shows it, so a caller must
     * set it before initData runs for it to take effect.
     */
    public boolean fromSettings = false;

    /**
     * Called by the adapter's selection callback; only the code is kept, and nothing is stored
     * until the change button is pressed.
     */
    private void setSelectedLanguage(LanguageInfo dataLanguage) {
        this.selectedLanguage = dataLanguage.getCode();
    }

    @Override
    public void initViews() {
        // No init needed
    }

    @Override
    public void initData() {
        binding.rvLanguage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        if (fromSettings) {
            binding.imbFragmentLanguageBack.setVisibility(View.GONE);
        } else {
            binding.imbFragmentLanguageBack.setVisibility(View.VISIBLE);
        }

        // Scales the back button to a 64 by 64 base size through AppUtils.
        AppUtils.setScaledSize(binding.imbFragmentLanguageBack, 64, 64);

        binding.rvLanguage.setHasFixedSize(true);
        binding.imbFragmentLanguageChange.setEnabled(true);
        binding.imbFragmentLanguageChange.setOnClickListener(this);
        binding.imbFragmentLanguageBack.setOnClickListener(this);

        // Get saved language
        selectedLanguage = LanguageUtils.getSavedLanguage();
        binding.rvLanguage.setAdapter(binding.rvLanguage.getAdapter());
        binding.rvLanguage.setAdapter(new ThemeSelectionAdapter(this, LanguageUtils.buildLanguageList(), language -> setSelectedLanguage(language)));
        loadNativeAd();
        // Replaces the listener set a few lines above, so a back tap finishes directly without
        // passing through ClickGuard or onClick.
        binding.imbFragmentLanguageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void loadNativeAd() {
        // onAdLoaded stops and hides the shimmer; onAdFailed does nothing, so after a failure the
        // shimmer keeps the visibility that onAdLoading gave it.
        showNativeAd(binding.frameNativeAd, AdLayoutInflater.createAdAppInstallView300(this), savedLanguage, new AdCallback() {
            @Override
            public void onAdLoaded() {
                binding.shimmerNativeAd.stopShimmer();
                binding.shimmerNativeAd.hideShimmer();
                binding.shimmerNativeAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoading() {
                binding.shimmerNativeAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
            }
        });
    }

    /**
     * Writes the code to preferences before MainActivity starts; finish removes this screen so
     * back from MainActivity does not return here.
     */
    public final void applyLanguage(String language) {
        // Save selected language
        Prefs.putString("language", language);
        // Navigate to MainActivity
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_language;
    }

    @Override
    public void onClick(View view) {
        // Both buttons act only when ClickGuard.isAllowed() returns true; otherwise the tap is
        // ignored.
        if (ClickGuard.isAllowed()) {
            switch (view.getId()) {
                case R.id.imb_fragment_language__back:
                    finish();
                    break;
                case R.id.imb_fragment_language__change:
                    applyLanguage(selectedLanguage);
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the language captured at construction, after the superclass teardown has run.
        sendAdKey(savedLanguage);
    }

    @Override
    public String[] getNativeAdKeys() {
        // Both branches return the same two ad unit keys; only their order depends on
        // AdConfig.isEnabled().
        if (AdConfig.getInstance().isEnabled()) {
            return new String[]{"ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002"};
        } else {
            return new String[]{"ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000001"};
        }
    }
}
