/*
 * Lists the .mp4 files of a folder, newest first, showing a blurred thumbnail and the duration of
 * each. Tapping a thumbnail opens that video in an external player. loadVideos runs only in the
 * constructor, so later changes to the folder don't reach this adapter. Each bind reads the
 * duration from the file, falling back to MediaPlayer when the metadata can't be read.
 */
package app.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.support.ShareHelper2;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import app.ui.CommonUtils;
import utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

public class SavedVideoAdapter extends RecyclerView.Adapter<SavedVideoAdapter.SavedVideoViewHolder> {

    private ArrayList<File> videoFiles = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private String folderPath;
    private ShareHelper2 adHelper = new ShareHelper2();

    public SavedVideoAdapter(Context context, String folderPath) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.folderPath = folderPath;
        loadVideos();
    }

    public static class SavedVideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView durationText;
        LinearLayout thumbContainer;

        /**
         * Makes the thumbnail a third of the activity width plus a tenth of that, with a height of
         * 70 percent of the width: 1080 px gives 360, then 396 wide and 277 tall. The context must
         * be an Activity.
         */
        public SavedVideoViewHolder(View itemView, Context context) {
            super(itemView);
            bindViews(itemView);
            int marginSmall = (CommonUtils.getActivityDisplayMetrics((Activity) context).widthPixels) / 3;
            int size = marginSmall + ((marginSmall) / 10);
            ViewGroup.LayoutParams params=thumbContainer.getLayoutParams();
            params.width=size;
            params.height=(int)(size*0.7f);
            thumbContainer.setLayoutParams(params);
        }

        private void bindViews(View itemView) {
            durationText = itemView.findViewById(R.id.text_save_video_duration);
            thumbnail = itemView.findViewById(R.id.thumbVideo);
            ImageView ivBgClick = itemView.findViewById(R.id.bgClick);
            thumbContainer = itemView.findViewById(R.id.linear_video_thumb);
        }
    }

    @Override
    public SavedVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_my_video_in_save, parent, false);
        return new SavedVideoViewHolder(itemView, context);
    }

    /**
     * Sets the type to video/mp4 so a player app can handle the intent; it throws
     * ActivityNotFoundException when no app can, which the click handler turns into a toast.
     */
    private void launchVideoPlayer(String filePath) throws ActivityNotFoundException {
        adHelper.disableFileUriExposure();
        Uri uri = Uri.fromFile(new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setDataAndType(uri, "video/mp4");
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(SavedVideoViewHolder holder, int position) {
        String filePath = videoFiles.get(position).getAbsolutePath();
        long durationMs;
        // The inner finally releases the retriever even when parsing fails. Any failure, including
        // a missing duration tag, falls back to MediaPlayer, and the duration becomes 0 if that
        // can't open the file either.
        try {
            MediaMetadataRetriever retrieverMetadata = new MediaMetadataRetriever();
            try {
                retrieverMetadata.setDataSource(filePath);
                durationMs = Long.parseLong(retrieverMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } finally {
                retrieverMetadata.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Uri uri = Uri.fromFile(new File(filePath));
            MediaPlayer player = MediaPlayer.create(context, uri);
            if (player != null) {
                durationMs = player.getDuration();
                player.release();
            } else {
                durationMs = 0;
            }
        }

        long durationSeconds = durationMs / 1000;
        // Whole hours expressed in seconds; hours are shown only when non-zero. Example: 3725 s
        // gives 3600, then 2 minutes and 5 seconds, shown as 1:02:05.
        long hourSeconds = durationSeconds / 3600 * 3600;
        long minutes = (durationSeconds - hourSeconds) / 60;

        RequestOptions options = new RequestOptions();
        // Thumbnails are center-cropped, then blurred with BlurTransformation(16).
        options = options.transform(new CenterCrop(), new BlurTransformation(16));

        RequestBuilder<?> requestBuilder = Glide.with(context).load(filePath).centerCrop();
        requestBuilder.apply(options).into(holder.thumbnail);

        // Under an hour only minutes and seconds show, so 125 s gives 02:05; from one hour up the
        // hour is not padded, as in 1:02:05.
        if (hourSeconds > 0) {
            holder.durationText.setText(String.format(Locale.getDefault(), "%d:%02d:%02d", hourSeconds / 3600,
                    minutes, durationSeconds - (hourSeconds + minutes * 60)));
        } else {
            holder.durationText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes,
                    durationSeconds - (hourSeconds + minutes * 60)));
        }

        holder.thumbContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    //open a video
                    launchVideoPlayer(filePath);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.message_can_not_play_video);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return videoFiles.size();
    }


    /**
     * A missing or unreadable folder makes listFiles return null and leaves the list empty; only
     * names ending in .mp4 or .MP4 match.
     */
    private void loadVideos() {

        File directory = new File(folderPath);
        File[] files = directory.listFiles();
        videoFiles.clear();
        if (files != null) {
            for (File file : files) {
                String filePath = file.getName();
                if (filePath.endsWith(".mp4") ||
                        filePath.endsWith(".MP4")) {
                    videoFiles.add(file);
                }
            }
            sortByDate();
        }
    }

    /**
     * Orders files newest first by last-modified time: compare returns 1 when o1 is older, so a
     * file at 2000 ms comes before one at 1000 ms.
     */
    private void sortByDate(){
        if (videoFiles == null || videoFiles.isEmpty()) {
            return;
        }
        CommonUtils.sortList(videoFiles, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                long date1 = o1.lastModified();
                long date2 = o2.lastModified();
                if (date1 < date2)
                    return 1;
                if (date1 > date2)
                    return -1;
                return 0;
            }
        });
    }
}
