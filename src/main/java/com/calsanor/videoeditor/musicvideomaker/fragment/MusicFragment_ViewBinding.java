/*
 * Wires three views of a music panel into a MusicFragment: each view is found by id under the
 * given root, cast, stored in a fragment field and given a click listener that forwards to the
 * fragment's onClick. The same views are also kept in this object's fields so that unbind can
 * later detach those listeners, while the fragment's own fields stay set.
 */
package com.calsanor.videoeditor.musicvideomaker.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsanor.videoeditor.musicvideomaker.R;

public class MusicFragment_ViewBinding implements Unbinder {
    public View removeAudioView;
    public View addAudioView;
    public View audioPickedView;

    @UiThread
    public MusicFragment_ViewBinding(final MusicFragment musicFragment, View view) {
        // findRequiredView throws when the id is absent, and the quoted text only names the field
        // and method in that error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.btnRemoveAudio, "field 'imageRemove' and method 'onClick'");
        musicFragment.imageRemove = Utils.castView(findRequiredView, R.id.btnRemoveAudio, "field 'imageRemove'", ImageView.class);
        View view2 = findRequiredView;
        this.removeAudioView = findRequiredView;
        // DebouncingOnClickListener drops a click that comes right after another one, so a rapid
        // double tap reaches onClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                musicFragment.onClick(v);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_add_audio, "field 'btnAddAudio' and method 'onClick'");
        musicFragment.btnAddAudio = Utils.castView(findRequiredView2, R.id.btn_add_audio, "field 'btnAddAudio'", ImageView.class);
        View view3 = findRequiredView2;
        this.addAudioView = findRequiredView2;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                musicFragment.onClick(v);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.text_audio_picked, "field 'textAddAudio' and method 'onClick'");
        musicFragment.textAddAudio = Utils.castView(findRequiredView3, R.id.text_audio_picked, "field 'textAddAudio'", TextView.class);
        View view4 = findRequiredView3;
        this.audioPickedView = findRequiredView3;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                musicFragment.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing the listeners drops the anonymous listeners' hold on the fragment; the three
        // fields are set in the constructor, so this relies on the constructor having completed.
        removeAudioView.setOnClickListener(null);
        addAudioView.setOnClickListener(null);
        audioPickedView.setOnClickListener(null);
    }
}
