/*
 * Shows a full-screen star-rating dialog fragment, dimmed behind. Tapping one of the five star
 * rows fills the stars up to that row and calls setRating. setRating records the value, picks the
 * submit label, and swaps the idle look for the submit background while hiding the hint, the
 * tutorial icon and the animation started in bindViews. A submit tap with a rating forwards it to
 * the RateListener, calling onRateStore for five stars and onFeedback otherwise, and writes a flag
 * to Prefs. The close icon and the not-now text both dismiss through h2.
 */
package app.dialog2;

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

public class RateDialogFragment extends DialogFragment implements TouchListener {

    /**
     * True only after a five-star pick. setRating keeps it in step with rating, and g1 clears it.
     */
    public boolean canRateOnStore;
    public View rootView;
    public ImageView closeIcon, rateOneStar, rateTwoStar, rateThreeStar, rateFourStar, rateFiveStar, rateAnimImage, tutorialIcon;
    public TextView notNowText, titleText, submitText , hintText;
    public LinearLayout rateOneLayout, rateTwoLayout, rateThreeLayout, rateFourLayout , notSubmitBg , submitBg;
    public RelativeLayout rateFiveLayout, submitButton , rateRoot;
    /**
     * 0 means no star has been chosen yet, and 1 to 5 is the last star row tapped.
     */
    public int rating;
    public Animation rateAnim;
    public RateListener listener;

    public static RateDialogFragment newInstance(Bundle data) {
        RateDialogFragment frag = new RateDialogFragment();
        frag.P1(data);
        frag.t2(DialogFragment.STYLE_NO_FRAME, 0);
        return frag;
    }

    public void setListener(RateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTouch(View v, MotionEvent mv) {
        // Each star case marks the first n stars as checked and the rest as unchecked, then calls
        // setRating(n), which sets rating and canRateOnStore together.
        switch (v.getId()) {
            case R.id.ic_out: {
                h2();
                break;
            }
            case R.id.txt_rate_not_now: {
                h2();
                break;
            }
            case R.id.ln_rate_one: {
                rateOneStar.setImageResource(R.drawable.star_checked);
                rateTwoStar.setImageResource(R.drawable.star_uncheck);
                rateThreeStar.setImageResource(R.drawable.star_uncheck);
                rateFourStar.setImageResource(R.drawable.star_uncheck);
                rateFiveStar.setImageResource(R.drawable.star_uncheck);
                setRating(1);
                break;
            }
            case R.id.ln_rate_two: {
                rateOneStar.setImageResource(R.drawable.star_checked);
                rateTwoStar.setImageResource(R.drawable.star_checked);
                rateThreeStar.setImageResource(R.drawable.star_uncheck);
                rateFourStar.setImageResource(R.drawable.star_uncheck);
                rateFiveStar.setImageResource(R.drawable.star_uncheck);
                setRating(2);
                break;
            }
            case R.id.ln_rate_three: {
                rating = 3;
                rateOneStar.setImageResource(R.drawable.star_checked);
                rateTwoStar.setImageResource(R.drawable.star_checked);
                rateThreeStar.setImageResource(R.drawable.star_checked);
                rateFourStar.setImageResource(R.drawable.star_uncheck);
                rateFiveStar.setImageResource(R.drawable.star_uncheck);
                setRating(3);
                break;
            }
            case R.id.ln_rate_four: {
                rating = 4;
                rateOneStar.setImageResource(R.drawable.star_checked);
                rateTwoStar.setImageResource(R.drawable.star_checked);
                rateThreeStar.setImageResource(R.drawable.star_checked);
                rateFourStar.setImageResource(R.drawable.star_checked);
                rateFiveStar.setImageResource(R.drawable.star_uncheck);
                setRating(4);
                break;
            }
            case R.id.ln_rate_five: {
                rating = 5;
                rateOneStar.setImageResource(R.drawable.star_checked);
                rateTwoStar.setImageResource(R.drawable.star_checked);
                rateThreeStar.setImageResource(R.drawable.star_checked);
                rateFourStar.setImageResource(R.drawable.star_checked);
                rateFiveStar.setImageResource(R.drawable.star_checked);
                setRating(5);
                break;
            }
            case R.id.btn_rate: {
                // A submit tap before any star is chosen (rating 0) does nothing.
                if(rating > 0) {
                    if (rating > 0) {
                        // Example: picking five stars sets canRateOnStore, so onRateStore(5)
                        // fires. Picking three leaves it false, so onFeedback(3) fires.
                        if (canRateOnStore && listener != null) {
                            listener.onRateStore(rating);
                        } else if (listener != null) {
                            listener.onFeedback(rating);
                        }

                        // Written on every submit with a rating, even when no listener is set.
                        Prefs.putBoolean("KEY_APP_NAME_RATE_MAIN", true);
                    } else {
                        if (listener != null) {
                            listener.onRatingMissing();
                        }
                    }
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
        // rootView is cached, so re-creating the view reuses the first inflation and skips
        // bindViews.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_rate_us_fragment, container, false);
            bindViews();
        }
        return rootView;
    }

    @Override
    public void e1() {
        super.e1();
        Dialog dialog = k2();
        // Fills the screen with the dialog window each time e1 runs, provided a dialog with a
        // window exists.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void g1(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Clears the choice each time a view is set up, including when L0 hands back the cached
        // rootView without running bindViews.
        super.g1(view, savedInstanceState);
        canRateOnStore = false;
        rating = 0;
    }

    @Override
    public void h2() {
        // The exception is logged instead of thrown, so a tap on close or not-now never propagates
        // it out of onTouch.
        try {
            super.i2();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog m2(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.m2(savedInstanceState);
        // The no-title request precedes any content. The transparent background and 65% dim let
        // the layout's own panel stand out.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(0.65f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void v2(FragmentManager manager, String tag) {
        try {
            // An IllegalStateException from the transaction calls is logged and swallowed rather
            // than passed to the caller.
            FragmentTransaction ft = manager.l();
            ft.e(this, tag);
            ft.j();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the system-wide Resources metrics, which do not depend on the fragment being attached
     * to a context.
     */
    public final DisplayMetrics getDisplayMetrics2() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * Requires rootView. Besides the lookups, it zeroes rating, registers the close icon, not-now
     * text, star rows and submit button for touch events, scales the panel and images, and starts
     * the animation that setRating later clears.
     */
    public final void bindViews() {
        rating = 0;
        rateOneStar = rootView.findViewById(R.id.img_rate_one);
        rateTwoStar = rootView.findViewById(R.id.img_rate_two);
        rateThreeStar = rootView.findViewById(R.id.img_rate_three);
        rateFourStar = rootView.findViewById(R.id.img_rate_four);
        rateFiveStar = rootView.findViewById(R.id.img_rate_five);
        notNowText = rootView.findViewById(R.id.txt_rate_not_now);
        titleText = rootView.findViewById(R.id.txt_rate_title);
        rateAnimImage = rootView.findViewById(R.id.img_rate_anim);
        submitButton = rootView.findViewById(R.id.btn_rate);
        tutorialIcon = rootView.findViewById(R.id.ic_tutorial_click);
        hintText = rootView.findViewById(butterknife.R.id.text);
        notSubmitBg = rootView.findViewById(R.id.bg_not_submit);
        submitBg = rootView.findViewById(R.id.bg_submit);
        submitText = rootView.findViewById(R.id.txt_rate_submit);
        rateOneLayout = rootView.findViewById(R.id.ln_rate_one);
        rateTwoLayout = rootView.findViewById(R.id.ln_rate_two);
        rateThreeLayout = rootView.findViewById(R.id.ln_rate_three);
        rateFourLayout = rootView.findViewById(R.id.ln_rate_four);
        rateFiveLayout = rootView.findViewById(R.id.ln_rate_five);
        rateRoot = rootView.findViewById(R.id.rl_rate_us);
        closeIcon = rootView.findViewById(R.id.ic_out);
        UiHelper.getInstance().applyAlphaFeedback(notNowText, this);
        UiHelper.getInstance().applyAlphaFeedback(rateOneLayout, this);
        UiHelper.getInstance().applyAlphaFeedback(rateTwoLayout, this);
        UiHelper.getInstance().applyAlphaFeedback(rateThreeLayout, this);
        UiHelper.getInstance().applyAlphaFeedback(rateFourLayout, this);
        UiHelper.getInstance().applyAlphaFeedback(rateFiveLayout, this);
        UiHelper.getInstance().applyAlphaFeedback(closeIcon, this);
        UiHelper.getInstance().applyAlphaFeedback(submitButton, this);
        applyScreenWidth(rateRoot);
        // Stars are scaled as 76x72 and the animated image as 96x92 against the 720 px reference.
        sizeViewByRatio(rateOneStar, 76, 72);
        sizeViewByRatio(rateTwoStar, 76, 72);
        sizeViewByRatio(rateThreeStar, 76, 72);
        sizeViewByRatio(rateFourStar, 76, 72);
        sizeViewByRatio(rateFiveStar, 76, 72);
        sizeViewByRatio(rateAnimImage, 96, 92);

        rateAnim = AnimationUtils.loadAnimation(
                E(),
                R.anim.anim_rate);
        rateAnimImage.startAnimation(rateAnim);
    }

    /**
     * Example: a 720 px display gives a panel width of 648 px with a wrapped height.
     */
    public final void applyScreenWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (getDisplayMetrics2().widthPixels * 0.9);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    // Sizes the view relative to a 720px-wide reference screen, keeping its aspect ratio
    public final void sizeViewByRatio(View view, int widthRatio, int heightRatio) {
        // Example: on a 1080 px display with ratios 76 and 72, width = 1080 * 76 / 720 = 114 and
        // height = 114 * 72 / 76 = 108. Multiplying before dividing keeps the integer result from
        // losing the fraction early.
        int width = getDisplayMetrics2().widthPixels * widthRatio / 720;
        int height = width * heightRatio / widthRatio;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
    }

    /**
     * Called by every star case. Only a rating of 5 from those callers passes the check above 4
     * and enables store rating with the submit label, while 1 to 4 switch to the feedback label.
     */
    public final void setRating(int rate) {
        rating = rate;
        if (rating > 4) {
            canRateOnStore = true;
            submitText.setText(h0(R.string.text_rate_submit));
        } else {
            canRateOnStore = false;
            submitText.setText(h0(R.string.text_send_email_feedback));
        }
        // These view changes are one-way: no code resets the hint, the tutorial icon or the
        // animation once any star is picked.
        notSubmitBg.setVisibility(View.GONE);
        submitBg.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE);
        tutorialIcon.setVisibility(View.GONE);
        submitText.setTextColor(b0().getColor(R.color.color_top_bar));
        rateAnimImage.clearAnimation();
        rateAnimImage.setVisibility(View.GONE);
    }

    /**
     * From the submit handler, onRateStore only ever receives 5 and onFeedback receives 1 to 4.
     */
    public interface RateListener {
        void onFeedback(int rate);
        void onRateStore(int rate);
        void onRatingMissing();
    }

}
