/*
 * Shows a list of image paths as numbered thumbnails that the user can reorder or remove. A long
 * press on a thumbnail asks the TouchHelper to start a drag. items is the caller's own list, while
 * original is a snapshot taken in setItems, so resetItems can rewrite items in place from that
 * snapshot. Row numbers are position plus one and are rebound after each move or removal.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.drag.helper.TouchHelper;
import app.ui.CommonUtils;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.SortViewHolder> {

    public List<String> items = new ArrayList<>();
    /**
     * A copy of the list as setItems received it, for resetItems.
     */
    public List<String> original = new ArrayList<>();
    public Context context;
    public TouchHelper listener;

    public SortAdapter(Context context, TouchHelper listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SortViewHolder holder, int position) {
        final String item = items.get(position);
        // Both Glide caches are skipped, so thumbnails are decoded again on each bind.
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        builder = builder.load(item);
        builder = builder.thumbnail(1f);
        builder = builder.transition(GenericTransitionOptions.with(R.anim.anim_fade_in));
        builder
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
                .into(holder.thumbnail);

        // Numbering is one-based, so position 0 shows 1.
        holder.label.setText("" + (position + 1));
    }

    @NonNull
    @Override
    public SortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false);
        return new SortViewHolder(view, listener, context, items);
    }

    public void setItems(List<String> items) {
        // The caller's list is kept, not copied, so the reorder moveItem expects is made on this
        // same list.
        this.items = items;
        original = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * The list itself was already reordered by the caller; the rows follow and are renumbered
     * (with a payload, so a row being dragged keeps its holder).
     */
    public void moveItem(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
        // Moving from 2 to 5 rebinds rows 2 through 5: start is min(2,5)=2 and count is |2-5|+1=4.
        notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1, "number");
    }

    public void removeItem(int position) {
        // Also removes from the caller's list. After removing row 1 of five, rows 1 to 3 of the
        // four left are rebound so their numbers close the gap. An out-of-range position throws
        // from List.remove.
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    /**
     * Puts the list back as setItems last gave it, undoing moves and removals since.
     */
    public void resetItems() {
        // Because items is the caller's list, this also rewrites the caller's list, which must
        // therefore be mutable.
        items.clear();
        items.addAll(original);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SortViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView label;
        public RelativeLayout layoutRoot;
        public SortViewHolder(View itemView, TouchHelper listener, Context context, List<String> items) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imageItem_item_sort);
            label = itemView.findViewById(R.id.txt_item_sort);
            layoutRoot = itemView.findViewById(R.id.layoutRoot_item_sort);

            // Sizes the root once per holder through CommonUtils.setViewWidthRatio with 250.
            CommonUtils.setViewWidthRatio(layoutRoot, 250);
            thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press is consumed only when a TouchHelper exists; with none it
                    // returns false and normal handling continues.
                    if(listener != null) {
                        listener.onStartDrag(SortViewHolder.this);
                        return true;
                    }
                    return false;
                }
            });
        }
    }
}
