/*
 * Shows albums in a RecyclerView, one row per album with a thumbnail of its first media item, a
 * number and its title, and reports touched rows to an OnItemClickListener. setItems copies the
 * albums and sets whether the first row shows a count, then redraws. Each bind reads its album
 * again by position.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import uf.UiDispatcher;

import ub.Album;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryHolder> {

    private boolean showCountOnFirst = false;
    private ArrayList<Album> items = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;

    public GalleryAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the albums into the adapter's own list, so later changes to the caller's list are not
     * seen; like any notifyDataSetChanged call it belongs on the main thread.
     */
    public void setItems(List<Album> items, boolean showCountOnFirst) {
        this.items.clear();
        this.items.addAll(items);
        this.showCountOnFirst = showCountOnFirst;
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(GalleryHolder holder, final int position) {
        // Each album needs at least one media item, since the first one's URI is the thumbnail
        // source; an empty album throws here.
        String path = items.get(position).getMediaItems().get(0).getUri();
        Glide.with(context).c().L0(path).O0(1.0F).P0(com.bumptech.glide.a_2.h(DrawableRes.placeholder)).a(new g_2().s0(new e_2(), new m_2(20))).G0(holder.thumbView);
        // With showCountOnFirst set, the first row shows its album's count instead of its total.
        if(position == 0 && showCountOnFirst){
            holder.titleView.setText(String.valueOf(items.get(position).getCount()));
        }
        else{
            holder.titleView.setText(String.valueOf(items.get(position).getTotalCount()));
        }
        // titleView gets the number and countView gets the title, matching how the holder binds
        // the galleryCount and galleryTitle ids.
        holder.countView.setText(items.get(position).getTitle());
        // setListener must run before rows are touched, since the handler calls the listener
        // directly.
        UiDispatcher.getInstance().setOnTouch(holder.itemView, (view, event) -> listener.onItemClick(items.get(position), position));
    }

    @NonNull
    @Override
    public GalleryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.galleryItem, parent, false);
        return new GalleryHolder(view, context);
    }

    public static class GalleryHolder extends RecyclerView.ViewHolder{

        private ImageView thumbView, badgeView;
        private TextView countView, titleView;
        private Context context;

        public GalleryHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            this.thumbView = (ImageView) itemView.findViewById(IdRes.galleryThumb);
            this.countView = (TextView) itemView.findViewById(IdRes.galleryTitle);
            this.titleView = (TextView) itemView.findViewById(IdRes.galleryCount);
            this.badgeView = (ImageView) itemView.findViewById(IdRes.galleryBadge);
            // Sizes are for a 1080 px wide screen; on a 720 px screen the thumbnail becomes
            // 720*192/1080 = 128 px square.
            ScaledViewHolder.resizeForScreen(badgeView, 64, 64);
            ScaledViewHolder.resizeForScreen(thumbView, 192, 192);
        }
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Album album, int position);
    }
}
