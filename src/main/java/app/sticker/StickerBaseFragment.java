/*
 * Hands the result of k0 to ViewRecycler.recycleViewTree, then calls the superclass O0.
 */
package app.sticker;

import androidx.fragment.app.Fragment;

import app.ui.ViewRecycler;

public class StickerBaseFragment extends Fragment {
    @Override
    public void O0() {
        ViewRecycler.recycleViewTree(k0());
        super.O0();
    }
}
