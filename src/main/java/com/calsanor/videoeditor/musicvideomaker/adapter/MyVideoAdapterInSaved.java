/*
 * Lists the .mp4 videos in one folder, newest first, as a RecyclerView grid of rounded thumbnails
 * with durations. The constructor fills videoFiles from the folder through loadVideos, and
 * getItemCount and onBindViewHolder read that list. Binding a row reads its duration from the
 * file's metadata, falling back to MediaPlayer, and loads the thumbnail with Glide. A tap shows an
 * ad and then opens the file in an external player.
 */
package com.calsanor.videoeditor.musicvideomaker.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.ads.util.AdManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

import app.ui.CommonUtils;
import utils.ToastUtils;

public class MyVideoAdapterInSaved extends RecyclerView.Adapter<MyVideoAdapterInSaved.ViewHolder> {
    public LayoutInflater inflater;
    public Context context;
    /**
     * The list is rebuilt in place by loadVideos and is sorted by modification time, newest first,
     * so positions follow that order.
     */
    public ArrayList<File> videoFiles = new ArrayList<>();
    public AdManager adManager = new AdManager();
    public String folderPath;

    public MyVideoAdapterInSaved(final Context context, String folder) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        folderPath = folder;
        // The folder is listed synchronously on the calling thread when the adapter is created.
        loadVideos();
    }

    @Override
    public void onBindViewHolder(ViewHolder mHolder, final int position) {
        final String videoPath = videoFiles.get(position).getAbsolutePath();
        // Get duration
        long videoDuration = 0;
        // The metadata duration is in milliseconds; a null value makes parseLong throw, which
        // sends control to the MediaPlayer fallback.
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try {
            metaRetriever.setDataSource(videoPath);
            String time = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            videoDuration = Long.parseLong(time);
        } catch (Exception e) {
            e.printStackTrace();
            // If MediaPlayer.create also returns null, the duration stays 0 and the row shows
            // "00:00".
            MediaPlayer mp = MediaPlayer.create(context, Uri.fromFile(new File(videoPath)));
            if (mp != null) {
                videoDuration = mp.getDuration();
                mp.release();
            }
        } finally {
            // The retriever is released on both the success and failure paths.
            try {
                metaRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Truncates to whole seconds, so 3725999 ms becomes 3725.
        videoDuration /= 1000;
        // hours holds the whole hours expressed in seconds (3725 gives 3600), which is why the
        // display divides it by 3600 again.
        long hours = videoDuration / 3600 * 3600;
        long minutes = (videoDuration - hours) / 60;
        long seconds = videoDuration - (hours + 60 * minutes);

        // Set thumb
        Glide.with(context).load(videoPath).centerCrop().apply(new RequestOptions().transforms(new CenterCrop(), new
                RoundedCorners(16))).into(mHolder.thumbVideo);
        // Hours are shown only when non-zero, so 3725 s is displayed as "1:02:05".
        if (hours > 0) {
            mHolder.txtDuration.setText(String.format(Locale.getDefault(),"%d:%02d:%02d", hours / 3600, minutes, seconds));
        } else {
            mHolder.txtDuration.setText(String.format(Locale.getDefault(),"%02d:%02d", minutes, seconds));
        }
        // Rows are recycled, so the listener is set again on every bind to capture this row's
        // path.
        mHolder.layoutThumbVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A device with no app that handles the intent throws
                    // ActivityNotFoundException, which is turned into a toast here.
                    openVideo(videoPath);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.message_can_not_play_video);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup mParent, int position) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View mItemView = inflater.inflate(R.layout.item_my_video_in_save, mParent, false);
        return new ViewHolder(mItemView, context);
    }

    public final void openVideo(String pathVideo) throws ActivityNotFoundException {
        // The ad is requested before the player activity starts, on every tap.
        adManager.showAd();
        Uri pathUri = Uri.fromFile(new File(pathVideo));
        Intent intent = new Intent(Intent.ACTION_VIEW, pathUri);
        // setDataAndType replaces the data from the constructor and fixes the MIME type to
        // video/mp4 for every file.
        intent.setDataAndType(pathUri, "video/mp4");
        context.startActivity(intent);
    }

    // Load videos
    public final void loadVideos() {
        // set file to folder which will save video
        File file = new File(folderPath);
        // get list file and arrange
        File[] files = file.listFiles();
        // Cleared before refilling; when listFiles returns null because the folder is missing or
        // not a directory, the list stays empty.
        videoFiles.clear();
        if (files != null) {
            // add video into adapter
            for (File tempFile : files) {
                // Only the exact suffixes ".mp4" and ".MP4" match, so a name ending in ".Mp4" is
                // skipped.
                if (tempFile.getName().endsWith(".mp4") || tempFile.getName().endsWith(".MP4")) {
                    videoFiles.add(tempFile);
                }
            }
            sortVideosByDate();
        }
    }

    public final void sortVideosByDate() {
        if (videoFiles == null || videoFiles.isEmpty()) {
            return;
        }
        // Returning +1 when the first file is older puts larger lastModified values first; equal
        // times compare as 0.
        CommonUtils.sortList(videoFiles, new Comparator<File>() {
            @Override
            public int compare(File file, File file2) {

                long k = file.lastModified();
                long l = file2.lastModified();
                if (k < l) {
                    return +1;
                } else if (k > l) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoFiles.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbVideo)
        public ImageView thumbVideo;

        @BindView(R.id.bgClick)
        public ImageView bgClick;

        @BindView(R.id.linear_video_thumb)
        public LinearLayout layoutThumbVideo;

        @BindView(R.id.text_save_video_duration)
        public TextView txtDuration;


        /**
         * Binds the annotated fields, then sizes the thumbnail container from the screen width.
         */
        public ViewHolder(View mItemView, Context context) {
            super(mItemView);
            ButterKnife.bind(this, mItemView);

            // Resize
            DisplayMetrics metrics = CommonUtils.getActivityDisplayMetrics((Activity) context);
            int widthScreen = metrics.widthPixels;
            int heightScreen = metrics.heightPixels;
            // Set size for Layout parent
            int size = widthScreen / 3;
            // On a screen 1080 px wide, size is 360, the width is 396 and the height is (int)(0.7
            // × 396) = 277.
            int widthLayout = size + (size / 10);
            ViewGroup.LayoutParams paramsLayoutThumb = (ViewGroup.LayoutParams) layoutThumbVideo.getLayoutParams();
            paramsLayoutThumb.width = widthLayout;
            paramsLayoutThumb.height = (int) (0.7f * widthLayout);
            layoutThumbVideo.setLayoutParams(paramsLayoutThumb);
        }
    }

}
