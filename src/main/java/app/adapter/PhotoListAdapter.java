/*
 * Shows MediaItem photos, each loaded by ImageLoader into an image scaled to 325 by 325, and
 * reports each tap to a single listener along with the row's layout position. setItems copies the
 * given list into the adapter's own list and rebinds every row. The context must be an Activity,
 * because bind casts it to one.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.ItemPhotoBinding;
import app.media.ImageLoader;
import app.util2.AppUtils;
import app.ui.list.ScaledViewHolder;
import model.MediaItem;
import app.callback.TouchListener;
import app.ui.UiHelper;

public class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.PhotoViewHolder> {
    private Context context;
    private ArrayList<MediaItem> items =new ArrayList<>();
    private PhotoListAdapter.OnPhotoClickListener listener;

    public interface OnPhotoClickListener {
        void onPhotoClick(MediaItem audio, int position);
    }

    public PhotoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    /**
     * Clears before adding, so each call replaces the contents rather than appending; later
     * changes to the caller's list don't reach the adapter.
     */
    public void setItems(List<MediaItem> photoAlbums) {
        items.clear();
        items.addAll(photoAlbums);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    public class PhotoViewHolder extends ScaledViewHolder<MediaItem> {
        ItemPhotoBinding binding;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            binding = ItemPhotoBinding.bind(itemView);
        }


        public void bind(MediaItem item) {
            AppUtils.setScaledSize(binding.photoImage, 325, 325);
            ImageLoader.loadImage((Activity) context, binding.photoImage, item.getPath(), 20);
            // setListener must be called before any tap, since the handler calls the listener
            // without a null check; the position is read when the tap happens, not when the row is
            // bound.
            UiHelper.getInstance().applyAlphaFeedback(itemView, new TouchListener() {
                @Override
                public void onTouch(View v, MotionEvent e) {
                    listener.onPhotoClick(item, getLayoutPosition());
                }
            });
        }
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }


}
