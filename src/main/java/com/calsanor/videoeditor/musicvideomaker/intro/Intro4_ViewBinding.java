/*
 * Looks up the tip layout's three views by id for an Intro4 and keeps the target so that unbind
 * can clear those fields later.
 */
package com.calsanor.videoeditor.musicvideomaker.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.click.c_2;

import com.calsanor.videoeditor.musicvideomaker.R;

public class Intro4_ViewBinding implements Unbinder {
    private Intro4 target;

    @UiThread
    public Intro4_ViewBinding(Intro4 target, View view) {
        this.target = target;

        target.ivTips = c_2.c(view, R.id.ivTip, "field 'ivTips'", ImageView.class);
        target.tvIntroTitle = c_2.c(view, R.id.tvIntroTitle, "field 'tvIntroTitle'", TextView.class);
        target.tvIntroBody = c_2.c(view, R.id.tvIntroBody, "field 'tvIntroBody'", TextView.class);
    }

    @Override
    @UiThread
    public void unbind() {
        Intro4 target = this.target;
        // Returning early on a null target makes a repeated unbind a no-op, and the reference is
        // dropped before the fields, so the clearing runs only once.
        if (target == null) return;
        this.target = null;

        target.ivTips = null;
        target.tvIntroTitle = null;
        target.tvIntroBody = null;
    }
}
