/*
 * Gathers int layout resource IDs as static constants. Four are blank finals set in the static
 * initializer, and the rest form a consecutive literal block. At the end come four template IDs:
 * two are read from the app's generated R class, and two reuse those same values under other
 * names. There are no methods or instance state.
 */
package resources;

public final class LayoutRes {
    /**
     * These are blank finals, assigned once in the static block below. They are declared apart
     * from the other pair at the bottom, but where they are declared does not change when they are
     * set.
     */
    public static final int firstLayout;
    public static final int secondLayout;
    /**
     * There are 37 consecutive literals, 2131558645 through 2131558681. As compile-time constants,
     * they are copied into readers when those readers are compiled.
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
    public static final int thirdLayout;
    public static final int fourthLayout;

    static {
        // firstLayout and secondLayout hold adjacent values, 2131558442 and 2131558443, as do
        // thirdLayout and fourthLayout, 2131558522 and 2131558523.
        firstLayout = 2131558442;
        secondLayout = 2131558443;
        thirdLayout = 2131558522;
        fourthLayout = 2131558523;
    }

    // Native ad templates that NativeAdLoader inflates (the app's NativeAdView layouts).
    public static final int layout_template_loader_small = com.calsanor.videoeditor.musicvideomaker.R.layout.admob_custom_ad_app_install_100dp;
    public static final int layout_template_loader = com.calsanor.videoeditor.musicvideomaker.R.layout.admob_custom_ad_app_install_300dp_for_menuleft_or_save;
    /**
     * This is an alias of layout_template_loader_small, so both names always resolve to the same
     * layout. It must stay declared after that field, because Java rejects a static initializer
     * that reads a later-declared static field by simple name.
     */
    public static final int layout_template_loader_facebook_small = layout_template_loader_small;
    /**
     * The larger template is aliased the same way, so changing layout_template_loader moves this
     * name along with it.
     */
    public static final int layout_template_loader_facebook = layout_template_loader;
}
