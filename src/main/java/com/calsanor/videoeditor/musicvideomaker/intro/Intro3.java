/*
 * Third intro page, built the same way as the other three: the shared tip layout, ButterKnife
 * binding, then the third image, title and body.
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

public class Intro3 extends Fragment {
    @BindView
    public ImageView ivTips;

    @BindView
    public TextView tvIntroTitle;
    @BindView
    public TextView tvIntroBody;


    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_tip, viewGroup, false);
        // The three @BindView fields are null until this call, and the calls below depend on it
        // having filled them.
        ButterKnife.bind(this, view);
        CommonUtils.loadImageWithPlaceholder(s(), ivTips, R.drawable.img_intro_3);

        // Both size arguments are 1080, the same 1080 by 1080 values that every intro page passes.
        AppUtils.setScaledLayout(ivTips, 1080, 1080);
        tvIntroTitle.setText(Objects.requireNonNull(s()).getResources().getString(R.string.intro_title3));
        tvIntroBody.setText(Objects.requireNonNull(s()).getResources().getString(R.string.intro_body3));
        return view;
    }
}
