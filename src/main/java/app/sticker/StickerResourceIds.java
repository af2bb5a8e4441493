/*
 * Holds integer identifiers as public static final int constants, one per name. The names are
 * listed in character-code order, and the values rise strictly from top to bottom, so no two names
 * share a value. StickerGridAdapter reads image_sticker from here to find the image inside each
 * newly inflated grid cell, and the shown code reads no other entry. Each field is a constant
 * variable, so Java copies its value into any class that reads it when that class is compiled. A
 * changed value therefore reaches those classes only after they are rebuilt.
 */
package app.sticker;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance carries
 * no state because every member is static.
 */
public final class StickerResourceIds {
  /**
   * The first 33 names take the consecutive values 2131296279 through 2131296311. Because ordering
   * is by character, _10 through _19 fall between _1 and _2, and _20 through _29 between _2 and
   * _3.
   */
  public static final int accessibility_action_clickable_span = 2131296279;
  public static final int accessibility_custom_action_0 = 2131296280;
  public static final int accessibility_custom_action_1 = 2131296281;
  public static final int accessibility_custom_action_10 = 2131296282;
  public static final int accessibility_custom_action_11 = 2131296283;
  public static final int accessibility_custom_action_12 = 2131296284;
  public static final int accessibility_custom_action_13 = 2131296285;
  public static final int accessibility_custom_action_14 = 2131296286;
  public static final int accessibility_custom_action_15 = 2131296287;
  public static final int accessibility_custom_action_16 = 2131296288;
  public static final int accessibility_custom_action_17 = 2131296289;
  public static final int accessibility_custom_action_18 = 2131296290;
  public static final int accessibility_custom_action_19 = 2131296291;
  public static final int accessibility_custom_action_2 = 2131296292;
  public static final int accessibility_custom_action_20 = 2131296293;
  public static final int accessibility_custom_action_21 = 2131296294;
  public static final int accessibility_custom_action_22 = 2131296295;
  public static final int accessibility_custom_action_23 = 2131296296;
  public static final int accessibility_custom_action_24 = 2131296297;
  public static final int accessibility_custom_action_25 = 2131296298;
  public static final int accessibility_custom_action_26 = 2131296299;
  public static final int accessibility_custom_action_27 = 2131296300;
  public static final int accessibility_custom_action_28 = 2131296301;
  public static final int accessibility_custom_action_29 = 2131296302;
  public static final int accessibility_custom_action_3 = 2131296303;
  public static final int accessibility_custom_action_30 = 2131296304;
  public static final int accessibility_custom_action_31 = 2131296305;
  public static final int accessibility_custom_action_4 = 2131296306;
  public static final int accessibility_custom_action_5 = 2131296307;
  public static final int accessibility_custom_action_6 = 2131296308;
  public static final int accessibility_custom_action_7 = 2131296309;
  public static final int accessibility_custom_action_8 = 2131296310;
  public static final int accessibility_custom_action_9 = 2131296311;
  /**
   * Ordering continues by character: action0 precedes action_bar because the digit 0 sorts before
   * the underscore, and action_text precedes actions because the underscore sorts before s.
   */
  public static final int action0 = 2131296312;
  public static final int action_bar = 2131296313;
  public static final int action_bar_activity_content = 2131296314;
  public static final int action_bar_container = 2131296315;
  public static final int action_bar_root = 2131296316;
  public static final int action_bar_spinner = 2131296317;
  public static final int action_bar_subtitle = 2131296318;
  public static final int action_bar_title = 2131296319;
  public static final int action_container = 2131296320;
  public static final int action_context_bar = 2131296321;
  public static final int action_divider = 2131296322;
  public static final int action_image = 2131296323;
  public static final int action_menu_divider = 2131296324;
  public static final int action_menu_presenter = 2131296325;
  public static final int action_mode_bar = 2131296326;
  public static final int action_mode_bar_stub = 2131296327;
  public static final int action_mode_close_button = 2131296328;
  public static final int action_text = 2131296329;
  public static final int actions = 2131296330;
  public static final int activity_chooser_view_content = 2131296331;
  public static final int ad_choices_container = 2131296332;
  public static final int ad_unit = 2131296333;
  public static final int add = 2131296334;
  public static final int adjust_height = 2131296335;
  public static final int adjust_width = 2131296336;
  public static final int admob_ad_body = 2131296337;
  public static final int alertTitle = 2131296338;
  /**
   * Values are not contiguous, as the jump from 2131296338 to 2131296344 shows, so no identifier
   * can be derived by adding an offset to another.
   */
  public static final int appinstall_app_icon = 2131296344;
  public static final int appinstall_call_to_action_100dp = 2131296345;
  public static final int appinstall_call_to_action_300dp = 2131296346;
  public static final int appinstall_headline = 2131296347;
  public static final int appinstall_media = 2131296348;
  public static final int appinstall_stars = 2131296349;
  public static final int appinstall_store = 2131296350;
  public static final int async = 2131296352;
  public static final int auto = 2131296353;
  public static final int aviLoading = 2131296358;
  public static final int blocking = 2131296367;
  public static final int bottom = 2131296368;
  public static final int browser_actions_header_text = 2131296370;
  public static final int browser_actions_menu_item_icon = 2131296371;
  public static final int browser_actions_menu_item_text = 2131296372;
  public static final int browser_actions_menu_items = 2131296373;
  public static final int browser_actions_menu_view = 2131296374;
  /**
   * The largest step between neighbours in this part of the listing is here, from 2131296374 to
   * 2131296446.
   */
  public static final int buttonPanel = 2131296446;
  public static final int cancel_action = 2131296460;
  public static final int checkbox = 2131296470;
  public static final int checked = 2131296471;
  public static final int chronometer = 2131296477;
  public static final int content = 2131296493;
  /**
   * Uppercase letters sort before lowercase ones, so contentPanel comes before
   * contentad_advertiser and customPanel follows custom.
   */
  public static final int contentPanel = 2131296494;
  public static final int contentad_advertiser = 2131296495;
  public static final int contentad_body = 2131296496;
  public static final int contentad_call_to_action = 2131296497;
  public static final int contentad_headline = 2131296498;
  public static final int contentad_image = 2131296499;
  public static final int contentad_logo = 2131296500;
  public static final int custom = 2131296512;
  public static final int customPanel = 2131296513;
  public static final int dark = 2131296515;
  public static final int decor_content_parent = 2131296519;
  public static final int default_activity_button = 2131296520;
  public static final int dialog_button = 2131296529;
  public static final int edit_query = 2131296547;
  public static final int end = 2131296549;
  public static final int end_padder = 2131296550;
  public static final int expand_activities_button = 2131296556;
  public static final int expanded_menu = 2131296558;
  public static final int forever = 2131296571;
  public static final int fragment_container_view_tag = 2131296572;
  public static final int glide_custom_view_target_tag = 2131296585;
  public static final int grid_sticker_lib_sticker = 2131296623;
  public static final int group_divider = 2131296624;
  public static final int home = 2131296632;
  public static final int icon = 2131296640;
  public static final int icon_group = 2131296668;
  public static final int icon_only = 2131296669;
  public static final int image = 2131296673;
  public static final int image_back = 2131296683;
  public static final int image_frame = 2131296697;
  public static final int image_girl = 2131296698;
  /**
   * getView passes this value to findViewById on each freshly inflated cell. If the inflated
   * layout holds no view with this value, the lookup yields null, and setupImageLayout then
   * dereferences that result immediately.
   */
  public static final int image_sticker = 2131296712;
  public static final int img_icon_store = 2131296725;
  public static final int indicator_sticker = 2131296746;
  public static final int info = 2131296747;
  public static final int italic = 2131296750;
  public static final int item_touch_helper_previous_elevation = 2131296751;
  public static final int layoutAdsStickerLib = 2131296771;
  public static final int layoutTop = 2131296800;
  public static final int left = 2131296816;
  public static final int light = 2131296817;
  public static final int line1 = 2131296818;
  public static final int line3 = 2131296819;
  public static final int linear_root_media = 2131296847;
  /**
   * listMode precedes list_item because uppercase M sorts before the underscore.
   */
  public static final int listMode = 2131296856;
  public static final int list_item = 2131296858;
  public static final int ll_header = 2131296862;
  public static final int mainView = 2131296882;
  public static final int media_actions = 2131296886;
  public static final int message = 2131296888;
  public static final int multiply = 2131296920;
  public static final int native_ad_body = 2131296924;
  public static final int native_ad_call_to_action = 2131296925;
  public static final int native_ad_container = 2131296926;
  public static final int native_ad_icon = 2131296927;
  public static final int native_ad_media = 2131296928;
  public static final int native_ad_social_context = 2131296929;
  public static final int native_ad_title = 2131296930;
  public static final int none = 2131296935;
  public static final int normal = 2131296936;
  public static final int notification_background = 2131296937;
  public static final int notification_main_column = 2131296938;
  public static final int notification_main_column_container = 2131296939;
  public static final int off = 2131296941;
  public static final int on = 2131296943;
  public static final int pager_list_frame = 2131296948;
  public static final int pager_sticker = 2131296949;
  public static final int parentPanel = 2131296952;
  public static final int progress_circular = 2131296966;
  public static final int progress_horizontal = 2131296967;
  public static final int radio = 2131296968;
  public static final int recycler_list_frame = 2131296977;
  public static final int relative_root_frame = 2131296986;
  public static final int right = 2131296990;
  public static final int right_icon = 2131296991;
  public static final int right_side = 2131296992;
  /**
   * The values cross from 2131296992 to 2131297003 here, and the listing stays in strictly rising
   * order past this point.
   */
  public static final int root_icon_store = 2131297003;
  public static final int root_item_choose_frame = 2131297004;
  public static final int root_title_bar = 2131297008;
  public static final int screen = 2131297021;
  public static final int scrollIndicatorDown = 2131297023;
  public static final int scrollIndicatorUp = 2131297024;
  public static final int scrollView = 2131297025;
  public static final int search_badge = 2131297028;
  public static final int search_bar = 2131297029;
  public static final int search_button = 2131297030;
  public static final int search_close_btn = 2131297031;
  public static final int search_edit_frame = 2131297032;
  public static final int search_go_btn = 2131297033;
  public static final int search_mag_icon = 2131297034;
  public static final int search_plate = 2131297035;
  public static final int search_src_text = 2131297036;
  public static final int search_voice_btn = 2131297037;
  public static final int select_dialog_listview = 2131297041;
  public static final int shortcut = 2131297044;
  public static final int spacer = 2131297060;
  public static final int special_effects_controller_view_tag = 2131297061;
  public static final int split_action_bar = 2131297063;
  public static final int sponsored_label = 2131297064;
  public static final int src_atop = 2131297068;
  public static final int src_in = 2131297069;
  public static final int src_over = 2131297070;
  public static final int standard = 2131297071;
  public static final int start = 2131297072;
  public static final int status_bar_latest_event_content = 2131297077;
  public static final int submenuarrow = 2131297080;
  public static final int submit_area = 2131297081;
  public static final int tabMode = 2131297082;
  /**
   * These thirteen tag_ names use the consecutive values 2131297084 through 2131297096.
   */
  public static final int tag_accessibility_actions = 2131297084;
  public static final int tag_accessibility_clickable_spans = 2131297085;
  public static final int tag_accessibility_heading = 2131297086;
  public static final int tag_accessibility_pane_title = 2131297087;
  public static final int tag_on_apply_window_listener = 2131297088;
  public static final int tag_on_receive_content_listener = 2131297089;
  public static final int tag_on_receive_content_mime_types = 2131297090;
  public static final int tag_screen_reader_focusable = 2131297091;
  public static final int tag_state_description = 2131297092;
  public static final int tag_transition_group = 2131297093;
  public static final int tag_unhandled_key_event_manager = 2131297094;
  public static final int tag_unhandled_key_listeners = 2131297095;
  public static final int tag_window_insets_animation_callback = 2131297096;
  /**
   * Digits, then uppercase letters, then the underscore sort in that order, which places text2,
   * then textSpacerNoButtons, then text_action_bar_title.
   */
  public static final int text = 2131297101;
  public static final int text2 = 2131297102;
  public static final int textSpacerNoButtons = 2131297105;
  public static final int textSpacerNoTitle = 2131297106;
  public static final int text_action_bar_title = 2131297112;
  /**
   * Another wide step occurs here, from 2131297112 to 2131297161.
   */
  public static final int time = 2131297161;
  public static final int title = 2131297162;
  public static final int titleDividerNoCustom = 2131297163;
  public static final int title_template = 2131297167;
  public static final int top = 2131297170;
  public static final int topPanel = 2131297171;
  public static final int triangle = 2131297180;
  public static final int unchecked = 2131297236;
  public static final int underline = 2131297237;
  public static final int uniform = 2131297238;
  public static final int up = 2131297240;
  public static final int view_shadow_top_common = 2131297253;
  public static final int view_tree_lifecycle_owner = 2131297254;
  public static final int view_tree_saved_state_registry_owner = 2131297255;
  public static final int view_tree_view_model_store_owner = 2131297256;
  public static final int visible_removing_fragment_view_tag = 2131297260;
  public static final int wide = 2131297262;
  /**
   * This is the largest value in the listing. Keeping the listing sorted and free of duplicate
   * values preserves the strictly rising order the rest of the file shows.
   */
  public static final int wrap_content = 2131297266;
}
