/*
 * Drives an adjustment panel made of a seek bar, a reset button and five mode buttons, and
 * forwards every change to a PanelListener. bindViews finds the views inside the given layout and
 * wires them to this object. Each button gets a touch listener that dims it while pressed and
 * calls onClick on release. Buttons report code 0 for reset and 1 to 5 for the modes, and seek bar
 * moves report the raw progress. Visibility and progress changes are handed to UiHelper.postAction
 * and applied in its onClosed callback.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.res.AnimRes;
import app.res.ViewIds;
import callbacks.PanelListener;
import app.ui.UiHelper;
import libs.photoeditor.ui.activity.PhotoEditorActivity;
import app.callback.BaseAdListener;

public class AdjustPanel implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public PhotoEditorActivity activity;
    /**
     * Holds the adjust layout found inside the layout passed to the constructor, not that layout
     * itself.
     */
    public RelativeLayout container;
    public SeekBar seekBar;

    public TextView progressLabel;

    public ImageView mode5Button;
    public ImageView resetButton;
    public ImageView mode1Button;
    public ImageView mode2Button;
    public ImageView mode3Button;
    public ImageView mode4Button;

    /**
     * Must be set through setListener before any button is released or the progress changes,
     * because onClick and onProgressChanged call it without a null check.
     */
    public PanelListener listener;
    /**
     * Also decides whether progressLabel is looked up at all; when false the label stays null and
     * is never written.
     */
    public boolean showLabel = false;

    public AdjustPanel(PhotoEditorActivity activity, RelativeLayout container, boolean showLabel) {
        this.activity = activity;
        this.showLabel = showLabel;
        bindViews(container);
    }

    public void bindViews(View parent) {
        container = parent.findViewById(ViewIds.adjustLayout);
        container.setOnClickListener(this);

        seekBar = container.findViewById(ViewIds.adjustSeekBar);
        seekBar.setOnSeekBarChangeListener(this);

        mode5Button = container.findViewById(ViewIds.adjustMode5Button);
        resetButton = container.findViewById(ViewIds.adjustResetButton);
        mode1Button = container.findViewById(ViewIds.adjustMode1Button);
        mode2Button = container.findViewById(ViewIds.adjustMode2Button);
        mode3Button = container.findViewById(ViewIds.adjustMode3Button);
        mode4Button = container.findViewById(ViewIds.adjustMode4Button);

        if (showLabel) {
            progressLabel = container.findViewById(ViewIds.adjustProgressText);
        }

        setTouchFeedback(mode5Button);
        setTouchFeedback(resetButton);
        setTouchFeedback(mode1Button);
        setTouchFeedback(mode2Button);
        setTouchFeedback(mode3Button);
        setTouchFeedback(mode4Button);
    }

    /**
     * The listener returns true for every event, so it consumes the whole gesture; that is why
     * ACTION_UP calls onClick directly instead of relying on the view's own click handling. The
     * release fires onClick wherever the finger ends up, while ACTION_CANCEL only restores full
     * opacity.
     */
    public void setTouchFeedback(final View v) {
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setAlpha(0.7f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    onClick(v);   // use button click fuction;
                    v.setAlpha(1f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setAlpha(1f);
                }
                return true;
            }
        });
    }

    public void setListener(PanelListener listener) {
        this.listener = listener;
    }

    /**
     * Returns without doing anything when the container already has the requested visibility, so
     * repeated calls do not replay the fade. Only VISIBLE fades in and only GONE fades out;
     * INVISIBLE, or any call with animate false, just switches visibility.
     */
    public void setVisibilityAnimated(final int visibility, final boolean animate) {
        UiHelper.getInstance().postAction(new BaseAdListener() {
            @Override
            public void onClosed() {
                if (visibility == container.getVisibility()) {
                    return;
                }

                container.setVisibility(visibility);

                if (animate) {
                    Animation anim = null;
                    if (visibility == View.VISIBLE) {
                        anim = AnimationUtils.loadAnimation(activity, AnimRes.fadeIn);
                        container.startAnimation(anim);
                    } else if (visibility == View.GONE) {
                        anim = AnimationUtils.loadAnimation(activity, AnimRes.fadeOut);
                        container.startAnimation(anim);
                    }
                }
            }
        });
    }

    /**
     * Moves the seek bar from code. If the value actually changes, the resulting onProgressChanged
     * still forwards it to the listener and the label.
     */
    public void setProgress2(final int progress2) {
        UiHelper.getInstance().postAction(new BaseAdListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClosed() {
                if (seekBar != null) {
                    seekBar.setProgress(progress2);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.adjustMode5Button) {
            listener.onButtonClicked(5);
        } else if (v.getId() == ViewIds.adjustResetButton) {
            // Reset reports code 0 and then returns the bar to 0. If the bar was elsewhere, this
            // also produces onProgress(0) through onProgressChanged.
            listener.onButtonClicked(0);

            if (seekBar != null) {
                seekBar.setProgress(0);
            }
        } else if (v.getId() == ViewIds.adjustMode1Button) {
            listener.onButtonClicked(1);
        } else if (v.getId() == ViewIds.adjustMode2Button) {
            listener.onButtonClicked(2);
        } else if (v.getId() == ViewIds.adjustMode3Button) {
            listener.onButtonClicked(3);
        } else if (v.getId() == ViewIds.adjustMode4Button) {
            listener.onButtonClicked(4);
        }

    }

    /**
     * Forwards every change to the listener, whether it comes from the user or from setProgress.
     * With showLabel set, a progress of 40 shows as 40 %.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.seekBar != null) {
            listener.onProgress(progress);

            if (showLabel) {
                progressLabel.setText("" + progress + " %");
            }
        }
    }

    /**
     * Touch start and stop need no handling, because only the progress value is reported.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
