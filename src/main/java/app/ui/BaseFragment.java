package app.ui;

import androidx.fragment.app.Fragment;

import util.ViewUtils;

public class BaseFragment extends Fragment {


    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView so the view is released first.
        ViewUtils.releaseView(getView());
        super.onDestroyView();
    }
}
