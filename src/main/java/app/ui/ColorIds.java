/*
 * Int constants: StickerFragment uses defaultColor as its default background resource, and the 56
 * mbridge_ entries form one run whose values rise by one in the same order as their names sort.
 */
package app.ui;

public final class ColorIds {
    /**
     * Default for StickerFragment.backgroundRes, which onCreateView passes to
     * setBackgroundResource, so this value must name a resource that can serve as a view
     * background.
     */
    public static final int defaultColor = 2131099962;

    /**
     * One above defaultColor; these two sit apart from the mbridge_ run that starts further up.
     */
    public static final int altColor = 2131099963;

    /**
     * Start of the mbridge_ run: every later field is exactly one more than the field before it,
     * up to mbridge_white.
     */
    public static final int mbridge_black = 2131099998;

    public static final int mbridge_black_66 = 2131099999;

    public static final int mbridge_black_alpha_50 = 2131100000;

    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100001;

    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131100002;

    public static final int mbridge_color_999999 = 2131100003;

    public static final int mbridge_color_cc000000 = 2131100004;

    public static final int mbridge_common_white = 2131100005;

    public static final int mbridge_cpb_blue = 2131100006;

    public static final int mbridge_cpb_blue_dark = 2131100007;

    public static final int mbridge_cpb_green = 2131100008;

    public static final int mbridge_cpb_green_dark = 2131100009;

    public static final int mbridge_cpb_grey = 2131100010;

    public static final int mbridge_cpb_red = 2131100011;

    public static final int mbridge_cpb_red_dark = 2131100012;

    public static final int mbridge_cpb_white = 2131100013;

    public static final int mbridge_dd_grey = 2131100014;

    public static final int mbridge_ee_grey = 2131100015;

    public static final int mbridge_more_offer_list_bg = 2131100016;

    public static final int mbridge_nativex_cta_txt_nor = 2131100017;

    public static final int mbridge_nativex_cta_txt_pre = 2131100018;

    public static final int mbridge_nativex_land_cta_bg_nor = 2131100019;

    public static final int mbridge_nativex_por_cta_bg_nor = 2131100020;

    public static final int mbridge_nativex_por_cta_bg_pre = 2131100021;

    public static final int mbridge_nativex_sound_bg = 2131100022;

    /**
     * Every field here is a static final int with a literal value, so Java copies the number into
     * each class that reads it when that class is compiled; after changing a value, those classes
     * need recompiling.
     */
    public static final int mbridge_purple_200 = 2131100023;

    public static final int mbridge_purple_500 = 2131100024;

    public static final int mbridge_purple_700 = 2131100025;

    public static final int mbridge_reward_black = 2131100026;

    public static final int mbridge_reward_cta_bg = 2131100027;

    public static final int mbridge_reward_desc_textcolor = 2131100028;

    public static final int mbridge_reward_endcard_hor_bg = 2131100029;

    public static final int mbridge_reward_endcard_land_bg = 2131100030;

    public static final int mbridge_reward_endcard_line_bg = 2131100031;

    public static final int mbridge_reward_endcard_vast_bg = 2131100032;

    public static final int mbridge_reward_kiloo_background = 2131100033;

    public static final int mbridge_reward_layer_text_bg = 2131100034;

    public static final int mbridge_reward_minicard_bg = 2131100035;

    public static final int mbridge_reward_six_black_transparent = 2131100036;

    /**
     * These three names differ only by a trailing digit, and so do their values, one apart; code
     * that picks one by name must use the exact suffix.
     */
    public static final int mbridge_reward_six_black_transparent1 = 2131100037;

    public static final int mbridge_reward_six_black_transparent2 = 2131100038;

    public static final int mbridge_reward_title_textcolor = 2131100039;

    public static final int mbridge_reward_white = 2131100040;

    public static final int mbridge_teal_200 = 2131100041;

    public static final int mbridge_teal_700 = 2131100042;

    public static final int mbridge_video_common_alertview_bg = 2131100043;

    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100044;

    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100045;

    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100046;

    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100047;

    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100048;

    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100049;

    public static final int mbridge_video_common_alertview_content_textcolor = 2131100050;

    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100051;

    public static final int mbridge_video_common_alertview_title_textcolor = 2131100052;

    /**
     * Last of the run: its value minus mbridge_black's, plus one, gives the 56 entries.
     */
    public static final int mbridge_white = 2131100053;
}
