/*
 * Shows a full-screen dialog fragment, dimmed behind, that inflates its layout once, sizes the
 * panel and the ad image from the display width, and offers an ad image and two text choices. A
 * tap on the ad image opens a market page through UiHelper. Taps on the two texts are forwarded to
 * the DiscardListener, which may be null. Neither choice closes the fragment by itself. Closing
 * goes through h2, which also releases the ad registered under uniqueTag.
 */
package app.dialog2;

import android.app.Dialog;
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

import com.calsanor.videoeditor.musicvideomaker.R;

import app.callback.TouchListener;
import app.ui.CommonUtils;
import app.ui.UiHelper;
import ads.manager.AdManager;

public class DiscardDialogFragment extends DialogFragment implements TouchListener {
    public DiscardListener listener;
    public View rootView;
    public LinearLayout adsDialogLayout;
    public LinearLayout dialogBackLayout;
    public ImageView adsImage;
    public TextView homeDiscardText, noDiscardText;
    // Tag under which this dialog's ad is released on dismiss
    public final String uniqueTag = System.currentTimeMillis() + "23";

    /**
     * Passes data and STYLE_NO_FRAME with a theme of 0 to the new fragment through P1 and t2.
     * Callers use this instead of the bare constructor.
     */
    public static DiscardDialogFragment newInstance(Bundle data) {
        DiscardDialogFragment frag = new DiscardDialogFragment();
        frag.P1(data);
        frag.t2(DialogFragment.STYLE_NO_FRAME, 0);
        return frag;
    }

    public void setListener(DiscardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTouch(View v, MotionEvent mv) {
        // Dispatches on view id, and unlisted ids are ignored. With no listener set, the two text
        // choices do nothing, and the fragment stays open after any tap.
        switch (v.getId()) {
            case R.id.img_ads: {
                UiHelper.getInstance().openMarket(s(), "com.example.promoapp");
                break;
            }
            case R.id.tvHomeDiscard: {
                if (listener != null) {
                    listener.onHomeDiscard();
                }
                break;
            }
            case R.id.tvNoDiscard: {
                if (listener != null) {
                    listener.onNoDiscard();
                }
                break;
            }
        }
    }

    @Override
    public void H0(@Nullable Bundle savedInstanceState) {
        super.H0(savedInstanceState);
    }

    @Nullable
    @Override
    public View L0(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is cached on the fragment, so later calls return the same view and bindViews
        // runs only on the first inflation. Passing false keeps the inflater from attaching the
        // view to container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_discard, container, false);
            bindViews();
        }
        return rootView;
    }

    @Override
    public void e1() {
        super.e1();
        // Stretches the dialog window to fill the screen each time e1 runs. This is skipped while
        // k2 gives no dialog or the dialog has no window.
        Dialog dialog = k2();
        if (dialog != null && dialog.getWindow() != null) {
            k2().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void h2() {
        // An IllegalStateException from super.i2 is caught and logged, so the ad below is still
        // destroyed.
        try {
            super.i2();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        AdManager.getInstance().destroyAdById(uniqueTag);
    }

    @NonNull
    @Override
    public Dialog m2(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.m2(savedInstanceState);
        // The feature request must come before the dialog's content is set, so it runs here on the
        // freshly built dialog. The transparent background lets the inflated layout define the
        // visible shape over a 60% dim.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(0.6f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void v2(FragmentManager manager, String tag) {
        // An IllegalStateException from any of the three transaction calls is logged and
        // swallowed, so callers of v2 never see it.
        try {
            FragmentTransaction ft = manager.l();
            ft.e(this, tag);
            ft.j();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requires rootView to be inflated. After the lookups it sizes the back panel and the ad
     * image, then registers the ad image and both texts with this fragment as their TouchListener.
     */
    public final void bindViews() {
        adsDialogLayout = rootView.findViewById(R.id.Ads_dialog);
        adsImage = rootView.findViewById(R.id.img_ads);
        noDiscardText = rootView.findViewById(R.id.tvNoDiscard);
        homeDiscardText = rootView.findViewById(R.id.tvHomeDiscard);
        dialogBackLayout = rootView.findViewById(R.id.dialog_back);
        applyScreenWidth(dialogBackLayout);
        sizeAdImage();
        UiHelper.getInstance().applyAlphaFeedback(adsImage, this);
        UiHelper.getInstance().applyAlphaFeedback(noDiscardText, this);
        UiHelper.getInstance().applyAlphaFeedback(homeDiscardText, this);
    }

    /**
     * Only the existing layout params are edited, with no new params set, so this relies on
     * running before the first layout pass, as it does from bindViews. Example: a 1080 px wide
     * display gives a width of 972 px.
     */
    public final void applyScreenWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (CommonUtils.getSystemDisplayMetrics().widthPixels * 0.9f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public final void sizeAdImage() {
        // Example: on a 1080 px display, adWidth is 972 and adHeight is 972 * 600 / 1024 = 569,
        // since integer division truncates 569.53.
        int adWidth = (int) (CommonUtils.getSystemDisplayMetrics().widthPixels * 0.9);
        // Ad image keeps a 1024x600 aspect ratio
        int adHeight = adWidth * 600 / 1024;
        adsImage.getLayoutParams().width = adWidth;
        adsImage.getLayoutParams().height = adHeight;
    }


    /**
     * Both callbacks can fire repeatedly, because the fragment stays open after a choice is
     * tapped.
     */
    public interface DiscardListener {
        void onNoDiscard();
        void onHomeDiscard();
    }
}
