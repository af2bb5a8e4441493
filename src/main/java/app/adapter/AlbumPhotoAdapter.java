/*
 * Shows a list of albums, each row giving the album's name, its photo count and a thumbnail of its
 * first photo. setAlbums replaces the adapter's own list and redraws every row. onCreateViewHolder
 * inflates a row, and AlbumViewHolder.bind fills it and wires a touch handler that hands the album
 * and its current position to the registered OnItemClickListener. The adapter must be built with
 * an Activity context, because bind casts the context to Activity for image loading.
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

import app.databinding2.AlbumPhotoItemBinding;

import app.callback.TouchListener;

import app.ui.UiHelper;

import app.util2.AppUtils;

import app.media.ImageLoader;

import app.ui.list.ScaledViewHolder;

import model.Album;
import model.MediaItem;

public class AlbumPhotoAdapter extends RecyclerView.Adapter<AlbumPhotoAdapter.AlbumViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(Album album, int position);
    }

    public ArrayList<Album> albums = new ArrayList<>();
    public OnItemClickListener listener;
    public Context context;

    public AlbumPhotoAdapter(Context context) {
        this.context = context;
    }

    /**
     * These static accessors let the inner view holder read the adapter's context and listener
     * through AlbumPhotoAdapter.this.
     */
    public static Context getContext(AlbumPhotoAdapter adapter) {
        return adapter.context;
    }

    public static OnItemClickListener getListener(AlbumPhotoAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        if (albums.size() > 0)
            return albums.size();
        return 0;
    }

    /**
     * Copies the given albums into the adapter's own list, so later edits to the caller's list do
     * not change what is shown until setAlbums is called again.
     */
    public void setAlbums(List<Album> albums) {
        this.albums.clear();
        this.albums.addAll(albums);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        Album album = albums.get(position);
        holder.bind(album);
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_photo, parent, false);
        return new AlbumViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class AlbumViewHolder extends ScaledViewHolder<Album> {
        public AlbumPhotoItemBinding binding;

        public AlbumViewHolder(View view) {
            super(view);
            binding = AlbumPhotoItemBinding.bind(view);
        }

        public void bind(Album album) {
            AppUtils.setScaledSize(binding.arrowIcon,64,64);
            AppUtils.setScaledSize(binding.thumbnailImage,192,192);
            // Albums with no photos load nothing. Otherwise the first photo is the cover, and the
            // element is cast to MediaItem to read its path.
            if (!album.getPhotos().isEmpty()) {
                ImageLoader.loadImage((Activity) getContext(AlbumPhotoAdapter.this), binding.thumbnailImage, ((MediaItem) album.getPhotos().get(0)).getPath(),20);
            }
            binding.nameText.setText(album.getName());
            binding.sizeText.setText(String.valueOf(album.getPhotos().size()));

            UiHelper.getInstance().applyAlphaFeedback(itemView, new TouchListener() {
                @Override
                public void onTouch(View view, MotionEvent event) {
                    // The listener is called without a null check, so setOnItemClickListener must
                    // run before any row can be touched. getLayoutPosition reports the row's
                    // position at touch time, not the position it had when bound.
                    getListener(AlbumPhotoAdapter.this).onItemClick(album, AlbumViewHolder.this.getLayoutPosition());
                }
            });

        }
    }

}
