/*
 * Shows a music list made of local .mp3 files (matched against the names under the "music" assets
 * folder) followed by a cloud list, downloads a chosen track with PRDownloader, and hands it to an
 * ExportListener. When the UiHelper async callback completes, the list is cleared, local entries
 * are added, and loadMusicList then chooses between the cached JSON list and a server request.
 * When a cache exists and the network is up, a remote-config counter compared with the stored one
 * decides between refetching and reusing the cache, and a timeout falls back to the cache. The
 * download, progress and lifecycle callbacks all read and reset selectedPosition, downloadId and
 * isDownloading.
 */
package app.music.online;

import android.app.Activity;
import android.content.Context;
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
import com.calsanor.videoeditor.musicvideomaker.Music.MusicActivity;
import com.calsanor.videoeditor.musicvideomaker.Music.service.ApiService;
import com.calsanor.videoeditor.musicvideomaker.R;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.analytics.AnalyticsTracker;
import app.analytics.FetchSettings;
import app.analytics.TimeoutHandler;
import app.ads.AdConfigDefaults;
import app.ads.StorageUtils;
import app.media.AudioListResponse;
import app.media.ExportListener;
import app.media.FileUtils;
import app.music.online.MusicChooseAdapter.MusicViewHolder;
import app.callback.AdResultListener;
import app.ui.CommonUtils;
import utils.Logger;
import utils.Prefs;
import app.ui.UiHelper;
import lib.utils.Toaster;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MusicOnlineFragment extends Fragment implements MusicChooseAdapter.MusicItemListener {
	private static String TAG = "MusicOnlineFragment";
	public RecyclerView recyclerView;
	public LinearLayoutManager layoutManager;
	/**
	 * Local entries come first (assetMusicCount of them), then cloud entries. The adapter is built
	 * with this same list instance, so changes here must be followed by a notify call.
	 */
	public List<Music> musicList = new ArrayList<>();
	public MusicChooseAdapter adapter;
	/**
	 * Decoded from the cached JSON in prefs. loadLocalMusic appends it without a null check.
	 */
	public List<Music> cloudMusicList;
	/**
	 * Adapter index of the row being downloaded or previewed, or -1 for none. It is set by
	 * onItemSelected and onDownloadRequested and reset after an error, a stop or an unselected
	 * completion.
	 */
	public int selectedPosition = -1;
	public ExportListener pickListener;
	/**
	 * Static and set in onCreate, and also read by the static loadAssetMusic. It ends with a
	 * slash, so file names are appended directly.
	 */
	public static String downloadDir;
	public boolean isDownloading = false;
	/**
	 * PRDownloader id of the current request, or -1 when there is none.
	 */
	public int downloadId = -1;
	public TimeoutHandler taskManager;
	/**
	 * isTimeout and isRequestDone make the remote-config completion and the timeout runnable
	 * exclusive: whichever sets its flag first handles the result.
	 */
	public boolean isTimeout = false;
	public boolean isRequestDone = false;
	public AnalyticsTracker remoteConfig;
	/**
	 * Counter read from remote config. It is persisted only after a successful server fetch.
	 */
	public int savedReloadTimes = 1;
	/**
	 * Number of leading local entries in musicList, used to cache only the cloud part.
	 */
	private int assetMusicCount = 0;

	public static String currentLanguage() {
		return Locale.getDefault().getLanguage();
	}

	/**
	 * Creates one entry for each asset name ending in .mp3 whose file already exists in
	 * downloadDir. The duration is read in milliseconds and stored as whole seconds, so 215400 ms
	 * becomes 215. Any exception, including parseInt on a missing duration, ends the scan and
	 * returns the entries collected so far.
	 */
	public static List<Music> loadAssetMusic(Context context) {
		List<Music> mList = new ArrayList<>();
		try {
			String[] assets = context.getAssets().list("music");
			if (assets != null) {
				// A single retriever is reused for every file and released in the finally block.
				MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
				try {
				for (String asset : assets) {
					if (asset.endsWith(".mp3")) {
						String fullPath = downloadDir + asset;
						File file = new File(fullPath);
						if (file.exists()) {
							metaRetriver.setDataSource(file.getAbsolutePath());
							String duration =
									metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
							Music item = new Music();
							item.setAssetAudioFile(true);
							item.setDuration(Integer.parseInt(duration) / 1000);
							item.setUrl(fullPath);
							item.setName(asset);
							item.setDownload(true);
							item.setSelect(false);
							mList.add(item);
						}
					}
				}
				} finally {
					metaRetriver.release();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mList;
	}

	public static MusicOnlineFragment newInstance(String tab, ExportListener listener) {
		MusicOnlineFragment fragment = new MusicOnlineFragment();
		Bundle bundle = new Bundle();
		bundle.putString("tab_music", tab);
		fragment.setArguments(bundle);
		// The listener is kept in a field rather than in the bundle, which only holds the tab
		// name.
		fragment.pickListener = listener;
		return fragment;
	}

	/**
	 * Decision table: with no cache, the list is fetched from the server when online or shown as
	 * empty when offline. With a cache, the remote config is checked when online, and the cache is
	 * shown directly when offline.
	 */
	public final void loadMusicList() {
		String cache = Prefs.getString("CACHE_LIST_MUSIC_CLOUD", "");
		if (!cache.isEmpty()) {
			cloudMusicList = new Gson().fromJson(cache, new TypeToken<List<Music>>() {
			}.getType());
		} else {
			cloudMusicList = null;
		}
		if (cloudMusicList == null || cloudMusicList.size() == 0) {
			if (UiHelper.getInstance().isNetworkAvailable(getActivity())) {
				requestAudioFromServer();
			} else {
				showMusicEmpty();
			}
		} else {
			if (UiHelper.getInstance()
					.isNetworkAvailable(getActivity())) {
				checkRemoteConfig();
			} else {
				loadLocalMusic();
			}
		}
	}

	/**
	 * Fetches remote config and races it against taskManager's timeout. Whichever finishes first
	 * either requests a fresh list or appends the cached one, and the other side does nothing
	 * because of the two flags.
	 */
	public final void checkRemoteConfig() {
		isTimeout = false;
		isRequestDone = false;
		int lastReloadTime = getReloadListCount();
		Logger.debug(TAG, "KEY: ALL_REQUEST_VIDEO_AUDIO");
		Logger.debug(TAG, "LAST CHANGED: " + lastReloadTime);
		FirebaseRemoteConfig task = remoteConfig.getRemoteConfig(false, AdConfigDefaults.getDefaultSettings());
		task.fetch(FetchSettings.cacheExpiration).addOnCompleteListener(getActivity(), task1 -> {
			if (!isTimeout) {
				isRequestDone = true;
				// Activated before reading, so getLong sees the fetched value rather than the
				// defaults.
				task.activateFetched();
				if (task1.isSuccessful()) {
					savedReloadTimes = (int) task.getLong("ALL_REQUEST_VIDEO_AUDIO");
					Logger.debug(TAG, "TIMES CHANGED: " + savedReloadTimes);
					// For example, a remote value of 3 against a stored 2 refetches. The stored
					// value becomes 3 only after a successful requestAudioFromServer.
					if (savedReloadTimes != lastReloadTime) {  //get musiclist from server
						Logger.debug(TAG, ">> REQUEST NEW...");
						requestAudioFromServer();
					} else {
						loadLocalMusic();
					}
				} else {
					Logger.debug(TAG, "Task UNSUCCESSFUL: ");
					loadLocalMusic();
				}
			}
		});
		// Falls back to the cached list when the remote config does not answer in time
		taskManager.start(new Runnable() {
			@Override
			public void run() {
				if (!isRequestDone) {
					isTimeout = true;
					Logger.debug(TAG, "TIMES OUT");
					loadLocalMusic();
				} else {
					isTimeout = false;
				}
			}
		});
	}

	public final void hideLoadingDialog() {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		if (getActivity() instanceof MusicActivity) {
			((MusicActivity) getActivity()).hideLoading();
		}
	}

	/**
	 * Acts as a toggle on the current downloadId: a running download is paused, a paused one
	 * resumed, and otherwise a new download starts for the given name.
	 */
	public final void startDownload(String url, String fileName) {
		if (Status.RUNNING == PRDownloader.getStatus(downloadId)) {
			PRDownloader.pause(downloadId);
			return;
		}
		if (Status.PAUSED == PRDownloader.getStatus(downloadId)) {
			PRDownloader.resume(downloadId);
			return;
		}
		// Rejects names that resolve outside downloadDir and resets the selected row instead of
		// writing the file.
		if (!isInsideDir(downloadDir, fileName)) {
			Logger.debug(TAG, "Invalid download file name: " + fileName);
			if (selectedPosition != -1 && selectedPosition < musicList.size()) {
				musicList.get(selectedPosition)
						.setDownload(false);
				musicList.get(selectedPosition)
						.setSelect(false);
				musicList.get(selectedPosition).setLoading(false);
			}
			adapter.notifyItemChanged(selectedPosition);
			selectedPosition = -1;
			return;
		}
		isDownloading = true;

		String dirPath = downloadDir;
		CommonUtils.createDirectory(dirPath);
		DownloadRequest request = PRDownloader.download(url, dirPath, fileName).build();
		request.setOnCancelListener(() -> {
			downloadId = -1;
			isDownloading = false;
		});
		request.setOnProgressListener(progress -> {
			// For example, 512000 of 2048000 bytes gives 25.
			long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
			if (getActivity() != null && !getActivity().isFinishing()) {
				Activity activity = getActivity();
				if (activity instanceof MusicActivity) {
					// Progress is applied to the row through ProgressRunnable on the UI thread,
					// and only while the host is a live MusicActivity.
					activity.runOnUiThread(new ProgressRunnable(MusicOnlineFragment.this, progressPercent));
				}
			}
		});
		// start returns the id used by every pause, resume, cancel and status check in this class.
		downloadId = request.start(new OnDownloadListener() {
			@Override
			public void onDownloadComplete() {
				isDownloading = false;
				downloadId = -1;
				if (getActivity() == null || getActivity().isFinishing()) {
					return;
				}
				if (selectedPosition != -1 && selectedPosition < musicList.size()) {
					musicList.get(selectedPosition)
							.setDownload(true);
					musicList.get(selectedPosition)
							.setLoading(false);
				}
				// Scrolling first gives the row a chance to be bound before its holder is looked
				// up.
				scrollTo(selectedPosition);
				if (recyclerView.findViewHolderForAdapterPosition(selectedPosition) != null) {
					MusicViewHolder holder = (MusicViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedPosition);
					// Preview starts automatically only when the fragment is resumed, visible and
					// added. Otherwise the selection is cleared.
					if (holder != null && isResumed() && isVisible() && isAdded()) {
						musicList.get(selectedPosition)
								.setSelect(true);
						holder.startPreview(0, musicList.get(selectedPosition)
								.getDuration());
					} else if (holder != null) {
						musicList.get(selectedPosition).setSelect(false);
						holder.clearSelection();
					}
				}
				adapter.notifyItemChanged(selectedPosition);
				// Only the cloud part is cached, now with its updated download flag, so local
				// entries are not duplicated when the cache is appended again.
				List<Music> mList = musicList.subList(assetMusicCount, musicList.size());
				saveCache(mList);
				if (!musicList.get(selectedPosition).isSelect()) {
					selectedPosition = -1;
				}
			}

			@Override
			public void onError(com.downloader.Error error) {
				isDownloading = false;
				downloadId = -1;
				if (selectedPosition != -1 && selectedPosition < musicList.size()) {
					musicList.get(selectedPosition)
							.setDownload(false);
					musicList.get(selectedPosition)
							.setSelect(false);
					musicList.get(selectedPosition).setLoading(false);
				}
				adapter.notifyItemChanged(selectedPosition);
				selectedPosition = -1;
			}
		});
		Logger.debug(TAG, "Start Download: " + downloadId);
	}

	/**
	 * Canonicalises both paths, so a name like "../x.mp3" resolves outside the directory and
	 * returns false. Appending the separator stops a sibling such as "DownloadX" from matching the
	 * prefix. Null or empty input, or an IOException, also returns false.
	 */
	private static boolean isInsideDir(String dirPath, String fileName) {
		if (dirPath == null || fileName == null || fileName.isEmpty()) {
			return false;
		}
		try {
			File dir = new File(dirPath).getCanonicalFile();
			File target = new File(dir, fileName).getCanonicalFile();
			return target.getPath().startsWith(dir.getPath() + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Appends local entries and records their count. The callers clear musicList first so that
	 * assetMusicCount stays at the front of the list.
	 */
	public void reloadAudioList() {
		List<Music> assetList = loadAssetMusic(getActivity());
		assetMusicCount = assetList.size();
		musicList.addAll(assetList);
		notifyDataChanged();
	}

	public final int getReloadListCount() {
		// A missing value reads as 1, the same default as savedReloadTimes.
		return Prefs.getInt("RELOAD_LIST_AUDIO", 1);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before loadAssetMusic and any download, because both build paths from
		// downloadDir.
		downloadDir = StorageUtils.getStoragePath(getActivity()) + "/Temp/Download/";
	}

	/**
	 * Returns network availability when hosted by MusicActivity, and true when detached, finishing
	 * or hosted elsewhere.
	 */
	public boolean checkStoragePermission() {
		if (getActivity() == null || getActivity().isFinishing()) {
			return true;
		}
		if (getActivity() instanceof MusicActivity) {
			boolean enable = UiHelper.getInstance()
					.isNetworkAvailable(getActivity());
			return enable;
		}
		return true;
	}

	public boolean isDownloadRunning() {
		Logger.debug(TAG, "isThreadDownloadRunning: downloadThemeId =" + downloadId);
		Logger.debug(TAG, "isThreadDownloadRunning: isDownloading= " + isDownloading);
		// The isDownloading flag alone is enough. Otherwise the id must be set and PRDownloader
		// must report it as running.
		if (isDownloading || (downloadId != -1 && Status.RUNNING == PRDownloader.getStatus(downloadId)
				&&
				Status.CANCELLED != PRDownloader.getStatus(downloadId))) {
			return true;
		}
		return false;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.fragment_music_online, container, false);
		recyclerView = root.findViewById(R.id.recycler);
		layoutManager = new LinearLayoutManager(getActivity());
		adapter = new MusicChooseAdapter(getActivity(), musicList);
		adapter.setMusicCallback(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		adapter.setListener(this);
		// taskManager and remoteConfig are created here, so checkRemoteConfig depends on the view
		// having been created.
		taskManager = TimeoutHandler.create();
		remoteConfig = AnalyticsTracker.getInstance(getActivity());
		AdResultListener callback = new AdResultListener() {
			@Override
			public void onResult(boolean result) {
				FileUtils.initDirectories(getActivity());
			}

			// Order matters: clearing, then local entries, then loadMusicList keeps local entries
			// first and prevents duplicates on reload.
			@Override
			public void onComplete() {
				musicList.clear();
				reloadAudioList();
				loadMusicList();
			}
		};
		UiHelper.getInstance()
				.runAsync(callback);
		return root;
	}

	@Override
	public void onDestroyView() {
		if (adapter != null) {
			adapter.releasePlayer();
			adapter.loadAd();
		}
		super.onDestroyView();
	}

	/**
	 * Appends rather than replaces, relying on the earlier clear in onComplete.
	 */
	public final void loadLocalMusic() {
		musicList.addAll(cloudMusicList);
		notifyDataChanged();
	}

	public final void notifyDataChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void cancelDownload() {
		// Pauses rather than cancels, so resumeDownload can continue the same downloadId.
		if (Status.RUNNING == PRDownloader.getStatus(downloadId)
				|| Status.QUEUED == PRDownloader.getStatus(downloadId)) {
			PRDownloader.pause(downloadId);
		}
	}

	/**
	 * The 100 ms delay after scrolling lets the RecyclerView bind the row before its holder is
	 * looked up.
	 */
	public void scrollToSelected() {
		if (selectedPosition != -1) {
			scrollTo(selectedPosition);

			recyclerView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (recyclerView.findViewHolderForAdapterPosition(selectedPosition) != null) {
						MusicViewHolder holder = (MusicViewHolder) recyclerView.findViewHolderForAdapterPosition(
								selectedPosition);
						if (holder != null) {
							holder.clearSelection();
						}
					}
				}
			}, 100);
		}
	}

	public final void requestAudioFromServer() {
		Logger.debug(TAG, "start requestAudioFromServer");
		// When the check fails, the empty state is shown only if nothing, not even a local entry,
		// is listed.
		if (getActivity() != null && !checkStoragePermission()) {
			if (musicList.size() <= 0)
				showMusicEmpty();
			return;
		}
		if (getActivity() != null) {
			showLoading();
		}
		((ApiService) RestClient.getInstance(ApiService.class).getCustomService())
				.getMusicCloud(MusicOnlineFragment.currentLanguage())
				.enqueue(new NetworkCallback<NetResponse<AudioListResponse>>() {
					@Override
					public void onSuccess(NetResponse<AudioListResponse> result) {
						if (getActivity() != null) {
							hideLoadingDialog();
						}
						List<Music> audioList = null;
						if (result != null && result.getData() != null) {
							audioList = result.getData().getAudioList();
						}
						// Items whose file already exists in downloadDir are marked as downloaded,
						// so they are not downloaded again.
						if (audioList != null) {
							CommonUtils.createDirectory(downloadDir);
							for (Music audio : audioList) {
								String path = downloadDir + audio.getAudioFileName();
								File file = new File(path);
								if (file.exists()) {
									audio.setDownload(true);
								}
							}
							musicList.addAll(audioList);

							requestStoragePermission(audioList);
							// Storing the remote counter makes the next checkRemoteConfig reuse
							// the cache until the counter changes.
							saveReloadTimes(savedReloadTimes);
							notifyDataChanged();
						}
					}

					@Override
					public void onFailed(NetworkError error) {
						if (getActivity() != null) {
							hideLoadingDialog();
							if (!checkStoragePermission()) {
								showMusicEmpty();
							} else {
								showLoadFailed();
							}
						}
					}
				});
	}

	public void resumeDownload() {
		if (Status.PAUSED == PRDownloader.getStatus(downloadId)) {
			PRDownloader.resume(downloadId);
		}
	}

	/**
	 * Writes the cache from the result callback of an async UiHelper task. The completion
	 * callbacks are left empty.
	 */
	public final void requestStoragePermission(List<Music> audioList) {
		UiHelper.getInstance()
				.runAsyncWithCallback(new AdResultListener() {
					@Override
					public void onResult(boolean result) {
						saveCache(audioList);
					}

					@Override
					public void onComplete() {

					}
				}, result -> {
				});
	}

	public final void scrollTo(int position) {
		recyclerView.getLayoutManager()
				.scrollToPosition(position);
	}

	@Override
	public void onPause() {
		Logger.debug(TAG, "IS PAUSE AUDIO: " + MusicChooseAdapter.previewBlocked);
		// This static flag blocks previews in the adapter while paused and is cleared in onResume.
		MusicChooseAdapter.previewBlocked = true;
		if (selectedPosition != -1) {
			scrollTo(selectedPosition);
			recyclerView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (recyclerView.findViewHolderForAdapterPosition(selectedPosition) != null) {
						MusicViewHolder holder = (MusicViewHolder) recyclerView.findViewHolderForAdapterPosition(
								selectedPosition);
						if (holder != null) {
							holder.pausePreview();
						}
					}
				}
			}, 100);
		}
		super.onPause();
	}

	public final void showLoadFailed() {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		if (getActivity() instanceof MusicActivity) {
			((MusicActivity) getActivity())
					.showLoadFailed(getString(R.string.msg_get_audio_from_server_failed));
		}
	}

	public void showEvneVia() {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		if (getActivity() instanceof MusicActivity) {
			((MusicActivity) getActivity()).showPicker();
		}
	}

	public void showMusicEmpty() {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		if (getActivity() instanceof MusicActivity) {
			((MusicActivity) getActivity()).showEmpty();
		}
	}

	@Override
	public void onItemSelected(int position) {
		selectedPosition = position;
	}

	public final void showLoading() {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		if (getActivity() instanceof MusicActivity) {
			((MusicActivity) getActivity()).showLoading();
		}
	}

	public void stopDownload() {
		// Acts only on a request that has not completed. It cancels it, resets the selected row
		// and clears all download state.
		if ((downloadId != -1) && (Status.COMPLETED != PRDownloader.getStatus(downloadId))) {
			Logger.debug(TAG, "stopDownload: downloadThemeId =" + downloadId);
			PRDownloader.cancel(downloadId);
			if (selectedPosition != -1 && selectedPosition < musicList.size()) {
				musicList.get(selectedPosition)
						.setDownload(false);
				musicList.get(selectedPosition)
						.setSelect(false);
				musicList.get(selectedPosition).setLoading(false);
			}
			adapter.notifyItemChanged(selectedPosition);
			selectedPosition = -1;
			isDownloading = false;
			downloadId = -1;
		}
	}

	@Override
	public void onSaveMusic(int position, String path, String name, int font, int color) {
		// A position outside the list, a null entry or a missing listener shows a failure toast
		// instead of exporting.
		if (musicList != null && position < musicList.size()) {
			Music music = musicList.get(position);
			if (music != null && pickListener != null) {
				// A blank path falls back to the file's expected location in downloadDir.
				if (CommonUtils.isBlank(path)) {
					path = downloadDir + music.getAudioFileName();
				}
				Logger.debug(TAG, "onClickItemOnline: " + path);
				pickListener.onExport(music.getAudioFileName(), name, music.getDuration(), path, font, color);
			} else {
				Toaster.show(R.string.msg_music_pick_audio_failed);
			}
		} else {
			Toaster.show(R.string.msg_music_pick_audio_failed);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MusicChooseAdapter.previewBlocked = false;
	}

	@Override
	public void onDownloadRequested(int position) {
		// Ignores -1 and out-of-range positions, so selectedPosition only ever takes a valid index
		// here.
		if (position == -1 || musicList == null || position >= musicList.size()) {
			return;
		}
		selectedPosition = position;
		Music music = musicList.get(position);
		if (music != null) {
			String baseDomain = "http://203.0.113.10/App/VideoEditor/";
			// The URL is a fixed base plus the item's url field. The saved name comes from the
			// item's audio file name.
			String url = baseDomain + musicList.get(position).getUrl();
			String fileName = musicList.get(position).getAudioFileName();
			Logger.debug(TAG, "START DOWNLOAD MUSIC: " + url);
			startDownload(url, fileName);
		}
	}

	public final void saveCache(List<Music> data) {
		// Gson is built with lenient mode before the list is written to prefs as JSON under the
		// same key that loadMusicList reads.
		GsonBuilder builder = new GsonBuilder();
		builder.setLenient();
		Gson cache = builder.create();
		Prefs.putString("CACHE_LIST_MUSIC_CLOUD", cache.toJson(data));
	}

	public final void saveReloadTimes(int value) {
		Prefs.putInt("RELOAD_LIST_AUDIO", value);
	}
}
