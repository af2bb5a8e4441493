/*
 * Second intro page: it uses the same shared tip layout as the other pages, has ButterKnife fill
 * its fields, then sets the second image, title and body resources.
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

public class Intro2 extends Fragment {
    @BindView
    public ImageView ivTips;

    @BindView
    public TextView tvIntroTitle;

    @BindView
    public TextView tvIntroBody;

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_tip, viewGroup, false);
        ButterKnife.bind(this, view);
        CommonUtils.loadImageWithPlaceholder(s(), ivTips, R.drawable.img_intro_2);

        AppUtils.setScaledLayout(ivTips, 1080, 1080);
        // Objects.requireNonNull throws a NullPointerException when s() returns null, which ends
        // onCreateView before any text is set.
        tvIntroTitle.setText(Objects.requireNonNull(s()).getResources().getString(R.string.intro_title2));
        tvIntroBody.setText(Objects.requireNonNull(s()).getResources().getString(R.string.intro_body2));

        return view;
    }
}
