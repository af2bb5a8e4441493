/*
 * Lists the device's audio tracks through MusicAdapter and hands a chosen track, with its trim
 * window, to an ExportListener. loadMusic fills the list only while the audio permission is held;
 * otherwise showList shows the permission message over an empty list. The host calls
 * onPermissionGranted after a grant and refreshList when this page is chosen again. Both reload
 * from the media store into musicList, the list the adapter reads. onDestroyView stops the
 * adapter's preview and cancels its ad.
 */
package evnevia;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;

import java.util.ArrayList;
import java.util.List;

import app.media.ExportListener;
import app.media.MusicItem;
import app.media.MusicLoader;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import utils.Prefs;

/**
 * The music screen's device page: the audio files of the device's media store, once the audio
 * permission is granted, previewed and trimmed in the list; Add hands the track's path, name,
 * duration and trim window to the screen's pick listener.
 */
public class MusicPickFragment extends Fragment implements MusicAdapter.OnMusicActionListener {
    private ExportListener pickListener;
    /**
     * Shared by reference with the adapter, so loadMusic changes it in place rather than replacing
     * it.
     */
    private final List<MusicItem> musicList = new ArrayList<>();
    private MusicAdapter adapter;
    private RecyclerView recyclerView;
    private TextView emptyText;

    public static MusicPickFragment newInstance(String tab, ExportListener pickListener) {
        MusicPickFragment fragment = new MusicPickFragment();
        Bundle args = new Bundle();
        // Only the tab name is kept across recreation.
        args.putString("tab_music", tab);
        fragment.setArguments(args);
        // As on the online page, the listener is not in the arguments: a page recreated from saved
        // state picks nothing.
        fragment.pickListener = pickListener;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_choose_music, container, false);
        recyclerView = v.findViewById(R.id.recycler_music_local);
        emptyText = v.findViewById(R.id.text_music_local_empty);
        // A new adapter is made with each view, but it always gets the same list instance.
        adapter = new MusicAdapter(getActivity(), musicList);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Without permission the list stays empty, and showList explains why.
        if (hasAudioPermission()) loadMusic();
        else showList();
        return v;
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            // Stops preview playback and cancels the adapter's ad when the list view goes away.
            adapter.stopPlayer();
            adapter.cancelAd();
        }
        super.onDestroyView();
    }

    /** The screen got the audio permission: the device's tracks can be listed now. */
    public void onPermissionGranted() {
        // adapter is null until onCreateView has run. A grant that arrives earlier is ignored
        // here, and onCreateView's own permission check loads the tracks instead.
        if (adapter != null) loadMusic();
    }

    /** Stops this page's preview (the other page was chosen) and lists the device's tracks again. */
    public void refreshList() {
        if (adapter == null) return;
        // -1 means nothing is previewing. findViewHolderForAdapterPosition returns null for a row
        // that is not laid out, so an off-screen playing row is not deselected here.
        if (adapter.playingPosition != -1) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(adapter.playingPosition);
            if (holder instanceof MusicAdapter.MusicViewHolder) ((MusicAdapter.MusicViewHolder) holder).deselect();
        }
        if (hasAudioPermission()) loadMusic();
    }

    /** First visits: points at the first track until the hint is dismissed. */
    public void showTutorialHint() {
        // The hint targets the first child view, so it needs an activity and at least one laid-out
        // row.
        if (getActivity() == null || recyclerView == null || recyclerView.getChildCount() == 0) return;
        new GuideView.Builder(getActivity())
                .setTitle(getString(R.string.tutorial_title_mobile))
                .setContentText(getString(R.string.tutorial_content_mobile))
                .setGravity(Gravity.center)
                .setDismissType(DismissType.anywhere)
                .setTargetView(recyclerView.getChildAt(0))
                .setGuideListener(view -> Prefs.saveInt("KEY_TUTORIAL", 3))
                .build()
                .show();
    }

    @Override
    public void onAdd(int position, int startTime, int endTime) {
        // Ignores a missing listener and any position outside the current list.
        if (pickListener == null || position < 0 || position >= musicList.size()) return;
        MusicItem item = musicList.get(position);
        pickListener.onExport(item.getName(), item.getName(), item.getDurationSeconds(), item.getPath(), startTime, endTime);
    }

    @Override
    public void onSelected(int position) {
    }

    private boolean hasAudioPermission() {
        // From Android 13 (TIRAMISU), reading audio needs READ_MEDIA_AUDIO; earlier releases use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        // Returns false while detached, because there is no context to check against.
        return getContext() != null && ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void loadMusic() {
        List<MusicItem> items = MusicLoader.loadLocalMusic(requireContext());
        // The playing position is reset before the list changes, because the old index would now
        // point at another track.
        adapter.playingPosition = -1;
        musicList.clear();
        // A null result from the loader leaves the list empty.
        if (items != null) musicList.addAll(items);
        showList();
    }

    private void showList() {
        adapter.notifyDataSetChanged();
        // The text shows only when the list is empty. Its message tells apart "no tracks on the
        // device" from "no permission".
        emptyText.setVisibility(musicList.isEmpty() ? View.VISIBLE : View.GONE);
        emptyText.setText(hasAudioPermission() ? R.string.msg_no_music_on_device : R.string.you_need_to_grant_storage_permission_for_the_app_to_work);
    }
}
