/*
 * Lists music tracks in a RecyclerView and previews the selected downloaded track through a single
 * MediaPlayer that every row's view holder shares. A row tap either selects and plays a downloaded
 * track from the start, toggles pause and resume on the already selected one, or marks a missing
 * track as loading and reports it to the PreviewListener. The adapter fields selectedPosition,
 * playing, tracking and player are read and written by all holders. Each holder polls the player
 * to move its seek bar. One native ad view is inflated once and attached to the row at position 2.
 * The add button hands the selected file path and trim range to onUseMusic.
 */
package music;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.manager.AdManager;

import adsize.NativeAdSize;

import listeners.AdCloseCallback;

import com.calsanor.videoeditor.musicvideomaker.Music.CustomTrimView;
import com.calsanor.videoeditor.musicvideomaker.Music.Music;
import com.calsanor.videoeditor.musicvideomaker.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.ads.AdLayoutInflater;
import app.ads.StorageUtils;
import app.media.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.ui.UiHelper;
import utils.Logger;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {
    private Context context;
    private List<Music> musicList;
    private MediaPlayer player;
    /**
     * Index into musicList of the selected or loading row, or -1 when none; shared by every
     * holder, so any row's click changes it for all.
     */
    private int selectedPosition = -1;
    /**
     * When true, startPreview neither creates a player nor restarts the current one.
     */
    public static boolean previewBlocked = false;
    /**
     * Computed once when the class loads; the same key is passed to showAdSimple and destroyAds so
     * both address the same ad.
     */
    private final static String adKey = System.currentTimeMillis()+"223";
    /**
     * Single shared ad container; bindAd moves it into whichever holder is bound at position 2.
     */
    private LinearLayout adLayout = null;

    /**
     * onUseMusic receives the trim bounds read from the row's trim view, and onItemLoading
     * receives the row about to be fetched. onItemClicked receives selectedPosition, which equals
     * the tapped row on every path that reaches it.
     */
    public interface PreviewListener {

        /**
         * Callback when user selects the music
         */
        void onUseMusic(int position, String pathMusic, String name, int trimStart, int trimEnd);

        void onItemLoading(int posistion);

        void onItemClicked(int posistion);
    }

    /**
     * Optional; while null, a tap treats the device as online with no download running.
     */
    private MusicOnlineFragment callback = null;

    private String downloadDir;
    /**
     * Row last tapped; the seek bar handlers refresh it after a drag so the icon and disk
     * animation are rebound.
     */
    private int previousPosition = -1;

    public void setCallback(MusicOnlineFragment callback) {
        this.callback = callback;
    }

    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }

    private PreviewListener listener;

    /**
     * Only the ad held under adKey is destroyed; adLayout stays attached to its row.
     */
    public void releaseAd() {
        AdManager.getInstance().destroyAds(adKey);
    }


    public MusicAdapter(Context context, List<Music> musicList) {
        this.context = context;
        this.musicList = musicList;
        // Created eagerly. pausePlayer releases it and sets it to null, and startPreview builds a
        // new one when needed.
        player = new MediaPlayer();
        playing = false;
        // Ends with a slash, so a track's file path is this string plus getAudioFileName().
        downloadDir = StorageUtils.getStoragePath(context) + "/Temp/Download/";
    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_music, parent, false);
        return new MusicViewHolder(view);
    }

    /**
     * True while a preview should advance; the progress handler only reschedules itself while this
     * is set.
     */
    private boolean playing = false;

    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder holder, int position) {
        holder.bind(musicList.get(position));
        bindAd(position, holder);
    }

    private void bindAd(int position, MusicViewHolder holder) {
        if (holder == null) {
            return;
        }
        // Only position 2 shows the ad. The layout is inflated once and shared: the first bind
        // also builds it and requests the ad, and every bind attaches it.
        if (position == 2) {
            if (adLayout == null) {

                adLayout = (LinearLayout) LayoutInflater
                        .from(context)
                        .inflate(R.layout.layout_ad_advanced,
                                null);

                AdCloseCallback callback = new AdCloseCallback() {
                    @Override
                    public void onComplete() {
                    }
                };
                if (AdManager.getInstance().isNativeEnabled()) {
                    AdManager.getInstance()
                            .showAdSimple((Activity) this.context, adLayout,
                                    AdLayoutInflater.createAdAppInstallView((Activity) context),
                                    AdLayoutInflater.createFacebookNativeLayout((Activity) context),
                                    NativeAdSize.HEIGHT_100DP,
                                    callback, adKey);

                }
            }
            // A view may have only one parent, and addView throws if it already has one, so the
            // shared ad is detached from its previous row first.
            ViewParent viewParent = adLayout.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(adLayout);
            }
            holder.adMusicLayout.addView(adLayout);
            holder.adMusicLayout.setVisibility(View.VISIBLE);

        } else {
            // A recycled holder that held the shared ad drops it here, so the ad only ever appears
            // at position 2.
            holder.adMusicLayout.removeAllViews();
            holder.adMusicLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return musicList != null ? musicList.size() : 0;
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder implements CustomTrimView.OnTrimListener {
        TextView nameText, timeText, originalDurationText, finalDurationText, addText;
        ImageView diskImage, playButton, downloadButton;
        RelativeLayout detailLayout;
        LinearLayout containerLayout, adMusicLayout;
        CircularProgressBar progressBar;
        CustomTrimView trimView;
        SeekBar seekBar;
        RotateAnimation rotateAnimation;
        // Refreshes the seek bar about once per second while the preview plays
        private Handler progressHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 3) {
                    int i = 0;
                    if (playing) {
                        i = updateProgress();
                    }
                    if (!tracking && playing
                            && player != null && player.isPlaying()) {
                        sendMessageDelayed(obtainMessage(3), 1000 - (i % 1000));
                    }
                }
            }
        };

        public MusicViewHolder(@NonNull View itemView) {
            super(itemView);
            finalDurationText = itemView.findViewById(R.id.txt_final);
            originalDurationText = itemView.findViewById(R.id.txt_original);
            timeText = itemView.findViewById(R.id.tvTime);
            nameText = itemView.findViewById(R.id.tvName);
            addText = itemView.findViewById(R.id.tvAdd);
            playButton = itemView.findViewById(R.id.imgPlay);
            detailLayout = itemView.findViewById(R.id.rlDetailMusic);
            containerLayout = itemView.findViewById(R.id.llContainer);
            trimView = itemView.findViewById(R.id.trimView);
            downloadButton = itemView.findViewById(R.id.imgDownMusic);
            progressBar = itemView.findViewById(R.id.circularProgress);
            diskImage = itemView.findViewById(R.id.iv_disk);
            adMusicLayout = itemView.findViewById(R.id.linear_ad_music_online);
            trimView.setOnTrimListener(MusicViewHolder.this);
            seekBar = itemView.findViewById(R.id.mp3_SeekBar);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Set by any progress change, including setProgress calls from updateProgress, not
                // only by the user's drag.
                boolean changed = false;
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (player != null) {
                        Logger.e("MUSIC_PREVIEW", "onProgressChanged ");
                        // Progress is in seconds (seekBar max is duration / 1000). For a 185,000
                        // ms track, reaching 185 restarts the preview from the beginning.
                        if (progress >= player.getDuration() / 1000
                                && selectedPosition != -1) {
                            startPreview(0, musicList.get(selectedPosition).getDuration());
                        }
                    }
                    changed = true;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Blocks updateProgress from overwriting the thumb, and stops the handler from
                    // rescheduling, while the user drags.
                    tracking = true;
                    progressHandler.removeMessages(3);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (player != null) {
                        Logger.e("MUSIC_PREVIEW", "onStopTrackingTouch ");
                        if (seekBar.getProgress() >= player.getDuration() / 1000
                                && selectedPosition != -1) {
                            Logger.e("MUSIC_PREVIEW", "100%%%%% ");
                            startPreview(0, musicList.get(selectedPosition).getDuration());
                            notifyItemChanged(previousPosition);
                        } else if (changed) {
                            // Converts the seconds on the bar back to milliseconds for the player.
                            player.seekTo(seekBar.getProgress() * 1000);
                        }
                        resumePreview();
                        notifyItemChanged(previousPosition);
                    }
                    // Restarts the polling loop that was halted when the drag began.
                    updateProgress();
                    playing = true;
                    tracking = false;
                    progressHandler.sendEmptyMessage(3);
                }
            });

            // The add button reports through onItemTouch; a tap anywhere on the row goes to
            // onItemClick.
            UiHelper.getInstance().applyAlphaFeedback(addText, MusicViewHolder.this::onItemTouch);
            containerLayout.setOnClickListener(MusicViewHolder.this::onItemClick);
        }
        /**
         * With no selection, clears this row's flags. Otherwise clears the selected row's flags
         * and resets the index to -1. Playback stops either way.
         */
        public void clearSelection() {

            if (selectedPosition == -1) {
                musicList.get(getLayoutPosition()).setSelect(false);
                musicList.get(getLayoutPosition()).setLoading(false);
                notifyItemChanged(getLayoutPosition());
                stopPreview();
            } else {
                musicList.get(selectedPosition).setSelect(false);
                musicList.get(selectedPosition).setLoading(false);
                notifyItemChanged(selectedPosition);
                stopPreview();
                selectedPosition = -1;
            }
        }

        /**
         * Stops without releasing, so startPreview can reset and reuse the same player.
         */
        private void stopPreview() {
            playing = false;
            Logger.e("MUSIC_PREVIEW", "stopPreview");
            stopMediaPlayer();
            if (progressHandler != null) {
                progressHandler.removeMessages(3);
            }

        }

        private void pauseMediaPlayer() {
            if (player != null) {
                try {
                    if (player.isPlaying()) {
                        player.pause();
                    }

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Unlike stopPreview, keeps the playback position for resumePreview and updates this row's
         * icon and disk at once.
         */
        public void pausePreview() {
            Logger.e("MUSIC_PREVIEW", "pausePreview");
            playing = false;
            if (progressHandler != null) {
                progressHandler.removeMessages(3);
            }
            pauseMediaPlayer();
            playButton.setImageResource(R.drawable.icon_play);
            diskImage.setAnimation(null);
        }

        /**
         * Does not restart the polling or change the icon. Callers also call notifyItemChanged,
         * and the rebind that follows runs bind, which does both.
         */
        private void resumePreview() {
            Logger.e("MUSIC_PREVIEW", "resumePreview");
            if (player != null) {
                player.start();
            }
            playing = true;
        }

        public void bind(Music song) {
            timeText.setText(song.getDurationText());
            nameText.setText(song.getName());
            trimView.setDuration(song.getDuration());
            progressBar.setVisibility(song.isLoading() ? View.VISIBLE : View.GONE);
            progressBar.setProgress(0.0f);
            playButton.setImageResource(song.isSelect() ? R.drawable.icon_pause : R.drawable.icon_play);
            finalDurationText.setText(song.getDurationText());

            // The download flag is re-derived from the file on disk at every bind, not kept from
            // the click logic.
            String audioFileName = downloadDir + song.getAudioFileName();
            File file = new File(audioFileName);
            song.setDownload(file.exists());
            if (player != null) {
                // Only the selected row gets the spinning disk, the polling and the seek bar
                // range; other rows just stop any animation.
                if (song.isSelect()) {
                    if (player.isPlaying()) {
                        // Spins about the view's centre, one full turn per 1.5 s, repeating until
                        // cleared.
                        rotateAnimation = new RotateAnimation(0, 360,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);

                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        rotateAnimation.setRepeatCount(Animation.INFINITE);
                        rotateAnimation.setDuration(1500);
                        playButton.setImageResource(R.drawable.icon_pause);
                        diskImage.startAnimation(rotateAnimation);
                    } else {
                        playButton.setImageResource(R.drawable.icon_play);
                        diskImage.setAnimation(null);
                    }

                    // If the player is not playing, handleMessage refreshes at most once and does
                    // not reschedule.
                    progressHandler.sendEmptyMessage(3);
                    // Bar range in whole seconds, matching updateProgress and the seekTo(progress
                    // * 1000) conversions.
                    seekBar.setMax(player.getDuration() / 1000);
                } else {
                    diskImage.setAnimation(null);
                }
            }

            // The trim panel and add button appear only for a selected track whose file exists.
            if (song.isDownload() && song.isSelect()) {
                addText.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.VISIBLE);
            } else {
                addText.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
            }

            // The download button is hidden while the file exists or a fetch is in progress.
            if (song.isDownload() || song.isLoading()) {
                downloadButton.setVisibility(View.GONE);
            } else {
                downloadButton.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Returns the current position in ms, or 0 when skipped, so the handler can align its next
         * tick. For example, 65,400 ms of a 200,000 ms track gives progress 65 on the bar and in
         * the elapsed text. The modulo keeps the value inside one track length.
         */
        private int updateProgress() {
            int currentPosition = 0;
            if (player != null) {
                if (!tracking && playing) {
                    currentPosition = player.getCurrentPosition();
                    int total = player.getDuration();
                    if (seekBar != null && total > 0) {
                        int progress = (int) ((currentPosition % total) / 1000);
                        seekBar.setProgress(progress);
                        String elapsed = FileUtils.formatDuration(progress);
                        originalDurationText.setText(elapsed);
                    }
                }
            }

            return currentPosition;
        }

        /**
         * Drives the circular bar that bind shows only while the row is loading; each bind resets
         * it to 0.
         */
        public void setProgressValue(int progress) {
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }
        }

        /**
         * The row is refreshed first, even when the tap is then rejected.
         */
        private void onItemClick(View view) {
            previousPosition = getLayoutPosition();
            notifyItemChanged(getLayoutPosition());
            // While a download runs, taps change nothing and onItemClicked is not sent.
            if (callback != null && callback.isDownloadRunning()) {
                callback.showEmptyState();
                return;
            }
            // A downloaded track has three cases: with no selection it is selected and played from
            // 0; with another row selected that one is deselected and stopped before this one
            // plays; if it is the selected row, playback toggles.
            if (musicList.get(getLayoutPosition()).isDownload()) {
                if (selectedPosition == -1) {
                    musicList.get(getLayoutPosition()).setSelect(true);
                    musicList.get(getLayoutPosition()).setLoading(false);
                    musicList.get(getLayoutPosition()).setDownload(true);
                    notifyItemChanged(getLayoutPosition());
                    selectedPosition = getLayoutPosition();
                    playButton.setImageResource(R.drawable.icon_pause);

                    startPreview(0, musicList.get(selectedPosition).getDuration());
                } else if (selectedPosition != getLayoutPosition()) {
                    musicList.get(selectedPosition).setSelect(false);
                    musicList.get(selectedPosition).setLoading(false);
                    musicList.get(getLayoutPosition()).setSelect(true);
                    musicList.get(getLayoutPosition()).setLoading(false);
                    musicList.get(getLayoutPosition()).setDownload(true);
                    notifyItemChanged(selectedPosition);
                    notifyItemChanged(getLayoutPosition());
                    // The old preview must stop before startPreview resets the player for the new
                    // file.
                    stopPreview();
                    selectedPosition = getLayoutPosition();

                    startPreview(0, musicList.get(selectedPosition).getDuration());
                    playButton.setImageResource(R.drawable.icon_pause);
                } else {
                    if (playing) {
                        pausePreview();

                    } else {
                        Logger.e("MUSIC_PREVIEW", "mLlContainer is CLICK ");
                        resumePreview();
                    }

                }
            } else {
                // A missing track moves the selection here before the file exists. The previously
                // selected row loses its flags, this row is marked loading, and the preview is
                // paused only when a listener is set.
                if (callback == null || callback.isConnected()) {
                    if (selectedPosition == -1) {
                        musicList.get(getLayoutPosition()).setLoading(true);
                        notifyItemChanged(getLayoutPosition());
                    } else {
                        if (selectedPosition != getLayoutPosition()) {
                            musicList.get(selectedPosition).setLoading(false);
                            musicList.get(selectedPosition).setSelect(false);
                            musicList.get(getLayoutPosition()).setLoading(true);
                            notifyItemChanged(selectedPosition);
                            notifyItemChanged(getLayoutPosition());
                        } else {
                            musicList.get(getLayoutPosition()).setLoading(true);
                            notifyItemChanged(getLayoutPosition());
                        }
                    }

                    if (listener != null) {
                        pausePreview();
                        listener.onItemLoading(getLayoutPosition());
                    }

                    selectedPosition = getLayoutPosition();
                } else {
                    // Offline taps return early without onItemClicked, leaving the selection
                    // unchanged.
                    callback.showNoNetworkView();
                    return;
                }
            }
            if (listener != null) {
                listener.onItemClicked(selectedPosition);
            }
        }


        /**
         * Always uses the selected track's name and file, built the same way as in bind, together
         * with the trim view's current start and end.
         */
        private void onItemTouch(View view,
                                 MotionEvent motionEvent) {
            if (listener != null && selectedPosition != -1) {
                Music music = musicList.get(selectedPosition);
                if (music != null) {
                    String audioFileName = downloadDir + music.getAudioFileName();
                    listener.onUseMusic(getLayoutPosition(),
                            audioFileName,
                            music.getName(),
                            trimView.getTimeStart(),
                            trimView.getTimeEnd());
                }
            }
        }


        /**
         * areaStart is in seconds; seekTo receives it multiplied by 1000. Only IOException is
         * caught, so on that failure playing and the icon keep their previous values.
         */
        public void startPreview(int areaStart, int durationPreview) {

            Logger.e("MUSIC_PREVIEW", "startPreviewMusic");
            if (player == null && !previewBlocked) {
                player = new MediaPlayer();
            }
            if (player != null && !previewBlocked) {
                // MediaPlayer accepts setDataSource only in the idle state, so the player is reset
                // even if it was stopped or released by another path.
                player.reset();
                try {
                    String audioFileName = "";
                    if (selectedPosition != -1) {
                        audioFileName = downloadDir + musicList.get(selectedPosition).getAudioFileName();
                    }
                    player.setDataSource(audioFileName);
                    // prepare() is synchronous and blocks the calling thread until the file can
                    // play.
                    player.prepare();
                    player.seekTo(areaStart * 1000);
                    player.start();
                    playButton.setImageResource(R.drawable.icon_pause);
                    playing = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stops the player if it is playing, then releases it. The selection is cleared whenever
     * player is non-null.
     */
    public void pausePlayer() {
        playing = false;
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.pause();
                    player.stop();
                }
                player.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Nulling lets startPreview build a fresh player next time. Only the index is reset;
            // the select and loading flags in musicList keep their values.
            player = null;
            selectedPosition = -1;
        }
    }

    /**
     * Leaves the player in the stopped state; it must be reset, as startPreview does, before it
     * can play again.
     */
    private void stopMediaPlayer() {
        playing = false;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch.
     */
    private boolean tracking;

}
