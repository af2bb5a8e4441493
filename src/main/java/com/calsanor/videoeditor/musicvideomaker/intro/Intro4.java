/*
 * Last of the four intro pages: it inflates the shared tip layout, binds its views through
 * ButterKnife and sets the fourth image, title and body. IntroActivity shows its start button when
 * this last page is current.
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

public class Intro4 extends Fragment {
    @BindView
    public ImageView ivTips;

    /**
     * Intro4_ViewBinding sets this from R.id.tvIntroTitle.
     */
    @BindView
    public TextView tvIntroTitle;

    @BindView
    public TextView tvIntroBody;

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_tip, viewGroup, false);
        ButterKnife.bind(this, view);
        CommonUtils.loadImageWithPlaceholder(s(), ivTips, R.drawable.img_intro_4);
        AppUtils.setScaledLayout(ivTips, 1080, 1080);
        // If s() is null, requireNonNull throws here instead of getResources being called on null.
        tvIntroTitle.setText(Objects.requireNonNull(s()).getResources().getString(R.string.intro_title4));
        tvIntroBody.setText(Objects.requireNonNull(s()).getResources().getString(R.string.intro_body4));
        return view;
    }
}
