/*
 * Backs a RecyclerView of chosen photos that can be reordered and removed. Each holder loads its
 * thumbnail, and its delete button removes that entry from the shared list and tells the
 * SortListener how many are left. When longPressEnabled is set at construction, a long press on
 * the image hands the holder to TouchHelper.startDrag. The list starts empty and is replaced
 * wholesale through setItems, which redraws every row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CommonUtils;
import app.media2.AnimRes;
import app.media2.IdRes;
import app.media2.LayoutRes;
import app.media2.listener.SortListener;
import app.media2.model.PickedImage;
import app.media2.touch.TouchHelper;

import d.e.a.b_2;
import d.e.a.c_2;
import d.e.a.m.p.c.g_2;
import d.e.a.m.p.c.t;
import d.e.a.q.f_2;

import java.util.ArrayList;
import java.util.List;

public class SortedPhotoAdapter extends RecyclerView.Adapter<SortedPhotoAdapter.SortViewHolder> {


    public SortListener listener;
    /**
     * Starts as an empty list so getItemCount returns 0 before setItems is first called.
     */
    public List<PickedImage> items = new ArrayList<PickedImage>();
    public TouchHelper touchHelper;
    public boolean longPressEnabled = false;
    public Context context;

    public SortedPhotoAdapter(Context context, TouchHelper touchHelper, boolean longPressEnabled) {
        this.context = context;
        this.touchHelper = touchHelper;
        this.longPressEnabled = longPressEnabled;
    }

    @Override
    @NonNull
    public SortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The touch helper and the long-press flag are passed into each holder, so they only take
        // effect on holders created after they are set.
        return new SortViewHolder(LayoutInflater.from(context).inflate(LayoutRes.piclist_item_sort, parent, false), touchHelper, context, longPressEnabled);
    }

    public void setItems(List<PickedImage> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(SortListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SortViewHolder holder, final int position) {
        // Each bind passes the thumbnail path together with the g_2 and t(20) options to the image
        // chain.
        String path = items.get(position).getThumbnailPath();
        c_2.u(context).j().N0(path).Q0(1f).R0(b_2.g(AnimRes.anim_fade_in)).a(new f_2().w0(new g_2(), new t(20))).J0(holder.imageItem);
        if (position != -1) {
            // The listener captures this bind's position, and notifyDataSetChanged after each
            // removal rebinds every row so the captured positions match the list again.
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items != null && listener != null) {
                        int itemSize = items.size();
                        if (itemSize > 0) {
                            // Reports the item count left after the removal
                            listener.onItemRemoved(itemSize - 1);
                            // Removal is skipped when the captured position is past the end of the
                            // list. For example, with 3 items, deleting index 1 reports 2 and
                            // removes index 1; after the redraw, the former index 2 is rebound as
                            // index 1.
                            if (position < itemSize) {
                                items.remove(position);
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the image, delete button and root views once per created holder, and wires long-press
     * dragging when enabled.
     */
    public static class SortViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageItem;
        public ImageView btnDelete;
        public RelativeLayout layoutRoot;

        public SortViewHolder(@NonNull View itemView, TouchHelper touchHelper, final Context context, boolean longPressEnabled) {
            super(itemView);
            imageItem = itemView.findViewById(IdRes.imageItem_sort);
            btnDelete = itemView.findViewById(IdRes.btnDelete_sort);

            layoutRoot = itemView.findViewById(IdRes.layoutRoot_sort);

            // Sets the root's width through setViewWidthRatio using the value 250.
            CommonUtils.setViewWidthRatio(layoutRoot, 250);
            if (longPressEnabled)
                imageItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so it is not also handled as a plain
                    // click.
                    touchHelper.startDrag(SortViewHolder.this);
                    return true;
                }
            });
        }
    }
}
