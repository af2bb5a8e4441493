/*
 * Shows a horizontal strip of video effects and, when one is tapped, hands it to the host
 * activity, downloading its video first if needed. The list comes from a JSON response that is
 * fetched from the server or cached in preferences, and a NONE entry and a bundled asset effect
 * are always put ahead of it. A tap either notifies the host at once through EffectListener or
 * starts a DownloadTask that streams the file into the storage's Temp/Effect folder while a
 * progress dialog is shown. The click handler, the download callbacks and the cancel and retry
 * dialogs all share selectedEffect, selectedPosition, downloadTask and progressDialog.
 */
package com.calsanor.videoeditor.musicvideomaker.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bazooka.networklibs.core.network.NetResponse;
import com.bazooka.networklibs.core.network.NetworkCallback;
import com.bazooka.networklibs.core.network.NetworkError;

import com.calsanor.videoeditor.musicvideomaker.R;

import com.google.gson.Gson;

import app.ads.StorageUtils;
import app.adapter2.EffectAdapter;
import app.ui.fragment.BaseApiFragment;
import app.util2.Downloader;
import app.effect.model.EffectData;
import app.effect.EffectType;
import app.effect.EffectListener;

import app.callback.ItemClickListener;
import app.ui.CacheCounter;
import app.ui.CommonUtils;
import app.ui.UiHelper;
import utils.Logger;
import utils.Prefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class EffectFragment extends BaseApiFragment implements ItemClickListener {

    /**
     * Set in onAttach from the host activity, and receives the chosen effect together with
     * EffectType.ADD_EFFECT.
     */
    public EffectListener toolBoxListener;
    public View rootView;

    @BindView(R.id.recycler_list_effect)
    public RecyclerView mRecyclerView;

    public LinearLayoutManager layoutManager;
    public List<EffectData> effects;

    public EffectAdapter adapter;
    /**
     * Pixel width of each list item, computed in onAttach before the view exists and handed to the
     * adapter in setupAdapter.
     */
    public int itemWidth = 0;
    public Call<ResponseBody> downloadCall;
    /**
     * Holds the latest download so the dialog's Cancel button cancels that one; each startDownload
     * replaces it.
     */
    public DownloadTask downloadTask;
    /**
     * The last tapped effect, which notifyAddEffect sends, so it must be set before a download
     * finishes.
     */
    public EffectData selectedEffect;
    public CacheCounter remoteConfig;
    public ProgressDialog progressDialog;
    /**
     * Adapter position of the last tap, which is reset to 0 after a successful download.
     */
    public int selectedPosition = 0;

    /**
     * Returns true only when the whole stream was written and flushed; returns false on any IO
     * failure or when the target path resolves outside the effect folder.
     */
    public final boolean writeResponseToFile(String fileName, ResponseBody body) {
        try {
            String filePath = getEffectFilePath(fileName);
            File filePlayEffect = new File(filePath);
            // A title whose separators or ".." would resolve outside Temp/Effect is refused before
            // anything is written.
            if (!isInEffectFolder(filePlayEffect)) {
                return false;
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(filePlayEffect);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();
                Logger.debug("EffectFragment", "File saved to: " + filePath);

                return true;
            } catch (IOException e) {
                e.printStackTrace();
                // Removes the partial file so that isEffectCached does not later treat a truncated
                // download as ready.
                filePlayEffect.delete();
                return false;
            } finally {
                // If a close here throws, the exception replaces any earlier return, and the outer
                // catch turns it into false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toolbox_effect, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        remoteConfig = new CacheCounter();
        // The counter is set up before loadEffects runs, because loadEffects reads its
        // first-launch flag.
        remoteConfig.recordLaunch("EFFECT_COUNT", 5);

        loadEffects();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            toolBoxListener = (EffectListener) activity;
        } catch (ClassCastException e) {
            // The host activity must implement EffectListener; attaching to any other activity
            // fails here.
            throw new ClassCastException(activity.getClass().getSimpleName() + " must be implemented OnToolBoxListener");
        }

        DisplayMetrics displayMetrics = CommonUtils.getActivityDisplayMetrics(getActivity());

        float border = CommonUtils.dpToPx(1.0F, getActivity());
        float spacing = getResources().getDimensionPixelSize(R.dimen.tiny_space) / 2.0F;

        // Fits about six items across the screen. For example, widthPixels 1080 gives 1080/6 = 180
        // by integer division; with tiny_space at 8px (spacing 4) and a 3px border this is
        // round(180 - 4 + 3) = 179.
        itemWidth = Math.round((displayMetrics.widthPixels / 6) - spacing + border);
    }

    /**
     * The NONE entry goes at position 0, the bundled asset effect at position 1, and the server's
     * entries follow in their given order.
     */
    public final List<EffectData> withDefaultEffects(List<EffectData> servers) {
        EffectData noneFilter = new EffectData();
        noneFilter.setType(0);
        // The titles of these two entries are exactly what isDownloadable excludes, so they are
        // never downloaded.
        noneFilter.setTitle("NONE");
        noneFilter.setOrder(R.drawable.icon_none);
        noneFilter.setPath("");

        EffectData playBackEffect = new EffectData();
        playBackEffect.setType(28);
        playBackEffect.setTitle("effect0.mp4");
        playBackEffect.setThumbPath("file:///android_asset/effect/thumb/thumb0.png");
        playBackEffect.setPath("file:///android_asset/effect/video/effect0.mp4");

        List<EffectData> effectItems = new ArrayList<>();
        effectItems.add(noneFilter);
        effectItems.add(playBackEffect);
        effectItems.addAll(servers);

        return effectItems;
    }

    /**
     * Leaves the recycler view without an adapter while the list is null or empty; a list built by
     * withDefaultEffects always has at least its two built-in entries.
     */
    public final void setupAdapter() {
        if (effects != null && !effects.isEmpty()) {
            adapter = new EffectAdapter(getActivity(), effects);
            adapter.setItemSize(itemWidth);
            adapter.setHorizontalPadding(getResources().getDimensionPixelSize(R.dimen.tiny_space));
            adapter.setOnItemClickListener(this);

            mRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * On success the whole response data is stored as JSON, which loadCachedEffects later parses
     * as the same EffectData shape to take its children.
     */
    public final void fetchEffectsFromServer() {
        Logger.debug("EffectFragment", ">>>> LOAD EFFECT FROM SERVER");
        getEffectService().fetchEffects().enqueue(new NetworkCallback<NetResponse<EffectData>>() {
            @Override
            public void onSuccess(NetResponse<EffectData> response) {
                EffectData data = response.getData();
                String json = new Gson().toJson(data);
                saveEffectJson(json);
                effects = withDefaultEffects(data.getChildren());
                Logger.debug("EffectFragment", "VIDEO EFFECT: " + effects.size());
                setupAdapter();
            }

            @Override
            public void onFailed(NetworkError error) {
                // On failure the cached list is shown if one exists; otherwise the list stays
                // empty for this session.
                Logger.error("EffectFragment", "Download Effect ERROR: " + error.getMessage());
                // The check matters because loadCachedEffects fetches again when the cache is
                // empty, so calling it unconditionally would repeat the failing request while
                // offline.
                if (!TextUtils.isEmpty(Prefs.getString("JSON_EFFECT", ""))) {
                    loadCachedEffects();
                }
            }
        });
    }

    /**
     * With no cached JSON this falls back to a server fetch; otherwise it rebuilds the list from
     * the cache with no network call.
     */
    public final void loadCachedEffects() {
        String json = Prefs.getString("JSON_EFFECT", "");
        if (TextUtils.isEmpty(json)) {
            fetchEffectsFromServer();
        } else {
            Logger.debug("EffectFragment", "LOAD LIST EFFECT FROM CACHED");
            effects = withDefaultEffects(new Gson().fromJson(json, EffectData.class).getChildren());
            setupAdapter();
        }
    }

    /**
     * Creates the Temp/Effect folder on demand and prefixes the name with a dot, so a title
     * "effect3.mp4" maps to ".../Temp/Effect/.effect3.mp4".
     */
    public final String getEffectFilePath(String fileName) {
        String basePath = StorageUtils.getStoragePath(getActivity()) + "/Temp/Effect";
        File baseFolder = new File(basePath);
        if (!baseFolder.exists()) {
            baseFolder.mkdirs();
        }
        return basePath + File.separator + "." + fileName;
    }

    /**
     * Compares the canonical forms of both paths; the trailing separator stops a sibling folder
     * such as "EffectX" from matching the prefix.
     */
    private boolean isInEffectFolder(File file) throws IOException {
        String basePath = new File(StorageUtils.getStoragePath(getActivity()) + "/Temp/Effect").getCanonicalPath();
        return file.getCanonicalPath().startsWith(basePath + File.separator);
    }

    public final void saveEffectJson(String json) {
        Prefs.putString("JSON_EFFECT", json);
    }

    /**
     * Goes to the server only when the counter reports a first launch and the network is up; every
     * other case reads the cache, which itself fetches when empty.
     */
    public final void loadEffects() {
        if (remoteConfig.getFirstLaunch()) {
            if (UiHelper.getInstance().isNetworkAvailable(getContext())) {
                fetchEffectsFromServer();
            } else {
                loadCachedEffects();
            }
        } else {
            loadCachedEffects();
        }
    }

    /**
     * Titles double as file names, and the two built-in entries from withDefaultEffects are the
     * only ones this rejects.
     */
    public final boolean isDownloadable(String fileName) {
        return !fileName.equals("NONE") && !fileName.equals("effect0.mp4");
    }

    /**
     * Checks only that the dotted file exists, so an effect found on disk is added with no
     * download.
     */
    public final boolean isEffectCached(String fileName) {
        File effectFile = new File(getEffectFilePath(fileName));
        return effectFile.exists();
    }

    /**
     * Shows the progress dialog first, because the download callbacks update and dismiss
     * progressDialog.
     */
    public final void startDownload(String fileName, String videoUrl) {
        showDownloadProgress();
        downloadTask = new DownloadTask(this, fileName, videoUrl);
        downloadTask.execute();
    }

    /**
     * Redraws the previously selected item, then resets the position to 0, the NONE entry.
     */
    public final void clearSelection() {
        adapter.notifyItemChanged(selectedPosition);
        selectedPosition = 0;
    }

    /**
     * Posts to the UI thread because the download callback also calls this; the notification is
     * dropped if no listener is set.
     */
    public final void notifyAddEffect() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toolBoxListener != null) {
                    toolBoxListener.onEffectSelected(EffectType.ADD_EFFECT, selectedEffect);
                }
            }
        });
    }

    public final void showDownloadProgress() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(R.string.title_download_dialog);
        progressDialog.setMessage(getString(R.string.message_download_dialog));
        progressDialog.setCancelable(false);
        progressDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(R.string.text_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (downloadCall != null) {
                            downloadCall.cancel();
                        }
                        // Interrupts the download; its callbacks then neither report an error
                        // nor add the effect.
                        if (downloadTask != null) {
                            downloadTask.cancel(true);
                        }
                    }
                }
        );
        progressDialog.show();
    }

    /**
     * Effects already on disk and the built-in entries go straight to the host; the others are
     * downloaded first and sent once their file is written.
     */
    @Override
    public void onItemClick(int position, View view, Object item) {
        selectedPosition = position;
        if (item instanceof EffectData) {
            selectedEffect = (EffectData) item;
            String fileName = selectedEffect.getTitle();

            if (!isEffectCached(fileName) && isDownloadable(fileName)) {
                startDownload(fileName, selectedEffect.getPath());
            } else {
                notifyAddEffect();
            }
        }
    }

    /**
     * Run on the UI thread after a failed download, it offers a retry.
     */
    public class ShowErrorRunnable implements Runnable
    {
        public final DownloadCallback callback;

        public ShowErrorRunnable(DownloadCallback callback)
        {
            this.callback = callback;
        }

        @Override
        public void run()
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(callback.task.fragment.getActivity());
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setTitle(R.string.title_dialog_download_error);
            builder.setMessage(R.string.message_download_error);
            // Yes restarts the same file name and URL through RetryClickListener, and No just
            // closes the dialog.
            builder.setPositiveButton(R.string.text_button_yes, new RetryClickListener(this));
            builder.setNegativeButton(R.string.text_button_no, null);
            builder.create().show();
        }
    }

    /**
     * Receives the progress and result of one DownloadTask and reports them through the fragment's
     * dialog and listener.
     */
    public class DownloadCallback implements Downloader.DownloadListener
    {
        public final DownloadTask task;

        public DownloadCallback(DownloadTask task)
        {
            this.task = task;
        }

        @Override
        public void onProgress(long bytesRead, long contentLength, boolean done)
        {
            // A zero or unknown length skips the update. Multiplying by
            // 100 in long first keeps the percentage from truncating to 0.
            if (contentLength <= 0) {
                return;
            }
            int progress = (int) (bytesRead * 100L / contentLength);
            progressDialog.setProgress(progress);
        }

        @Override
        public void onError(int statusCode, String errorBody)
        {
            Logger.warn("EffectFragment", "Status Code: " + statusCode + "; " + errorBody);
            if (task.isCancelled()) {
                return;
            }
            progressDialog.dismiss();
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new ShowErrorRunnable(this));
            }
        }

        @Override
        public void onSuccess(ResponseBody responseBody)
        {
            // The file is written before the cancel check, so a cancelled download that still
            // completes leaves its file on disk, and it counts as cached later.
            boolean writtenToDisk = writeResponseToFile(task.fileName, responseBody);
            Logger.warn("EffectFragment", "file download was a success? " + writtenToDisk);
            progressDialog.dismiss();
            if (task.isCancelled()) {
                return;
            }

            if (writtenToDisk) {
                // This runs on the download thread; the list may change only on the UI thread.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> clearSelection());
                    notifyAddEffect();
                }
            } else {
                // A failed write reuses the error path, so the user gets the same retry dialog as
                // for a network error.
                onError(-1, "");
            }
        }
    }

    /**
     * Runs Downloader.download off the UI thread with a DownloadCallback bound to this task; the
     * task returns nothing and never calls publishProgress.
     */
    public class DownloadTask extends AsyncTask<Void, Long, Void>
    {
        public final EffectFragment fragment;
        public final String fileName;
        public final String url;

        public DownloadTask(EffectFragment fragment, String fileName, String url)
        {
            this.fragment = fragment;
            this.fileName = fileName;
            this.url = url;
        }

        @Override
        public Void doInBackground(Void... args)
        {
            DownloadCallback callback = new DownloadCallback(this);
            new Downloader().download(url, callback);
            return null;
        }
    }

    /**
     * Each retry starts a new task and a new progress dialog instead of reusing the failed task.
     */
    public class RetryClickListener implements DialogInterface.OnClickListener
    {
        public final ShowErrorRunnable runnable;

        public RetryClickListener(ShowErrorRunnable runnable)
        {
            this.runnable = runnable;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            startDownload(runnable.callback.task.fileName, runnable.callback.task.url);
        }
    }
}
