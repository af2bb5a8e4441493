package firstopen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.adapter.ThemeSelectionAdapter;
import app.databinding2.FragmentLanguage2Binding;
import app.support.LanguageUtils;
import utils.Prefs;

/**
 * The first-open step that SplashActivity shows once: the language choice on fragment_language2,
 * with the same list, adapter and saved key ("language") as LanguageActivity. The change button
 * saves the choice and reports onFinished; the listener moves on.
 */
public class AdDisplayHelper {

    public interface Listener {
        void onFinished();
    }

    public static Fragment newFragment(Listener listener) {
        FirstOpenLanguageFragment fragment = new FirstOpenLanguageFragment();
        fragment.listener = listener;
        return fragment;
    }

    public static class FirstOpenLanguageFragment extends Fragment {
        public Listener listener;
        public FragmentLanguage2Binding binding;
        // Starts as the saved language, so change without a tap keeps it.
        public String selectedLanguage = LanguageUtils.getSavedLanguage();

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_language2, container, false);
            // There is nothing to go back to before the first choice, and this step shows no ad.
            binding.imbFragmentLanguageBack.setVisibility(View.GONE);
            binding.shimmerNativeAd.setVisibility(View.GONE);
            binding.rvLanguage.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            binding.rvLanguage.setAdapter(new ThemeSelectionAdapter(getContext(), LanguageUtils.buildLanguageList(), language -> selectedLanguage = language.getCode()));
            binding.imbFragmentLanguageChange.setOnClickListener(v -> {
                Prefs.putString("language", selectedLanguage);
                if (listener != null) {
                    listener.onFinished();
                }
            });
            return binding.getRoot();
        }
    }
}
