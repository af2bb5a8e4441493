/*
 * Lists the videos saved in AppConfig.videoFolderPath and opens a tapped one in an outside video
 * player. MyVideoAdapter reads that folder, which is created first if it is missing, and an empty
 * layout shows when the folder holds nothing. Deletion runs in two steps. First the adapter's
 * delete listener records the file in pendingFile. Then an onActivityResult with request code 1
 * and RESULT_OK removes that file through the adapter.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;

import config.AdConfig;

import app.ads.base.BaseAdActivity;
import app.adapter.MyVideoAdapter;
import adapter.OpenVideoListener;
import app.databinding2.RecyclerLayoutBinding;
import app.support.ShareHelper2;
import app.util2.AppUtils;

import common.AppConfig;

import app.callback.TouchListener;

import app.ui.CommonUtils;
import utils.ToastUtils;
import app.ui.UiHelper;

import java.io.File;

public class MyVideoActivity extends BaseAdActivity<RecyclerLayoutBinding> {
    public RecyclerView videoList;
    public LinearLayout backButton;
    public LinearLayout emptyLayout;
    public TextView titleText;
    public ImageView backImage;
    public MyVideoAdapter videoAdapter;
    /**
     * File last reported by the adapter's delete listener; it is deleted only when a
     * request-code-1 result comes back OK.
     */
    public File pendingFile;
    public ShareHelper2 storageHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyVideoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        bindViews();
        storageHelper = new ShareHelper2(ShareHelper2.ShareType.VIDEO);
        titleText.setText(R.string.menu_my_video);
        // Any touch handled on the back button finishes the screen.
        UiHelper.getInstance().applyAlphaFeedback(backButton, new TouchListener() {
            @Override
            public void onTouch(View view, MotionEvent event) {
                finish();
            }
        });

        String folderPath = AppConfig.videoFolderPath;
        // The folder is created before the adapter reads it, so a first run lists an empty folder.
        CommonUtils.createDirectory(folderPath);
        AppUtils.setCornerRadius(backImage, 64);

        videoAdapter = new MyVideoAdapter(this, folderPath, new OpenVideoListener() {
            @Override
            public void onVideoClick(String videoPath) {
                try {
                    playVideo(MyVideoActivity.this, videoPath);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.message_can_not_play_video);
                }
            }
        });

        // With no videos, the list gets no adapter and the empty layout is shown. Otherwise the
        // empty layout is made INVISIBLE, which still keeps its space in the layout.
        if (videoAdapter.getItemCount() != 0) {
            emptyLayout.setVisibility(View.INVISIBLE);
            videoList.setAdapter(videoAdapter);
            videoList.setLayoutManager(new LinearLayoutManager(this));
        } else {
            showEmptyState();
        }
        videoAdapter.setDeleteListener(p -> setPendingFile(p));
    }

    public static void playVideo(MyVideoActivity myVideoActivity, String videoPath) throws ActivityNotFoundException {
        myVideoActivity.openVideo(videoPath);
    }

    public final void openVideo(String videoPath) throws ActivityNotFoundException {

        storageHelper.disableFileUriExposure();
        File file = new File(videoPath);
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // setDataAndType sets the Uri again together with the video/mp4 type, so apps registered
        // for that type are offered.
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    private void setPendingFile(File p) {
        this.pendingFile = p;
    }

    /**
     * Refreshes the adapter's ads and detaches the adapter from the list before the empty layout
     * is shown.
     */
    public void showEmptyState() {
        MyVideoAdapter adapter = videoAdapter;
        if (adapter != null) {
            adapter.refreshAds();
        }
        videoList.setAdapter(null);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public final void bindViews() {
        titleText = findViewById(R.id.text_action_bar_title_common);
        this.videoList = findViewById(R.id.recycler_list_video_saved);
        this.backButton = findViewById(R.id.linear_root_btn_back);
        emptyLayout = findViewById(R.id.linear_root_video_empty);
        LinearLayout adEmpty = findViewById(R.id.linear_ad_empty_video);
        backImage = findViewById(R.id.image_back);
    }

    @Override
    public String[] getNativeAdKeys() {
        if (AdConfig.getInstance().isAltAdOrder()) {
            return new String[]{"ca-app-pub-0000000000000000/0000000005", "ca-app-pub-0000000000000000/0000000006"};
        } else
            return new String[]{"ca-app-pub-0000000000000000/0000000006", "ca-app-pub-0000000000000000/0000000005"};

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for any other request code, or a cancel, deletes nothing and leaves pendingFile
        // in place.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            File targetFile = pendingFile;
            if (targetFile != null) {
                MyVideoAdapter adapter = videoAdapter;
                if (adapter != null) {
                    adapter.deleteVideo(targetFile);
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The adapter's ads are refreshed before super.onDestroy runs.
        MyVideoAdapter adapter = videoAdapter;
        if (adapter != null) {
            adapter.refreshAds();
        }
        super.onDestroy();
    }
}
