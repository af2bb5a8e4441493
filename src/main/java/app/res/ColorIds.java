/*
 * Collects int color identifiers under readable field names so other code can pass them where a
 * color id is expected. The first two groups are numeric literals fixed in the source, while the
 * last group copies its values from the generated R.color class when compiled. There are no
 * methods and no mutable state; every field is public, static and final, so callers only read
 * them.
 */
package app.res;

/**
 * Declared final so it cannot be subclassed; it holds only static members, so an instance would
 * carry no data.
 */
public final class ColorIds {
    /**
     * Each literal field is a compile-time constant, so javac copies its value into every class
     * that reads it; changing a number needs those readers recompiled too, and the values can
     * serve as switch case labels.
     */
    public static final int color_7f060045 = 2131099717;
    public static final int color_7f06004a = 2131099722;
    public static final int color_7f06004b = 2131099723;
    public static final int color_7f060055 = 2131099733;
    public static final int color_7f060056 = 2131099734;
    public static final int color_7f06007d = 2131099773;
    public static final int color_7f060080 = 2131099776;
    /**
     * These four names hold consecutive values, 2131099829 through 2131099832, while earlier
     * entries leave gaps, so a value cannot be worked out from its position in the list.
     */
    public static final int color_7f0600b5 = 2131099829;
    public static final int color_7f0600b6 = 2131099830;
    public static final int color_7f0600b7 = 2131099831;
    public static final int color_7f0600b8 = 2131099832;
    /**
     * The two highest literals of the first group, 2131100124 and 2131100125, lie above the whole
     * second group, yet no value appears twice across both groups, so a switch over all of them
     * compiles without duplicate case labels.
     */
    public static final int color_7f0601dc = 2131100124;
    public static final int color_7f0601dd = 2131100125;

    /**
     * The second group writes final static instead of static final, which means the same; its 56
     * fields take consecutive values from 2131099998 to 2131100053, one per line in order.
     */
    public final static int mbridge_black = 2131099998;
    public final static int mbridge_black_66 = 2131099999;
    public final static int mbridge_black_alpha_50 = 2131100000;
    public final static int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100001;
    public final static int mbridge_cm_feedback_rb_text_color_color_list = 2131100002;
    public final static int mbridge_color_999999 = 2131100003;
    public final static int mbridge_color_cc000000 = 2131100004;
    public final static int mbridge_common_white = 2131100005;
    public final static int mbridge_cpb_blue = 2131100006;
    public final static int mbridge_cpb_blue_dark = 2131100007;
    public final static int mbridge_cpb_green = 2131100008;
    public final static int mbridge_cpb_green_dark = 2131100009;
    public final static int mbridge_cpb_grey = 2131100010;
    public final static int mbridge_cpb_red = 2131100011;
    public final static int mbridge_cpb_red_dark = 2131100012;
    public final static int mbridge_cpb_white = 2131100013;
    public final static int mbridge_dd_grey = 2131100014;
    public final static int mbridge_ee_grey = 2131100015;
    public final static int mbridge_more_offer_list_bg = 2131100016;
    public final static int mbridge_nativex_cta_txt_nor = 2131100017;
    public final static int mbridge_nativex_cta_txt_pre = 2131100018;
    public final static int mbridge_nativex_land_cta_bg_nor = 2131100019;
    public final static int mbridge_nativex_por_cta_bg_nor = 2131100020;
    public final static int mbridge_nativex_por_cta_bg_pre = 2131100021;
    public final static int mbridge_nativex_sound_bg = 2131100022;
    public final static int mbridge_purple_200 = 2131100023;
    public final static int mbridge_purple_500 = 2131100024;
    public final static int mbridge_purple_700 = 2131100025;
    public final static int mbridge_reward_black = 2131100026;
    public final static int mbridge_reward_cta_bg = 2131100027;
    public final static int mbridge_reward_desc_textcolor = 2131100028;
    public final static int mbridge_reward_endcard_hor_bg = 2131100029;
    public final static int mbridge_reward_endcard_land_bg = 2131100030;
    public final static int mbridge_reward_endcard_line_bg = 2131100031;
    public final static int mbridge_reward_endcard_vast_bg = 2131100032;
    public final static int mbridge_reward_kiloo_background = 2131100033;
    public final static int mbridge_reward_layer_text_bg = 2131100034;
    public final static int mbridge_reward_minicard_bg = 2131100035;
    public final static int mbridge_reward_six_black_transparent = 2131100036;
    public final static int mbridge_reward_six_black_transparent1 = 2131100037;
    public final static int mbridge_reward_six_black_transparent2 = 2131100038;
    public final static int mbridge_reward_title_textcolor = 2131100039;
    public final static int mbridge_reward_white = 2131100040;
    public final static int mbridge_teal_200 = 2131100041;
    public final static int mbridge_teal_700 = 2131100042;
    /**
     * The alertview names cover ten consecutive values, 2131100043 to 2131100052; because each
     * field carries its own literal, moving a line changes no value.
     */
    public final static int mbridge_video_common_alertview_bg = 2131100043;
    public final static int mbridge_video_common_alertview_cancel_button_bg_default = 2131100044;
    public final static int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100045;
    public final static int mbridge_video_common_alertview_cancel_button_textcolor = 2131100046;
    public final static int mbridge_video_common_alertview_confirm_button_bg_default = 2131100047;
    public final static int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100048;
    public final static int mbridge_video_common_alertview_confirm_button_textcolor = 2131100049;
    public final static int mbridge_video_common_alertview_content_textcolor = 2131100050;
    public final static int mbridge_video_common_alertview_feedback_rb_bg = 2131100051;
    public final static int mbridge_video_common_alertview_title_textcolor = 2131100052;
    public final static int mbridge_white = 2131100053;
    /**
     * From here on each value is read from R.color, so it follows whatever the resource build
     * assigns, unlike the fixed literals above; each target name carries a pe_ prefix that the
     * field name drops, so accent reads pe_accent.
     */
    public static final int accent = com.calsanor.videoeditor.musicvideomaker.R.color.pe_accent;
    public static final int buttonDefault = com.calsanor.videoeditor.musicvideomaker.R.color.pe_button_default;
    public static final int idle = com.calsanor.videoeditor.musicvideomaker.R.color.pe_idle;
    public static final int labelDefault = com.calsanor.videoeditor.musicvideomaker.R.color.pe_label_default;
    public static final int labelNormal = com.calsanor.videoeditor.musicvideomaker.R.color.pe_label_normal;
    /**
     * Alt fields point to their own pe_*_alt resources, so an alternate shade can change without
     * touching its base entry.
     */
    public static final int labelNormalAlt = com.calsanor.videoeditor.musicvideomaker.R.color.pe_label_normal_alt;
    public static final int labelPressed = com.calsanor.videoeditor.musicvideomaker.R.color.pe_label_pressed;
    public static final int labelPressedAlt = com.calsanor.videoeditor.musicvideomaker.R.color.pe_label_pressed_alt;
    public static final int labelSelected = com.calsanor.videoeditor.musicvideomaker.R.color.pe_label_selected;
    public static final int normalText = com.calsanor.videoeditor.musicvideomaker.R.color.pe_normal_text;
    public static final int pressed = com.calsanor.videoeditor.musicvideomaker.R.color.pe_pressed;
    public static final int pressedBackground = com.calsanor.videoeditor.musicvideomaker.R.color.pe_pressed_background;
    public static final int pressedBackgroundAlt = com.calsanor.videoeditor.musicvideomaker.R.color.pe_pressed_background_alt;
    /**
     * The NewUi pair maps to pe_pressed_background_new_ui and its _alt twin, separate from the two
     * pressed background entries just above.
     */
    public static final int pressedBackgroundNewUi = com.calsanor.videoeditor.musicvideomaker.R.color.pe_pressed_background_new_ui;
    public static final int pressedBackgroundNewUiAlt = com.calsanor.videoeditor.musicvideomaker.R.color.pe_pressed_background_new_ui_alt;
    public static final int pressedText = com.calsanor.videoeditor.musicvideomaker.R.color.pe_pressed_text;
    public static final int ratioText = com.calsanor.videoeditor.musicvideomaker.R.color.pe_ratio_text;
    public static final int releasedBackground = com.calsanor.videoeditor.musicvideomaker.R.color.pe_released_background;
    public static final int touched = com.calsanor.videoeditor.musicvideomaker.R.color.pe_touched;
}
