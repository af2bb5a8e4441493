/*
 * Assigns an Intro2's three view fields from the tip layout by id. It keeps no reference to the
 * target, so its unbind has nothing to clear and does nothing.
 */
package com.calsanor.videoeditor.musicvideomaker.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.click.c_2;

import com.calsanor.videoeditor.musicvideomaker.R;

public class Intro2_ViewBinding implements Unbinder {
    @UiThread
    public Intro2_ViewBinding(Intro2 target, View view) {


        target.ivTips = c_2.c(view, R.id.ivTip, "field 'ivTips'", ImageView.class);
        target.tvIntroTitle = c_2.c(view, R.id.tvIntroTitle, "field 'tvIntroTitle'", TextView.class);
        target.tvIntroBody = c_2.c(view, R.id.tvIntroBody, "field 'tvIntroBody'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
