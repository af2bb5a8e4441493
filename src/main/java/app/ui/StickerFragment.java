/*
 * Shows a sticker set as a three-column grid and reports taps to the host activity. A factory
 * method fills the fields, onAttach takes the host as the listener, onCreateView inflates one of
 * two layouts, finds the grid and fills it through populateGrid, and onItemClick passes the tapped
 * adapter item and its position to the listener.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.bazooka.networklibs.core.model.ListSticker;

/**
 * A fragment that shows stickers in a GridView. Caller should use the
 * newInstance methods and then play around with the returned fragment.
 */
public class StickerFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public GridView gridView;
    public OnStickerClickListener listener;
    public View rootView;

    //sticker data. Keep null in case we use default values.
    public ListSticker sticker;
    public int backgroundRes = ColorIds.defaultColor;
    public boolean compactLayout;

    // Maintains a sticker path
    public String[] paths;


    /**
     * Sets the fields directly rather than through an arguments Bundle, so a fragment the
     * framework re-creates later has a null sticker, backgroundRes back at defaultColor and
     * compactLayout false.
     */
    public static StickerFragment newInstance(ListSticker sticker, int backgroundRes, String[] paths) {
        StickerFragment stickerFragment = new StickerFragment();
        stickerFragment.sticker = sticker;
        stickerFragment.backgroundRes = backgroundRes;
        stickerFragment.paths = paths;
        return stickerFragment;
    }

    /**
     * @param compactLayout selects the alternative layout and adapter
     * @return the new fragment
     */
    public static StickerFragment newInstanceWithFlag(ListSticker sticker, int
            backgroundRes, String[] paths, Boolean compactLayout) {
        StickerFragment stickerFragment = new StickerFragment();
        stickerFragment.sticker = sticker;
        stickerFragment.backgroundRes = backgroundRes;
        stickerFragment.paths = paths;
        // Unboxing the Boolean here throws NullPointerException when null is passed.
        stickerFragment.compactLayout = compactLayout;
        return stickerFragment;
    }


    public final void populateGrid() {
        // With no sticker data the grid keeps no adapter and shows nothing; gridView must already
        // be set by onCreateView, or the next line throws.
        if (sticker == null) return;

        StickerAdapter adapter = compactLayout ? new StickerAdapter(getActivity(), sticker, paths, true) : new StickerAdapter(getActivity(), sticker, paths);

        gridView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity arrives as the context, so it must implement
            // OnStickerClickListener; otherwise the failed cast is rethrown as a RuntimeException.
            listener = (OnStickerClickListener) context;
        } catch (ClassCastException e) {
            throw new RuntimeException("Host activity must be implement OnStickerClickListenerLibSticker");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // compactLayout picks layoutHeader, else layoutRow, and the same flag chooses the adapter
        // in populateGrid; attachToRoot is false because the fragment manager adds the returned
        // view itself.
        rootView = inflater.inflate(compactLayout ? LayoutIds.layoutHeader : LayoutIds.layoutRow, container, false);
        rootView.setBackgroundResource(backgroundRes);
        gridView = ((GridView) rootView.findViewById(ViewIds.gridViewId));
        gridView.setOnItemClickListener(this);
        gridView.setNumColumns(3);
        // Runs last because it needs gridView, which is found just above.
        populateGrid();
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerAdapter adapter = (StickerAdapter) parent.getAdapter();
        // The adapter is set only by populateGrid, so the cast holds; the item is taken by the
        // same position given to the listener.
        if (listener != null) listener.onStickerClick(adapter.getItem(position), position);

    }
}
