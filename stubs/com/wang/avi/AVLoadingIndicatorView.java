// Stand-in for AVLoadingIndicatorView (com.wang.avi, not served): the loading dialog's indicator,
// shown as the platform's indeterminate spinner. Only the constructors that inflation uses.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
