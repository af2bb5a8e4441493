/*
 * Shows a list of music tracks, with local tracks first and then a server list, and lets the user
 * download, preview and pass a chosen track to the export listener. After the view is built, a
 * background task adds the local tracks and then picks where the rest of the list comes from: a
 * JSON cache in preferences, a remote-config counter that decides whether that cache is stale, or
 * a fresh server request. The adapter reports clicks, load requests and use requests back here.
 * selectedIndex, downloadId and downloading track the one active download, and the adapter
 * callbacks and DownloadManager listeners all share them.
 */
package music;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bazooka.networklibs.core.network.NetResponse;
import com.bazooka.networklibs.core.network.NetworkCallback;
import com.bazooka.networklibs.core.network.NetworkError;
import com.bazooka.networklibs.core.network.RestClient;
import com.calsanor.videoeditor.musicvideomaker.Music.Music;
import com.calsanor.videoeditor.musicvideomaker.Music.service.ApiService;
import com.calsanor.videoeditor.musicvideomaker.R;
import com.calsanor.videoeditor.musicvideomaker.activity.MusicActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.config.ServerConfig;
import app.analytics.TimeoutHandler;
import app.analytics.AnalyticsTracker;
import app.analytics.FetchSettings;

import app.ads.AdConfigDefaults;
import app.ads.StorageUtils;

import app.media.AudioListResponse;
import app.media.ExportListener;
import app.media.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.callback.AdLoadTask;
import app.callback.AdResultListener;

import download.DownloadListener;
import download.DownloadManager;
import download.DownloadProgress;
import download.DownloadResult;
import download.DownloadStatus;

import reflect.TypeHolder;

import app.ui.CommonUtils;
import app.ui.UiHelper;
import utils.Logger;
import utils.Prefs;
import utils.ToastUtils;

public class MusicOnlineFragment extends Fragment implements MusicAdapter.PreviewListener {

    private static final String TAG = "MusicOnlineFragment";

    /**
     * Receives the chosen track in onUseMusic. It is set by newInstance, not stored in the
     * argument Bundle.
     */
    private ExportListener pickListener;

    /**
     * ProgressUpdater also reads this field to find the row whose progress bar it updates.
     */
    int selectedIndex = -1; // Selected item position
    private MusicAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Static and set in onCreate, so isInDownloadFolder, loadAssetMusic and the download code all
     * need onCreate to have run first. It ends with a slash, so plain string concatenation with a
     * file name gives a valid path.
     */
    private static String downloadPath;
    private List<Music> musicList = new ArrayList<>();
    private boolean downloading = false;
    private int downloadId = -1;
    /**
     * Number of leading musicList entries that came from loadAssetMusic. Entries from this index
     * onward are the server entries that get written back to the cache.
     */
    private int assetCount = 0;

    /**
     * timedOut and responseReceived settle the race between the remote-config fetch and the
     * timeout runnable: whichever runs first shows or requests the list, and the other does
     * nothing.
     */
    private boolean timedOut = false;
    private boolean responseReceived = false;
    /**
     * Latest remote counter value. It is stored in preferences only after a successful server
     * request, so a failed request makes the next launch try again.
     */
    private int remoteChangeCount = 1;

    private List<Music> cachedMusic;
    RecyclerView recyclerView;
    private TimeoutHandler adHelper;
    private AnalyticsTracker appServices;

    private static String getLanguageCode() {
        String countryCode = Locale.getDefault().getLanguage();
        return countryCode;
    }

    /**
     * Rejects null or empty names, and any name whose canonical path is not strictly inside
     * downloadPath. For example, "song.mp3" resolves to base/song.mp3 and passes, while "../x.mp3"
     * resolves outside the folder and fails. Adding File.separator stops a sibling folder whose
     * name starts with the same text from matching.
     */
    private static boolean isInDownloadFolder(String fileName) {
        if (fileName == null || fileName.isEmpty()) return false;
        try {
            final String base = new File(downloadPath).getCanonicalPath();
            final String target = new File(downloadPath, fileName).getCanonicalPath();
            // The base folder itself also fails, because the target must have the separator after
            // the base.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            // Treats a path that cannot be resolved as outside the folder.
            return false;
        }
    }

    /**
     * Lists the file names under the "music" asset folder, but reads the matching files from
     * downloadPath. A name is kept only if it ends in .mp3 and already exists there. An exception
     * stops the loop, and the entries gathered so far are still returned.
     */
    private static List<Music> loadAssetMusic(Context context) {
        final List<Music> list = new ArrayList<>();
        try {
            final AssetManager am = context.getAssets();
            final String[] filenames = am.list("music");
            if (filenames == null)
                return list;

            // A single retriever is reused for every file and released in the finally block, even
            // if a file fails part way.
            final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            try {
            for (String name : filenames) {
                if (!name.endsWith(".mp3"))
                    continue;

                final String assetPath = downloadPath + name;
                final File mp3 = new File(assetPath);
                if (!mp3.exists())
                    continue;

                retriever.setDataSource(mp3.getAbsolutePath());
                final String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                final Music audio = new Music();
                audio.setAssetAudioFile(true);
                // The metadata duration is in milliseconds and is stored as whole seconds. For
                // example, "185400" becomes 185.
                audio.setDuration(Integer.parseInt(duration) / 1000);
                audio.setUrl(assetPath);
                audio.setName(name);
                // Marked as already downloaded because the file is known to exist on disk.
                audio.setDownload(true);
                audio.setSelect(false);
                list.add(audio);
            }
            } finally {
                retriever.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MusicOnlineFragment.
     */
    public static MusicOnlineFragment newInstance(String tab, ExportListener pickListener) {
        // The tab name goes into the arguments Bundle.
        final MusicOnlineFragment fragment = new MusicOnlineFragment();
        final Bundle args = new Bundle();
        args.putString("tab_music", tab);
        fragment.setArguments(args);
        fragment.pickListener = pickListener;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the shared static download folder under the app storage path.
        downloadPath = StorageUtils.getStoragePath(getActivity()) + "/Temp/Download/";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_music_online, container, false);
        recyclerView = v.findViewById(R.id.recycler);
        layoutManager = new LinearLayoutManager(getActivity());

        adapter = new MusicAdapter(getActivity(), musicList);
        // The fragment registers itself both as the callback and as the listener, so one object
        // receives every adapter event.
        adapter.setCallback(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);

        adHelper = TimeoutHandler.create();
        appServices = AnalyticsTracker.getInstance(getActivity());

        // Loading runs through runAsync. onComplete adds the local tracks before the cached or
        // remote list, so assetCount counts only them.
        UiHelper.getInstance().runAsync(new AdResultListener() {
            @Override
            public void onComplete() {
                addAssetMusic();
                loadCachedMusic();
            }

            @Override
            public void onResult(boolean flag) {
                FileUtils.initDirectories(getActivity());
            }
        });

        return v;
    }

    @Override
    public void onPause() {
        // The static previewBlocked flag is shared by every adapter. Setting it here stops
        // previews while paused, and onResume clears it.
        Logger.debug(TAG, "IS PAUSE AUDIO: " + MusicAdapter.previewBlocked);
        MusicAdapter.previewBlocked = true;
        if (selectedIndex != -1) {
            // The row is scrolled into view first, and the 100 ms delay gives the RecyclerView
            // time to lay it out so a view holder exists to pause.
            scrollListToPosition(selectedIndex);
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView.findViewHolderForAdapterPosition(selectedIndex) != null) {
                        final MusicAdapter.MusicViewHolder holder = (MusicAdapter.MusicViewHolder)
                                recyclerView.findViewHolderForAdapterPosition(selectedIndex);
                        if (holder != null)
                            holder.pausePreview();
                    }
                }
            }, 100);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MusicAdapter.previewBlocked = false;
    }

    @Override
    public void onItemClicked(int position) {
        selectedIndex = position;
    }

    @Override
    public void onItemLoading(final int position) {
        // Ignores positions outside the list, including -1, before anything is changed.
        if (position == -1 || musicList == null || position >= musicList.size()) return;
        selectedIndex = position;
        if (musicList.get(position) == null) return;

        // The request URL is a fixed server prefix plus the item's relative url, passed through
        // ServerConfig.local.
        final String url = ServerConfig.local("http://203.0.113.10/App/VideoEditor/" + musicList.get(position).getUrl());
        final String fileName = musicList.get(position).getAudioFileName();
        // A file name that would land outside the download folder clears the row's loading state
        // and the selection, and shows an error instead of downloading.
        if (!isInDownloadFolder(fileName)) {
            musicList.get(position).setLoading(false);
            if (adapter != null) adapter.notifyItemChanged(position);
            selectedIndex = -1;
            ToastUtils.show(R.string.msg_music_pick_audio_failed);
            return;
        }
        Logger.debug(TAG, "START DOWNLOAD MUSIC: " + url);
        startDownload(url, fileName);
    }

    @Override
    public void onUseMusic(final int position, final String filePath, String title, final int start, final int end) {
        final Music audio;
        // Only the upper bound of position is checked here.
        if (musicList != null && position < musicList.size()) {
            audio = musicList.get(position);
        } else {
            ToastUtils.show(R.string.msg_music_pick_audio_failed);
            return;
        }
        if (audio != null && pickListener != null) {
            if (CommonUtils.isBlank(filePath) && !isInDownloadFolder(audio.getAudioFileName())) {
                ToastUtils.show(R.string.msg_music_pick_audio_failed);
                return;
            }
            final String filename = CommonUtils.isBlank(filePath) ? (downloadPath + audio.getAudioFileName()) : filePath;
            Logger.debug(TAG, "onClickItemOnline: " + filename);
            pickListener.onExport(audio.getAudioFileName(), title, audio.getDuration(), filename, start, end);
        } else {
            ToastUtils.show(R.string.msg_music_pick_audio_failed);
        }
    }

    /**
     * Same scroll-then-delay pattern as onPause, but clears the row's selection instead of pausing
     * its preview.
     */
    public void resetSelectedItem() {
        if (selectedIndex != -1) {
            scrollListToPosition(selectedIndex);
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView.findViewHolderForAdapterPosition(selectedIndex) != null) {
                        final MusicAdapter.MusicViewHolder holder = (MusicAdapter.MusicViewHolder)
                                recyclerView.findViewHolderForAdapterPosition(selectedIndex);
                        if (holder != null)
                            holder.clearSelection();
                    }
                }
            }, 100);
        }
    }

    /**
     * True if a download was started and has not finished or failed yet, or if the manager still
     * reports the current id as RUNNING.
     */
    public boolean isDownloadRunning() {
        Logger.debug(TAG, "isThreadDownloadRunning: downloadThemeId =" + downloadId);
        Logger.debug(TAG, "isThreadDownloadRunning: isDownloading= " + downloading);
        return downloading ||
                (downloadId != -1 && DownloadStatus.RUNNING == DownloadManager.getStatus(downloadId)
                        && DownloadStatus.CANCELLED != DownloadManager.getStatus(downloadId));
    }

    /**
     * Does nothing when there is no download id or the download has already completed. Otherwise
     * it cancels the download, resets the selected row's flags and forgets the id.
     */
    public void stopDownload() {
        if (downloadId != -1 && DownloadStatus.COMPLETED != DownloadManager.getStatus(downloadId)) {
            Logger.debug(TAG, "stopDownload: downloadThemeId =" + downloadId);
            DownloadManager.cancel(downloadId);

            // The bounds check guards against the list having changed since the download started.
            if (selectedIndex != -1 && selectedIndex < musicList.size()) {
                musicList.get(selectedIndex).setDownload(false);
                musicList.get(selectedIndex).setSelect(false);
                musicList.get(selectedIndex).setLoading(false);
            }
            adapter.notifyItemChanged(selectedIndex);

            selectedIndex = -1;
            downloading = false;
            downloadId = -1;
        }
    }

    /**
     * Asks the hosting MusicActivity to confirm stopping the download. It does nothing with any
     * other host or a finishing activity.
     */
    public void showEmptyState() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (getActivity() instanceof MusicActivity) {
            ((MusicActivity) getActivity()).confirmStopDownload();
        }
    }

    /**
     * Only pauses; downloadId is kept so resumeDownload can resume the same transfer.
     */
    public void pauseDownload() {
        if (DownloadStatus.RUNNING == DownloadManager.getStatus(downloadId) ||
                DownloadStatus.QUEUED == DownloadManager.getStatus(downloadId)) {
            DownloadManager.pause(downloadId);
        }
    }

    /**
     * Only a PAUSED download is resumed, which pairs with pauseDownload keeping downloadId.
     */
    public void resumeDownload() {
        if (DownloadStatus.PAUSED == DownloadManager.getStatus(downloadId)) {
            DownloadManager.resume(downloadId);
        }
    }

    /**
     * With no MusicActivity attached, it reports connected, so callers fall through to the request
     * path.
     */
    public boolean isConnected() {
        if (getActivity() != null && !getActivity().isFinishing() && (getActivity() instanceof MusicActivity))
            return UiHelper.getInstance().isNetworkAvailable(getActivity());
        else return true;
    }

    public void addAssetMusic() {
        // Add asset audio list
        musicList.addAll(loadAssetMusic(getActivity()));
        // Correct only while the list is still empty before the local tracks are added, which
        // holds because this runs first in onCreateView's background task.
        assetCount = musicList.size();
        notifyAdapterChanged();
    }

    /**
     * Four outcomes: a cache and a network check the remote counter, a cache without a network
     * shows the cache, no cache with a network asks the server, and neither shows the no-network
     * view. An empty cached list counts as no cache.
     */
    private void loadCachedMusic() {
        final String json = Prefs.getString("CACHE_LIST_MUSIC_CLOUD", "");
        if (!json.isEmpty()) {
            final Gson gson = new Gson();
            cachedMusic = gson.fromJson(json, new TypeHolder<List<Music>>() {
            }.getType());
        } else {
            cachedMusic = null;
        }

        if (cachedMusic != null && cachedMusic.size() != 0) {
            if (UiHelper.getInstance().isNetworkAvailable(getActivity())) {
                fetchRemoteConfig();
            } else {
                showCachedList();
            }
        } else {
            if (UiHelper.getInstance().isNetworkAvailable(getActivity()))
                requestAudioFromServer();
            else showNoNetworkView();
        }
    }

    /**
     * Compares the remote ALL_REQUEST_VIDEO_AUDIO counter with the one stored after the last
     * successful request. A different value means the server list changed, so it is fetched again.
     * Otherwise the cached list is shown.
     */
    private void fetchRemoteConfig() {
        timedOut = false;
        responseReceived = false;
        final int lastChangeCount = getReloadCounter();
        Logger.debug(TAG, "KEY: ALL_REQUEST_VIDEO_AUDIO");
        Logger.debug(TAG, "LAST CHANGED: " + lastChangeCount);
        // The remote config instance comes from AnalyticsTracker with AdConfigDefaults settings.
        final FirebaseRemoteConfig remoteConfig = appServices.getRemoteConfig(false, AdConfigDefaults.getDefaultSettings());
        // Set remote config listener
        remoteConfig.fetch(FetchSettings.cacheExpiration)
                .addOnCompleteListener(getActivity(), task -> {
                    // The timeout already showed the cached list, so a late response must not add
                    // the list a second time.
                    if (timedOut) return;
                    responseReceived = true;
                    // activate is called before getLong so the counter read is the value just
                    // fetched.
                    remoteConfig.activate();

                    if (task.isSuccessful()) {
                        remoteChangeCount = (int) remoteConfig.getLong("ALL_REQUEST_VIDEO_AUDIO");
                        Logger.debug(TAG, "TIMES CHANGED: " + remoteChangeCount);
                        // For example, a stored 1 and a fetched 2 trigger a new request, and a
                        // fetched 1 keeps the cache.
                        if (remoteChangeCount != lastChangeCount) {
                            Logger.debug(TAG, ">> REQUEST NEW...");
                            requestAudioFromServer();
                        } else showCachedList();
                    } else {
                        Logger.debug(TAG, "Task UNSUCCESSFUL: ");
                        // A failed fetch falls back to the cache.
                        showCachedList();
                    }
                });

        // Check timed out to load cached list
        adHelper.start(new Runnable() {
            @Override
            public void run() {
                if (!responseReceived) {
                    timedOut = true;
                    Logger.debug(TAG, "TIMES OUT");
                    showCachedList();
                } else timedOut = false;
            }
        });
    }

    private void showCachedList() {
        // Appends after the local entries, which keeps the assetCount split valid.
        musicList.addAll(cachedMusic);
        notifyAdapterChanged();
    }

    private void requestAudioFromServer() {
        Logger.debug(TAG, "start requestAudioFromServer");

        // When offline, the no-network view appears only if nothing is listed yet, so local or
        // cached entries stay usable.
        if (getActivity() != null && !isConnected()) {
            if (musicList.size() <= 0) showNoNetworkView();
            return;
        }
        if (getActivity() != null)
            prepareLoading();

        final ApiService service = RestClient.getInstance(ApiService.class).getCustomService();
        service.getMusicCloud(getLanguageCode()).enqueue(new NetworkCallback<NetResponse<AudioListResponse>>() {
            @Override
            public void onSuccess(NetResponse<AudioListResponse> response) {
                if (getActivity() != null) hideLoading();
                final List<Music> data = response != null && response.getData() != null ? response.getData().getAudioList() : null;
                if (data != null) {
                    // The folder is created before checking which server files already exist on
                    // disk.
                    CommonUtils.createDirectory(downloadPath);
                    for (final Music s : data) {
                        final String filePath = downloadPath + s.getAudioFileName();
                        // A server entry is marked downloaded only if its name stays inside the
                        // folder and the file is present.
                        if (isInDownloadFolder(s.getAudioFileName()) && new File(filePath).exists())
                            s.setDownload(true);
                    }
                    musicList.addAll(data);
                    // Caching, then saving the counter, happens only after a successful list, so a
                    // failure leaves the old cache and counter in place.
                    cacheWhenPermitted(data);
                    saveReloadCounter(remoteChangeCount);
                    notifyAdapterChanged();
                }
            }

            @Override
            public void onFailed(NetworkError networkError) {
                if (getActivity() != null) {
                    hideLoading();

                    // Telling a lost connection apart from a server error picks which message is
                    // shown.
                    if (!isConnected())
                        showNoNetworkView();
                    else showLoadFailedMessage();
                }
            }
        });
    }

    /**
     * The cache is written from onResult. onComplete and the permission callback do nothing.
     */
    private void cacheWhenPermitted(List<Music> data) {
        // Write cache permitted
        UiHelper.getInstance().runAsyncWithCallback(new AdResultListener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResult(boolean flag) {
                saveCloudMusicCache(data);
            }
        }, result -> onPermissionCallback(result));
    }

    private void prepareLoading() {

    }

    private void hideLoading() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (getActivity() instanceof MusicActivity) {
            ((MusicActivity) getActivity()).dismissProgressDialog();
        }
    }

    private void scrollListToPosition(int position) {
        // Assumes the layout manager set in onCreateView is still attached.
        recyclerView.getLayoutManager().scrollToPosition(position);
    }

    /**
     * Stored under RELOAD_LIST_AUDIO. getReloadCounter defaults to 1, the same as
     * remoteChangeCount.
     */
    private void saveReloadCounter(int remoteChangeCount) {
        Prefs.putInt("RELOAD_LIST_AUDIO", remoteChangeCount);
    }

    private int getReloadCounter() {
        return Prefs.getInt("RELOAD_LIST_AUDIO", 1);
    }

    private void saveCloudMusicCache(List<Music> data) {
        // The same preferences key is read back by loadCachedMusic as a List of Music through
        // TypeHolder.
        final Gson gson = new GsonBuilder().setLenient().create();
        final String json = gson.toJson(data);
        Prefs.putString("CACHE_LIST_MUSIC_CLOUD", json);
    }

    private static void onPermissionCallback(AdLoadTask result) {

    }

    private void notifyAdapterChanged() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Runs from the cancel listener. It clears only the download state, not the row flags.
     */
    private void resetDownloadState() {
        downloadId = -1;
        downloading = false;
    }

    private void onDownloadProgress(DownloadProgress progress) {
        // Integer percentage, for example 512 of 2048 bytes gives 25.
        final long percent = progress.currentBytes * 100L / progress.totalBytes;
        if (getActivity() == null || getActivity().isFinishing()) return;
        final Activity activity = getActivity();
        if (activity instanceof MusicActivity) {
            // Progress callbacks may arrive off the UI thread, so the row update is posted with
            // runOnUiThread.
            activity.runOnUiThread(new ProgressUpdater(this, percent));
        }
    }

    /**
     * Acts as a toggle on the current id: a running download is paused, a paused one is resumed,
     * and only otherwise is a new download started.
     */
    private void startDownload(final String url, String file) {
        if (DownloadStatus.RUNNING == DownloadManager.getStatus(downloadId)) {
            DownloadManager.pause(downloadId);
        } else if (DownloadStatus.PAUSED == DownloadManager.getStatus(downloadId)) {
            DownloadManager.resume(downloadId);
        } else {
            if (!isInDownloadFolder(file)) return;
            downloading = true;

            final String folder = downloadPath;
            CommonUtils.createDirectory(folder);

            // The returned id becomes downloadId, which the cancel, pause and resume paths all
            // use.
            downloadId = DownloadManager.download(url, folder, file).build()
                    // Cancelled action
                    .setOnCancelListener(() -> resetDownloadState())
                    // Progress action
                    .setOnProgressListener(progress -> onDownloadProgress(progress))
                    // Complete action
                    .start(new DownloadListener() {
                        @Override
                        public void onError(DownloadResult result) {
                            // On error, the selected row goes back to not downloaded and not
                            // loading, and the selection is dropped.
                            downloading = false;
                            downloadId = -1;
                            if (selectedIndex != -1 && selectedIndex < musicList.size()) {
                                musicList.get(selectedIndex).setDownload(false);
                                musicList.get(selectedIndex).setSelect(false);
                                musicList.get(selectedIndex).setLoading(false);
                            }

                            adapter.notifyItemChanged(selectedIndex);
                            selectedIndex = -1;
                        }

                        @Override
                        public void onDownloadComplete() {
                            downloading = false;
                            downloadId = -1;
                            // The download state is cleared before this check, so it is reset even
                            // when the activity is gone.
                            if (getActivity() == null || getActivity().isFinishing()) return;
                            if (selectedIndex != -1 && selectedIndex < musicList.size()) {
                                musicList.get(selectedIndex).setDownload(true);
                                musicList.get(selectedIndex).setLoading(false);
                            }

                            scrollListToPosition(selectedIndex);
                            // Auto-preview starts only when the row's holder exists and the
                            // fragment is added, visible and user-visible. A holder that exists
                            // while the fragment is not shown is cleared instead.
                            if (recyclerView.findViewHolderForAdapterPosition(selectedIndex) != null) {
                                MusicAdapter.MusicViewHolder holder = (MusicAdapter.MusicViewHolder)
                                        recyclerView.findViewHolderForAdapterPosition(selectedIndex);
                                if (holder != null && isAdded() && isVisible() && getUserVisibleHint()) {
                                    musicList.get(selectedIndex).setSelect(true);
                                    // The preview plays from 0 to the track duration in seconds.
                                    holder.startPreview(0, musicList.get(selectedIndex).getDuration());
                                } else if (holder != null) {
                                    musicList.get(selectedIndex).setSelect(false);
                                    holder.clearSelection();
                                }
                            }
                            adapter.notifyItemChanged(selectedIndex);

                            // Entries after the asset entries are cached.
                            final List<Music> downloaded = musicList.subList(assetCount, musicList.size());
                            saveCloudMusicCache(downloaded);

                            // The selection is kept only when the preview started.
                            if (selectedIndex != -1 && !musicList.get(selectedIndex).isSelect()) selectedIndex = -1;
                        }
                    });

            Logger.debug(TAG, "Start Download: " + downloadId);
        }
    }

    /**
     * Shows the activity's network error only for a MusicActivity host that is not finishing.
     */
    public void showNoNetworkView() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (getActivity() instanceof MusicActivity) {
            ((MusicActivity) getActivity()).showNetworkError();
        }
    }

    private void showLoadFailedMessage() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (getActivity() instanceof MusicActivity) {
            ((MusicActivity) getActivity()).showMessageDialog(
                    getString(R.string.msg_get_audio_from_server_failed));
        }
    }

    @Override
    public void onDetach() {
        // Destroy player
        if (adapter != null) {
            // Stops any preview and releases the adapter's ad before the fragment leaves its
            // activity.
            adapter.pausePlayer();
            adapter.releaseAd();
        }

        super.onDetach();
    }

}
