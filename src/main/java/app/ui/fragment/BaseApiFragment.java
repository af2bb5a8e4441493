/*
 * Fragment base that passes its view tree to ViewRecycler.recycleViewTree before the standard view
 * teardown, and gives subclasses the EffectService obtained from RestClient.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;

import com.bazooka.networklibs.core.network.RestClient;

import app.effect.EffectService;

import app.ui.ViewRecycler;

public class BaseApiFragment extends Fragment {

    @Override
    public void onDestroyView() {
        ViewRecycler.recycleViewTree(getView());
        super.onDestroyView();
    }

    public EffectService getEffectService() {
        return (EffectService) RestClient.getInstance(EffectService.class).getCustomService();
    }
}
