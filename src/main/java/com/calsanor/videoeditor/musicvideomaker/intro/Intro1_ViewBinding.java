/*
 * Copies the tip layout's image, title and body views, looked up by id, into an Intro1's public
 * fields; unbind clears them again.
 */
package com.calsanor.videoeditor.musicvideomaker.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.click.c_2;

import com.calsanor.videoeditor.musicvideomaker.R;

public class Intro1_ViewBinding implements Unbinder {
    private Intro1 target;

    @UiThread
    public Intro1_ViewBinding(Intro1 target, View view) {
        this.target = target;


        target.ivTips = c_2.c(view, R.id.ivTip, "field 'ivTips'", ImageView.class);
        target.tvIntroTitle = c_2.c(view, R.id.tvIntroTitle, "field 'tvIntroTitle'", TextView.class);
        target.tvIntroBody = c_2.c(view, R.id.tvIntroBody, "field 'tvIntroBody'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read and nulled before the fields are cleared, so a second unbind finds
        // null and leaves everything untouched.
        Intro1 target = this.target;
        this.target = null;
        if (target != null) {
            target.ivTips = null;
            target.tvIntroTitle = null;
            target.tvIntroBody = null;
        }
    }
}
