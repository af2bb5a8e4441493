/*
 * Shows a sticker list as a three-column grid and reports taps to the host. A factory method fills
 * in the list, the background and the names, and for the cat-face variant the mode. onAttach takes
 * the host context as the click listener. onCreateView inflates the layout chosen by catFaceMode,
 * applies the background and binds a StickerGridAdapter. onItemClick then forwards the tapped
 * adapter item and its position to that listener.
 */
package app.sticker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.bazooka.networklibs.core.model.ListSticker;

public class StickerGridFragment extends StickerBaseFragment implements AdapterView.OnItemClickListener {

    public View rootView;
    public GridView gridView;

    public ListSticker sticker;
    public StickerClickListener listener;
    /**
     * Both factory methods overwrite this with the value they are given.
     */
    public int backgroundRes = ColorRes.lib_sticker_bg_sticker_common;
    public String[] names;

    public boolean catFaceMode;

    public static StickerGridFragment newInstance(ListSticker sticker, int backgroundRes, String[] names) {
        StickerGridFragment mFragment = new StickerGridFragment();
        mFragment.sticker = sticker;
        mFragment.backgroundRes = backgroundRes;
        mFragment.names = names;
        return mFragment;
    }

    /**
     * catFaceMode is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public static StickerGridFragment newInstanceWithCatFace(ListSticker sticker, int backgroundRes, String[] names, Boolean catFaceMode) {
        StickerGridFragment mFragment = new StickerGridFragment();
        mFragment.sticker = sticker;
        mFragment.backgroundRes = backgroundRes;
        mFragment.names = names;
        mFragment.catFaceMode = catFaceMode;
        return mFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement StickerClickListener fails here with a
            // RuntimeException instead of on the first tap.
            listener = (StickerClickListener) context;
        } catch (ClassCastException e) {
            throw new RuntimeException("Host activity must be implement OnStickerClickListenerLibSticker");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutRes = catFaceMode ? LayoutRes2.lib_sticker_fragment_list_sticker_catface : LayoutRes2.lib_sticker_fragment_list_sticker;
        rootView = inflater.inflate(layoutRes, container, false);
        rootView.setBackgroundResource(backgroundRes);

        // The grid has to be found before bindAdapter runs, because that method sets the adapter
        // on it.
        gridView = (GridView) rootView.findViewById(IdRes.grid_sticker_lib_sticker);

        gridView.setOnItemClickListener(this);
        gridView.setNumColumns(3);
        bindAdapter();

        return rootView;
    }

    public final void bindAdapter() {
        // Without a sticker list the grid gets no adapter, so it shows nothing and onItemClick
        // never fires.
        if (sticker != null) {
            StickerGridAdapter adapter;
            if (catFaceMode) {
                adapter = new StickerGridAdapter(s(), sticker, names, true);
            } else {
                adapter = new StickerGridAdapter(s(), sticker, names);
            }
            gridView.setAdapter(adapter);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read back from the grid's own adapter, which bindAdapter always sets as a
        // StickerGridAdapter.
        StickerGridAdapter adapter = (StickerGridAdapter) parent.getAdapter();
        if (listener != null) listener.onStickerClick(adapter.getItem(position), position);


    }
}
