/*
 * Shows media thumbnails in a RecyclerView as equally sized squares and reports touched items with
 * their position to an OnItemClickListener. setItems copies the items into the adapter's list and
 * can post the redraw to the activity's UI thread.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.resources.IdRes;
import app.resources.LayoutRes;

import uf.UiDispatcher;

import ub.MediaItem;

import app.media.ImageLoader;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailHolder> {

    private ArrayList<MediaItem> items = new ArrayList<>();
    private Activity activity;
    private OnItemClickListener listener;

    public ThumbnailAdapter(Activity activity){
        this.activity = activity;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<MediaItem> items, boolean deleteAndAdd) {
        this.items.clear();
        this.items.addAll(items);
        // With deleteAndAdd false no redraw is requested, so the caller must notify the adapter
        // before rows show the change; when true, runOnUiThread runs the redraw on the UI thread,
        // at once if already there, otherwise posted.
        if(deleteAndAdd)
            activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ThumbnailHolder holder, final int position) {
        String imagePath = items.get(position).getUri();
        ImageLoader.loadImage(activity, holder.thumbView, imagePath, 20);
        // setListener must run before items are touched, since the handler calls the listener
        // directly.
        UiDispatcher.getInstance().setOnTouch(holder.itemView, (view, event) -> listener.onItemClick(items.get(position), position));
    }

    @NonNull
    @Override
    public ThumbnailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(LayoutRes.thumbnailItem, parent, false);
        return new ThumbnailHolder(view, activity);
    }

    public static class ThumbnailHolder extends RecyclerView.ViewHolder{

        private ImageView thumbView;
        private Context context;

        public ThumbnailHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            this.thumbView = (ImageView) itemView.findViewById(IdRes.thumbnailImage);
            // At 1080 px screen width the thumbnail is 325 px square; at 1440 px it is
            // 1440*325/1080 = 433 px.
            ScaledViewHolder.resizeForScreen(thumbView, 325, 325);
        }
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MediaItem item, int position);
    }
}
