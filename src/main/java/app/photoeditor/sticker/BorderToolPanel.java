/*
 * Binds the border tool's controls inside the parent layout and turns input into
 * BorderToolListener calls. The six image buttons send option codes 0 to 5 through
 * onBorderOptionSelected. The seek bar sends its progress through onBorderSizeChanged and, when
 * enabled, to a percent label. A custom touch listener detects button presses and calls onClick
 * itself, while setVisibility2 and setProgress2 defer their work through UiHelper.postAction. The
 * listener must be set before the first touch or progress change, because onClick and
 * onProgressChanged call it without a null check.
 */
package app.photoeditor.sticker;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.AnimationIds;
import app.core.ViewIds;
import app.photoeditor.ui.listener.BorderToolListener;
import app.callback.BaseAdListener;
import app.ui.UiHelper;
import libs.photoeditor.ui.activity.PhotoEditorActivity;

public class BorderToolPanel implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public PhotoEditorActivity activity;
    public RelativeLayout layout;
    public SeekBar seekBar;
    public TextView valueLabel;
    public ImageView colorButton, borderNoneButton, border1Button, border2Button, border3Button, border4Button;
    /**
     * Set in the constructor before bindViews. It decides both whether valueLabel is looked up and
     * whether onProgressChanged writes to it, so the label is never touched when it was not bound.
     */
    public boolean showLabel = false;
    public BorderToolListener listener;

    public BorderToolPanel(PhotoEditorActivity activity, RelativeLayout parentLayout, boolean showLabel) {
        this.activity = activity;
        this.showLabel = showLabel;
        bindViews(parentLayout);
    }

    /**
     * These static accessors let the anonymous callbacks in setVisibility2 and setProgress2 reach
     * this panel's views through BorderToolPanel.this.
     */
    public static RelativeLayout getLayout(BorderToolPanel panel) {
        return panel.layout;
    }

    public static PhotoEditorActivity getActivity(BorderToolPanel panel) {
        return panel.activity;
    }

    public static SeekBar getSeekBar(BorderToolPanel panel) {
        return panel.seekBar;
    }

    public void bindViews(View parenLayout) {
        layout = (RelativeLayout) parenLayout.findViewById(ViewIds.layoutParentBlur);
        // Taps on the panel background reach onClick, but the layout's id matches none of the
        // button branches, so they are absorbed with no effect.
        layout.setOnClickListener(this);

        seekBar = (SeekBar) layout.findViewById(ViewIds.seekBarToolsPhoto);
        seekBar.setOnSeekBarChangeListener(this);

        colorButton = (ImageView) layout.findViewById(ViewIds.btnColor);
        borderNoneButton = (ImageView) layout.findViewById(ViewIds.btnBorder_none);
        border1Button = (ImageView) layout.findViewById(ViewIds.btnBorder_1);
        border2Button = (ImageView) layout.findViewById(ViewIds.btnBorder_2);
        border3Button = (ImageView) layout.findViewById(ViewIds.btnBorder_3);
        border4Button = (ImageView) layout.findViewById(ViewIds.btnBorder_4);

        if (showLabel) {
            valueLabel = (TextView) layout.findViewById(ViewIds.text_seekbar);
        }

        setupTouch(colorButton);
        setupTouch(borderNoneButton);
        setupTouch(border1Button);
        setupTouch(border2Button);
        setupTouch(border3Button);
        setupTouch(border4Button);
    }

    public void setupTouch(final View button) {
        // Returning true from onTouch consumes every event, so the view's own click handling never
        // runs and ACTION_UP is the only place a press becomes an onClick call. The press fires on
        // release even if the finger slid off the button, while ACTION_CANCEL restores full
        // opacity without firing.
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    button.setAlpha(0.7f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    onClick(button);
                    button.setAlpha(1.0f);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    button.setAlpha(1.0f);
                }

                return true;
            }
        });
    }

    public void setListener(BorderToolListener listener) {
        this.listener = listener;
    }

    public void setVisibility2(final int visibility, final boolean showAni) {
        UiHelper.getInstance().postAction(new BaseAdListener() {
            @Override
            public void onClosed() {
                // Returning early when the layout already has the requested visibility keeps a
                // repeated call from replaying the slide animation.
                if (visibility == getLayout(BorderToolPanel.this).getVisibility()) {
                    return;
                }

                getLayout(BorderToolPanel.this).setVisibility(visibility);

                if (!showAni) {
                    return;
                }

                // Only VISIBLE and GONE are animated; INVISIBLE is applied with no animation.
                if (visibility == View.VISIBLE) {
                    final Animation in = AnimationUtils.loadAnimation(getActivity(BorderToolPanel.this), AnimationIds.libphotoeditor_slide_in_bottom);
                    getLayout(BorderToolPanel.this).startAnimation(in);
                } else if (visibility == View.GONE) {
                    final Animation out = AnimationUtils.loadAnimation(getActivity(BorderToolPanel.this), AnimationIds.libphotoeditor_slide_out_bottom);
                    getLayout(BorderToolPanel.this).startAnimation(out);
                }
            }
        });
    }

    public void setProgress2(final int progress) {
        UiHelper.getInstance().postAction(new BaseAdListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClosed() {
                if (null != getSeekBar(BorderToolPanel.this)) {
                    // Setting progress here also reaches onProgressChanged when the value changes,
                    // so the listener and label update as if the user had dragged the bar.
                    getSeekBar(BorderToolPanel.this).setProgress(progress);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Option codes are 5 for the colour button, 0 for none and 1 to 4 for the borders; any
        // other id, such as the panel layout's, is ignored.
        if (id == ViewIds.btnColor) {
            listener.onBorderOptionSelected(5);
        } else if (id == ViewIds.btnBorder_none) {
            listener.onBorderOptionSelected(0);
            // Resetting the bar to 0 after choosing no border also triggers onProgressChanged when
            // progress was not already 0. The listener then receives onBorderSizeChanged(0) right
            // after onBorderOptionSelected(0).
            if (null != seekBar) {
                seekBar.setProgress(0);
            }
        } else if (id == ViewIds.btnBorder_1) {
            listener.onBorderOptionSelected(1);
        } else if (id == ViewIds.btnBorder_2) {
            listener.onBorderOptionSelected(2);
        } else if (id == ViewIds.btnBorder_3) {
            listener.onBorderOptionSelected(3);
        } else if (id == ViewIds.btnBorder_4) {
            listener.onBorderOptionSelected(4);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressChanged(SeekBar v, int progressValue, boolean fromGesture) {
        // fromGesture is not checked, so programmatic changes notify the listener just like drags;
        // for example, progress 35 gives onBorderSizeChanged(35) and the label "35 %".
        if (null != seekBar) {
            listener.onBorderSizeChanged(progressValue);
            if (showLabel) {
                valueLabel.setText(progressValue + " %");
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
