/*
 * Exposes the layout resource id for the choose-music screen as a constant.
 */
package screen;

import com.calsanor.videoeditor.musicvideomaker.R;

public final class LayoutIds {
    public static final int mainLayoutId = R.layout.fragment_choose_music;
}
