/*
 * Builds the first page of the intro pager: it inflates the shared tip layout, lets ButterKnife
 * fill the three view fields, then puts the first intro image, title and body into them.
 */
package com.calsanor.videoeditor.musicvideomaker.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.util2.AppUtils;

import java.util.Objects;

import app.ui.CommonUtils;

public class Intro1 extends Fragment {
    /**
     * Intro1_ViewBinding sets this from R.id.ivTip; it is null until onCreateView binds the view.
     */
    @BindView
    public ImageView ivTips;
    @BindView
    public TextView tvIntroTitle;
    @BindView
    public TextView tvIntroBody;


    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_tip, viewGroup, false);
        // This must run before the lines below, which all read the bound fields and would throw
        // NullPointerException on null ones.
        ButterKnife.bind(this, view);
        CommonUtils.loadImageWithPlaceholder(s(), ivTips, R.drawable.img_intro_1);
        AppUtils.setScaledLayout(ivTips, 1080, 1080);
        tvIntroTitle.setText(Objects.requireNonNull(s()).getResources().getString(R.string.intro_title1));
        tvIntroBody.setText(Objects.requireNonNull(s()).getResources().getString(R.string.intro_body1));
        return view;
    }
}
