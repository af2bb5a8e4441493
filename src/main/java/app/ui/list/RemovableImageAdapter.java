/*
 * Lists media thumbnails in a RecyclerView where each row has a remove button. When the adapter is
 * built as removable, a long press on the thumbnail also hands the row's holder to a
 * LongPressHandler. Removal goes through the adapter's list, which is the caller's own list
 * object, and then redraws every row.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import f4.e_2;
import f4.m_2;

import java.util.ArrayList;
import java.util.List;

import n4.g_2;

import app.resources.DrawableRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import uf.FileUtils;

import ub.MediaItem;

import vb.RemoveListener;

import wb.LongPressHandler;

public class RemovableImageAdapter extends RecyclerView.Adapter<RemovableImageAdapter.RemovableImageHolder> {

    private Context context;
    private List<MediaItem> items = new ArrayList<>();
    private boolean removable = false;
    private RemoveListener removeListener;
    private LongPressHandler longPressHandler;

    public RemovableImageAdapter(Context context, LongPressHandler longPressHandler, boolean removable){
        this.context = context;
        this.longPressHandler = longPressHandler;
        this.removable = removable;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RemovableImageHolder holder, final int position) {
        // Loads the item's URI into thumbView through a Glide request that uses the placeholder
        // drawable resource.
        String path = items.get(position).getUri();
        Glide.with(context).c().L0(path).O0(1.0F).P0(com.bumptech.glide.a_2.h(DrawableRes.placeholder)).a(new g_2().s0(new e_2(), new m_2(20))).G0(holder.thumbView);
        if(position != -1){
            // Set on every bind, replacing the previous row's handler, so it removes the position
            // this row was last bound to.
            holder.removeView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(removeListener!=null){
                        // Reports the size the list will have after this removal, e.g. 3 when four
                        // items are shown, before taking the item out; nothing happens if no
                        // remove listener is set.
                        removeListener.onRemoved(items.size() - 1);
                        items.remove(position);
                        // A full redraw rebinds the remaining rows so their click handlers capture
                        // their new positions.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RemovableImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.removableImageItem, parent, false);
        return new RemovableImageHolder(view, longPressHandler, context, removable);
    }

    public void setItems(List<MediaItem> items) {
        // Keeps the caller's list rather than copying it, so removals made here also change that
        // list.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class RemovableImageHolder extends RecyclerView.ViewHolder{

        private RelativeLayout container;
        private ImageView thumbView, removeView;
        private Context context;

        public RemovableImageHolder(View itemView, LongPressHandler longPressHandler, Context context, boolean removable) {
            super(itemView);
            this.context = context;
            this.thumbView = (ImageView) itemView.findViewById(IdRes.removableImage);
            this.removeView = (ImageView) itemView.findViewById(IdRes.removeButton);
            this.container = (RelativeLayout) itemView.findViewById(IdRes.removableContainer);
            FileUtils.fadeIn(container, 250);
            // Without the removable flag the thumbnail gets no long-press handler; with it, the
            // long press is consumed by returning true.
            if(removable)
                thumbView.setOnLongClickListener(new View.OnLongClickListener(){
                    @Override
                    public boolean onLongClick(View view){
                        longPressHandler.onLongPress(RemovableImageHolder.this);
                        return true;
                    }
                });
        }
    }

    public void setRemoveListener(RemoveListener listener) {
        this.removeListener = listener;
    }
}
