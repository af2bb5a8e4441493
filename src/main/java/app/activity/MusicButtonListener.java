/*
 * When the ad this listener waits for is closed, it opens menu 3 of the given VideoEditorActivity
 * from its music button, using that activity's current menu and container.
 */
package app.activity;

import com.calsanor.videoeditor.musicvideomaker.activity.VideoEditorActivity;

import app.callback.BaseAdListener;

public class MusicButtonListener implements BaseAdListener {
    public final VideoEditorActivity activity;

    public MusicButtonListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        VideoEditorActivity.openMenu(this.activity, this.activity.buttonMusic, 3, VideoEditorActivity.getCurrentMenu(this.activity), VideoEditorActivity.getMenuContainer(this.activity), false);
    }
}
