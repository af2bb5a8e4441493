/*
 * Gives the photo editor's animation names resource ids. Every name except arrowAnim points at one
 * of two animations, pe_anim_show or pe_anim_hide, so show and hide pairs such as panelShow and
 * panelHide play the same two animations.
 */
package app.res;

/**
 * Animation resource ids of the photo editor.
 */
public final class AnimRes {
    /**
     * arrowAnim is the only name with an animation of its own. The others share pe_anim_show or
     * pe_anim_hide, so editing either of those files changes every name that points at it.
     */
    public static final int arrowAnim = com.calsanor.videoeditor.musicvideomaker.R.anim.pe_anim_arrow;
    public static final int buttonHide = com.calsanor.videoeditor.musicvideomaker.R.anim.pe_anim_hide;
    public static final int buttonShow = com.calsanor.videoeditor.musicvideomaker.R.anim.pe_anim_show;
    public static final int fadeIn = com.calsanor.videoeditor.musicvideomaker.R.anim.pe_anim_show;
    public static final int fadeOut = com.calsanor.videoeditor.musicvideomaker.R.anim.pe_anim_hide;
    public static final int hideAnim = com.calsanor.videoeditor.musicvideomaker.R.anim.pe_anim_hide;
    public static final int panelHide = com.calsanor.videoeditor.musicvideomaker.R.anim.pe_anim_hide;
    public static final int panelShow = com.calsanor.videoeditor.musicvideomaker.R.anim.pe_anim_show;
    public static final int placeholder = com.calsanor.videoeditor.musicvideomaker.R.anim.pe_anim_show;
    public static final int showAnim = com.calsanor.videoeditor.musicvideomaker.R.anim.pe_anim_show;
    public static final int slideIn = com.calsanor.videoeditor.musicvideomaker.R.anim.pe_anim_show;
    public static final int slideOut = com.calsanor.videoeditor.musicvideomaker.R.anim.pe_anim_hide;
    public static final int toolbarHide = com.calsanor.videoeditor.musicvideomaker.R.anim.pe_anim_hide;
    public static final int toolbarShow = com.calsanor.videoeditor.musicvideomaker.R.anim.pe_anim_show;
}
