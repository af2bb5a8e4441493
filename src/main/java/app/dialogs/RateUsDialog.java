/*
 * Shows a full-screen rating dialog with five star rows, a pulsing hint image and a submit button.
 * initViews wires every tappable view to onTouch and sizes the stars and hint image from the
 * screen width. Tapping a star row fills that many stars and calls setRating, which records the
 * count, decides whether it is high and swaps the hint for an active submit button. Submitting
 * sends the rating to RateUsListener as a high rating or a feedback request and stores a
 * preference flag. The close icon and "not now" dismiss the dialog, and "not now" also reports a
 * skip.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.callback.TouchListener;

import utils.Prefs;
import app.ui.UiHelper;

public class RateUsDialog extends DialogFragment implements TouchListener {

    public View rootView;
    public RateUsListener listener;
    /**
     * Selected star count; it is 0 until a star row is tapped, and submit is ignored while it
     * stays 0.
     */
    public int rating;
    /**
     * True only when the selected count is 5, as set by setRating; it decides which listener
     * callback submit uses.
     */
    public boolean isHighRating;

    public LinearLayout rateOneContainer, rateTwoContainer, rateThreeContainer, rateFourContainer,
    notSubmitBackground, submitBackground;
    public RelativeLayout rateFiveContainer, rateUsLayout, submitButton;

    public ImageView starOne, starTwo, starThree, starFour, starFive, rateAnimImage, closeIcon,
    tutorialClickIcon;
    public TextView notNowText, tutorialText, submitText;
    public Animation rateAnimation;

    public static RateUsDialog newInstance(Bundle arguments) {
        RateUsDialog dialog = new RateUsDialog();
        dialog.setArguments(arguments);
        dialog.setStyle(STYLE_NO_FRAME, 0);

        return dialog;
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
        dialog.getWindow().setDimAmount(0.65f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first inflation is cached, so a recreated view reuses this tree and initViews runs
        // once per instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_rate_us_fragment, container, false);
            initViews();
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the selection every time a view is created, including when onCreateView returns
        // the cached rootView.
        isHighRating = false;
        rating = 0;
    }

    public final void initViews() {
        rating = 0;
        starOne = rootView.findViewById(R.id.img_rate_one);
        starTwo = rootView.findViewById(R.id.img_rate_two);
        starThree = rootView.findViewById(R.id.img_rate_three);
        starFour = rootView.findViewById(R.id.img_rate_four);
        starFive = rootView.findViewById(R.id.img_rate_five);

        notNowText = rootView.findViewById(R.id.txt_rate_not_now);
        TextView titleText = rootView.findViewById(R.id.txt_rate_title);

        rateAnimImage = rootView.findViewById(R.id.img_rate_anim);
        submitButton = rootView.findViewById(R.id.btn_rate);
        tutorialClickIcon = rootView.findViewById(R.id.ic_tutorial_click);
        // The layout view must carry this id. Otherwise setRating fails on a null view.
        tutorialText = rootView.findViewById(R.id.text);
        notSubmitBackground = rootView.findViewById(R.id.bg_not_submit);
        submitBackground = rootView.findViewById(R.id.bg_submit);
        submitText = rootView.findViewById(R.id.txt_rate_submit);

        rateOneContainer = rootView.findViewById(R.id.ln_rate_one);
        rateTwoContainer = rootView.findViewById(R.id.ln_rate_two);
        rateThreeContainer = rootView.findViewById(R.id.ln_rate_three);
        rateFourContainer = rootView.findViewById(R.id.ln_rate_four);
        rateFiveContainer = rootView.findViewById(R.id.ln_rate_five);
        rateUsLayout = rootView.findViewById(R.id.rl_rate_us);
        closeIcon = rootView.findViewById(R.id.ic_out);

        // These views report touches to onTouch; the star images are not registered themselves, so
        // taps are caught by their row containers.
        UiHelper.getInstance().applyAlphaFeedback(notNowText, this);
        UiHelper.getInstance().applyAlphaFeedback(rateOneContainer, this);
        UiHelper.getInstance().applyAlphaFeedback(rateTwoContainer, this);
        UiHelper.getInstance().applyAlphaFeedback(rateThreeContainer, this);
        UiHelper.getInstance().applyAlphaFeedback(rateFourContainer, this);
        UiHelper.getInstance().applyAlphaFeedback(rateFiveContainer, this);
        UiHelper.getInstance().applyAlphaFeedback(closeIcon, this);
        UiHelper.getInstance().applyAlphaFeedback(submitButton, this);

        // All sizing below edits params in place before the view is attached, so no
        // setLayoutParams call is needed.
        applyDialogWidth(rateUsLayout);

        scaleView(starOne, 76, 72);
        scaleView(starTwo, 76, 72);
        scaleView(starThree, 76, 72);
        scaleView(starFour, 76, 72);
        scaleView(starFive, 76, 72);
        scaleView(rateAnimImage, 96, 92);

        // The hint animation keeps running until the first star tap, when setRating clears and
        // hides it.
        rateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rate);
        rateAnimImage.startAnimation(rateAnimation);
    }

    /**
     * Resources.getSystem() gives the whole display's metrics, not metrics for this fragment's
     * window or configuration.
     */
    public final DisplayMetrics getScreenMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public final void applyDialogWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int screenWidth = getScreenMetrics().widthPixels;
        // A 1080px-wide screen gives a 972px card; its height follows the content.
        params.width = (int) (screenWidth * 0.9);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onTouch(View view, MotionEvent motionEvent) {
        int clickId = view.getId();

        // The close icon gives the listener no callback, while "not now" reports a skip before
        // dismissing.
        if (clickId == R.id.ic_out) {
            dismiss();
        } else if (clickId == R.id.txt_rate_not_now) {
            if (listener != null) {
                listener.onRatingSkipped();
            }
            dismiss();
        } else if (clickId == R.id.ln_rate_one) {
            // Each row fills the stars up to its own position and clears the rest, then setRating
            // updates the state and the submit area.
            starOne.setImageResource(R.drawable.star_checked);
            starTwo.setImageResource(R.drawable.star_uncheck);
            starThree.setImageResource(R.drawable.star_uncheck);
            starFour.setImageResource(R.drawable.star_uncheck);
            starFive.setImageResource(R.drawable.star_uncheck);
            setRating(1);
        } else if (clickId == R.id.ln_rate_two) {
            starOne.setImageResource(R.drawable.star_checked);
            starTwo.setImageResource(R.drawable.star_checked);
            starThree.setImageResource(R.drawable.star_uncheck);
            starFour.setImageResource(R.drawable.star_uncheck);
            starFive.setImageResource(R.drawable.star_uncheck);
            setRating(2);
        } else if (clickId == R.id.ln_rate_three) {
            rating = 3;
            starOne.setImageResource(R.drawable.star_checked);
            starTwo.setImageResource(R.drawable.star_checked);
            starThree.setImageResource(R.drawable.star_checked);
            starFour.setImageResource(R.drawable.star_uncheck);
            starFive.setImageResource(R.drawable.star_uncheck);
            setRating(3);
        } else if (clickId == R.id.ln_rate_four) {
            rating = 4;
            starOne.setImageResource(R.drawable.star_checked);
            starTwo.setImageResource(R.drawable.star_checked);
            starThree.setImageResource(R.drawable.star_checked);
            starFour.setImageResource(R.drawable.star_checked);
            starFive.setImageResource(R.drawable.star_uncheck);
            setRating(4);
        } else if (clickId == R.id.ln_rate_five) {
            rating = 5;
            starOne.setImageResource(R.drawable.star_checked);
            starTwo.setImageResource(R.drawable.star_checked);
            starThree.setImageResource(R.drawable.star_checked);
            starFour.setImageResource(R.drawable.star_checked);
            starFive.setImageResource(R.drawable.star_checked);
            setRating(5);
        } else if (clickId == R.id.btn_rate) {
            // With no star chosen, submit is ignored. Otherwise the listener gets the count, and
            // the flag is stored whether or not a listener is set. The dialog stays open, so
            // closing it after submit is left to the listener.
            if (rating > 0) {
                if (rating > 0) {
                    if (isHighRating) {
                        if (listener != null) {
                            listener.onHighRating(rating);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFeedbackRequested(rating);
                        }
                    }

                    Prefs.putBoolean("KEY_APP_NAME_RATE_MAIN", true);
                } else {
                    if (listener != null) {
                        listener.onRatingSkipped();
                    }
                }
            }
        }
    }

    /**
     * Only 5 counts as high: setRating(5) labels the button with the submit text, and 1 to 4
     * switch it to the email feedback text. Both paths then show the active submit background,
     * hide the tutorial text and icon, and stop and hide the animated image, so repeated calls are
     * harmless.
     */
    public final void setRating(int stars) {
        rating = stars;
        if (stars > 4) {
            isHighRating = true;
            submitText.setText(getString(R.string.text_rate_submit));
        } else {
            isHighRating = false;
            submitText.setText(getString(R.string.text_send_email_feedback));
        }

        notSubmitBackground.setVisibility(View.GONE);
        submitBackground.setVisibility(View.VISIBLE);
        tutorialText.setVisibility(View.GONE);
        tutorialClickIcon.setVisibility(View.GONE);
        submitText.setTextColor(getResources().getColor(R.color.color_top_bar));
        rateAnimImage.clearAnimation();
        rateAnimImage.setVisibility(View.GONE);
    }

    // Scales a size given for a 720px-wide screen to the current screen width, keeping the aspect ratio.
    public final void scaleView(View view, int originalWidth, int originalHeight) {
        int screenWidth = getScreenMetrics().widthPixels;
        int targetWidth = screenWidth * originalWidth / 720;
        // Height is derived from the scaled width to keep the ratio. On a 1080px screen, (76,72)
        // gives 1080*76/720 = 114 by 114*72/76 = 108, and (96,92) gives 144 by 138. originalWidth
        // must be nonzero, and integer division rounds down.
        int targetHeight = targetWidth * originalHeight / originalWidth;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = targetWidth;
        params.height = targetHeight;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing with state loss allowed lets the dialog be shown even after the host has
        // saved its state; an IllegalStateException is only printed.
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
        // dismissAllowingStateLoss lets the close and not-now taps close the dialog after the host
        // has saved its state; an IllegalStateException is only printed.
        try {
            super.dismissAllowingStateLoss();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    public void setListener(RateUsListener listener) {
        this.listener = listener;
    }

    /**
     * Called from onTouch: onRatingSkipped for "not now", onHighRating for a 5-star submit, and
     * onFeedbackRequested for a 1 to 4 star submit.
     */
    public interface RateUsListener {
        void onRatingSkipped();
        void onHighRating(int rating);
        void onFeedbackRequested(int rating);
    }
}
