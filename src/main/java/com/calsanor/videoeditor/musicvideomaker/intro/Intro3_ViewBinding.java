/*
 * Fills an Intro3's image, title and body fields from the tip layout by id. Unbind is empty and no
 * target is stored, so the fields keep their views.
 */
package com.calsanor.videoeditor.musicvideomaker.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.click.c_2;

import com.calsanor.videoeditor.musicvideomaker.R;

public class Intro3_ViewBinding implements Unbinder {
    @UiThread
    public Intro3_ViewBinding(Intro3 target, View view) {

        target.ivTips = c_2.c(view, R.id.ivTip, "field 'ivTips'", ImageView.class);
        target.tvIntroTitle = c_2.c(view, R.id.tvIntroTitle, "field 'tvIntroTitle'", TextView.class);
        target.tvIntroBody = c_2.c(view, R.id.tvIntroBody, "field 'tvIntroBody'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
