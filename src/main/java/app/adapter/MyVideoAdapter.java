/*
 * Lists the .mp4 files of one folder, newest first, as RecyclerView rows with a thumbnail, name,
 * duration, date, share and delete controls, and a native ad slot on one row. loadVideos fills
 * videoFiles and the parallel newFlags list, and re-creates the ad loader each time it runs.
 * onBindViewHolder reads both lists by position, so they must stay the same length. Ad rows go
 * through bindNativeAd and loadNativeAd, which wait for NativeAdManager and then report progress
 * through AdCallback to switch between the shimmer and the ad views. A delete goes either through
 * a MediaStore delete request or through a confirmation dialog that ends in deleteVideo, which
 * reloads the list.
 */
package app.adapter;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.calsanor.videoeditor.musicvideomaker.activity.MyVideoActivity;
import com.calsanor.videoeditor.musicvideomaker.activity.VideoSavedActivity;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

import config.AdConfig;
import app.nativeads.NativeAdCallback;
import app.nativeads.NativeAdLoader;
import app.support.ShareHelper2;
import app.util2.AppUtils;
import common.AdTiming;
import app.ads.AdLayoutInflater;
import app.ads.StorageUtils;
import adflow.AdFlow;
import admanager.NativeAdManager;
import adsize.NativeAdSize;
import ads.AdCallback;
import adapter.OpenVideoListener;
import app.callback.TouchListener;
import app.ui.CommonUtils;
import utils.Logger;
import utils.ToastUtils;
import app.ui.UiHelper;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class MyVideoAdapter extends RecyclerView.Adapter<MyVideoAdapter.VideoViewHolder> {

    /**
     * Video files in the order rows are shown; sortByDate reorders this list but not newFlags, so
     * the flag at index 1 stays on the second row after sorting.
     */
    private final ArrayList<File> videoFiles = new ArrayList<>();
    // one flag per video: true where the item shows a native ad slot
    private final ArrayList<Boolean> newFlags = new ArrayList<>();
    private LayoutInflater inflater;
    private String folderPath;
    private OpenVideoListener itemClickListener;
    private MyVideoActivity activity;
    private DeleteListener deleteListener;
    /**
     * Timestamp string fixed for each adapter instance, passed as the on-screen tag to every ad
     * load and to destroyCachedAd in refreshAds.
     */
    private String sessionTag = "" + System.currentTimeMillis();
    /**
     * Counts the .mp4 files seen by loadVideos and is reset only in deleteVideo, so the count of 2
     * that marks the ad row is reached on the first load and again after each delete.
     */
    private int videoCount = 0;
    /**
     * Replaced on every loadVideos call; the constructor sets it before refreshAds or loadNativeAd
     * can use it.
     */
    private NativeAdLoader adLoader;

    /**
     * Loads the folder right away, so the rows and the ad loader exist as soon as the adapter is
     * built.
     */
    public MyVideoAdapter(MyVideoActivity activity, String folderPath, OpenVideoListener listener) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.folderPath = folderPath;
        this.itemClickListener = listener;
        loadVideos();
    }

    /**
     * Drops whatever ad the loader cached under this adapter's session tag.
     */
    public void refreshAds() {
        adLoader.destroyCachedAd(sessionTag);
    }

    /**
     * Implemented by the owner to hear about deletions; on Android R and later it is called with
     * the file right after the MediaStore delete request is launched.
     */
    public interface DeleteListener {
        void onVideoDeleted(File file);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_my_video, parent, false);
        return new VideoViewHolder(itemView, activity);
    }

    /**
     * Opens VideoSavedActivity for the file, with VIDEO_OPEN_FROM_MY_VIDEO set to true and
     * BACK_HOME set to false.
     */
    private void openSavedVideo(String filePath) {
        Intent intent = new Intent(activity, VideoSavedActivity.class);
        intent.putExtra("VIDEO_URL", filePath);
        intent.putExtra("VIDEO_OPEN_FROM_MY_VIDEO", true);
        intent.putExtra("BACK_HOME", false);
        activity.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        String filePath = videoFiles.get(position).getAbsolutePath();

        // newFlags decides whether this row shows the ad slot; every other row hides the ad
        // container.
        if (newFlags.get(position)) {
            holder.adContainer.setVisibility(View.VISIBLE);
            holder.shimmerAds.startShimmer();
            // When ads may not be shown, the slot is hidden entirely and the shimmer is stopped.
            if (!UiHelper.getInstance().canShowAds(activity)) {
                holder.adContainer.setVisibility(View.GONE);
                holder.shimmerAds.setVisibility(View.GONE);
                holder.shimmerAds.stopShimmer();
            } else {
                // The load is posted to the main looper and then delayed by
                // AdTiming.nativeAdDelay. Each step and each callback first checks that the holder
                // still shows this position, because a recycled holder may have been rebound to
                // another row in the meantime.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (holder.getAdapterPosition() != position) return;
                        holder.shimmerAds.setVisibility(View.GONE);
                        holder.shimmerAds.stopShimmer();
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (holder.getAdapterPosition() != position) return;
                                // Inflates a new NativeAdView and loads into adsLayout; a loading
                                // event restarts the shimmer, success shows the ad, and failure
                                // hides the whole container.
                                bindNativeAd(holder.adsLayout, sessionTag, new AdCallback() {
                                    @Override
                                    public void onAdLoaded() {
                                        if (holder.getAdapterPosition() != position) return;
                                        holder.adsLayout.setVisibility(View.VISIBLE);
                                        holder.shimmerAds.stopShimmer();
                                        holder.shimmerAds.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAdLoading() {
                                        if (holder.getAdapterPosition() != position) return;
                                        holder.shimmerAds.startShimmer();
                                        holder.adsLayout.setVisibility(View.GONE);
                                        holder.shimmerAds.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAdFailed() {
                                        if (holder.getAdapterPosition() != position) return;
                                        holder.adContainer.setVisibility(View.GONE);
                                        holder.shimmerAds.setVisibility(View.GONE);
                                        holder.shimmerAds.stopShimmer();
                                    }
                                });
                            }
                        }, AdTiming.nativeAdDelay.longValue());
                    }
                });
            }
        } else {
            holder.adContainer.setVisibility(View.GONE);
        }

        // The duration stays 0 when both the metadata retriever and MediaPlayer fail.
        long durationMs = 0;
        MediaMetadataRetriever retrieverMetadata = new MediaMetadataRetriever();
        // A missing duration tag makes parseLong throw, which falls back to MediaPlayer.create;
        // that returns null when the file can't be opened.
        try {
            retrieverMetadata.setDataSource(filePath);
            durationMs = Long.parseLong(retrieverMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
            Uri uri = Uri.fromFile(new File(filePath));
            MediaPlayer player = MediaPlayer.create(activity, uri);
            if (player != null) {
                durationMs = player.getDuration();
                player.release();
            }
        } finally {
            // The retriever is released on every path, and an error from release itself is only
            // logged.
            try {
                retrieverMetadata.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Splits milliseconds into hours, minutes and seconds by integer division: 3725000 ms
        // gives 3725 s, 1 hour, (3725 - 3600) / 60 = 2 minutes and 3725 - 3720 = 5 seconds, shown
        // as 01:02:05.
        long durationSeconds = durationMs / 1000;
        long hours = durationSeconds / 3600;
        long minutes = (durationSeconds - hours * 3600) / 60;
        long seconds = durationSeconds - (hours * 3600 + minutes * 60);
        File file = new File(filePath);
        String fileName = file.getName();
        // The shown date is the file's last-modified time; Vietnamese-language locales get
        // dd/MM/yyyy and all others get yyyy/MM/dd.
        Date dateCreated = new Date(file.lastModified());
        String shortPattern = "yyyy/MM/dd";
        String locale = Locale.getDefault().getLanguage();
        if (locale.equals("vi")) {
            shortPattern = "dd/MM/yyyy";
        }
        SimpleDateFormat format = new SimpleDateFormat(shortPattern, Locale.getDefault());
        // Glide loads the thumbnail straight from the file path.
        Glide.with(activity).load(filePath).into(holder.thumbnail);
        holder.nameText.setText(fileName);
        holder.durationText.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
        holder.dateText.setText(format.format(dateCreated));

        // Tapping the info area opens the saved-video screen, while tapping the thumbnail goes to
        // itemClickListener if one was given.
        holder.infoRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSavedVideo(filePath);
            }
        });

        holder.thumbContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onVideoClick(filePath);
                }
            }
        });

        // On Android R and later, the delete goes through MediaStore.createDeleteRequest for the
        // file's media id, and the system dialog is started with request code 1. The listener is
        // then called at once, before the user answers. Older versions ask in an AlertDialog and
        // delete the file directly.
        UiHelper.getInstance().applyAlphaFeedback(holder.deleteButton, new TouchListener() {

            @Override
            public void onTouch(View v, MotionEvent e) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            StorageUtils.getVideoIdByName(activity, file.getAbsolutePath()));
                    PendingIntent pendingIntent = MediaStore.createDeleteRequest(activity.getContentResolver(), Collections.singleton(uri));
                    try {
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1,
                                null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException ex) {
                        ex.printStackTrace();
                    }
                    deleteListener.onVideoDeleted(file);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.dialog_delete_my_video);
                    builder.setCancelable(true);
                    builder.setPositiveButton(R.string.text_button_yes,
                            (dialog, id) -> {
                                // deleteVideo runs only when File.delete returned true; it then
                                // reloads the folder.
                                if (file.delete()) {
                                    deleteVideo(file);
                                }
                            });
                    builder.setNegativeButton(R.string.text_button_no,
                            (dialog, id) -> dialog.dismiss());
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

        // Shares the file through ShareHelper2 set to the VIDEO type.
        UiHelper.getInstance().applyAlphaFeedback(holder.shareButton, new TouchListener() {
            @Override
            public void onTouch(View v, MotionEvent e) {
                new ShareHelper2(ShareHelper2.ShareType.VIDEO).shareToAnyApp(activity, filePath);
            }
        });
    }

    /**
     * Resets videoCount before reloading, so the ad flag again falls on the second file found. An
     * empty folder switches the activity to its empty state without notifying the adapter;
     * otherwise a toast confirms the delete and every row is rebound.
     */
    public void deleteVideo(File file) {
        videoCount = 0;
        AppUtils.deleteRecursively(file);
        loadVideos();
        if (videoFiles.size() == 0) {
            activity.showEmptyState();
        } else {
            ToastUtils.show(R.string.message_delete_video_my_video);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return videoFiles.size();
    }

    /**
     * Must be set before any delete on Android R or later, where onVideoDeleted is called without
     * a null check.
     */
    public void setDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Rebuilds the ad loader with the two ad unit ids in the order chosen by AdConfig.isAdFirst,
     * then rescans the folder.
     */
    private void loadVideos() {
        if(AdConfig.getInstance().isAdFirst()){
            initAdLoader("YOUR_NATIVE_AD_UNIT_ID_1",
                    "YOUR_NATIVE_AD_UNIT_ID_2");
        }else {
            initAdLoader("YOUR_NATIVE_AD_UNIT_ID_2",
                    "YOUR_NATIVE_AD_UNIT_ID_1");
        }
        File directory = new File(folderPath);
        File[] files = directory.listFiles();
        videoFiles.clear();
        newFlags.clear();
        // listFiles returns null when the folder is missing or unreadable, which leaves both
        // cleared lists empty.
        if (files != null) {
            for (File file : files) {
                String filePath = file.getName();
                // Only names ending in .mp4 or .MP4 match, so other casings such as .Mp4 are
                // skipped.
                if (filePath.endsWith(".mp4") || filePath.endsWith(".MP4")) {
                    videoCount++;
                    videoFiles.add(file);
                    Logger.log("tester", "vvvv      " + videoCount);
                    // only the second video found carries the native ad slot
                    if (videoCount == 2) {
                        Logger.log("tester", "aaaaaaaaaaaaaaaaaa   ");
                        newFlags.add(true);
                    } else {
                        Logger.log("tester", "aaaaaaaaaaaaaaaaaa  1111111 ");
                        newFlags.add(false);
                    }
                }
            }
            // Sorting happens only after the scan, so the ad flag follows listFiles order, not
            // date order.
            sortByDate();
        }
    }

    /**
     * Passes the two unit ids, in the order given, to NativeAdLoader.createWithFlow with
     * AdFlow.MEDIATION_DROP; any previous loader reference is overwritten.
     */
    public void initAdLoader(String adUnitId1, String adUnitId2) {
        adLoader = NativeAdLoader.createWithFlow(AdFlow.MEDIATION_DROP, new String[]{adUnitId1, adUnitId2});
    }

    /**
     * Waits until NativeAdManager reports ready, then loads a 100dp native ad into llRoot using
     * adsLayout. NativeAdCallback events are passed on to callback, with onLoadStart mapped to
     * onAdLoading, and paid events go to the activity's trackAdRevenue.
     */
    public void loadNativeAd(LinearLayout llRoot, String onScreenTag, NativeAdView adsLayout, AdCallback callback) {
        NativeAdManager.getInstance().runWhenReady(new NativeAdManager.AdLoadListener() {
            @Override
            public void onReady() {
                // With no loader, no AdCallback method is called, so the row keeps its current
                // visibility state.
                if (adLoader != null) {
                    adLoader.loadInto(activity, llRoot, adsLayout,
                            NativeAdSize.HEIGHT_100DP, new NativeAdCallback() {
                                @Override
                                public void onAdFailed() {
                                    if (callback != null) {
                                        callback.onAdFailed();
                                    }
                                }

                                @Override
                                public void onAdLoaded() {
                                    if (callback != null) {
                                        callback.onAdLoaded();
                                    }
                                }

                                @Override
                                public void onLoadStart() {
                                    if (callback != null) {
                                        callback.onAdLoading();
                                    }
                                }


                                @Override
                                public void onPaidEvent(long micros, String currencyCode) {
                                    activity.trackAdRevenue(micros, currencyCode);
                                }
                            }, onScreenTag);
                }
            }
        });
    }

    /**
     * Inflates a fresh NativeAdView on every call, so each ad load gets its own view.
     */
    private void bindNativeAd(LinearLayout llRoot, String onScreenTag, AdCallback callback) {
        NativeAdView customAdsLayout = AdLayoutInflater.createAdAppInstallView(activity);
        loadNativeAd(llRoot, onScreenTag, customAdsLayout, callback);
    }

    /**
     * Orders files newest first: compare returns 1 when o1 is older, so with o1 at 1000 ms and o2
     * at 2000 ms, o2 comes first; equal times return 0.
     */
    private void sortByDate() {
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

    /**
     * Holds the row's views; the thumbnail container is resized once, after the first layout pass.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView nameText;
        TextView durationText;
        TextView dateText;
        private RelativeLayout adContainer;
        private ShimmerFrameLayout shimmerAds;
        ImageView deleteButton;
        ImageView shareButton;
        RelativeLayout thumbContainer;
        LinearLayout adsLayout;
        RelativeLayout infoRoot;

        public VideoViewHolder(View itemView, Context context) {
            super(itemView);
            bindViews(itemView);
            // make the thumbnail a square as tall as the info row
            infoRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removes itself first so the resize runs once, not on every later layout
                    // pass; the cast requires thumbContainer's parent to be a FrameLayout.
                    infoRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int listHeight = infoRoot.getHeight();
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) thumbContainer.getLayoutParams();
                    params.height = listHeight;
                    params.width = listHeight;
                    thumbContainer.requestLayout();
                }
            });
            // Both action buttons are made 64 square through AppUtils.setSquareSize.
            AppUtils.setSquareSize(deleteButton, 64);
            AppUtils.setSquareSize(shareButton, 64);
        }

        /**
         * adContainer (ll_ads) is the outer ad area shown or hidden for each row, and adsLayout
         * (lnAds) is the layout the native ad is loaded into.
         */
        private void bindViews(View itemView) {
            shimmerAds = itemView.findViewById(R.id.shimmerAds);
            adContainer = itemView.findViewById(R.id.ll_ads);
            nameText = itemView.findViewById(R.id.text_save_video_name);
            durationText = itemView.findViewById(R.id.text_save_video_duration);
            dateText = itemView.findViewById(R.id.text_save_video_date);
            thumbnail = itemView.findViewById(R.id.thumbVideo);
            ImageView iconPlay = itemView.findViewById(R.id.iconPlay);
            ImageView ivBgClick = itemView.findViewById(R.id.bgClick);
            deleteButton = itemView.findViewById(R.id.image_delete_video);
            shareButton = itemView.findViewById(R.id.image_share_video);
            thumbContainer = itemView.findViewById(R.id.relative_video_thumb);
            LinearLayout layoutVideo = itemView.findViewById(R.id.layoutVideo);
            adsLayout = itemView.findViewById(R.id.lnAds);
            infoRoot = itemView.findViewById(R.id.lnInfoRoot);
        }
    }


}
