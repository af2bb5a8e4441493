/*
 * Settings screen with four rounded controls: close, language, rate and share. Each touch handler
 * does nothing when ClickGuard.isAllowed returns false. Language opens LanguageActivity and closes
 * this screen, rate opens the store page for this package, and share sends the store link as plain
 * text through a chooser.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.ads.base.BaseAdActivity;
import app.databinding2.SettingsBinding;
import app.support.ClickGuard;
import app.ui.UiHelper;
import app.util2.AppUtils;

public class SettingActivity extends BaseAdActivity<SettingsBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        AppUtils.setCornerRadius(binding.btnClose, 64);
        AppUtils.setCornerRadius(binding.layoutTop, 64);
        AppUtils.setCornerRadius(binding.layoutMiddle, 64);
        AppUtils.setCornerRadius(binding.layoutBottom, 64);
        UiHelper.getInstance().applyScaleFeedbackQuiet(binding.btnClose, (view, event) -> onCloseTouch(view, event));
        UiHelper.getInstance().applyScaleFeedbackQuiet(binding.languageButton, (view, event) -> onLanguageTouch(view, event));
        UiHelper.getInstance().applyScaleFeedbackQuiet(binding.rateButton, (view, event) -> onRateTouch(view, event));
        UiHelper.getInstance().applyScaleFeedbackQuiet(binding.shareButton, (view, event) -> onShareTouch(view, event));
    }

    private void onCloseTouch(View view, MotionEvent event) {
        if (!ClickGuard.isAllowed()) {
            return;
        }
        finish();
    }

    private void onLanguageTouch(View view, MotionEvent event) {
        if (!ClickGuard.isAllowed()) {
            return;
        }
        startActivity(new Intent(SettingActivity.this, LanguageActivity.class));
        // This screen finishes after starting LanguageActivity, so it is no longer in the back
        // stack behind it.
        finish();
    }

    private void onRateTouch(View view, MotionEvent event) {
        if (!ClickGuard.isAllowed()) {
            return;
        }
        UiHelper.getInstance().openMarket(this, getPackageName());
    }

    private void onShareTouch(View view, MotionEvent event) {
        if (!ClickGuard.isAllowed()) {
            return;
        }
        // The shared text is the store link built from the package name, with the app name as its
        // subject.
        shareText(this, getResources().getString(R.string.app_name),
                "https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    public static void shareText(Activity activity, String title, String text) {
        Intent intent2 = new Intent();
        intent2.setAction("android.intent.action.SEND");
        intent2.putExtra("android.intent.extra.SUBJECT", title);
        intent2.putExtra("android.intent.extra.TEXT", text);
        intent2.setType("text/plain");
        // createChooser shows the picker every time, even if the user has set a default app for
        // sharing text.
        activity.startActivity(Intent.createChooser(intent2, activity.getString(R.string.text_share_via)));
    }

}
