package app.adapter2;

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

import app.media2.touch.TouchHelper;
import app.ui.CommonUtils;

import d.e.a.c_2;
import d.e.a.h_2;
import d.e.a.m.n.j_2;
import d.e.a.m.p.c.g_2;
import d.e.a.m.p.c.t;
import d.e.a.q.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows image paths as thumbnails numbered from 1. A long press on a thumbnail starts a drag
 * through TouchHelper.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.SortViewHolder> {

    /**
     * Starts empty, so the count is 0 until setItems is called.
     */
    public List<String> items = new ArrayList<>();
    public Context context;
    public TouchHelper listener;

    public SortAdapter(Context context, TouchHelper listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SortViewHolder holder, int position) {
        final String item = items.get(position);
        h_2 builder = c_2.u(context).j().q0(true).g(j_2.b);
        builder.N0(item);
        builder.Q0(1f);
        builder.R0(d.e.a.b_2.g(R.anim.anim_fade_in));
        builder
                .a(new f_2().w0(new g_2(), new t(20)))
                .J0(holder.thumbnail);

        // Labels are 1-based: position 0 shows "1". Concatenating a String avoids setText(int),
        // which would treat the number as a resource id.
        holder.label.setText("" + (position + 1));
    }

    @NonNull
    @Override
    public SortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false);
        return new SortViewHolder(view, listener, context, items);
    }

    public void setItems(List<String> items) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // on the next bind.
        this.items = items;
        m();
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

            thumbnail = (ImageView) itemView.findViewById(R.id.imageItem_item_sort);
            label = (TextView) itemView.findViewById(R.id.txt_item_sort);
            layoutRoot = (RelativeLayout) itemView.findViewById(R.id.layoutRoot_item_sort);

            CommonUtils.setViewWidthRatio(layoutRoot, 250);
            // Returns true, consuming the press, only when a listener exists. Otherwise it returns
            // false so other long-press handling can run.
            thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(listener != null) {
                        listener.startDrag(SortViewHolder.this);
                        return true;
                    }
                    return false;
                }
            });
        }
    }
}
