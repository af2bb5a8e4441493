/*
 * Binds a list of image paths to horizontal border tiles. Each row draws a background, loads its
 * border image through Glide with rounded corners, and shows a mark on the selected row.
 * selectedPosition is the only selection state. A row click moves it, refreshes the old and new
 * rows, then reports the click to the optional listener.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.callback.ItemClickListener;
import app.ui.CommonUtils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BorderAdapter extends RecyclerView.Adapter<BorderAdapter.BorderViewHolder> {

    public LayoutInflater inflater;
    public List<String> items;
    public ItemClickListener listener;
    public Context context;
    public int horizontalPadding = 0;
    /**
     * -1 means no row is marked; any other value shows the mark on that row when it is bound.
     */
    public int selectedPosition = -1;
    /**
     * The default of 10 is replaced in the constructor by 7 dp converted to pixels for the
     * context's display.
     */
    public int cornerRadius = 10;

    public BorderAdapter(Context context, List<String> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.cornerRadius = (int) CommonUtils.dpToPx(7.0F, this.context);
    }

    /**
     * Skips both Glide caches, so every bind reloads from the source. placeholder and fallback use
     * resId, while error uses transitionId. The second apply center-crops and rounds corners by
     * cornerRadius, after a fade-in transition is set.
     */
    public final void loadThumbnail(Context context, ImageView imageView, Object url,
                               int transitionId, int resId) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .placeholder(resId)
                .error(transitionId)
                .fallback(resId);
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url).apply(options);

        builder = builder.transition(GenericTransitionOptions.with(R.anim.anim_fade_in));
        builder
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(cornerRadius)))
                .into(imageView);
    }

    @Override
    public void onBindViewHolder(final BorderViewHolder holder, int position) {
        // Padding is set on every bind since recycled holders keep whatever padding they last had.
        holder.getContainer().setPadding(horizontalPadding, 0, horizontalPadding, 0);
        final String item = items.get(position);

        holder.getSelectedMark().setVisibility(selectedPosition != position ? View.GONE : View.VISIBLE);
        // Any item whose string contains none gets the empty background. Others alternate by
        // position parity: rows 0 and 2 get bkg_theme, rows 1 and 3 get bkg_theme_two.
        if(!item.contains("none")) {
            holder.getThumbImage().setImageResource(position % 2 == 0 ?  R.drawable.bkg_theme : R.drawable.bkg_theme_two);
        } else
            holder.getThumbImage().setImageResource(R.drawable.mylibsutil_bg_null);
        // The border image is requested for every item, including none items, on top of the
        // background set above.
        loadThumbnail(context, holder.getBorderImage(), item,
                R.drawable.mylibsutil_bg_null, R.drawable.mylibsutil_bg_null);

        holder.getContainer().setOnClickListener(view -> {
            // Uses the position captured at bind time. The old and new rows are both passed to
            // notifyItemChanged before selectedPosition changes.
            if (selectedPosition != position) {
                notifyItemChanged(selectedPosition);
                notifyItemChanged(position);
                selectedPosition = position;
            }
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), holder.getContainer(), item);
                // With a listener set, selectedPosition is overwritten with
                // holder.getAdapterPosition() after the callback returns.
                selectedPosition = holder.getAdapterPosition();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void onPositionSelected(int position) {

    }

    @Override
    public BorderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to parent; RecyclerView attaches them itself.
        View view = inflater.inflate(R.layout.item_list_border_horizontal, parent, false);
        return new BorderViewHolder(view);
    }

    /**
     * Takes effect only for rows bound afterwards; rows already on screen keep their old padding
     * until rebound.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views from item_list_border_horizontal, so binds avoid repeated
     * findViewById lookups.
     */
    public static class BorderViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectedMark, thumbImage, borderImage;
        public RelativeLayout container;

        public BorderViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            selectedMark = itemView.findViewById(R.id.isItem);
            thumbImage = itemView.findViewById(R.id.thumb_girl);
            borderImage = itemView.findViewById(R.id.thumb_border);
        }

        public RelativeLayout getContainer() {
            return container;
        }

        public ImageView getSelectedMark() {
            return selectedMark;
        }

        public ImageView getThumbImage() {
            return thumbImage;
        }

        public ImageView getBorderImage() {
            return borderImage;
        }
    }

}
