// Stand-in for UniversalVideoView (com.universalvideoview, not served): an android.widget.VideoView
// that takes the library's UniversalMediaController; only the members the editor calls.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {
    public UniversalVideoView(Context context) {
        super(context);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A tap on the controller pauses a playing video and resumes a paused one. */
    public void setMediaController(UniversalMediaController controller) {
        controller.setOnClickListener(v -> {
            if (isPlaying()) {
                pause();
            } else {
                start();
            }
        });
    }
}
