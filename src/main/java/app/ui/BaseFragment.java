/*
 * Hands the fragment's view tree to ViewRecycler when that view is destroyed.
 */
package app.ui;

import androidx.fragment.app.Fragment;


public class BaseFragment extends Fragment {


    @Override
    public void onDestroyView() {
        ViewRecycler.recycleViewTree(getView());
        super.onDestroyView();
    }
}
