/*
 * Holds view ids as named int constants for code that finds or compares views. The fields come in
 * three parts: letter-named literal ids in sets of a base name plus 0 and 1 variants, a contiguous
 * literal run for the mbridge_ views, and ids read from the generated R id table. The last block
 * ends with fields that alias earlier ones. Nothing runs beyond static initialization. Literal ids
 * are constants that Java inlines into each reading class, so callers see a change only once
 * recompiled; R-backed ids follow the id table, and a removed id stops this file compiling.
 */
package app.res;

/**
 * Final and built only from static constants, so there is no instance state and no subclass can
 * shadow an id. Some names here also appear in LayoutIds with unrelated values
 * (mbridge_bt_container, thumbnailRow), so a caller must choose the class by resource kind.
 */
public final class ViewIds {
    /**
     * A letter's base id and its 0 and 1 variants are far apart: viewIdA is 2131362036, viewIdA0
     * is 2131362409 and viewIdA1 is 2131363182. A variant therefore cannot be derived from its
     * base and must be read from its own field.
     */
    public static final int viewIdA = 2131362036;
    /**
     * All the 0 variants form one ascending series above every base id. The lower-case ones run
     * from 2131362295 (viewIdLowerA0) to 2131362406 (viewIdLowerZ0), and the upper-case ones
     * continue from 2131362409 (viewIdA0) to 2131362549 (viewIdZ0).
     */
    public static final int viewIdA0 = 2131362409;
    /**
     * The 1 variants lie above every 0 variant, lower-case first. viewIdLowerZ1 is 2131363181 and
     * viewIdA1 is one higher at 2131363182. Only A through L have an upper-case 1 variant, so the
     * series ends at viewIdL1, 2131363229.
     */
    public static final int viewIdA1 = 2131363182;

    /**
     * Base ids ascend with the letter but skip numbers: viewIdA is 2131362036 and viewIdB is
     * 2131362039, while B through E (2131362039 to 2131362042) are consecutive. Stepping an id by
     * one does not move from one letter's field to the next.
     */
    public static final int viewIdB = 2131362039;
    public static final int viewIdB0 = 2131362463;
    public static final int viewIdB1 = 2131363183;

    public static final int viewIdC = 2131362040;
    public static final int viewIdC0 = 2131362470;
    public static final int viewIdC1 = 2131363184;

    public static final int viewIdD = 2131362041;
    public static final int viewIdD0 = 2131362471;
    public static final int viewIdD1 = 2131363185;

    public static final int viewIdE = 2131362042;
    public static final int viewIdE0 = 2131362472;
    public static final int viewIdE1 = 2131363186;

    /**
     * viewIdE (2131362042) and viewIdF (2131362054) are twelve apart, and F through J are
     * consecutive again, up to 2131362058.
     */
    public static final int viewIdF = 2131362054;
    public static final int viewIdF0 = 2131362473;
    public static final int viewIdF1 = 2131363189;

    public static final int viewIdG = 2131362055;
    public static final int viewIdG0 = 2131362474;
    public static final int viewIdG1 = 2131363191;

    public static final int viewIdH = 2131362056;
    public static final int viewIdH0 = 2131362476;
    public static final int viewIdH1 = 2131363192;

    public static final int viewIdI = 2131362057;
    public static final int viewIdI0 = 2131362481;
    public static final int viewIdI1 = 2131363194;

    public static final int viewIdJ = 2131362058;
    public static final int viewIdJ0 = 2131362483;
    public static final int viewIdJ1 = 2131363203;

    public static final int viewIdK = 2131362061;
    public static final int viewIdK0 = 2131362486;
    public static final int viewIdK1 = 2131363211;

    public static final int viewIdL = 2131362062;
    public static final int viewIdL0 = 2131362487;
    public static final int viewIdL1 = 2131363229;

    /**
     * From M onward each letter has only a base and a 0 variant; viewIdM1 through viewIdZ1 are not
     * declared. Code that expects a full set of three per letter has to stop at L.
     */
    public static final int viewIdM = 2131362065;
    public static final int viewIdM0 = 2131362488;

    public static final int viewIdN = 2131362075;
    public static final int viewIdN0 = 2131362491;

    public static final int viewIdO = 2131362096;
    public static final int viewIdO0 = 2131362496;

    public static final int viewIdP = 2131362097;
    public static final int viewIdP0 = 2131362497;

    /**
     * viewIdQ through viewIdV are six consecutive ids, 2131362152 to 2131362157, while viewIdW
     * jumps to 2131362205.
     */
    public static final int viewIdQ = 2131362152;
    public static final int viewIdQ0 = 2131362498;

    public static final int viewIdR = 2131362153;
    public static final int viewIdR0 = 2131362506;

    public static final int viewIdS = 2131362154;
    public static final int viewIdS0 = 2131362510;

    public static final int viewIdT = 2131362155;
    public static final int viewIdT0 = 2131362516;

    public static final int viewIdU = 2131362156;
    public static final int viewIdU0 = 2131362536;

    public static final int viewIdV = 2131362157;
    public static final int viewIdV0 = 2131362538;

    public static final int viewIdW = 2131362205;
    public static final int viewIdW0 = 2131362540;

    public static final int viewIdX = 2131362222;
    public static final int viewIdX0 = 2131362541;

    public static final int viewIdY = 2131362248;
    public static final int viewIdY0 = 2131362547;

    /**
     * viewIdZ (2131362250) is the largest base id. The next number used among the letter fields is
     * 2131362295, which belongs to viewIdLowerA0.
     */
    public static final int viewIdZ = 2131362250;
    public static final int viewIdZ0 = 2131362549;

    /**
     * The lower-case base ids are the smallest literals in the class, from 2131361972
     * (viewIdLowerA) to 2131362035 (viewIdLowerZ). viewIdA continues one higher at 2131362036, so
     * the base ids of both cases form a single ascending run, lower-case first.
     */
    public static final int viewIdLowerA = 2131361972;
    /**
     * viewIdLowerA0 (2131362295) and viewIdLowerB0 (2131362302) are seven apart. viewIdLowerC0
     * through viewIdLowerI0 form the consecutive run 2131362323 to 2131362329.
     */
    public static final int viewIdLowerA0 = 2131362295;
    /**
     * viewIdLowerA1 (2131362552) and viewIdLowerB1 (2131362563) lie below the mbridge_ run, which
     * starts at 2131362612. viewIdLowerC1 (2131362806) lies above that run's end at 2131362765, so
     * the mbridge_ ids fall numerically inside the lower-case 1 series.
     */
    public static final int viewIdLowerA1 = 2131362552;

    public static final int viewIdLowerB = 2131362002;
    public static final int viewIdLowerB0 = 2131362302;
    public static final int viewIdLowerB1 = 2131362563;

    public static final int viewIdLowerC = 2131362005;
    public static final int viewIdLowerC0 = 2131362323;
    public static final int viewIdLowerC1 = 2131362806;

    public static final int viewIdLowerD = 2131362006;
    public static final int viewIdLowerD0 = 2131362324;
    public static final int viewIdLowerD1 = 2131362872;

    public static final int viewIdLowerE = 2131362007;
    public static final int viewIdLowerE0 = 2131362325;
    public static final int viewIdLowerE1 = 2131362932;

    public static final int viewIdLowerF = 2131362010;
    public static final int viewIdLowerF0 = 2131362326;
    public static final int viewIdLowerF1 = 2131362954;

    public static final int viewIdLowerG = 2131362011;
    public static final int viewIdLowerG0 = 2131362327;
    public static final int viewIdLowerG1 = 2131362968;

    public static final int viewIdLowerH = 2131362012;
    public static final int viewIdLowerH0 = 2131362328;
    public static final int viewIdLowerH1 = 2131362969;

    public static final int viewIdLowerI = 2131362013;
    public static final int viewIdLowerI0 = 2131362329;
    public static final int viewIdLowerI1 = 2131362978;

    public static final int viewIdLowerJ = 2131362014;
    public static final int viewIdLowerJ0 = 2131362332;
    public static final int viewIdLowerJ1 = 2131363049;

    public static final int viewIdLowerK = 2131362015;
    public static final int viewIdLowerK0 = 2131362333;
    public static final int viewIdLowerK1 = 2131363052;

    public static final int viewIdLowerL = 2131362016;
    public static final int viewIdLowerL0 = 2131362334;
    public static final int viewIdLowerL1 = 2131363059;

    public static final int viewIdLowerM = 2131362019;
    public static final int viewIdLowerM0 = 2131362343;
    public static final int viewIdLowerM1 = 2131363060;

    public static final int viewIdLowerN = 2131362020;
    public static final int viewIdLowerN0 = 2131362344;
    public static final int viewIdLowerN1 = 2131363073;

    public static final int viewIdLowerO = 2131362021;
    public static final int viewIdLowerO0 = 2131362345;
    public static final int viewIdLowerO1 = 2131363090;

    public static final int viewIdLowerP = 2131362022;
    public static final int viewIdLowerP0 = 2131362346;
    public static final int viewIdLowerP1 = 2131363153;

    public static final int viewIdLowerQ = 2131362023;
    public static final int viewIdLowerQ0 = 2131362360;
    /**
     * viewIdLowerQ1 through viewIdLowerX1 are eight consecutive ids, 2131363169 to 2131363176;
     * viewIdLowerY1 then skips to 2131363180.
     */
    public static final int viewIdLowerQ1 = 2131363169;

    public static final int viewIdLowerR = 2131362026;
    public static final int viewIdLowerR0 = 2131362367;
    public static final int viewIdLowerR1 = 2131363170;

    public static final int viewIdLowerS = 2131362027;
    public static final int viewIdLowerS0 = 2131362374;
    public static final int viewIdLowerS1 = 2131363171;

    public static final int viewIdLowerT = 2131362028;
    public static final int viewIdLowerT0 = 2131362375;
    public static final int viewIdLowerT1 = 2131363172;

    public static final int viewIdLowerU = 2131362029;
    public static final int viewIdLowerU0 = 2131362376;
    public static final int viewIdLowerU1 = 2131363173;

    public static final int viewIdLowerV = 2131362030;
    public static final int viewIdLowerV0 = 2131362381;
    public static final int viewIdLowerV1 = 2131363174;

    public static final int viewIdLowerW = 2131362031;
    public static final int viewIdLowerW0 = 2131362385;
    public static final int viewIdLowerW1 = 2131363175;

    public static final int viewIdLowerX = 2131362033;
    public static final int viewIdLowerX0 = 2131362391;
    public static final int viewIdLowerX1 = 2131363176;

    public static final int viewIdLowerY = 2131362034;
    public static final int viewIdLowerY0 = 2131362393;
    public static final int viewIdLowerY1 = 2131363180;

    public static final int viewIdLowerZ = 2131362035;
    public static final int viewIdLowerZ0 = 2131362406;
    public static final int viewIdLowerZ1 = 2131363181;

    /**
     * The mbridge_ view ids are one contiguous run, from 2131362612 (mbridge_animation_click_view)
     * to 2131362765 (mbridge_windwv_content_rl), one per field (154 fields). Rising id follows the
     * ASCII order of the names: mbridge_textView (2131362719) comes before mbridge_text_layout
     * (2131362720) because 'V' sorts before '_'.
     */
    public static final int mbridge_animation_click_view = 2131362612;
    public static final int mbridge_bottom_finger_bg = 2131362613;
    public static final int mbridge_bottom_icon_iv = 2131362614;
    public static final int mbridge_bottom_item_rl = 2131362615;
    public static final int mbridge_bottom_iv = 2131362616;
    public static final int mbridge_bottom_play_bg = 2131362617;
    public static final int mbridge_bottom_ration = 2131362618;
    public static final int mbridge_bottom_title_tv = 2131362619;
    /**
     * mbridge_bt_container (2131362620) and mbridge_bt_container_root (2131362621) are view ids.
     * The LayoutIds field mbridge_bt_container holds the layout 2131558645, and no type check
     * stops one being passed where the other is meant.
     */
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
    /**
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three distinct
     * consecutive ids, 2131362691 to 2131362693, not aliases of one another.
     */
    public static final int mbridge_progress = 2131362691;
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
    /**
     * The six mbridge_video_common_alertview_ ids are consecutive, 2131362750 to 2131362755. The
     * cancel and confirm buttons are adjacent at 2131362750 and 2131362751.
     */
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
    public static final int mbridge_windwv_content_rl = 2131362765;

    /**
     * Ids of the views that the photo editor module's data-binding layouts bind, in the order the
     * binding classes list them. They come from the generated R class rather than from literals,
     * so they need not share the 0x7F0A prefix above; they are still compile-time constants.
     */
    public static final int cardGroupCardView1 = com.calsanor.videoeditor.musicvideomaker.R.id.cardGroupCardView1;
    public static final int cardGroupCardView3 = com.calsanor.videoeditor.musicvideomaker.R.id.cardGroupCardView3;
    public static final int cardGroupCardView2 = com.calsanor.videoeditor.musicvideomaker.R.id.cardGroupCardView2;
    public static final int loadingTextView = com.calsanor.videoeditor.musicvideomaker.R.id.loadingTextView;
    public static final int loadingIndicator = com.calsanor.videoeditor.musicvideomaker.R.id.loadingIndicator;
    /**
     * The thirteen playback ids are read by twelve later aliases: adContainer, backButton,
     * circleButton, confirmButton, cropFrame, ratioContainer, ratioScroll, rectButton,
     * resetButton, rotateButton, rotateIcon and rotateLabel. playbackLinearLayout3 is the only
     * playback id without an alias. The aliases name these fields directly, so these declarations
     * must stay above them.
     */
    public static final int playbackFrameLayout = com.calsanor.videoeditor.musicvideomaker.R.id.playbackFrameLayout;
    /**
     * The only playback field that no later alias reads, so changing it affects only direct
     * readers of this name.
     */
    public static final int playbackLinearLayout3 = com.calsanor.videoeditor.musicvideomaker.R.id.playbackLinearLayout3;
    public static final int playbackImageView4 = com.calsanor.videoeditor.musicvideomaker.R.id.playbackImageView4;
    public static final int playbackImageView3 = com.calsanor.videoeditor.musicvideomaker.R.id.playbackImageView3;
    public static final int playbackScrollView = com.calsanor.videoeditor.musicvideomaker.R.id.playbackScrollView;
    public static final int playbackLinearLayout5 = com.calsanor.videoeditor.musicvideomaker.R.id.playbackLinearLayout5;
    public static final int playbackLinearLayout1 = com.calsanor.videoeditor.musicvideomaker.R.id.playbackLinearLayout1;
    public static final int playbackLinearLayout2 = com.calsanor.videoeditor.musicvideomaker.R.id.playbackLinearLayout2;
    public static final int playbackImageView5 = com.calsanor.videoeditor.musicvideomaker.R.id.playbackImageView5;
    public static final int playbackTextView = com.calsanor.videoeditor.musicvideomaker.R.id.playbackTextView;
    public static final int playbackImageView2 = com.calsanor.videoeditor.musicvideomaker.R.id.playbackImageView2;
    public static final int playbackImageView1 = com.calsanor.videoeditor.musicvideomaker.R.id.playbackImageView1;
    public static final int playbackLinearLayout4 = com.calsanor.videoeditor.musicvideomaker.R.id.playbackLinearLayout4;
    /**
     * The player ids are distinct R.id entries, and their numeric suffixes do not follow
     * declaration order (playerRelativeLayout1 is followed by playerRelativeLayout10). A suffix
     * says nothing about position, and no later field aliases any player id.
     */
    public static final int playerRelativeLayout1 = com.calsanor.videoeditor.musicvideomaker.R.id.playerRelativeLayout1;
    public static final int playerRelativeLayout10 = com.calsanor.videoeditor.musicvideomaker.R.id.playerRelativeLayout10;
    public static final int playerLinearLayout2 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout2;
    public static final int playerImageView19 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView19;
    public static final int playerTextView1 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView1;
    public static final int playerTextView16 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView16;
    public static final int playerLinearLayout14 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout14;
    public static final int playerImageView21 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView21;
    public static final int playerLinearLayout8 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout8;
    public static final int playerImageView20 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView20;
    public static final int playerRelativeLayout8 = com.calsanor.videoeditor.musicvideomaker.R.id.playerRelativeLayout8;
    public static final int playerSeekBar1 = com.calsanor.videoeditor.musicvideomaker.R.id.playerSeekBar1;
    public static final int playerTextView3 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView3;
    public static final int playerLinearLayout20 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout20;
    public static final int playerRelativeLayout9 = com.calsanor.videoeditor.musicvideomaker.R.id.playerRelativeLayout9;
    public static final int playerRelativeLayout2 = com.calsanor.videoeditor.musicvideomaker.R.id.playerRelativeLayout2;
    public static final int playerLinearLayout21 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout21;
    public static final int playerLinearLayout5 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout5;
    public static final int playerImageView8 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView8;
    public static final int playerTextView5 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView5;
    public static final int playerLinearLayout4 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout4;
    public static final int playerImageView7 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView7;
    public static final int playerTextView4 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView4;
    public static final int playerLinearLayout15 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout15;
    public static final int playerImageView15 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView15;
    public static final int playerTextView14 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView14;
    public static final int playerLinearLayout9 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout9;
    public static final int playerImageView10 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView10;
    public static final int playerTextView9 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView9;
    public static final int playerLinearLayout16 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout16;
    public static final int playerImageView16 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView16;
    public static final int playerTextView15 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView15;
    public static final int playerRelativeLayout4 = com.calsanor.videoeditor.musicvideomaker.R.id.playerRelativeLayout4;
    public static final int playerRelativeLayout6 = com.calsanor.videoeditor.musicvideomaker.R.id.playerRelativeLayout6;
    public static final int playerRelativeLayout5 = com.calsanor.videoeditor.musicvideomaker.R.id.playerRelativeLayout5;
    public static final int playerLinearLayout3 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout3;
    public static final int playerLinearLayout24 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout24;
    public static final int playerImageView6 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView6;
    public static final int playerImageView5 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView5;
    public static final int playerImageView1 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView1;
    public static final int playerImageView2 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView2;
    public static final int playerImageView3 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView3;
    public static final int playerImageView4 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView4;
    public static final int playerLinearLayout25 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout25;
    public static final int playerLinearLayout26 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout26;
    public static final int playerSeekBar2 = com.calsanor.videoeditor.musicvideomaker.R.id.playerSeekBar2;
    public static final int playerTextView2 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView2;
    public static final int playerLinearLayout23 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout23;
    public static final int playerLinearLayout6 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout6;
    /**
     * playerAppCompatImageView3 is declared before 1 and 2, another case where the digit is part
     * of the name and not an index.
     */
    public static final int playerAppCompatImageView3 = com.calsanor.videoeditor.musicvideomaker.R.id.playerAppCompatImageView3;
    public static final int playerTextView7 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView7;
    public static final int playerLinearLayout7 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout7;
    public static final int playerImageView9 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView9;
    public static final int playerTextView8 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView8;
    public static final int playerLinearLayout11 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout11;
    public static final int playerImageView12 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView12;
    public static final int playerTextView11 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView11;
    public static final int playerLinearLayout10 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout10;
    public static final int playerImageView11 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView11;
    public static final int playerTextView10 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView10;
    public static final int playerLinearLayout17 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout17;
    public static final int playerImageView17 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView17;
    public static final int playerTextView18 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView18;
    public static final int playerLinearLayout18 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout18;
    public static final int playerImageView18 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView18;
    public static final int playerTextView19 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView19;
    public static final int playerLinearLayout12 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout12;
    public static final int playerImageView13 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView13;
    public static final int playerTextView12 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView12;
    public static final int playerLinearLayout13 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout13;
    public static final int playerImageView14 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView14;
    public static final int playerTextView13 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView13;
    public static final int playerRelativeLayout7 = com.calsanor.videoeditor.musicvideomaker.R.id.playerRelativeLayout7;
    public static final int playerTextView17 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView17;
    public static final int playerScrollView = com.calsanor.videoeditor.musicvideomaker.R.id.playerScrollView;
    public static final int playerLinearLayout22 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout22;
    public static final int playerLinearLayout1 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout1;
    public static final int playerAppCompatImageView1 = com.calsanor.videoeditor.musicvideomaker.R.id.playerAppCompatImageView1;
    public static final int playerTextView6 = com.calsanor.videoeditor.musicvideomaker.R.id.playerTextView6;
    public static final int playerAppCompatImageView2 = com.calsanor.videoeditor.musicvideomaker.R.id.playerAppCompatImageView2;
    public static final int playerRelativeLayout3 = com.calsanor.videoeditor.musicvideomaker.R.id.playerRelativeLayout3;
    public static final int playerRelativeLayout11 = com.calsanor.videoeditor.musicvideomaker.R.id.playerRelativeLayout11;
    public static final int playerImageView22 = com.calsanor.videoeditor.musicvideomaker.R.id.playerImageView22;
    public static final int playerLinearLayout19 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout19;
    public static final int playerLinearLayout27 = com.calsanor.videoeditor.musicvideomaker.R.id.playerLinearLayout27;
    /**
     * playerProgressBar ends the player group. Every field from adContainer down is in
     * alphabetical order of field name, aliases included.
     */
    public static final int playerProgressBar = com.calsanor.videoeditor.musicvideomaker.R.id.playerProgressBar;
    /**
     * An alias of playbackLinearLayout4, not a separate R entry. Both names give one number, so a
     * lookup through either finds the same view, and the two cannot both be case labels in one
     * switch.
     */
    public static final int adContainer = playbackLinearLayout4;
    public static final int adjustLayout = com.calsanor.videoeditor.musicvideomaker.R.id.adjustLayout;
    /**
     * adjustMode1Button to adjustMode5Button are five separate R entries. The digits exist only in
     * the names, so choosing a mode by number needs an explicit mapping from number to field.
     */
    public static final int adjustMode1Button = com.calsanor.videoeditor.musicvideomaker.R.id.adjustMode1Button;
    public static final int adjustMode2Button = com.calsanor.videoeditor.musicvideomaker.R.id.adjustMode2Button;
    public static final int adjustMode3Button = com.calsanor.videoeditor.musicvideomaker.R.id.adjustMode3Button;
    public static final int adjustMode4Button = com.calsanor.videoeditor.musicvideomaker.R.id.adjustMode4Button;
    public static final int adjustMode5Button = com.calsanor.videoeditor.musicvideomaker.R.id.adjustMode5Button;
    public static final int adjustProgressText = com.calsanor.videoeditor.musicvideomaker.R.id.adjustProgressText;
    public static final int adjustResetButton = com.calsanor.videoeditor.musicvideomaker.R.id.adjustResetButton;
    public static final int adjustSeekBar = com.calsanor.videoeditor.musicvideomaker.R.id.adjustSeekBar;
    /**
     * The three alignment buttons (Center, Left, Right) are separate R entries, not aliases.
     */
    public static final int alignCenterButton = com.calsanor.videoeditor.musicvideomaker.R.id.alignCenterButton;
    public static final int alignLeftButton = com.calsanor.videoeditor.musicvideomaker.R.id.alignLeftButton;
    public static final int alignRightButton = com.calsanor.videoeditor.musicvideomaker.R.id.alignRightButton;
    /**
     * An alias of playbackImageView4. It sits here by alphabetical order, yet its value comes from
     * the playback group above.
     */
    public static final int backButton = playbackImageView4;
    /**
     * The four text style buttons are boldButton, boldItalicButton, italicButton and
     * normalStyleButton. Alphabetical order spreads them through the block rather than keeping
     * them together.
     */
    public static final int boldButton = com.calsanor.videoeditor.musicvideomaker.R.id.boldButton;
    public static final int boldItalicButton = com.calsanor.videoeditor.musicvideomaker.R.id.boldItalicButton;
    public static final int bottomBar = com.calsanor.videoeditor.musicvideomaker.R.id.bottomBar;
    public static final int bottomLeft = com.calsanor.videoeditor.musicvideomaker.R.id.bottomLeft;
    public static final int bottomPanel = com.calsanor.videoeditor.musicvideomaker.R.id.bottomPanel;
    public static final int bottomRight = com.calsanor.videoeditor.musicvideomaker.R.id.bottomRight;
    public static final int bottomToggle = com.calsanor.videoeditor.musicvideomaker.R.id.bottomToggle;
    public static final int bottomToggleLabel = com.calsanor.videoeditor.musicvideomaker.R.id.bottomToggleLabel;
    public static final int bottomToolbar = com.calsanor.videoeditor.musicvideomaker.R.id.bottomToolbar;
    public static final int cancelButton = com.calsanor.videoeditor.musicvideomaker.R.id.cancelButton;
    /**
     * circleButton aliases playbackImageView1, and with rectButton, confirmButton, backButton and
     * rotateIcon, each of the five playback image views (1 to 5, in that order) has exactly one
     * alias.
     */
    public static final int circleButton = playbackImageView1;
    public static final int colorButton = com.calsanor.videoeditor.musicvideomaker.R.id.colorButton;
    public static final int colorIndicator = com.calsanor.videoeditor.musicvideomaker.R.id.colorIndicator;
    /**
     * An alias of playbackImageView3, so confirmButton and playbackImageView3 are the same id.
     */
    public static final int confirmButton = playbackImageView3;
    /**
     * cropFrame aliases playbackFrameLayout, while cropImageView on the next line is its own R
     * entry. The two crop fields therefore name different views.
     */
    public static final int cropFrame = playbackFrameLayout;
    public static final int cropImageView = com.calsanor.videoeditor.musicvideomaker.R.id.cropImageView;
    public static final int decreaseSizeButton = com.calsanor.videoeditor.musicvideomaker.R.id.decreaseSizeButton;
    public static final int dialogBackground = com.calsanor.videoeditor.musicvideomaker.R.id.dialogBackground;
    public static final int doneButton = com.calsanor.videoeditor.musicvideomaker.R.id.doneButton;
    public static final int editorSurface = com.calsanor.videoeditor.musicvideomaker.R.id.editorSurface;
    public static final int effectsContainer = com.calsanor.videoeditor.musicvideomaker.R.id.effectsContainer;
    public static final int fifthButton = com.calsanor.videoeditor.musicvideomaker.R.id.fifthButton;
    public static final int fifthIcon = com.calsanor.videoeditor.musicvideomaker.R.id.fifthIcon;
    public static final int fifthLabel = com.calsanor.videoeditor.musicvideomaker.R.id.fifthLabel;
    /**
     * firstButton through fifthButton each have a matching Icon and Label field, fifteen R entries
     * in all. The ordinal words sort alphabetically, so fifth appears before first and fourth
     * after it.
     */
    public static final int firstButton = com.calsanor.videoeditor.musicvideomaker.R.id.firstButton;
    public static final int firstIcon = com.calsanor.videoeditor.musicvideomaker.R.id.firstIcon;
    public static final int firstLabel = com.calsanor.videoeditor.musicvideomaker.R.id.firstLabel;
    public static final int fontSizeLabel = com.calsanor.videoeditor.musicvideomaker.R.id.fontSizeLabel;
    public static final int fontSizeList = com.calsanor.videoeditor.musicvideomaker.R.id.fontSizeList;
    public static final int fourthButton = com.calsanor.videoeditor.musicvideomaker.R.id.fourthButton;
    public static final int fourthIcon = com.calsanor.videoeditor.musicvideomaker.R.id.fourthIcon;
    public static final int fourthLabel = com.calsanor.videoeditor.musicvideomaker.R.id.fourthLabel;
    public static final int headerLayout = com.calsanor.videoeditor.musicvideomaker.R.id.headerLayout;
    /**
     * The icon and tab fields share eight suffixes (Crop, Draw, Effect, Filter, Frame, Save,
     * Sticker, Text), but the labels differ: there is labelEdit and no labelSave. Code that pairs
     * a tab with its label by suffix finds no label for Save.
     */
    public static final int iconCrop = com.calsanor.videoeditor.musicvideomaker.R.id.iconCrop;
    public static final int iconDraw = com.calsanor.videoeditor.musicvideomaker.R.id.iconDraw;
    public static final int iconEffect = com.calsanor.videoeditor.musicvideomaker.R.id.iconEffect;
    public static final int iconFilter = com.calsanor.videoeditor.musicvideomaker.R.id.iconFilter;
    public static final int iconFrame = com.calsanor.videoeditor.musicvideomaker.R.id.iconFrame;
    public static final int iconSave = com.calsanor.videoeditor.musicvideomaker.R.id.iconSave;
    public static final int iconSticker = com.calsanor.videoeditor.musicvideomaker.R.id.iconSticker;
    public static final int iconText = com.calsanor.videoeditor.musicvideomaker.R.id.iconText;
    public static final int increaseSizeButton = com.calsanor.videoeditor.musicvideomaker.R.id.increaseSizeButton;
    public static final int italicButton = com.calsanor.videoeditor.musicvideomaker.R.id.italicButton;
    public static final int labelCrop = com.calsanor.videoeditor.musicvideomaker.R.id.labelCrop;
    public static final int labelDraw = com.calsanor.videoeditor.musicvideomaker.R.id.labelDraw;
    public static final int labelEdit = com.calsanor.videoeditor.musicvideomaker.R.id.labelEdit;
    public static final int labelEffect = com.calsanor.videoeditor.musicvideomaker.R.id.labelEffect;
    public static final int labelFilter = com.calsanor.videoeditor.musicvideomaker.R.id.labelFilter;
    public static final int labelFrame = com.calsanor.videoeditor.musicvideomaker.R.id.labelFrame;
    public static final int labelSticker = com.calsanor.videoeditor.musicvideomaker.R.id.labelSticker;
    public static final int labelText = com.calsanor.videoeditor.musicvideomaker.R.id.labelText;
    public static final int loadingBar = com.calsanor.videoeditor.musicvideomaker.R.id.loadingBar;
    public static final int menuContainer = com.calsanor.videoeditor.musicvideomaker.R.id.menuContainer;
    public static final int normalStyleButton = com.calsanor.videoeditor.musicvideomaker.R.id.normalStyleButton;
    public static final int optionsGrid = com.calsanor.videoeditor.musicvideomaker.R.id.optionsGrid;
    public static final int primaryActionButton = com.calsanor.videoeditor.musicvideomaker.R.id.primaryActionButton;
    /**
     * ratioContainer aliases playbackLinearLayout5, and ratioScroll below aliases
     * playbackScrollView. ratioIcon and ratioLabel are their own R entries.
     */
    public static final int ratioContainer = playbackLinearLayout5;
    public static final int ratioIcon = com.calsanor.videoeditor.musicvideomaker.R.id.ratioIcon;
    public static final int ratioLabel = com.calsanor.videoeditor.musicvideomaker.R.id.ratioLabel;
    public static final int ratioScroll = playbackScrollView;
    /**
     * rectButton aliases playbackImageView2.
     */
    public static final int rectButton = playbackImageView2;
    /**
     * resetButton aliases playbackLinearLayout1 and rotateButton aliases playbackLinearLayout2.
     * rotateIcon aliases playbackImageView5 and rotateLabel aliases playbackTextView, so all four
     * reset and rotate fields resolve to playback views.
     */
    public static final int resetButton = playbackLinearLayout1;
    public static final int rotateButton = playbackLinearLayout2;
    public static final int rotateIcon = playbackImageView5;
    public static final int rotateLabel = playbackTextView;
    public static final int scrollArrow = com.calsanor.videoeditor.musicvideomaker.R.id.scrollArrow;
    public static final int scrollContainer = com.calsanor.videoeditor.musicvideomaker.R.id.scrollContainer;
    public static final int secondButton = com.calsanor.videoeditor.musicvideomaker.R.id.secondButton;
    public static final int secondIcon = com.calsanor.videoeditor.musicvideomaker.R.id.secondIcon;
    public static final int secondLabel = com.calsanor.videoeditor.musicvideomaker.R.id.secondLabel;
    public static final int secondaryActionButton = com.calsanor.videoeditor.musicvideomaker.R.id.secondaryActionButton;
    public static final int selectionMark = com.calsanor.videoeditor.musicvideomaker.R.id.selectionMark;
    public static final int stickerContainer = com.calsanor.videoeditor.musicvideomaker.R.id.stickerContainer;
    /**
     * The tab fields match the icon fields above one for one by suffix, and each is its own R
     * entry.
     */
    public static final int tabCrop = com.calsanor.videoeditor.musicvideomaker.R.id.tabCrop;
    public static final int tabDraw = com.calsanor.videoeditor.musicvideomaker.R.id.tabDraw;
    public static final int tabEffect = com.calsanor.videoeditor.musicvideomaker.R.id.tabEffect;
    public static final int tabFilter = com.calsanor.videoeditor.musicvideomaker.R.id.tabFilter;
    public static final int tabFrame = com.calsanor.videoeditor.musicvideomaker.R.id.tabFrame;
    public static final int tabSave = com.calsanor.videoeditor.musicvideomaker.R.id.tabSave;
    public static final int tabSticker = com.calsanor.videoeditor.musicvideomaker.R.id.tabSticker;
    public static final int tabText = com.calsanor.videoeditor.musicvideomaker.R.id.tabText;
    public static final int textInput = com.calsanor.videoeditor.musicvideomaker.R.id.textInput;
    public static final int textSizeLabel = com.calsanor.videoeditor.musicvideomaker.R.id.textSizeLabel;
    public static final int textViewChild = com.calsanor.videoeditor.musicvideomaker.R.id.textViewChild;
    public static final int textViewGroup = com.calsanor.videoeditor.musicvideomaker.R.id.textViewGroup;
    public static final int thirdButton = com.calsanor.videoeditor.musicvideomaker.R.id.thirdButton;
    public static final int thirdIcon = com.calsanor.videoeditor.musicvideomaker.R.id.thirdIcon;
    public static final int thirdLabel = com.calsanor.videoeditor.musicvideomaker.R.id.thirdLabel;
    /**
     * thumbContainer, thumbImage, thumbOverlay and thumbScroll are a separate family from the
     * eight thumbnail fields that follow. Each is its own R entry, and none aliases another.
     */
    public static final int thumbContainer = com.calsanor.videoeditor.musicvideomaker.R.id.thumbContainer;
    public static final int thumbImage = com.calsanor.videoeditor.musicvideomaker.R.id.thumbImage;
    public static final int thumbOverlay = com.calsanor.videoeditor.musicvideomaker.R.id.thumbOverlay;
    public static final int thumbScroll = com.calsanor.videoeditor.musicvideomaker.R.id.thumbScroll;
    public static final int thumbnailCountText = com.calsanor.videoeditor.musicvideomaker.R.id.thumbnailCountText;
    public static final int thumbnailFrame = com.calsanor.videoeditor.musicvideomaker.R.id.thumbnailFrame;
    public static final int thumbnailHeader = com.calsanor.videoeditor.musicvideomaker.R.id.thumbnailHeader;
    public static final int thumbnailImage = com.calsanor.videoeditor.musicvideomaker.R.id.thumbnailImage;
    public static final int thumbnailIndexImage = com.calsanor.videoeditor.musicvideomaker.R.id.thumbnailIndexImage;
    public static final int thumbnailIndexText = com.calsanor.videoeditor.musicvideomaker.R.id.thumbnailIndexText;
    /**
     * ViewIds.thumbnailRow is the view id R.id.thumbnailRow, while LayoutIds.thumbnailRow is the
     * layout pe_thumbnail_row. Both are ints, so only the class qualifier keeps them apart.
     */
    public static final int thumbnailRow = com.calsanor.videoeditor.musicvideomaker.R.id.thumbnailRow;
    public static final int thumbnailScroll = com.calsanor.videoeditor.musicvideomaker.R.id.thumbnailScroll;
    public static final int toolbarRoot = com.calsanor.videoeditor.musicvideomaker.R.id.toolbarRoot;
    /**
     * txt_name keeps the snake_case of its R entry, unlike the camelCase names around it, so here
     * the field name and the resource name match exactly.
     */
    public static final int txt_name = com.calsanor.videoeditor.musicvideomaker.R.id.txt_name;
}
