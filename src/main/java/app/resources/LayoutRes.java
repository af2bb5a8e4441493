/*
 * Holds integer layout identifiers as static constants in the same two forms used for view IDs.
 * The hexadecimal-named fields are blank finals filled in by the static block when the class
 * initializes. The mbridge_ fields are literal compile-time constants that javac inlines into the
 * classes that use them.
 */
package app.resources;

public final class LayoutRes {

    /**
     * These values are assigned in the static block rather than inline, so they are not
     * compile-time constants. Callers read them at run time, and they cannot be used as switch
     * case labels.
     */
    public static final int LAYOUT_7F0D0067;
    public static final int LAYOUT_7F0D009E;
    public static final int LAYOUT_7F0D00AC;
    public static final int LAYOUT_7F0D00BF;
    public static final int LAYOUT_7F0D0151;
    public static final int LAYOUT_7F0D0152;
    public static final int LAYOUT_7F0D0154;
    public static final int LAYOUT_7F0D0157;
    public static final int LAYOUT_7F0D015E;

    /**
     * The literal values rise by one in alphabetical name order, from 2131558645 here to
     * 2131558681, which is 37 fields. No hexadecimal-named value here falls within that span.
     */
    public static final int mbridge_bt_container = 2131558645;

    public static final int mbridge_cm_alertview = 2131558646;

    public static final int mbridge_cm_feedback_notice_layout = 2131558647;

    public static final int mbridge_cm_feedbackview = 2131558648;

    public static final int mbridge_cm_loading_layout = 2131558649;

    public static final int mbridge_more_offer_activity = 2131558650;

    public static final int mbridge_nativex_fullbasescreen = 2131558651;

    public static final int mbridge_nativex_fullscreen_top = 2131558652;

    public static final int mbridge_nativex_mbmediaview = 2131558653;

    public static final int mbridge_nativex_playerview = 2131558654;

    public static final int mbridge_order_layout_item = 2131558655;

    public static final int mbridge_order_layout_list_landscape = 2131558656;

    public static final int mbridge_order_layout_list_portrait = 2131558657;

    public static final int mbridge_playercommon_player_view = 2131558658;

    public static final int mbridge_reward_activity_video_templete = 2131558659;

    public static final int mbridge_reward_activity_video_templete_transparent = 2131558660;

    public static final int mbridge_reward_clickable_cta = 2131558661;

    public static final int mbridge_reward_end_card_layout_landscape = 2131558662;

    public static final int mbridge_reward_end_card_layout_portrait = 2131558663;

    public static final int mbridge_reward_end_card_more_offer_item = 2131558664;

    public static final int mbridge_reward_endcard_h5 = 2131558665;

    public static final int mbridge_reward_endcard_native_half_landscape = 2131558666;

    public static final int mbridge_reward_endcard_native_half_portrait = 2131558667;

    public static final int mbridge_reward_endcard_native_hor = 2131558668;

    public static final int mbridge_reward_endcard_native_land = 2131558669;

    public static final int mbridge_reward_endcard_vast = 2131558670;

    public static final int mbridge_reward_layer_floor = 2131558671;

    public static final int mbridge_reward_layer_floor_302 = 2131558672;

    public static final int mbridge_reward_layer_floor_802 = 2131558673;

    public static final int mbridge_reward_layer_floor_904 = 2131558674;

    public static final int mbridge_reward_layer_floor_bottom = 2131558675;

    public static final int mbridge_reward_more_offer_view = 2131558676;

    public static final int mbridge_reward_videoend_cover = 2131558677;

    public static final int mbridge_reward_videoview_item = 2131558678;

    public static final int mbridge_reward_view_tag_item = 2131558679;

    public static final int mbridge_same_choice_one_layout_landscape = 2131558680;

    public static final int mbridge_same_choice_one_layout_portrait = 2131558681;

    static {
        // Each assignment, written in hexadecimal, equals its field's suffix. For example,
        // 2131558503 is 2131558400 (0x7F0D0000) plus 103 (0x67). Every blank final must be
        // assigned here exactly once.
        LAYOUT_7F0D0067 = 2131558503;
        LAYOUT_7F0D009E = 2131558558;
        LAYOUT_7F0D00AC = 2131558572;
        LAYOUT_7F0D00BF = 2131558591;
        LAYOUT_7F0D0151 = 2131558737;
        LAYOUT_7F0D0152 = 2131558738;
        LAYOUT_7F0D0154 = 2131558740;
        LAYOUT_7F0D0157 = 2131558743;
        LAYOUT_7F0D015E = 2131558750;
    }

}
