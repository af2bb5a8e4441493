/*
 * Shows the picked photos, each with a delete button, over a list shared with the caller rather
 * than copied. A delete tap hands the item and its layout position to the listener, then tells the
 * RecyclerView that this row was removed. The adapter itself never changes photos.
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
import com.calsanor.videoeditor.musicvideomaker.activity.ChoosePhotoActivity;

import java.util.ArrayList;

import app.databinding2.ItemPhotoPickBinding;
import app.media.ImageLoader;
import app.util2.AppUtils;
import app.ui.list.ScaledViewHolder;
import model.MediaItem;
import app.callback.TouchListener;
import app.ui.UiHelper;

public class PhotoPickAdapter extends RecyclerView.Adapter<PhotoPickAdapter.PhotoPickViewHolder> {

    /**
     * The same list object the caller passed in, so the caller's changes show here once the
     * adapter is notified.
     */
    private ArrayList<MediaItem> photos;
    private Context context;

    public interface OnPhotoPickListener {
        void onPhotoPicked(MediaItem photo, int pos);
    }

    private OnPhotoPickListener listener;

    public PhotoPickAdapter(Context context, ArrayList<MediaItem> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getItemCount() {
        if (photos.size() > 0) {
            return photos.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoPickViewHolder holder, int position) {
        holder.bind(photos.get(position));
    }

    @NonNull
    @Override
    public PhotoPickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_pick, parent, false);
        return new PhotoPickViewHolder(view);
    }

    public class PhotoPickViewHolder extends ScaledViewHolder<MediaItem> {
        ItemPhotoPickBinding binding;

        public PhotoPickViewHolder(View itemView) {
            super(itemView);
            binding = ItemPhotoPickBinding.bind(itemView);
        }

        public void bind(MediaItem item) {
            AppUtils.setScaledSize(binding.rootLayout, 300, 300);
            AppUtils.setScaledSize(binding.deleteButton, 64, 64);
            // The context is cast to Activity, so the adapter must be built with one.
            ImageLoader.loadImage((Activity) context, binding.thumbnailImage, item.getPath(), 20);
            // notifyItemRemoved only matches the data if the listener has removed the entry from
            // photos before returning. Any exception, including one from an unset listener, is
            // caught and logged, and the tap then does nothing more.
            UiHelper.getInstance().applyAlphaFeedback(binding.deleteButton, new TouchListener() {
                @Override
                public void onTouch(View v, MotionEvent e) {
                    try{
                        listener.onPhotoPicked(item, getLayoutPosition());
                        notifyItemRemoved(getLayoutPosition());
                    }catch (Exception exception){
                        exception.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Takes a ChoosePhotoActivity, which therefore implements OnPhotoPickListener.
     */
    public void setListener(ChoosePhotoActivity listener) {
        this.listener = listener;
    }
}
