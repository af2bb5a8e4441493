/*
 * Holds integer view identifiers as static constants so other code can refer to views by field
 * name rather than by raw number. Two kinds of field live side by side. The fields with
 * hexadecimal names are blank finals that get their values only when the class initializes, in the
 * static block at the end. The mbridge_ fields carry literal initializers. Neither kind depends on
 * the other, and the only order the code imposes is the Java rule that the static block completes
 * before any field of the class is read from outside.
 */
package app.resources;

/**
 * Only static members are declared and no constructor is written, so Java supplies a public
 * no-argument one; an instance would hold no state of its own.
 */
public final class IdRes {

    /**
     * These blank finals are not compile-time constants because their values come from the static
     * block rather than from an initializer. Callers therefore read them at run time instead of
     * having the number inlined, which means a change to the static block takes effect without
     * recompiling the callers. It also means they cannot serve as case labels in a switch
     * statement.
     */
    public static final int ID_7F0A043D;
    public static final int ID_7F0A0443;
    public static final int ID_7F0A0464;
    public static final int ID_7F0A047E;
    public static final int ID_7F0A047F;
    public static final int ID_7F0A04FE;
    public static final int ID_7F0A04FF;
    public static final int ID_7F0A0509;
    public static final int ID_7F0A055A;
    public static final int ID_7F0A055E;
    public static final int ID_7F0A055F;
    public static final int ID_7F0A056A;
    public static final int ID_7F0A0572;
    public static final int ID_7F0A0573;
    public static final int ID_7F0A0574;
    public static final int ID_7F0A0576;
    public static final int ID_7F0A057E;
    public static final int ID_7F0A057F;
    public static final int ID_7F0A0580;

    /**
     * The suffixes in this second group run lower, from 00D4 to 042D, than those of the first
     * group, even though the group is declared after it. Declaration order has no effect on
     * lookup, and the static block assigns the fields in this same order.
     */
    public static final int ID_7F0A00D4;
    public static final int ID_7F0A00E1;
    public static final int ID_7F0A00E9;
    public static final int ID_7F0A00EB;
    public static final int ID_7F0A00F4;
    public static final int ID_7F0A00FA;
    public static final int ID_7F0A0103;
    public static final int ID_7F0A0104;
    public static final int ID_7F0A0105;
    public static final int ID_7F0A011C;
    public static final int ID_7F0A0120;
    public static final int ID_7F0A0237;
    public static final int ID_7F0A0258;
    public static final int ID_7F0A0293;
    public static final int ID_7F0A0294;
    public static final int ID_7F0A0295;
    public static final int ID_7F0A0298;
    public static final int ID_7F0A0299;
    public static final int ID_7F0A02B2;
    public static final int ID_7F0A02BE;
    public static final int ID_7F0A02D1;
    public static final int ID_7F0A02E4;
    public static final int ID_7F0A02EB;
    public static final int ID_7F0A0306;
    public static final int ID_7F0A030A;
    public static final int ID_7F0A042D;

    /**
     * Unlike the fields above, each mbridge_ field has a literal initializer and so is a
     * compile-time constant that javac copies into every class that uses it. Editing a value here
     * therefore has no effect until those classes are recompiled. The values rise by one in the
     * alphabetical order of the names, from 2131362612 here to 2131362765 at the end of the run.
     */
    public static final int mbridge_animation_click_view = 2131362612;

    public static final int mbridge_bottom_finger_bg = 2131362613;

    public static final int mbridge_bottom_icon_iv = 2131362614;

    public static final int mbridge_bottom_item_rl = 2131362615;

    public static final int mbridge_bottom_iv = 2131362616;

    public static final int mbridge_bottom_play_bg = 2131362617;

    public static final int mbridge_bottom_ration = 2131362618;

    public static final int mbridge_bottom_title_tv = 2131362619;

    public static final int mbridge_bt_container = 2131362620;

    public static final int mbridge_bt_container_root = 2131362621;

    public static final int mbridge_center_view = 2131362622;

    public static final int mbridge_choice_frl = 2131362623;

    public static final int mbridge_choice_one_countdown_tv = 2131362624;

    public static final int mbridge_cta_layout = 2131362625;

    public static final int mbridge_ec_layout_center = 2131362626;

    public static final int mbridge_ec_layout_top = 2131362627;

    public static final int mbridge_full_animation_content = 2131362628;

    public static final int mbridge_full_animation_player = 2131362629;

    public static final int mbridge_full_iv_close = 2131362630;

    public static final int mbridge_full_pb_loading = 2131362631;

    public static final int mbridge_full_player_parent = 2131362632;

    public static final int mbridge_full_rl_close = 2131362633;

    public static final int mbridge_full_rl_playcontainer = 2131362634;

    public static final int mbridge_full_tv_display_content = 2131362635;

    public static final int mbridge_full_tv_display_description = 2131362636;

    public static final int mbridge_full_tv_display_icon = 2131362637;

    public static final int mbridge_full_tv_display_title = 2131362638;

    public static final int mbridge_full_tv_feeds_star = 2131362639;

    public static final int mbridge_full_tv_install = 2131362640;

    public static final int mbridge_interstitial_pb = 2131362641;

    public static final int mbridge_iv_adbanner = 2131362642;

    public static final int mbridge_iv_adbanner_bg = 2131362643;

    public static final int mbridge_iv_appicon = 2131362644;

    public static final int mbridge_iv_close = 2131362645;

    public static final int mbridge_iv_flag = 2131362646;

    public static final int mbridge_iv_icon = 2131362647;

    public static final int mbridge_iv_iconbg = 2131362648;

    public static final int mbridge_iv_link = 2131362649;

    public static final int mbridge_iv_logo = 2131362650;

    public static final int mbridge_iv_pause = 2131362651;

    public static final int mbridge_iv_play = 2131362652;

    public static final int mbridge_iv_playend_pic = 2131362653;

    public static final int mbridge_iv_sound = 2131362654;

    public static final int mbridge_iv_sound_animation = 2131362655;

    public static final int mbridge_iv_vastclose = 2131362656;

    public static final int mbridge_iv_vastok = 2131362657;

    /**
     * The mixed-case name is kept as declared; Java field names are case-sensitive, so callers
     * must use this exact spelling.
     */
    public static final int mbridge_layout_bottomLayout = 2131362658;

    public static final int mbridge_ll_loading = 2131362659;

    public static final int mbridge_ll_playerview_container = 2131362660;

    public static final int mbridge_lv_desc_tv = 2131362661;

    public static final int mbridge_lv_icon_iv = 2131362662;

    public static final int mbridge_lv_item_rl = 2131362663;

    public static final int mbridge_lv_iv = 2131362664;

    public static final int mbridge_lv_iv_bg = 2131362665;

    public static final int mbridge_lv_iv_burl = 2131362666;

    public static final int mbridge_lv_iv_cover = 2131362667;

    public static final int mbridge_lv_sv_starlevel = 2131362668;

    public static final int mbridge_lv_title_tv = 2131362669;

    public static final int mbridge_lv_tv_install = 2131362670;

    public static final int mbridge_more_offer_ll_item = 2131362671;

    public static final int mbridge_moreoffer_hls = 2131362672;

    public static final int mbridge_my_big_img = 2131362673;

    public static final int mbridge_native_ec_controller = 2131362674;

    public static final int mbridge_native_ec_layer_layout = 2131362675;

    public static final int mbridge_native_ec_layout = 2131362676;

    public static final int mbridge_native_endcard_feed_btn = 2131362677;

    public static final int mbridge_native_order_camp_controller = 2131362678;

    public static final int mbridge_native_order_camp_feed_btn = 2131362679;

    public static final int mbridge_native_pb = 2131362680;

    public static final int mbridge_native_rl_root = 2131362681;

    public static final int mbridge_nativex_webview_layout = 2131362682;

    public static final int mbridge_nativex_webview_layout_webview = 2131362683;

    public static final int mbridge_order_view_h_lv = 2131362684;

    public static final int mbridge_order_view_iv_close = 2131362685;

    public static final int mbridge_order_view_lv = 2131362686;

    public static final int mbridge_order_viewed_tv = 2131362687;

    public static final int mbridge_playercommon_ll_loading = 2131362688;

    public static final int mbridge_playercommon_ll_sur_container = 2131362689;

    public static final int mbridge_playercommon_rl_root = 2131362690;

    public static final int mbridge_progress = 2131362691;

    /**
     * mbridge_progressBar and mbridge_progressBar1 are separate constants with adjacent values,
     * 2131362692 and 2131362693, so code that swaps the two names picks up a different number.
     */
    public static final int mbridge_progressBar = 2131362692;

    public static final int mbridge_progressBar1 = 2131362693;

    public static final int mbridge_reward_bottom_widget = 2131362694;

    public static final int mbridge_reward_choice_one_like_iv = 2131362695;

    public static final int mbridge_reward_click_tv = 2131362696;

    public static final int mbridge_reward_cta_layout = 2131362697;

    public static final int mbridge_reward_desc_tv = 2131362698;

    public static final int mbridge_reward_end_card_item_iv = 2131362699;

    public static final int mbridge_reward_end_card_item_title_tv = 2131362700;

    public static final int mbridge_reward_end_card_like_tv = 2131362701;

    public static final int mbridge_reward_end_card_more_offer_rl = 2131362702;

    public static final int mbridge_reward_end_card_offer_title_rl = 2131362703;

    public static final int mbridge_reward_icon_riv = 2131362704;

    public static final int mbridge_reward_logo_iv = 2131362705;

    public static final int mbridge_reward_popview = 2131362706;

    public static final int mbridge_reward_root_container = 2131362707;

    public static final int mbridge_reward_segment_progressbar = 2131362708;

    public static final int mbridge_reward_stars_mllv = 2131362709;

    public static final int mbridge_reward_title_tv = 2131362710;

    public static final int mbridge_rl_content = 2131362711;

    public static final int mbridge_rl_mediaview_root = 2131362712;

    public static final int mbridge_rl_playing_close = 2131362713;

    public static final int mbridge_sound_switch = 2131362714;

    public static final int mbridge_sv_starlevel = 2131362715;

    public static final int mbridge_tag_icon = 2131362716;

    public static final int mbridge_tag_title = 2131362717;

    public static final int mbridge_temp_container = 2131362718;

    public static final int mbridge_textView = 2131362719;

    public static final int mbridge_text_layout = 2131362720;

    public static final int mbridge_textureview = 2131362721;

    public static final int mbridge_title_layout = 2131362722;

    public static final int mbridge_top_control = 2131362723;

    public static final int mbridge_top_finger_bg = 2131362724;

    public static final int mbridge_top_icon_iv = 2131362725;

    public static final int mbridge_top_item_rl = 2131362726;

    public static final int mbridge_top_iv = 2131362727;

    public static final int mbridge_top_play_bg = 2131362728;

    public static final int mbridge_top_ration = 2131362729;

    public static final int mbridge_top_title_tv = 2131362730;

    public static final int mbridge_tv_appdesc = 2131362731;

    public static final int mbridge_tv_apptitle = 2131362732;

    public static final int mbridge_tv_count = 2131362733;

    public static final int mbridge_tv_cta = 2131362734;

    public static final int mbridge_tv_desc = 2131362735;

    public static final int mbridge_tv_install = 2131362736;

    public static final int mbridge_tv_number = 2131362737;

    public static final int mbridge_tv_number_layout = 2131362738;

    public static final int mbridge_tv_reward_status = 2131362739;

    public static final int mbridge_tv_title = 2131362740;

    public static final int mbridge_tv_vasttag = 2131362741;

    public static final int mbridge_tv_vasttitle = 2131362742;

    public static final int mbridge_vec_btn = 2131362743;

    public static final int mbridge_vec_iv_close = 2131362744;

    public static final int mbridge_vec_iv_icon = 2131362745;

    public static final int mbridge_vec_tv_desc = 2131362746;

    public static final int mbridge_vec_tv_title = 2131362747;

    public static final int mbridge_vfpv = 2131362748;

    public static final int mbridge_vfpv_fl = 2131362749;

    public static final int mbridge_video_common_alertview_cancel_button = 2131362750;

    public static final int mbridge_video_common_alertview_confirm_button = 2131362751;

    public static final int mbridge_video_common_alertview_contentview = 2131362752;

    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362753;

    public static final int mbridge_video_common_alertview_private_action_button = 2131362754;

    public static final int mbridge_video_common_alertview_titleview = 2131362755;

    public static final int mbridge_video_progress_bar = 2131362756;

    public static final int mbridge_video_templete_container = 2131362757;

    public static final int mbridge_video_templete_progressbar = 2131362758;

    public static final int mbridge_video_templete_videoview = 2131362759;

    public static final int mbridge_video_templete_webview_parent = 2131362760;

    public static final int mbridge_videoview_bg = 2131362761;

    public static final int mbridge_view_cover = 2131362762;

    public static final int mbridge_viewgroup_ctaroot = 2131362763;

    public static final int mbridge_windwv_close = 2131362764;

    /**
     * This constant closes the literal run at 2131362765. None of the hexadecimal-named values
     * falls inside 2131362612–2131362765: the nearest are 2131362570 below and 2131362861 above.
     * Keeping it that way stops two names from sharing one number.
     */
    public static final int mbridge_windwv_content_rl = 2131362765;

    static {
        // Runs once, when the class is first initialized. Java requires every blank final above to
        // be assigned exactly once here, so deleting or repeating an assignment fails compilation.
        // Each value written in hexadecimal equals its field's suffix. For example, 2131362877 is
        // 0x7F0A043D, that is 2131361792 (0x7F0A0000) plus 1085 (0x43D).
        ID_7F0A043D = 2131362877;
        ID_7F0A0443 = 2131362883;
        ID_7F0A0464 = 2131362916;
        ID_7F0A047E = 2131362942;
        ID_7F0A047F = 2131362943;
        ID_7F0A04FE = 2131363070;
        ID_7F0A04FF = 2131363071;
        ID_7F0A0509 = 2131363081;
        // 0x55A is 1370, and 2131361792 + 1370 gives the 2131363162 assigned here. The
        // neighbouring 055E and 055F land on 2131363166 and 2131363167, so gaps in the suffixes
        // carry through unchanged as gaps in the values.
        ID_7F0A055A = 2131363162;
        ID_7F0A055E = 2131363166;
        ID_7F0A055F = 2131363167;
        ID_7F0A056A = 2131363178;
        ID_7F0A0572 = 2131363186;
        ID_7F0A0573 = 2131363187;
        ID_7F0A0574 = 2131363188;
        ID_7F0A0576 = 2131363190;
        ID_7F0A057E = 2131363198;
        ID_7F0A057F = 2131363199;
        ID_7F0A0580 = 2131363200;
        // The second group begins here with the same rule: 0xD4 is 212, and 2131361792 + 212 =
        // 2131362004.
        ID_7F0A00D4 = 2131362004;
        ID_7F0A00E1 = 2131362017;
        ID_7F0A00E9 = 2131362025;
        ID_7F0A00EB = 2131362027;
        ID_7F0A00F4 = 2131362036;
        ID_7F0A00FA = 2131362042;
        ID_7F0A0103 = 2131362051;
        ID_7F0A0104 = 2131362052;
        ID_7F0A0105 = 2131362053;
        ID_7F0A011C = 2131362076;
        ID_7F0A0120 = 2131362080;
        ID_7F0A0237 = 2131362359;
        ID_7F0A0258 = 2131362392;
        ID_7F0A0293 = 2131362451;
        ID_7F0A0294 = 2131362452;
        ID_7F0A0295 = 2131362453;
        ID_7F0A0298 = 2131362456;
        ID_7F0A0299 = 2131362457;
        ID_7F0A02B2 = 2131362482;
        ID_7F0A02BE = 2131362494;
        ID_7F0A02D1 = 2131362513;
        ID_7F0A02E4 = 2131362532;
        ID_7F0A02EB = 2131362539;
        ID_7F0A0306 = 2131362566;
        ID_7F0A030A = 2131362570;
        // 0x42D is 1069, giving 2131362861. That is the value just above the literal mbridge_ run
        // that ends at 2131362765.
        ID_7F0A042D = 2131362861;
    }

}
