/*
 * Binds EffectData entries to square effect tiles whose size comes from itemSize, with thumbnails
 * loaded through Glide with rounded corners. A download icon shows for custom effects whose file
 * is not yet on disk. The NONE entry loads its order value as the image source; every other entry
 * loads its path. Clicks go to the optional listener with the holder's current adapter position.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.ads.StorageUtils;
import app.callback.ItemClickListener;
import app.effect.model.EffectData;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {

    public LayoutInflater inflater;
    public List<EffectData> items;
    public ItemClickListener listener;
    public Context context;
    /**
     * Width and height of each tile in pixels. At the default 0, tiles bind with zero size, so
     * setItemSize must run before rows are bound.
     */
    public int itemSize = 0;
    public int horizontalPadding = 0;


    public EffectAdapter(Context context, List<EffectData> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Unlike loadThumbnail in BorderAdapter, this caches everything on disk and uses a fixed 20 px
     * corner radius. error shows transitionId, while placeholder and fallback show resId.
     */
    public static void loadThumbnail(Context context, ImageView imageView, Object url,
                               int transitionId, int resId) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(resId)
                .error(transitionId)
                .fallback(resId);
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url).apply(options);

        builder = builder.transition(GenericTransitionOptions.with(R.anim.anim_fade_in));
        builder
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
                .into(imageView);
    }

    /**
     * Exact, case-sensitive match: only NONE and effect0.mp4 count as built in, and a null title
     * throws a NullPointerException.
     */
    public final boolean isCustomEffect(String title) {
        return !title.equals("NONE") && !title.equals("effect0.mp4");
    }

    // Downloaded effects are stored as hidden (dot-prefixed) files
    public final boolean isDownloaded(String title) {
        // For title fx1.mp4, the checked file is the storage path plus /Temp/Effect/.fx1.mp4. If
        // that file exists, the download icon is hidden.
        String folder = StorageUtils.getStoragePath(context) + "/Temp/" + "Effect" + File.separator;
        String oldName = folder + "." + title;
        return new File(oldName).exists();
    }

    @Override
    public void onBindViewHolder(final EffectViewHolder holder, int position) {
        // Assumes the container is the row's root view laid out by RecyclerView, since its params
        // are cast to RecyclerView.LayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getContainer().getLayoutParams();
        layoutParams.height = layoutParams.width = itemSize;

        holder.getContainer().setPadding(horizontalPadding, 0, horizontalPadding, 0);
        final EffectData item = items.get(position);

        holder.getContainer().setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Reads the adapter position at click time rather than the bound position, so
                // moves made after binding are reflected.
                if(listener != null) listener.onItemClick(holder.getAdapterPosition(), holder.getContainer(), item);
            }
        });
        String title = item.getTitle();
        if(isCustomEffect(title)) {
            // The file check runs on every bind, touching the disk once per bound custom tile.
            holder.getDownloadIcon().setVisibility(isDownloaded(item.getTitle()) ? View.GONE : View.VISIBLE);
        } else {
            holder.getDownloadIcon().setVisibility(View.GONE);
            // NONE loads item.getOrder() and returns early, so the path load below never
            // overwrites it. effect0.mp4 falls through to the path load.
            if(title.equals("NONE")){
                loadThumbnail(context, holder.getThumbImage(), item.getOrder(),
                        R.drawable.mylibsutil_bg_null, R.drawable.mylibsutil_bg_null);
                return;
            }
        }

        loadThumbnail(context, holder.getThumbImage(), item.getPath(),
                R.drawable.mylibsutil_bg_null, R.drawable.mylibsutil_bg_null);
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_list_effect_video, parent, false);
        return new EffectViewHolder(view);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the tile container, thumbnail and download icon from item_list_effect_video.
     */
    public static class EffectViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbImage, downloadIcon;
        public FrameLayout container;

        public EffectViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container_effect);
            thumbImage = itemView.findViewById(R.id.image_effect_thumb);
            downloadIcon = itemView.findViewById(R.id.image_effect_download);
        }

        public FrameLayout getContainer() {
            return container;
        }

        public ImageView getThumbImage() {
            return thumbImage;
        }

        public ImageView getDownloadIcon() {
            return downloadIcon;
        }
    }

}
