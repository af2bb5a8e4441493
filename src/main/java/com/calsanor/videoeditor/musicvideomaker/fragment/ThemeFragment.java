/*
 * Shows a horizontal row of border choices and passes a tapped choice to the hosting activity as
 * an effect selection. onAttach casts the host context to EffectListener, onCreateView inflates
 * the layout and binds mRecyclerView, and onViewCreated fills a BorderAdapter from listAssets
 * using the getAssetFolder folder. onItemClick sends getAction and the tapped item, either "none"
 * or an asset URL, to that listener. getAssetFolder and getAction are public and not final, so a
 * subclass can point the same row at another folder and effect type.
 */
package com.calsanor.videoeditor.musicvideomaker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsanor.videoeditor.musicvideomaker.R;

import java.io.IOException;
import java.util.ArrayList;

import app.adapter2.BorderAdapter;
import app.callback.ItemClickListener;
import app.effect.EffectListener;
import app.effect.EffectType;

/**
 * The theme menu's border row: "none", then the bundled border PNGs (assets border/border1.png,
 * border2.png ...); a tap sends ADD_OVERLAY_BORDER with the item's path to the host.
 */
public class ThemeFragment extends Fragment implements ItemClickListener {
    @BindView(R.id.recycler_list_border)
    public RecyclerView mRecyclerView;
    public EffectListener listener;
    public BorderAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement EffectListener, so
        // this fragment can only attach to such a host.
        listener = (EffectListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_toolbox_theme, container, false);
        // Binding fills mRecyclerView from rootView, and onViewCreated depends on it having run
        // first.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Position 0 is always "none", so each adapter position is one ahead of its file number:
        // position 2 is border2.png.
        adapter = new BorderAdapter(getContext(), listAssets(getContext(), getAssetFolder()));
        adapter.setHorizontalPadding(getResources().getDimensionPixelSize(R.dimen.tiny_space));
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    public String getAssetFolder() {
        return "border";
    }

    public EffectType getAction() {
        return EffectType.ADD_OVERLAY_BORDER;
    }

    @Override
    public void onItemClick(int position, View view, Object item) {
        // Taps are dropped while no listener is set.
        if (listener != null) {
            listener.onEffectSelected(getAction(), item);
        }
    }

    /**
     * "none" and file:///android_asset/<folder>/<folder>1.png ... as many as the folder holds, the
     * names the photo editor reads too.
     */
    public static ArrayList<String> listAssets(Context context, String folder) {
        ArrayList<String> items = new ArrayList<>();
        items.add("none");
        try {
            // Only the number of entries in the folder is used, not their names. Three entries
            // give none, then .../border1.png to .../border3.png. An IOException leaves just
            // "none".
            int count = context.getAssets().list(folder).length;
            for (int i = 1; i <= count; i++) {
                items.add("file:///android_asset/" + folder + "/" + folder + i + ".png");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return items;
    }
}
