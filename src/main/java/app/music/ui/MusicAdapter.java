/*
 * A RecyclerView adapter that lists music tracks and previews them through one MediaPlayer shared
 * by every row. Tapping a row's container calls selectTrack. That method moves the selected flag
 * between MusicItem objects, records the loaded track in playingIndex, and starts, pauses or
 * resumes playback. The adapter fields player, playing, paused, playingIndex and playPosition are
 * shared state that all holders read and write. Each holder drives its own seek bar with a
 * message-2 tick loop. The row at position 2 hosts a single ad container that is inflated once and
 * moved between holders. Trim ranges from the Add button and changes to playingIndex are reported
 * to the OnTrackActionListener.
 */
package app.music.ui;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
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

import com.calsanor.videoeditor.musicvideomaker.Music.CustomTrimView;
import com.calsanor.videoeditor.musicvideomaker.R;

import app.media.FileUtils;
import app.media.MusicItem;

import app.ads.AdLayoutInflater;

import ads.manager.AdManager;

import app.callback.AdNetwork;
import app.callback.AdStateListener;
import app.callback.BaseAdListener;

import app.ui.UiHelper;

import app.AdHeight;

import java.io.IOException;
import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {

    /**
     * Items are mutated in place through setSelected and setAvailable, so the caller's list sees
     * selection changes.
     */
    public List<MusicItem> tracks;
    /**
     * Index into tracks of the item whose file is loaded in player, or -1 when none is loaded;
     * playTrack reads it to pick the data source.
     */
    public int playingIndex = -1;
    /**
     * Position of the row most recently tapped, refreshed with notifyItemChanged after seek-bar
     * restarts; stays -1 until the first tap.
     */
    public int playPosition = -1;
    public Context context;
    /**
     * Set true by playTrack and resumePlayer, false by stopPlayer, pausePlayback and
     * releasePlayer; bind and the tick loop read it.
     */
    public boolean playing = false;
    /**
     * True only while the user is dragging the seek bar, so updateProgress leaves the bar alone
     * during a drag.
     */
    public boolean paused;

    public OnTrackActionListener listener;

    /**
     * Computed once when the class loads, from the current time plus a fixed suffix; it keys this
     * adapter's native ad in AdManager for both loading and destroying.
     */
    public static final String sessionTag = System.currentTimeMillis() + "112";

    /**
     * Created lazily on the first bind of position 2 and then reused, so the ad is requested at
     * most once per adapter.
     */
    public LinearLayout adContainer = null;
    public MediaPlayer player;

    public MusicAdapter(Context context, List<MusicItem> tracks) {
        this.context = context;
        this.tracks = tracks;
        // The player is created here rather than on first play, so bind and the seek-bar callbacks
        // can call it without waiting.
        player = new MediaPlayer();
        playing = false;
    }

    public void setListener(OnTrackActionListener listener) {
        this.listener = listener;
    }

    public interface OnTrackActionListener {
        void onTrimRangeSelected(int position, int timeStart, int timeEnd);

        void onPlayingChanged(int playingIndex);
    }

    @Override
    public MusicAdapter.MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_music_mobile, parent, false);
        return new MusicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MusicAdapter.MusicViewHolder holder, int position) {
        holder.bind(tracks.get(position));
        bindAd(position, holder);
    }

    /**
     * Only asks AdManager to destroy the ad registered under sessionTag; nothing is requested
     * here.
     */
    public void loadAd() {
        AdManager.getInstance().destroyAdById(sessionTag);
    }

    // Only the row at position 2 carries the native ad; every other row hides its ad slot.
    public final void bindAd(int position, MusicViewHolder holder) {
        // A null holder can't host the ad slot, so nothing is attached or hidden.
        if (holder == null) return;

        if (position == 2) {

            if (adContainer == null) {
                adContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_ad_advanced, null);

                AdStateListener adListener = new AdStateListener() {
                    @Override
                    public void onNetworkSelected(AdNetwork network) {
                        // A view can have only one parent, so the container is detached from any
                        // earlier row before it is added to the holder captured at this bind.
                        ViewParent parent = adContainer.getParent();
                        if (parent != null) {
                            ((ViewGroup) parent).removeView(adContainer);
                        }
                        holder.adLayout.addView(adContainer);
                        holder.adLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onShowStart() {

                    }

                    @Override
                    public void onFail() {

                    }
                };

                // When native ads are disabled, no load starts; the container then never reaches a
                // row, and this holder's slot keeps whatever visibility it had.
                if (AdManager.getInstance().getShowNativeAd()) {
                    AdManager.getInstance().loadNativeSimple(
                            (Activity) context,
                            adContainer,
                            AdLayoutInflater.createAdAppInstallView((Activity) context),
                            AdLayoutInflater.createFacebookNativeLayout((Activity) context),
                            AdHeight.HEIGHT_100DP,
                            adListener,
                            sessionTag
                    );
                }

            } else {
                // Later binds of position 2 skip loading and move the existing container into the
                // new holder.
                ViewParent parent = adContainer.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(adContainer);
                }
                holder.adLayout.addView(adContainer);
                holder.adLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Recycled holders may still contain the ad container from position 2, so other rows
            // clear their slot explicitly.
            holder.adLayout.removeAllViews();
            holder.adLayout.setVisibility(View.GONE);
        }
    }

    public void releasePlayer() {
        playing = false;
        MediaPlayer player = this.player;
        // The pause, stop and release calls run only when the player is currently playing;
        // playingIndex is cleared whenever a player exists.
        if (player != null) {
            if (player.isPlaying()) {
                try {
                    this.player.pause();
                    this.player.stop();
                    this.player.release();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            playingIndex = -1;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return tracks != null ? tracks.size() : 0;
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder implements CustomTrimView.OnTrimListener {
        public TextView timeText;
        public TextView nameText;
        public TextView originalLabel;
        public TextView finalLabel;
        public TextView addButton;
        public ImageView playButton;
        public LinearLayout containerLayout;
        public CustomTrimView trimView;
        public ImageView diskView;
        public LinearLayout adLayout;
        public RotateAnimation spinAnimation;
        public SeekBar seekBar;
        public RelativeLayout detailLayout;

        // Refreshes the seek bar roughly once per second while the track plays.
        public Handler progressHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message message) {
                // Message 2 is the progress tick. The delay aligns the next tick to the next whole
                // second: at 2350 ms it waits 1000 - 350 = 650 ms. When updateProgress is skipped,
                // currentPos is 0 and the wait is 1000 ms. The loop ends once the user starts
                // dragging, playback stops, or the player stops playing.
                if (message.what == 2) {
                    int currentPos = 0;
                    if (playing) currentPos = updateProgress();

                    if (!paused && playing && player != null) {
                        if (player != null && player.isPlaying()) {
                            sendMessageDelayed(obtainMessage(2), 1000 - (currentPos % 1000));
                        }
                    }
                }
            }
        };

        public MusicViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.tvTime);
            nameText = v.findViewById(R.id.tvName);
            finalLabel = v.findViewById(R.id.txt_final);
            originalLabel = v.findViewById(R.id.txt_original);
            addButton = v.findViewById(R.id.tvAdd);
            playButton = v.findViewById(R.id.imgPlay);
            detailLayout = v.findViewById(R.id.rlDetailMusic);
            containerLayout = v.findViewById(R.id.llContainer);
            trimView = v.findViewById(R.id.trimView);
            diskView = v.findViewById(R.id.iv_disk);
            adLayout = v.findViewById(R.id.linear_ad_music_local);
            seekBar = (SeekBar) v.findViewById(R.id.mp3_SeekBar);

            // The seek bar works in whole seconds (bind sets its max to duration / 1000), and is
            // converted back to milliseconds for seekTo.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public boolean check_seeked = false;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    if (player != null) {
                        // Reaching the end in seconds triggers a restart. For example, a duration
                        // of 185400 ms gives 185, so progress 185 qualifies. The restart runs in
                        // the onClosed callback handed to UiHelper, which plays the current track
                        // from 0 and refreshes the tapped row.
                        if (progress >= (player.getDuration() / 1000)) {
                            UiHelper.getInstance().createHandler(new BaseAdListener() {
                                @Override
                                public void onClosed() {
                                    if (playingIndex != -1 && tracks != null && tracks.size() > playingIndex) {
                                        playTrack(0, tracks.get(playingIndex).getDurationSeconds());
                                        notifyItemChanged(playPosition);
                                    }
                                }
                            });

                        }
                    }
                    // Set on every progress change, including setProgress calls from
                    // updateProgress, and never reset; after the first change, every touch release
                    // seeks.
                    check_seeked = true;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                    // Removing pending ticks and setting paused keeps the loop from moving the
                    // thumb under the user's finger.
                    paused = true;
                    progressHandler.removeMessages(2);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (player != null) {
                        int player_duration = player.getDuration() / 1000;
                        int cur_progress = seekBar.getProgress();
                        // Releasing at or past the end restarts the current track from its start
                        // instead of seeking.
                        if (cur_progress >= player_duration) {
                            if (playingIndex != -1) {
                                playTrack(0, tracks.get(playingIndex).getDurationSeconds());
                                notifyItemChanged(playPosition);
                            }

                        }
                        if (check_seeked) {
                            player.seekTo(seekBar.getProgress() * 1000);
                        }
                        // Playback resumes on release even if it was stopped before the drag, and
                        // the flags below restart the tick loop.
                        resumePlayer();
                        notifyItemChanged(playPosition);
                    }
                    updateProgress();
                    playing = true;
                    paused = false;

                    progressHandler.sendEmptyMessage(2);
                }
            });
            trimView.setOnTrimListener(this);
            // The position is read at click time, so it reflects the row's current adapter
            // position rather than its position at creation.
            containerLayout.setOnClickListener(v1 -> selectTrack(getAbsoluteAdapterPosition()));

            UiHelper.getInstance().applyScaleFeedbackQuiet(addButton, (v1, event) -> {
                if (v1.getId() == R.id.tvAdd) {
                    if (listener != null) {
                        // Reports this row's position with the start and end values currently set
                        // in trimView.
                        listener.onTrimRangeSelected(getAbsoluteAdapterPosition(), trimView.getTimeStart(), trimView.getTimeEnd());
                    }
                }
            });

        }

        public void bind(MusicItem item) {
            timeText.setText(item.getDurationFormatted());
            nameText.setText(item.getName());
            // Only the selected item shows the Add button and the trim/detail area; other rows
            // collapse them.
            addButton.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            detailLayout.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            trimView.setDuration(item.getDurationSeconds());
            finalLabel.setText(item.getDurationFormatted());

            if (item.isSelected()) {
                playButton.setImageResource(R.drawable.icon_pause);
            } else {
                playButton.setImageResource(R.drawable.icon_play);
            }

            if (player == null) {
                return;
            }


            // For the selected row, the disk spins once per 1.5 s while audio plays. Every bind of
            // that row also restarts the tick loop and resets the seek-bar max to the duration in
            // seconds.
            if (item.isSelected()) {
                if (player.isPlaying()) {
                    spinAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    spinAnimation.setInterpolator(new LinearInterpolator());
                    spinAnimation.setRepeatCount(Animation.INFINITE);
                    spinAnimation.setDuration(1500);

                    playButton.setImageResource(R.drawable.icon_pause);
                    diskView.startAnimation(spinAnimation);
                } else {
                    playButton.setImageResource(R.drawable.icon_play);
                    diskView.setAnimation(null);

                }
                progressHandler.sendEmptyMessage(2);
                seekBar.setMax(player.getDuration() / 1000);

            } else {
                diskView.setAnimation(null);
            }
        }

        /**
         * Handles three cases. With nothing loaded, it selects and plays the tapped row. For a
         * different row, it moves selection from playingIndex to the tapped row and switches
         * tracks. For the loaded row, it toggles between pause and resume. For example, with track
         * 3 playing, tapping row 5 deselects 3, selects 5, stops 3 and plays 5 from 0.
         */
        public void selectTrack(int position) {
            playPosition = position;
            notifyItemChanged(position);
            if (playingIndex == -1) {
                tracks.get(position).setSelected(true);
                tracks.get(position).setAvailable(true);
                notifyItemChanged(position);
                playingIndex = position;
                playTrack(0, tracks.get(playingIndex).getDurationSeconds());
            } else {
                if (playingIndex != position) {
                    tracks.get(playingIndex).setSelected(false);
                    tracks.get(playingIndex).setAvailable(true);
                    tracks.get(position).setSelected(true);
                    tracks.get(position).setAvailable(true);
                    Log.d("notifyItem2", "1 ===== " + playingIndex);
                    Log.d("notifyItem2", "2 ===== " + position);
                    notifyItemChanged(playingIndex);
                    notifyItemChanged(position);
                    // The old track is stopped before playingIndex changes, because playTrack
                    // loads whichever track playingIndex names.
                    stopPlayer();

                    playingIndex = position;
                    playTrack(0, tracks.get(playingIndex).getDurationSeconds());
                } else {
                    if (playing) {
                        pausePlayback();
                    } else {
                        resumePlayer();
                    }
                }
            }

            // Listeners receive the index after the change, which equals the tapped position in
            // every branch.
            if (listener != null) {
                listener.onPlayingChanged(playingIndex);
            }
        }

        /**
         * With nothing loaded, only this row is cleared and refreshed. Otherwise, this row's item
         * is cleared while the row at playingIndex is refreshed, and playingIndex returns to -1.
         */
        public void deselectTrack() {
            if (playingIndex == -1) {
                tracks.get(getAbsoluteAdapterPosition()).setSelected(false);
                notifyItemChanged(getAbsoluteAdapterPosition());
                stopPlayer();

            } else {
                tracks.get(getAbsoluteAdapterPosition()).setSelected(false);
                notifyItemChanged(playingIndex);
                stopPlayer();
                playingIndex = -1;
            }
        }

        public final void playTrack(int fromSec, int toSec) {
            // reset returns the player to its idle state so a new data source can be set, even
            // after stop or a previous track.
            player.reset();
            try {
                if (playingIndex != -1 && tracks.get(playingIndex).getPath() != null) {
                    player.setDataSource(tracks.get(playingIndex).getPath());
                    // prepare is synchronous, so the file is decoded on the calling thread before
                    // seeking and starting; a read failure lands in the IOException handler.
                    player.prepare();
                    // fromSec is in seconds; every caller here passes 0, so playback always starts
                    // at the beginning.
                    player.seekTo(fromSec * 1000);
                    seekBar.setProgress(0);
                    player.start();
                    playButton.setImageResource(R.drawable.icon_pause);
                }
                playing = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public void stopPlayer() {
            playing = false;
            if (player != null) {
                try {
                    // stop throws IllegalStateException if the player is in a state where stopping
                    // isn't allowed; the exception is logged and the UI is still reset below.
                    player.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }

            // Cancelling pending ticks ends the progress loop for this holder.
            if (progressHandler != null)
                progressHandler.removeMessages(2);

            playButton.setImageResource(R.drawable.icon_play);
            diskView.setAnimation(null);

        }

        public void pausePlayback() {
            playing = false;
            if (progressHandler != null)
                progressHandler.removeMessages(2);
            if (player != null) {
                try {
                    // pause keeps the current position, so resumePlayer continues from the same
                    // point, unlike stopPlayer.
                    player.pause();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }

            playButton.setImageResource(R.drawable.icon_play);
            diskView.setAnimation(null);

        }

        public final void resumePlayer() {
            // Restarts playback and marks playing; the play icon switches to pause even when no
            // player exists.
            if (player != null)
                player.start();
            playing = true;
            playButton.setImageResource(R.drawable.icon_pause);
        }

        /**
         * Returns the playback position in milliseconds for the tick loop, or 0 when the player is
         * missing, the user is dragging, or playback is off.
         */
        public final int updateProgress() {
            if (player != null && !paused && playing) {
                int cur_Pos = player.getCurrentPosition();
                int duration = player.getDuration();
                if (seekBar != null && duration > 0) {
                    // The remainder keeps progress within the duration, and integer division
                    // converts it to seconds. For example, 65400 ms into a 200000 ms track gives
                    // 65.
                    int progress = (int) (cur_Pos % duration) / 1000;
                    seekBar.setProgress(progress);
                    originalLabel.setText(FileUtils.formatDuration(progress));
                }
                return cur_Pos;
            }
            return 0;
        }

    }
}
