/*
 * Exposes two view resource ids as named constants for other code.
 */
package screen;

import com.calsanor.videoeditor.musicvideomaker.R;

public final class ViewIds {
    public static final int firstViewId = R.id.advanced_v_sep2;
    public static final int secondViewId = R.id.view_sep3;
}
