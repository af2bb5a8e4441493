/*
 * Holds the editor's music menu. onClick either clears the pick and sends REMOVE_AUDIO, or
 * launches MusicActivity through musicLauncher. onMusicResult accepts only result code 103 with a
 * path. It then shows the pick's display name, or its name, and forwards the whole result Intent
 * to the host as ADD_AUDIO. showPicked keeps the label and the remove button in step.
 */
package com.calsanor.videoeditor.musicvideomaker.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.calsanor.videoeditor.musicvideomaker.activity.MusicActivity;

import app.effect.EffectListener;
import app.effect.EffectType;

/**
 * The editor's music menu: Add (or a tap on the picked name) opens MusicActivity, whose pick (result
 * code 103: path, name, displayName, start, end, duration) goes to the host as ADD_AUDIO with the
 * result Intent, and its name shows here; Remove sends REMOVE_AUDIO.
 */
public class MusicFragment extends Fragment {
    public static final int RESULT_MUSIC_PICKED = 103;

    public ImageView btnAddAudio;
    public ImageView imageRemove;
    public TextView textAddAudio;
    public EffectListener listener;
    private Unbinder unbinder;
    /**
     * Registered as a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> musicLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onMusicResult);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement EffectListener; any other host throws ClassCastException here.
        listener = (EffectListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_toolbox_music, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Each new view starts with the add hint and no remove button.
        showPicked(null);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    public void onClick(View view) {
        // Only the remove button clears the pick; any other clicked view opens the music picker.
        if (view.getId() == R.id.btnRemoveAudio) {
            showPicked(null);
            if (listener != null) listener.onEffectSelected(EffectType.REMOVE_AUDIO, null);
        } else {
            musicLauncher.launch(new Intent(getActivity(), MusicActivity.class));
        }
    }

    private void onMusicResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancel, a missing Intent or a result without a path changes nothing, here or in the
        // host.
        if (result.getResultCode() != RESULT_MUSIC_PICKED || data == null || data.getStringExtra("path") == null) return;
        String name = data.getStringExtra("displayName");
        // displayName is preferred for the label, with name as the fallback.
        showPicked(name != null ? name : data.getStringExtra("name"));
        if (listener != null) listener.onEffectSelected(EffectType.ADD_AUDIO, data);
    }

    /** The picked track's name with the remove button, or the add hint without it. */
    private void showPicked(@Nullable String name) {
        // Before the views are bound there is nothing to update, so the method returns.
        if (textAddAudio == null) return;
        textAddAudio.setText(name != null ? name : getString(R.string.text_add_music));
        imageRemove.setVisibility(name != null ? View.VISIBLE : View.GONE);
    }
}
