/*
 * A list of music tracks where tapping a row selects it and plays its file through one MediaPlayer
 * shared by every row, while the selected row shows a trim view, a seek bar and a spinning disk.
 * The playback state lives on the adapter: the player, playingPosition, clickedPosition and the
 * playing and seeking flags. Every holder reads and changes that state through selectItem,
 * startPlaying, pausePlaying, resumePlaying and stopPlaying. Selection changes call
 * notifyItemChanged, and bind then redraws each row from its item's selected flag and restarts a
 * once-per-second progress loop. A single native ad view is moved into whichever holder is bound
 * at position 2.
 */
package evnevia;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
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

import adsize.NativeAdSize;
import app.ads.AdLayoutInflater;
import app.ads.manager.AdManager;

import com.calsanor.videoeditor.musicvideomaker.Music.CustomTrimView;
import com.calsanor.videoeditor.musicvideomaker.R;

import java.util.List;

import app.media.FileUtils;
import app.media.MusicItem;

import listeners.AdCloseCallback;
import app.callback.BaseAdListener;

import app.ui.UiHelper;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {
    public List<MusicItem> musicList;
    public Context context;
    /**
     * Created once in the constructor and reused for every track, because startPlaying calls reset
     * before loading each new file.
     */
    public MediaPlayer player;
    /**
     * Adapter position of the track loaded into player, or -1 when none is loaded. selectItem
     * compares it with the tapped row to choose between first start, switching tracks, and pause
     * or resume.
     */
    public int playingPosition = -1;
    /**
     * Last row tapped. The seek bar handlers redraw it after a restart or resume.
     */
    public int clickedPosition = -1;
    public OnMusicActionListener listener;
    /**
     * True while playback is meant to be running. updateProgress and the progress loop do nothing
     * while it is false.
     */
    public boolean playing = false;
    /**
     * True while the user drags the seek bar, so the progress loop does not move the thumb under
     * the finger.
     */
    public boolean seeking = false;
    /**
     * Built once when the class loads, from the clock in milliseconds plus a fixed suffix, and
     * shared by all adapter instances. AdManager uses it to group the ads requested here so
     * cancelAd can destroy them together.
     */
    public static final String sessionId = System.currentTimeMillis() + "112";
    /**
     * Inflated on first use in bindAd and then reused, moving between holders as position 2 is
     * rebound.
     */
    public LinearLayout adView = null;

    public void cancelAd() {
        AdManager.getInstance().destroyAds(sessionId);
    }

    public MusicAdapter(Context context, List<MusicItem> musicList) {
        this.context = context;
        this.musicList = musicList;
        player = new MediaPlayer();
        playing = false;
    }

    public void setListener(OnMusicActionListener listener) {
        this.listener = listener;
    }

    /**
     * Pause, stop and release run only if the player is currently playing, and exceptions from a
     * wrong player state are printed rather than thrown. playingPosition returns to -1 whenever
     * player is non-null, even if nothing was playing.
     */
    public void stopPlayer() {
        playing = false;
        if (player != null) {
            if (player.isPlaying()) {
                try {
                    player.pause();
                    player.stop();
                    player.release();
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                }
            }
            playingPosition = -1;
        }
    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_music_mobile, parent, false);
        return new MusicViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are shown.
        if (musicList != null) return musicList.size();
        else return 0;
    }

    // The native ad is shown in the row at position 2 only.
    public final void bindAd(int position, MusicViewHolder holder) {
        if (holder == null) {
            return;
        }
        if (position == 2) {
            if (adView == null) {
                // The casts below need context to be an Activity, otherwise they throw
                // ClassCastException.
                adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_ad_advanced, null);
                AdCloseCallback callback = new AdCloseCallback() {
                    @Override
                    public void onComplete() {

                    }
                };
                // The ad is only requested when native ads are enabled, but the view is added to
                // the row either way.
                if (AdManager.getInstance().isNativeEnabled()) {
                    AdManager.getInstance().showAdSimple(((Activity) context), adView, AdLayoutInflater.createAdAppInstallView(((Activity) context)), AdLayoutInflater.createFacebookNativeLayout(((Activity) context)), NativeAdSize.HEIGHT_100DP, callback, sessionId);
                }
                holder.adLayout.addView(adView);
                holder.adLayout.setVisibility(View.VISIBLE);

            } else {
                // A view can have only one parent, so the shared ad view is detached from its
                // previous holder first; addView would throw IllegalStateException otherwise.
                ViewParent adParentView = adView.getParent();
                if (adParentView != null) {
                    ((ViewGroup) adParentView).removeView(adView);
                }
                holder.adLayout.addView(adView);
                holder.adLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Recycled holders may have hosted the ad earlier, so every other position clears and
            // hides the ad slot.
            holder.adLayout.removeAllViews();
            holder.adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder holder, int position) {
        // Row content is bound before the ad slot is settled.
        holder.bind(musicList.get(position));
        bindAd(position, holder);
    }



    public class MusicViewHolder extends RecyclerView.ViewHolder implements CustomTrimView.OnTrimListener {
        public TextView timeText, nameText,addText, finalText,  originalText;
        public ImageView playButton, diskImage;
        public RelativeLayout detailLayout;
        public CustomTrimView trimView;
        public Handler progressHandler;
        public LinearLayout containerLayout,adLayout;
        public SeekBar seekBar;
        public RotateAnimation discAnimation;

        public MusicViewHolder(@NonNull View itemView) {
            super(itemView);

            // Message 2 refreshes the seek bar about once per second while playing.
            progressHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    int whatMsg = msg.what;
                    if (whatMsg == 2) {
                        int currMs = 0;
                        if (playing) {
                            currMs = updateProgress();
                        }
                        if (!seeking && playing && player != null && player.isPlaying()) {
                            // The delay lines the next tick up with the next whole second: at
                            // currMs 2350 the delay is 650, so the tick lands near 3000 ms. The
                            // loop stops once seeking begins, playing is false or the player
                            // stops, and it resumes only when something sends message 2 again.
                            sendMessageDelayed(obtainMessage(2), 1000 - (currMs % 1000));
                        }
                    }
                }
            };

            timeText = itemView.findViewById(R.id.tvTime);
            nameText = itemView.findViewById(R.id.tvName);
            finalText = itemView.findViewById(R.id.txt_final);
            originalText = itemView.findViewById(R.id.txt_original);
            addText = itemView.findViewById(R.id.tvAdd);
            playButton = itemView.findViewById(R.id.imgPlay);
            detailLayout = itemView.findViewById(R.id.rlDetailMusic);
            containerLayout = itemView.findViewById(R.id.llContainer);
            trimView = itemView.findViewById(R.id.trimView);
            diskImage = itemView.findViewById(R.id.iv_disk);
            adLayout = itemView.findViewById(R.id.linear_ad_music_local);
            seekBar = itemView.findViewById(R.id.mp3_SeekBar);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Set on every progress change, including the ones updateProgress makes with
                // setProgress, not only user drags. onStopTrackingTouch seeks the player only when
                // it is true.
                public boolean progressChanged = false;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress is in whole seconds, since the max is set to duration / 1000.
                    // Reaching the end restarts the current track from 0, run later through
                    // UiHelper instead of inside this callback.
                    if (player != null && progress >= player.getDuration() / 1000) {
                        UiHelper.getInstance().postAction(new BaseAdListener() {
                            @Override
                            public void onClosed() {
                                // The bounds check covers a list that may have shrunk before the
                                // posted action runs.
                                if (playingPosition != -1 && musicList != null && musicList.size() > playingPosition) {
                                    startPlaying(0, musicList.get(playingPosition).getDurationSeconds());
                                    notifyItemChanged(clickedPosition);
                                }
                            }
                        });

                    }
                    progressChanged = true;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    seeking = true;
                    // Pending ticks are dropped so the loop cannot move the thumb during a drag.
                    progressHandler.removeMessages(2);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (player != null) {
                        // Dragging to the end restarts the track from 0. The seek below then moves
                        // to the dropped position in milliseconds, so progress 42 becomes 42000.
                        if (seekBar.getProgress() >= player.getDuration() / 1000 && playingPosition != -1) {
                            startPlaying(0, musicList.get(playingPosition).getDurationSeconds());
                            notifyItemChanged(clickedPosition);
                        }
                        if (progressChanged) {
                            player.seekTo(seekBar.getProgress() * 1000);
                        }
                        resumePlaying();

                        notifyItemChanged(clickedPosition);

                    }
                    updateProgress();
                    playing = true;
                    seeking = false;

                    // Restarts the progress loop once the flags are set for playback.
                    progressHandler.sendEmptyMessage(2);
                }
            });


            trimView.setOnTrimListener(this);
            // A tap anywhere on the row runs the selection logic for this holder's current layout
            // position.
            containerLayout.setOnClickListener(view -> onContainerClick(view));
            UiHelper.getInstance().applyAlphaFeedback(addText, (view, event) -> onAddTouch(view, event));
        }

        private void onContainerClick(View view) {
            selectItem(getLayoutPosition());
        }

        private void onAddTouch(View v, MotionEvent event) {
            if (v.getId() == R.id.tvAdd && listener != null) {
                // Passes the row and the trim bounds exactly as trimView reports them.
                listener.onAdd(getLayoutPosition(), trimView.getTimeStart(), trimView.getTimeEnd());
            }
        }

        public void bind(MusicItem item) {
            timeText.setText(item.getDurationFormatted());
            nameText.setText(item.getName());
            // The add button and detail panel appear only for the selected item, so rows redrawn
            // after notifyItemChanged follow the selection.
            addText.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            detailLayout.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            trimView.setDuration(item.getDurationSeconds());
            finalText.setText(item.getDurationFormatted());
            playButton.setImageResource(item.isSelected() ? R.drawable.icon_pause : R.drawable.icon_play);
            if (player != null) {
                boolean selected = item.isSelected();
                if (selected) {
                    // The disk spins only when the player is actually playing, not merely when the
                    // item is selected. bind runs on the layout pass after notifyItemChanged, so a
                    // track started in selectItem is already playing by then.
                    if (player.isPlaying()) {
                        // One full turn about the image centre every 1500 ms, repeating without
                        // end at a constant speed.
                        discAnimation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF,
                                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                        discAnimation.setInterpolator(new LinearInterpolator());
                        discAnimation.setRepeatCount(Animation.INFINITE);
                        discAnimation.setDuration(1500);
                        playButton.setImageResource(R.drawable.icon_pause);
                        diskImage.startAnimation(discAnimation);

                    } else {
                        playButton.setImageResource(R.drawable.icon_play);
                        diskImage.setAnimation(null);
                    }
                    // Binding the selected row is what starts the progress loop, since
                    // startPlaying does not send message 2 itself.
                    progressHandler.sendEmptyMessage(2);
                    // Max is in whole seconds: a 185000 ms track gives 185.
                    seekBar.setMax(player.getDuration() / 1000);
                } else {
                    diskImage.setAnimation(null);
                }
            }
        }

        public final int updateProgress() {
            // Returns 0 and leaves the UI alone while seeking, paused, or without a player.
            if (player == null || seeking || !playing) {
                return 0;
            }
            int currMs = player.getCurrentPosition();
            int duration = player.getDuration();
            if (seekBar != null && duration > 0) {
                // Taking the position modulo the duration keeps it within the track: at 65400 ms
                // of a 200000 ms track, progress becomes 65 and the label shows
                // formatDuration(65). The raw millisecond position is returned for the tick
                // alignment in the handler.
                long ms = currMs % duration;
                int currInt = (int) (ms / 1000);
                seekBar.setProgress(currInt);
                originalText.setText(FileUtils.formatDuration(currInt));
            }
            return currMs;

        }

        public void selectItem(int position) {
            clickedPosition = position;
            notifyItemChanged(position);
            // First selection: mark the row and load its track from 0.
            if (playingPosition == -1) {
                musicList.get(position).setSelected(true);
                musicList.get(position).setAvailable(true);
                notifyItemChanged(position);
                playingPosition = position;
                startPlaying(0, musicList.get(playingPosition).getDurationSeconds());
            } else if (playingPosition != position) {
                musicList.get(playingPosition).setSelected(false);
                musicList.get(playingPosition).setAvailable(true);
                musicList.get(position).setSelected(true);
                musicList.get(position).setAvailable(true);
                Log.d("notifyItem2", "1 ===== " + playingPosition);
                Log.d("notifyItem2", "2 ===== " + position);
                notifyItemChanged(playingPosition);
                notifyItemChanged(position);
                stopPlaying();
                playingPosition = position;
                startPlaying(0, musicList.get(playingPosition).getDurationSeconds());

            } else {
                // Tapping the row already loaded toggles between pause and resume.
                if (playing) {
                    pausePlaying();
                } else {
                    resumePlaying();
                }
            }
            // On every branch playingPosition equals the tapped position at this point, so the
            // listener gets that row.
            if (listener != null) listener.onSelected(playingPosition);



        }

        public void pausePlaying() {
            playing = false;
            if (progressHandler != null) {
                // Dropping pending ticks ends the progress loop until playback resumes.
                progressHandler.removeMessages(2);
            }
            if (player != null) {
                try {
                    player.pause();
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                }
            }
            playButton.setImageResource(R.drawable.icon_play);
            diskImage.setAnimation(null);
        }

        public void stopPlaying() {
            playing = false;
            if (player != null) {
                try {
                    // Leaves the player stopped. The next track is loaded through reset in
                    // startPlaying.
                    player.stop();
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                }
            }
            if (progressHandler != null) {
                progressHandler.removeMessages(2);
            }
            playButton.setImageResource(R.drawable.icon_play);
            diskImage.setAnimation(null);
        }

        public final void startPlaying(int startSeconds, int duration) {
            if (player != null) {
                // Order matters: reset, setDataSource, a synchronous prepare, then seekTo and
                // start, because MediaPlayer accepts seekTo and start only after it is prepared.
                // startSeconds is converted to milliseconds.
                player.reset();
                try {
                    if (playingPosition != -1 && musicList.get(playingPosition).getPath() != null) {
                        player.setDataSource(musicList.get(playingPosition).getPath());
                        player.prepare();
                        player.seekTo(startSeconds* 1000);
                        seekBar.setProgress(0);
                        player.start();
                        playButton.setImageResource(R.drawable.icon_pause);
                    }
                    // Set even when no path was loaded. If setDataSource or prepare throws, the
                    // flag keeps its previous value and the exception is printed.
                    playing = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public final void resumePlaying() {
            // start runs on the shared player whatever its state, and the flag and icon are
            // updated regardless.
            if (player != null) player.start();
            playing = true;
            playButton.setImageResource(R.drawable.icon_pause);
        }

        public void deselect() {
            // With no track loaded, only this row is cleared and redrawn. Otherwise the loaded row
            // is redrawn, playback stops and playingPosition returns to -1.
            if (playingPosition == -1) {
                musicList.get(getLayoutPosition()).setSelected(false);
                notifyItemChanged(getLayoutPosition());
                stopPlaying();
            } else {
                musicList.get(getLayoutPosition()).setSelected(false);
                notifyItemChanged(playingPosition);
                stopPlaying();
                playingPosition = -1;
            }

        }

    }

    public interface OnMusicActionListener {
        /**
         * Called when add is touched, with the row and the trim start and end from trimView.
         */
        void onAdd(int position, int startTime, int endTime);

        /**
         * Called after each tap with the row whose track is now loaded.
         */
        void onSelected(int position);
    }
}
