/*
 * Shows a reorderable list of image paths, each row with its thumbnail and its 1-based number.
 * setItems swaps in the caller's list and redraws. Each view holder resizes its root once, when it
 * is created, and starts a drag through the DragStartListener when its image is long-pressed. The
 * list is kept by reference, so the caller and this adapter share the same list object.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import drag.DragStartListener;

import util.FileUtils;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.SortViewHolder> {
    public Context context;
    public List<String> items = new ArrayList<>();
    public DragStartListener listener;

    public SortAdapter(Context context, DragStartListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false);
        return new SortViewHolder(view, listener, context, items);
    }

    @Override
    public void onBindViewHolder(@NonNull SortViewHolder holder, int position) {
        String item = items.get(position);

        // Each bind loads the item path into the thumbnail with Glide and applies the fade-in
        // animation.
        Glide
                .with(context)
                .c()
                .n0(true)
                .h(y3.d_2.b)
                .load(item)
                .O0(1.0f)
                .P0(com.bumptech.glide.a_2.h(R.anim.anim_fade_in))
                .a(new n4.g_2().s0(new f4.e_2(), new f4.m_2(20)))
                .into(holder.imageView);
        // The number is position + 1, so the first row shows "1". It reflects the position at bind
        // time, so after a reorder a number changes only when its row is rebound.
        holder.titleView.setText(position + 1 + "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class SortViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public RelativeLayout rootLayout;
        public Context context;

        public SortViewHolder(View view, DragStartListener listener, Context context, List<String> items) {
            super(view);
            this.context = context;
            imageView = view.findViewById(R.id.imageItem_item_sort);
            titleView = view.findViewById(R.id.txt_item_sort);
            rootLayout = view.findViewById(R.id.layoutRoot_item_sort);
            FileUtils.resizeView(rootLayout, 250);

            // Only a long press on the image starts a drag, not a press on the whole row.
            // Returning true consumes the press. With no listener, false lets the press reach
            // other handlers.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onStartDrag(SortViewHolder.this);
                        return true;
                    }
                    return false;
                }
            });
        }
    }
}
