/*
 * Fills IntroActivity's pager, indicator and three button fields by id from the given root view,
 * and keeps the activity so that unbind can null them.
 */
package com.calsanor.videoeditor.musicvideomaker.intro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import app.click.c_2;

import com.calsanor.videoeditor.musicvideomaker.R;

import me.relex.circleindicator.CircleIndicator;

public class IntroActivity_ViewBinding implements Unbinder {
    public IntroActivity target;

    @UiThread
    public IntroActivity_ViewBinding(IntroActivity target, View view) {
        this.target = target;

        target.vpTip = c_2.c(view, R.id.vpTip, "field 'vpTip'", ViewPager.class);
        target.indicatorTip = c_2.c(view, R.id.indicatorTip, "field 'indicatorTip'", CircleIndicator.class);
        target.tvSkip = c_2.c(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
        target.tvStart = c_2.c(view, R.id.tvStart, "field 'tvStart'", TextView.class);
        target.btn_tvStart = c_2.c(view, R.id.btn_tvStart, "field 'btn_tvStart'", TextView.class);
    }

    @Override
    public void unbind() {
        IntroActivity target = this.target;
        // Unlike the page bindings, a second unbind here throws IllegalStateException instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call fails the check above.
        this.target = null;

        target.vpTip = null;
        target.indicatorTip = null;
        target.tvSkip = null;
        target.tvStart = null;
        target.btn_tvStart = null;
    }
}
