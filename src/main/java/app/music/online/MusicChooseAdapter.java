/*
 * Shows a list of online music tracks in a RecyclerView, lets the user preview downloaded tracks
 * through one shared MediaPlayer, and asks for downloads of the others. Each MusicViewHolder binds
 * one Music item and drives the shared player through startPreview, pausePreview, resumePreview
 * and stopPreview. Choices are reported through MusicItemListener and the MusicOnlineFragment
 * callback. The adapter fields playingPosition, isPlaying and isSeeking are shared by every
 * holder, and playingPosition is -1 when no row is active. The row at position 2 also hosts a
 * native ad container that is inflated once and then moved from holder to holder.
 */
package app.music.online;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.Music.CustomTrimView;
import com.calsanor.videoeditor.musicvideomaker.Music.Music;
import com.calsanor.videoeditor.musicvideomaker.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.ads.AdLayoutInflater;
import app.ads.StorageUtils;
import app.callback.AdNetwork;
import app.callback.AdStateListener;
import app.media.FileUtils;
import utils.Logger;
import app.ui.UiHelper;

import ads.manager.AdManager;

import app.AdHeight;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MusicChooseAdapter extends RecyclerView.Adapter<MusicChooseAdapter.MusicViewHolder> {
    /**
     * Callbacks to the host screen: a download request for a row, the row now active after a tap
     * (possibly -1), and a save request carrying a position, the full file path, the track name
     * and the trim start and end.
     */
    public interface MusicItemListener {
        void onDownloadRequested(int i);

        void onItemSelected(int i);

        void onSaveMusic(int i, String str, String str2, int i2, int i3);
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder implements CustomTrimView.OnTrimListener {
        public TextView addButton;
        public CircularProgressBar progressBar;
        public LinearLayout adMusicLayout;
        public ImageView playButton;
        public TextView nameText;
        public ImageView downloadButton;
        public TextView timeText;
        public TextView finalDurationText;
        public TextView positionText;
        public SeekBar seekBar;
        public RelativeLayout detailLayout;
        public CustomTrimView trimView;
        public ImageView diskImage;
        public LinearLayout containerLayout;
        public RotateAnimation spinAnimation;
        // Refreshes the seek bar about once per second while a preview is playing
        public Handler progressHandler = new Handler(Looper.getMainLooper()) {
            // Each tick redraws the seek bar through updateProgress, which returns the player
            // position in ms. The next tick is delayed to the next whole second of playback: at
            // 2350 ms the delay is 1000 - 350 = 650 ms. The tick stops rescheduling once playback
            // pauses or the user starts dragging.
            public void handleMessage(@NonNull Message message) {
                if (message.what == 3) {
                    int progress = isPlaying3(MusicChooseAdapter.this) ? updateProgress() : 0;
                    if (!isSeeking(MusicChooseAdapter.this)) {
                        if (isPlaying3(MusicChooseAdapter.this) && getMediaPlayer(MusicChooseAdapter.this) != null && getMediaPlayer(MusicChooseAdapter.this).isPlaying()) {
                            sendMessageDelayed(obtainMessage(3), 1000 - (progress % 1000));
                        }
                    }
                }
            }
        };

        public MusicViewHolder(View view) {
            super(view);

            positionText = view.findViewById(R.id.txt_original);
            finalDurationText = view.findViewById(R.id.txt_final);
            detailLayout = view.findViewById(R.id.rlDetailMusic);
            nameText = view.findViewById(R.id.tvName);
            timeText = view.findViewById(R.id.tvTime);
            adMusicLayout = view.findViewById(R.id.linear_ad_music_online);
            addButton = view.findViewById(R.id.tvAdd);
            playButton = view.findViewById(R.id.imgPlay);
            containerLayout = view.findViewById(R.id.llContainer);
            trimView = view.findViewById(R.id.trimView);
            downloadButton = view.findViewById(R.id.imgDownMusic);
            progressBar = view.findViewById(R.id.circularProgress);
            diskImage = view.findViewById(R.id.iv_disk);
            trimView.setOnTrimListener(this);
            this.seekBar = view.findViewById(R.id.mp3_SeekBar);
            this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Set by the first progress change and never cleared, so after any change the
                // release seeks the player to the bar position.
                public boolean userChanged = false;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (mediaPlayer != null) {
                        // if is finish song

                        Logger.e("MUSIC_PREVIEW", "onProgressChanged ");
                        if (progress >= mediaPlayer.getDuration() / 1000) {
                            if (playingPosition != -1) {
                                startPreview(0, musicList.get(playingPosition).getDuration());
                            }
                        }
                    }
                    userChanged = true;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Setting isSeeking and cancelling the tick keeps updateProgress from moving
                    // the bar while the user drags it.
                    isSeeking = true;
                    progressHandler.removeMessages(3);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (mediaPlayer != null) {
                        Logger.e("MUSIC_PREVIEW", "onStopTrackingTouch ");
                        if (seekBar.getProgress() >= mediaPlayer.getDuration() / 1000) {
                            if (playingPosition != -1) {
                                Logger.e("MUSIC_PREVIEW", "100%%%%% ");
                                startPreview(0, musicList.get(playingPosition).getDuration());
                                n(clickedPosition);
                            }
                        }

                        if (userChanged) {
                            mediaPlayer.seekTo(seekBar.getProgress() * 1000);
                        }
                        resumePreview();
                        n(clickedPosition);
                    }
                    updateProgress();
                    isPlaying = true;
                    isSeeking = false;
                    progressHandler.sendEmptyMessage(3);
                }
            });
            // Saving uses the track at playingPosition, not the tapped row's data, and is ignored
            // when no track is active. The path is downloadDir plus the file name, and the trim
            // view supplies the start and end values.
            UiHelper.getInstance().applyAlphaFeedback(addButton, (v, e) -> {
                if (listener == null || playingPosition == -1) {
                    return;
                }
                Music music = musicList.get(playingPosition);
                if (music != null) {
                    String fullPath = getDownloadDir(MusicChooseAdapter.this) + music.getAudioFileName();
                    listener.onSaveMusic(q(), fullPath, music.getName(), this.trimView.getTimeStart(), this.trimView.getTimeEnd());
                }
            });

            // A tap has three outcomes. If a download is already running, the fragment's
            // showEvneVia is called and nothing else happens, so onItemSelected is not reported
            // either. A downloaded track is started, switched to or toggled between pause and
            // resume. A track not yet downloaded is marked loading and handed to
            // onDownloadRequested.
            containerLayout.setOnClickListener(view1 -> {
                clickedPosition = q();
                n(q());
                if (musicCallback != null && musicCallback.isDownloadRunning()) {
                    musicCallback.showEvneVia();
                    return;
                } else if (MusicChooseAdapter.this.musicList.get(q()).isDownload()) {
                    // With no active row, this row is marked selected and becomes playingPosition
                    // before startPreview, because startPreview reads the file path from
                    // playingPosition.
                    if (MusicChooseAdapter.this.playingPosition == -1) {
                        MusicChooseAdapter.this.musicList.get(q()).setSelect(true);
                        MusicChooseAdapter.this.musicList.get(q()).setLoading(false);
                        MusicChooseAdapter.this.musicList.get(q()).setDownload(true);
                        MusicChooseAdapter.this.n(q());
                        MusicChooseAdapter.this.playingPosition = q();
                        playButton.setImageResource(R.drawable.icon_pause);
                        startPreview(0, MusicChooseAdapter.this.musicList.get(MusicChooseAdapter.this.playingPosition).getDuration());
                    } else if (MusicChooseAdapter.this.playingPosition != q()) {
                        MusicChooseAdapter.this.musicList.get(MusicChooseAdapter.this.playingPosition).setSelect(false);
                        MusicChooseAdapter.this.musicList.get(MusicChooseAdapter.this.playingPosition).setLoading(false);
                        MusicChooseAdapter.this.musicList.get(q()).setSelect(true);
                        MusicChooseAdapter.this.musicList.get(q()).setLoading(false);
                        MusicChooseAdapter.this.musicList.get(q()).setDownload(true);
                        n(playingPosition);
                        n(q());
                        stopPreview();
                        MusicChooseAdapter.this.playingPosition = q();
                        startPreview(0, MusicChooseAdapter.this.musicList.get(MusicChooseAdapter.this.playingPosition).getDuration());
                        playButton.setImageResource(R.drawable.icon_pause);
                    } else if (isPlaying3(MusicChooseAdapter.this)) {
                        pausePreview();
                    } else {
                        Logger.e("MUSIC_PREVIEW", "mLlContainer is CLICK ");
                        resumePreview();
                    }
                } else {
                    // Without storage permission the fragment shows its empty-music state and the
                    // tap ends there.
                    if (musicCallback != null && !musicCallback.checkStoragePermission()) {
                        musicCallback.showMusicEmpty();
                        return;
                    }

                    if (playingPosition == -1) {
                        musicList.get(q()).setLoading(true);
                        n(q());
                    } else if (playingPosition != q()) {

                        musicList.get(playingPosition).setLoading(false);
                        musicList.get(playingPosition).setSelect(false);

                        musicList.get(q()).setLoading(true);
                        n(playingPosition);
                        n(q());
                    } else {
                        musicList.get(q()).setLoading(true);
                        n(q());
                    }
                    // The current preview is paused before the download is requested.
                    // playingPosition then points at the loading row even though nothing plays
                    // from it.
                    if (listener != null) {
                        pausePreview();
                        listener.onDownloadRequested(q());
                    }
                    playingPosition = q();
                }
                if (listener != null) {
                    listener.onItemSelected(playingPosition);
                }
            });
        }

        /**
         * With no active row this clears the holder's own row. Otherwise it clears the active row,
         * stops the player and resets playingPosition to -1.
         */
        public void clearSelection() {
            if (playingPosition == -1) {
                musicList.get(q()).setSelect(false);
                musicList.get(q()).setLoading(false);
                n(q());
                stopPreview();
            } else {
                musicList.get(playingPosition).setSelect(false);
                musicList.get(playingPosition).setLoading(false);
                n(playingPosition);
                stopPreview();
                playingPosition = -1;
            }
        }

        /**
         * IllegalStateException from isPlaying or pause is logged and swallowed, so pausing a
         * player in a state that forbids it does not crash the UI.
         */
        public final void pauseMediaPlayer() {
            if (mediaPlayer != null) {
                try {
                    if (mediaPlayer.isPlaying())
                        mediaPlayer.pause();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Clears isPlaying and cancels the tick before pausing, so a tick already queued cannot
         * redraw the bar or reschedule itself. It also stops the disk spin and shows the play
         * icon.
         */
        public void pausePreview() {
            Logger.e("MUSIC_PREVIEW", "pausePreview");
            isPlaying = false;
            if (progressHandler != null) {
                progressHandler.removeMessages(3);
            }
            pauseMediaPlayer();
            playButton.setImageResource(R.drawable.icon_play);
            diskImage.setAnimation(null);
        }

        /**
         * Only restarts the shared player and sets isPlaying. It changes neither the icon nor the
         * progress tick, so callers or a later bind handle those.
         */
        public final void resumePreview() {
            Logger.e("MUSIC_PREVIEW", "resumePreview");
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            isPlaying = true;
        }

        /**
         * The download flag is recomputed on every bind from whether downloadDir plus the file
         * name exists. A file that appears or is removed on disk therefore changes the row on its
         * next bind.
         */
        public void bind(Music music) {
            timeText.setText(music.getDurationText());
            nameText.setText(music.getName());
            trimView.setDuration(music.getDuration());
            progressBar.setVisibility(music.isLoading() ? View.VISIBLE : View.GONE);
            progressBar.setProgress(0);
            playButton.setImageResource(music.isSelect() ? R.drawable.icon_pause : R.drawable.icon_play);
            finalDurationText.setText(music.getDurationText());
            String fileName = downloadDir + music.getAudioFileName();
            music.setDownload((new File(fileName)).exists());
            if (mediaPlayer != null) {
                if (music.isSelect()) {
                    if (mediaPlayer.isPlaying()) {
                        // A spin around the view's centre, one turn per 1500 ms with endless
                        // repeats, shown only while the selected row's track is playing.
                        this.spinAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                        this.spinAnimation.setInterpolator(new LinearInterpolator());
                        this.spinAnimation.setRepeatCount(-1);
                        this.spinAnimation.setDuration(1500);
                        this.playButton.setImageResource(R.drawable.icon_pause);
                        this.diskImage.startAnimation(this.spinAnimation);
                    } else {
                        this.playButton.setImageResource(R.drawable.icon_play);
                        this.diskImage.setAnimation(null);
                    }
                    // Binding the selected row restarts the tick and sizes the seek bar in whole
                    // seconds, matching updateProgress and the seek handlers.
                    progressHandler.sendEmptyMessage(3);
                    this.seekBar.setMax(MusicChooseAdapter.this.mediaPlayer.getDuration() / 1000);
                } else {
                    this.diskImage.setAnimation(null);
                }
            }
            // The add button and trim details appear only for a row that is both downloaded and
            // selected.
            if (!music.isDownload() || !music.isSelect()) {
                this.addButton.setVisibility(8);
                this.detailLayout.setVisibility(8);
            } else {
                this.addButton.setVisibility(View.VISIBLE);
                this.detailLayout.setVisibility(View.VISIBLE);
            }
            // The download icon shows only for rows that are neither downloaded nor loading.
            if (!music.isDownload() && !music.isLoading()) {
                this.downloadButton.setVisibility(View.VISIBLE);
            } else {
                this.downloadButton.setVisibility(8);
            }
        }

        /**
         * Returns the position in ms, or 0 when there is no player, the user is seeking, or
         * isPlaying is false. The bar shows whole seconds of position modulo duration: 65400 ms of
         * a 180000 ms track gives 65. A non-positive duration skips the redraw but still returns
         * the position.
         */
        public final int updateProgress() {
            if (mediaPlayer != null && !isSeeking && isPlaying3(MusicChooseAdapter.this)) {
                int current = mediaPlayer.getCurrentPosition();
                int total = mediaPlayer.getDuration();
                if (seekBar != null && total > 0) {
                    int progressValue = (int) ((current % total) / 1000);
                    seekBar.setProgress(progressValue);
                    positionText.setText(FileUtils.formatDuration(progressValue));
                }
                return current;
            }
            return 0;
        }

        public void setCircularProgress(int value) {
            if (progressBar != null) {
                progressBar.setProgress(value);
            }
        }

        /**
         * Does nothing while the static previewBlocked flag is set. A player is created if
         * releasePlayer nulled it, and reset returns it to idle before each new data source.
         * startSec is in seconds and is converted to ms for seekTo. On IOException the error is
         * only logged and isPlaying stays unchanged.
         */
        public void startPreview(int startSec, int duration) {
            Logger.e("MUSIC_PREVIEW", "startPreviewMusic");
            if (previewBlocked) return;
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();
            try {
                // With no active row the data source is an empty path.
                String filePath = playingPosition != -1 ? downloadDir + musicList.get(playingPosition).getAudioFileName() : "";
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.prepare();
                mediaPlayer.seekTo(startSec * 1000);
                mediaPlayer.start();
                playButton.setImageResource(R.drawable.icon_pause);
                isPlaying = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Clears isPlaying before stopping the shared player through stopPlayer, then cancels the
         * tick. startPreview resets the stopped player before its next use.
         */
        public final void stopPreview() {
            isPlaying = false;
            Logger.e("MUSIC_PREVIEW", "stopPreview");
            forceStopPlayer(MusicChooseAdapter.this);
            if (progressHandler != null) {
                progressHandler.removeMessages(3);
            }
        }
    }

    /**
     * Ad id for this adapter's native ad, built from the time the class was loaded and used by
     * both loadAd and bindAdView.
     */
    public static final String sessionId = System.currentTimeMillis() + "223";
    /**
     * Static, so the block on starting previews applies to every adapter instance at once.
     */
    public static boolean previewBlocked = false;
    public MusicItemListener listener;
    public boolean isSeeking;
    /**
     * Index of the active row in musicList, or -1 when none; the player's file path is read from
     * it.
     */
    public int playingPosition = -1;
    public LinearLayout adContainer = null;
    public MusicOnlineFragment musicCallback = null;
    public int clickedPosition = -1;
    public boolean isPlaying = false;
    public Context context;
    public List<Music> musicList;
    public MediaPlayer mediaPlayer;
    /**
     * Ends with a slash, so an audio file name is appended directly to form a full path.
     */
    public String downloadDir;

    public MusicChooseAdapter(Context context, List<Music> list) {
        this.context = context;
        this.musicList = list;
        mediaPlayer = new MediaPlayer();
        this.isPlaying = false;
        downloadDir = StorageUtils.getStoragePath(context) + "/Temp/Download/";
    }

    /**
     * Destroys whatever ad AdManager holds under sessionId.
     */
    public void loadAd() {
        AdManager.getInstance().destroyAdById(sessionId);
    }


    /**
     * Only position 2 carries the ad. Other positions empty and hide their ad layout, so a
     * recycled holder never keeps showing it.
     */
    public final void bindAdView(int pos, MusicViewHolder holder) {
        if (holder != null) {
            if (pos == 2) {
                // The container is inflated and loaded once. On later binds the same view is
                // moved, because a view with a parent cannot be added to another ViewGroup.
                if (this.adContainer == null) {
                    this.adContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_ad_advanced, null);

                    AdStateListener adListener = new AdStateListener() {
                        @Override
                        public void onNetworkSelected(AdNetwork adNetwork) {
                            ViewParent parent = adContainer.getParent();
                            if (parent != null) {
                                ((ViewGroup) parent).removeView(adContainer);
                            }
                            holder.adMusicLayout.addView(adContainer);
                            holder.adMusicLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onShowStart() {

                        }

                        @Override
                        public void onFail() {

                        }
                    };

                    // The context is cast to Activity, so this load path requires the adapter to
                    // be constructed with an Activity. The container is attached to the holder
                    // only when a network is selected.
                    if (AdManager.getInstance().getShowNativeAd()) {
                        AdManager.getInstance().loadNativeSimple((Activity) context, adContainer, AdLayoutInflater.createAdAppInstallView((Activity) context), AdLayoutInflater.createFacebookNativeLayout((Activity) context), AdHeight.HEIGHT_100DP, adListener, sessionId);
                    }
                } else {
                    ViewParent parent = adContainer.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(adContainer);
                    }
                    holder.adMusicLayout.addView(adContainer);
                    holder.adMusicLayout.setVisibility(View.VISIBLE);
                }
            } else {
                holder.adMusicLayout.removeAllViews();
                holder.adMusicLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(MusicViewHolder holder, int position) {
        Music music = this.musicList.get(position);
        holder.bind(music);
        bindAdView(position, holder);
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_choose_music, parent, false);
        MusicViewHolder holder = new MusicViewHolder(view);
        return holder;
    }

    /**
     * After release the field is null and playingPosition is -1. A later startPreview builds a new
     * player.
     */
    public void releasePlayer() {
        this.isPlaying = false;
        if (this.mediaPlayer != null) {
            // A playing player is stopped first; the player is then released in any state and
            // playingPosition is reset.
            try {
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.pause();
                    this.mediaPlayer.stop();
                }
                this.mediaPlayer.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            this.mediaPlayer = null;
            this.playingPosition = -1;
        }
    }

    public void setMusicCallback(MusicOnlineFragment callback) {
        this.musicCallback = callback;
    }


    public void setListener(MusicItemListener listener) {
        this.listener = listener;
    }

    /**
     * Stops without releasing. The player must be reset and prepared before it can play again,
     * which startPreview does. An IllegalStateException from stop is logged and swallowed.
     */
    public final void stopPlayer() {
        this.isPlaying = false;
        if (this.mediaPlayer != null) {
            try {
                this.mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        if (this.musicList != null) {
            return musicList.size();
        }
        return 0;
    }
// === Các getter truy cập từ inner class ===

    public static MediaPlayer getMediaPlayer(MusicChooseAdapter adapter) {
        return adapter.mediaPlayer;
    }

    /**
     * Static accessors over the adapter fields used by the holder code. Each setter returns the
     * value it stored.
     */
    public static int getPlayingPosition(MusicChooseAdapter adapter) {
        return adapter.playingPosition;
    }

    public static int setPlayingPosition(MusicChooseAdapter adapter, int p) {
        adapter.playingPosition = p;
        return p;
    }

    public static boolean setSeeking(MusicChooseAdapter adapter, boolean x) {
        adapter.isSeeking = x;
        return x;
    }

    public static boolean isSeeking(MusicChooseAdapter adapter) {
        return adapter.isSeeking;
    }

    public static MusicItemListener getListener(MusicChooseAdapter adapter) {
        return adapter.listener;
    }

    public static MusicOnlineFragment getMusicCallback(MusicChooseAdapter adapter) {
        return adapter.musicCallback;
    }

    public static String getDownloadDir(MusicChooseAdapter adapter) {
        return adapter.downloadDir;
    }

    public static boolean isPlaying3(MusicChooseAdapter adapter) {
        return adapter.isPlaying;
    }

    public static boolean setPlaying(MusicChooseAdapter adapter, boolean x) {
        adapter.isPlaying = x;
        return x;
    }

    public static List getMusicList(MusicChooseAdapter adapter) {
        return adapter.musicList;
    }

    public static int getClickedPosition(MusicChooseAdapter adapter) {
        return adapter.clickedPosition;
    }

    public static int setClickedPosition(MusicChooseAdapter adapter, int pos) {
        adapter.clickedPosition = pos;
        return pos;
    }

    /**
     * Delegates to stopPlayer, which stops without releasing the shared player.
     */
    public static void forceStopPlayer(MusicChooseAdapter adapter) {
        adapter.stopPlayer();
    }

    public static LinearLayout getAdContainer(MusicChooseAdapter adapter) {
        return adapter.adContainer;
    }

}
