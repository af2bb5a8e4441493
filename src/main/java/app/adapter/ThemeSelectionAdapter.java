/*
 * Shows a single-choice list of LanguageInfo entries, each with a name, a round flag icon and a
 * highlighted background for the chosen one. The constructor takes the first entry flagged
 * selected as selectedPosition, defaulting to 0. onBindViewHolder draws each row from its entry's
 * selected flag. A row click moves the flag from the old entry to the tapped one, rebinds both
 * rows and reports the tapped entry to the listener. The selected flags are the shared state,
 * changed in place in the caller's list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;

import app.databinding2.LanguageItemLayoutBinding;

import app.ui.list.ScaledViewHolder;

import app.util2.AppUtils;

import language.LanguageInfo;

public class ThemeSelectionAdapter extends RecyclerView.Adapter<ThemeSelectionAdapter.ThemeViewHolder> {
    public final ArrayList<LanguageInfo> items;
    public final Context context;
    public final OnItemSelectedListener listener;
    /**
     * Stays 0 when no entry is flagged selected. The click check below handles that case because
     * entry 0 is then not flagged.
     */
    public int selectedPosition = 0;

    public interface OnItemSelectedListener {
        void onItemSelected(LanguageInfo theme);
    }

    public ThemeSelectionAdapter(Context context, ArrayList<LanguageInfo> items, OnItemSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                selectedPosition = i;
                break;
            }
        }
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LanguageItemLayoutBinding binding = LanguageItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ThemeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
        LanguageInfo theme = items.get(position);
        holder.binding.nameText.setText(theme.getName());

        // The flag value is resolved to a drawable by AppUtils.resolveDrawable, then cropped to a
        // circle and shown with a cross-fade.
        Glide.with(context)
                .load(AppUtils.resolveDrawable(context, theme.getFlag()))
                .transform(new CircleCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.flagIcon);
        // Selection is read from the entry's own flag, not from selectedPosition, so the icon, the
        // background and the root's selected state all follow that flag.
        holder.binding.selectIcon.setSelected(theme.isSelected());
        if (theme.isSelected()) {
            holder.binding.rootLayout.setBackgroundResource(R.drawable.bg_btn_item);
        } else {
            holder.binding.rootLayout.setBackgroundResource(R.drawable.bg_item);
        }

        holder.binding.getRoot().setSelected(theme.isSelected());
        holder.bind(theme);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ThemeViewHolder extends ScaledViewHolder<LanguageInfo> {
        public final LanguageItemLayoutBinding binding;

        public ThemeViewHolder(LanguageItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(LanguageInfo theme) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getLayoutPosition();

                    // Acts when a different row is tapped, or when the tapped row is
                    // selectedPosition but not yet flagged, as at start with no flagged entry.
                    // Example: with selectedPosition 2, tapping row 5 unflags entry 2, flags entry
                    // 5, rebinds rows 2 and 5 and sets selectedPosition to 5.
                    if (position != selectedPosition || !items.get(position).isSelected()) {
                        int previousSelectedPosition = selectedPosition;

                        selectedPosition = position;
                        items.get(previousSelectedPosition).setSelected(false);
                        items.get(selectedPosition).setSelected(true);
                        notifyItemChanged(previousSelectedPosition);
                        notifyItemChanged(selectedPosition);
                        // The listener receives the entry captured when the row was bound.
                        listener.onItemSelected(theme);
                    }
                }
            });
        }
    }
}
