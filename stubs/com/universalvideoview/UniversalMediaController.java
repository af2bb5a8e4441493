// Stand-in for UniversalVideoView's controller (com.universalvideoview, not served): the view laid
// over the video that UniversalVideoView.setMediaController makes a play/pause toggle.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UniversalMediaController extends FrameLayout {
    public UniversalMediaController(Context context) {
        super(context);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
