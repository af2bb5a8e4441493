/*
 * Shows a full-screen, dimmed discard prompt made of an ad image and two text buttons. The view is
 * inflated once and cached in rootView. initViews sizes the card and image from the screen width
 * and routes touches on all three views to onTouch. onTouch either opens a store listing or
 * forwards the choice to the DiscardListener set through setListener. Dismissing or cancelling
 * asks AdManager to destroy the ads keyed by this instance's tag.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.manager.AdManager;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.callback.TouchListener;

import app.ui.CommonUtils;
import app.ui.UiHelper;

public class AdsDiscardDialog extends DialogFragment implements TouchListener {

    public View rootView;
    public DiscardListener listener;

    public ImageView imgAds;
    public TextView tvCancel, tvOk;
    public LinearLayout dialogBack;
    /**
     * Per-instance key handed to AdManager.destroyAds on dismiss and cancel. It is built from the
     * creation time in milliseconds plus a fixed suffix, and is separate from the fragment tag
     * passed to show.
     */
    public final String tag=System.currentTimeMillis()+"23";
    public static AdsDiscardDialog newInstance(Bundle argus) {
        AdsDiscardDialog newFragment = new AdsDiscardDialog();
        newFragment.setArguments(argus);
        // STYLE_NO_FRAME with theme 0 drops the dialog frame, so the transparent window set in
        // onCreateDialog and the layout's own card make up the whole look.
        newFragment.setStyle(STYLE_NO_FRAME, 0);

        return newFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        dialog.getWindow().setDimAmount(0.6f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated tree is kept, so later calls return the same view and initViews, with its
        // sizing and touch wiring, runs once per instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_discard, container, false);
            initViews();
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Stretching the window to full screen lets the dim cover everything; the visible card
            // width comes from applyDialogWidth instead.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public final void initViews() {
        LinearLayout rl = rootView.findViewById(R.id.Ads_dialog);
        imgAds = rootView.findViewById(R.id.img_ads);
        tvCancel = rootView.findViewById(R.id.tvNoDiscard);
        tvOk = rootView.findViewById(R.id.tvHomeDiscard);
        dialogBack = rootView.findViewById(R.id.dialog_back);

        applyDialogWidth(dialogBack);
        adjustAdsImageSize();

        UiHelper.getInstance().applyAlphaFeedback(imgAds, this);
        UiHelper.getInstance().applyAlphaFeedback(tvCancel, this);
        UiHelper.getInstance().applyAlphaFeedback(tvOk, this);
    }

    /**
     * Edits the existing layout params in place without calling setLayoutParams, which works
     * because it runs from onCreateView before the view is attached; a 1080px screen gives a card
     * 972px wide and wrap-content tall.
     */
    public final void applyDialogWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int screenWidth = CommonUtils.getSystemDisplayMetrics().widthPixels;
        params.width = (int) (screenWidth * 0.9f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    // Sizes the ad image to 90% of the screen width with a 1024x600 aspect ratio.
    public final void adjustAdsImageSize() {
        int screenWidth = CommonUtils.getSystemDisplayMetrics().widthPixels;

        int targetWidth = (int) (screenWidth * 0.9);
        // Integer math truncates: a 1080px screen gives 972 wide and 972*600/1024 = 569 tall.
        int targetHeight = targetWidth * 600 / 1024;

        imgAds.getLayoutParams().width = targetWidth;
        imgAds.getLayoutParams().height = targetHeight;
    }

    @Override
    public void onTouch(View view, MotionEvent motionEvent) {
        // Only the ad image acts by itself; the two text buttons just notify the listener, do
        // nothing when none is set, and leave closing the dialog to it.
        int clickId= view.getId();
        if(clickId == R.id.img_ads){
            UiHelper.getInstance().openMarket(getActivity(), "com.calsanor.videoeditor.musicvideomaker");
        }else if(clickId == R.id.tvHomeDiscard){
                if (listener!=null)
                    listener.onHomeDiscard();
        }else if(clickId == R.id.tvNoDiscard){
                if (listener!=null)
                listener.onNoDiscard();
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing with state loss allowed avoids the exception a normal commit throws after the
        // host has saved its state; any IllegalStateException still raised is only printed.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }
    @Override
        public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
            // Runs even if the dismissal threw, so the ads keyed by tag are released either way.
            AdManager.getInstance().destroyAds(tag);
    }
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel releases the same ads as dismiss, using the same tag.
        AdManager.getInstance().destroyAds(tag);
    }
    public void setListener(DiscardListener listener) {
        this.listener = listener;
    }
    public interface DiscardListener {
        void onNoDiscard();
        void onHomeDiscard();
    }
}
