/*
 * Holds named int ids as compile-time constants in one final class with no methods or state. Names
 * appear in character-code order, which puts upper-case letters before lower-case ones and before
 * the underscore, and the values rise strictly down the file, so each name has its own number. The
 * numbers are copied into callers at compile time, so changing one here has no effect on classes
 * compiled earlier. Steps between neighbouring values vary, so every id must be named rather than
 * derived from another.
 */
package app.media2;

public final class IdRes {
  /**
   * BOTTOM_START is one above BOTTOM_END, but TOP_END jumps to 2131296274, fifteen higher, so the
   * four corner names do not form a block that can be stepped through by adding one.
   */
  public static final int BOTTOM_END = 2131296258;

  public static final int BOTTOM_START = 2131296259;

  public static final int TOP_END = 2131296274;

  public static final int TOP_START = 2131296275;

  public static final int accessibility_action_clickable_span = 2131296279;

  /**
   * The thirty-two numbered names run from 2131296280 to 2131296311 without a gap, but in text
   * order, so the number in a name is not its offset: _10 is 2131296282, only two above _0.
   */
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

  /**
   * Worked case: _2 is 2131296292, eleven above _1 at 2131296281, because the ten names _10 to _19
   * sort between them; code that walks these actions must list the constants, not add an index to
   * _0.
   */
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
   * action0 at 2131296312 continues straight on from accessibility_custom_action_9 at 2131296311,
   * since acc sorts before act.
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

  /**
   * After alertTitle at 2131296338 the next value, for appinstall_app_icon, is 2131296344, a step
   * of six; steps like this recur all through the file, so neighbouring names are not reliably one
   * apart.
   */
  public static final int alertTitle = 2131296338;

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

  /**
   * bottom at 2131296368 and the five browser_actions_ names at 2131296370 to 2131296374 leave
   * only 2131296369 unused between them.
   */
  public static final int bottom = 2131296368;

  public static final int browser_actions_header_text = 2131296370;

  public static final int browser_actions_menu_item_icon = 2131296371;

  public static final int browser_actions_menu_item_text = 2131296372;

  public static final int browser_actions_menu_items = 2131296373;

  public static final int browser_actions_menu_view = 2131296374;

  public static final int btnAudioBack = 2131296378;

  public static final int btnBack = 2131296381;

  public static final int btnCancel = 2131296391;

  public static final int btnDelete = 2131296398;

  /**
   * btnDelete_sort is exactly one above btnDelete, but suffix pairs do not keep that step:
   * imageItem_sort is two above imageItem and layoutRoot_sort is three above layoutRoot.
   */
  public static final int btnDelete_sort = 2131296399;

  public static final int btnDone = 2131296401;

  public static final int btnNo = 2131296410;

  public static final int btnPicCamera = 2131296411;

  public static final int btnSave = 2131296416;

  public static final int btnSort = 2131296425;

  public static final int btnSortAudio = 2131296426;

  public static final int btnSorting = 2131296427;

  public static final int btn_sort_img = 2131296444;

  public static final int buttonPanel = 2131296446;

  public static final int button_apply_audio = 2131296447;

  public static final int cancel_action = 2131296460;

  public static final int cancel_button = 2131296461;

  public static final int center = 2131296462;

  public static final int checkbox = 2131296470;

  public static final int checked = 2131296471;

  public static final int chip = 2131296472;

  /**
   * chip, chip1, chip2 and chip3 take four consecutive values, 2131296472 to 2131296475, so within
   * this group the digit in the name matches the offset from chip.
   */
  public static final int chip1 = 2131296473;

  public static final int chip2 = 2131296474;

  public static final int chip3 = 2131296475;

  public static final int chip_group = 2131296476;

  public static final int chronometer = 2131296477;

  public static final int clear_text = 2131296480;

  public static final int click = 2131296481;

  public static final int confirm_button = 2131296488;

  public static final int container = 2131296489;

  /**
   * Every value in the class differs from all the others, so these constants can serve as case
   * labels in one switch without a duplicate-label compile error; a new id must keep that
   * property.
   */
  public static final int content = 2131296493;

  public static final int contentPanel = 2131296494;

  public static final int contentad_advertiser = 2131296495;

  public static final int contentad_body = 2131296496;

  public static final int contentad_call_to_action = 2131296497;

  public static final int contentad_headline = 2131296498;

  public static final int contentad_image = 2131296499;

  public static final int contentad_logo = 2131296500;

  public static final int coordinator = 2131296502;

  public static final int custom = 2131296512;

  public static final int customPanel = 2131296513;

  public static final int cut = 2131296514;

  public static final int dark = 2131296515;

  public static final int date_picker_actions = 2131296516;

  public static final int decor_content_parent = 2131296519;

  public static final int default_activity_button = 2131296520;

  public static final int design_bottom_sheet = 2131296523;

  public static final int design_menu_item_action_area = 2131296524;

  public static final int design_menu_item_action_area_stub = 2131296525;

  public static final int design_menu_item_text = 2131296526;

  public static final int design_navigation_view = 2131296527;

  public static final int dialog_button = 2131296529;

  public static final int dropdown_menu = 2131296542;

  public static final int edit_query = 2131296547;

  public static final int end = 2131296549;

  public static final int end_padder = 2131296550;

  public static final int expand_activities_button = 2131296556;

  public static final int expanded_menu = 2131296558;

  public static final int fade = 2131296559;

  public static final int fill = 2131296560;

  public static final int filled = 2131296563;

  public static final int fixed = 2131296566;

  public static final int floating = 2131296570;

  public static final int forever = 2131296571;

  public static final int fragment_container_view_tag = 2131296572;

  public static final int frame_shadow = 2131296582;

  public static final int ghost_view = 2131296583;

  public static final int ghost_view_holder = 2131296584;

  public static final int glide_custom_view_target_tag = 2131296585;

  /**
   * gone at 2131296617 follows glide_custom_view_target_tag at 2131296585, a step of thirty-two,
   * which again shows that values cannot be inferred from their position in the list.
   */
  public static final int gone = 2131296617;

  public static final int gridViewAlbum = 2131296621;

  public static final int gridViewDetailAlbum = 2131296622;

  public static final int group_divider = 2131296624;

  public static final int header_pick_audio = 2131296629;

  public static final int home = 2131296632;

  public static final int icon = 2131296640;

  /**
   * iconNext is eight above icon, and the icon_ names after it start at 2131296665; the upper-case
   * N sorts before the underscore, so iconNext comes first.
   */
  public static final int iconNext = 2131296648;

  public static final int icon_album = 2131296665;

  public static final int icon_camera = 2131296667;

  public static final int icon_group = 2131296668;

  public static final int icon_only = 2131296669;

  public static final int image = 2131296673;

  public static final int imageItem = 2131296674;

  public static final int imageItem_sort = 2131296676;

  public static final int image_ads_loading = 2131296679;

  public static final int image_back = 2131296683;

  public static final int image_button_save = 2131296691;

  public static final int image_frame = 2131296697;

  public static final int image_girl = 2131296698;

  public static final int image_play_audio = 2131296709;

  public static final int imgDone = 2131296717;

  public static final int img_icon_store = 2131296725;

  public static final int info = 2131296747;

  public static final int italic = 2131296750;

  public static final int item_touch_helper_previous_elevation = 2131296751;

  public static final int iv_arrow = 2131296753;

  public static final int iv_arrow_album = 2131296754;

  public static final int iv_back = 2131296755;

  public static final int iv_thumbnail_album = 2131296757;

  public static final int iv_thumbnail_photo = 2131296758;

  /**
   * lL_container_ads sorts before labeled because the upper-case L has a lower character code than
   * a, the same rule that put BOTTOM_END first in the class.
   */
  public static final int lL_container_ads = 2131296761;

  public static final int labeled = 2131296762;

  public static final int largeLabel = 2131296763;

  public static final int layoutAdMob = 2131296767;

  public static final int layoutAdsNativeDetailAlbum = 2131296770;

  public static final int layoutBottom = 2131296773;

  public static final int layoutDetailAlbum = 2131296779;

  public static final int layoutItem = 2131296782;

  public static final int layoutListImage = 2131296784;

  public static final int layoutNativeAds = 2131296787;

  public static final int layoutRoot = 2131296793;

  public static final int layoutRoot_sort = 2131296796;

  public static final int layoutTop = 2131296800;

  public static final int layout_ad_advanced = 2131296805;

  public static final int layout_menu = 2131296811;

  public static final int layout_pick_audio_ads = 2131296813;

  public static final int left = 2131296816;

  public static final int light = 2131296817;

  public static final int line1 = 2131296818;

  public static final int line3 = 2131296819;

  public static final int lineHorizontal = 2131296820;

  public static final int linear_apply_audio = 2131296826;

  public static final int linear_layout_back = 2131296833;

  public static final int linear_root_media = 2131296847;

  public static final int listMode = 2131296856;

  public static final int list_item = 2131296858;

  public static final int list_view_audio = 2131296859;

  public static final int ll_choose_folder = 2131296861;

  public static final int ll_header = 2131296862;

  public static final int mainView = 2131296882;

  public static final int masked = 2131296885;

  public static final int media_actions = 2131296886;

  public static final int message = 2131296888;

  public static final int mini = 2131296890;

  /**
   * The six month_ names hold 2131296891 to 2131296896; the next value, 2131296899, skips two
   * numbers.
   */
  public static final int month_grid = 2131296891;

  public static final int month_navigation_bar = 2131296892;

  public static final int month_navigation_fragment_toggle = 2131296893;

  public static final int month_navigation_next = 2131296894;

  public static final int month_navigation_previous = 2131296895;

  public static final int month_title = 2131296896;

  /**
   * From mtrl_calendar_day_selector_frame at 2131296899 through mtrl_picker_title_text at
   * 2131296919 the values form an unbroken run of twenty-one, with multiply following at
   * 2131296920.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131296899;

  public static final int mtrl_calendar_days_of_week = 2131296900;

  public static final int mtrl_calendar_frame = 2131296901;

  public static final int mtrl_calendar_main_pane = 2131296902;

  public static final int mtrl_calendar_months = 2131296903;

  public static final int mtrl_calendar_selection_frame = 2131296904;

  public static final int mtrl_calendar_text_input_frame = 2131296905;

  public static final int mtrl_calendar_year_selector_frame = 2131296906;

  public static final int mtrl_card_checked_layer_id = 2131296907;

  public static final int mtrl_child_content_container = 2131296908;

  public static final int mtrl_internal_children_alpha_tag = 2131296909;

  public static final int mtrl_motion_snapshot_view = 2131296910;

  public static final int mtrl_picker_fullscreen = 2131296911;

  public static final int mtrl_picker_header = 2131296912;

  public static final int mtrl_picker_header_selection_text = 2131296913;

  public static final int mtrl_picker_header_title_and_selection = 2131296914;

  public static final int mtrl_picker_header_toggle = 2131296915;

  public static final int mtrl_picker_text_input_date = 2131296916;

  public static final int mtrl_picker_text_input_range_end = 2131296917;

  public static final int mtrl_picker_text_input_range_start = 2131296918;

  public static final int mtrl_picker_title_text = 2131296919;

  public static final int multiply = 2131296920;

  public static final int name_album = 2131296923;

  public static final int native_ad_body = 2131296924;

  public static final int native_ad_call_to_action = 2131296925;

  public static final int native_ad_container = 2131296926;

  public static final int native_ad_icon = 2131296927;

  public static final int native_ad_media = 2131296928;

  public static final int native_ad_social_context = 2131296929;

  public static final int native_ad_title = 2131296930;

  public static final int navigation_header_container = 2131296931;

  public static final int none = 2131296935;

  public static final int normal = 2131296936;

  public static final int notification_background = 2131296937;

  public static final int notification_main_column = 2131296938;

  public static final int notification_main_column_container = 2131296939;

  public static final int off = 2131296941;

  public static final int on = 2131296943;

  public static final int outline = 2131296945;

  public static final int pager_list_frame = 2131296948;

  public static final int parallax = 2131296950;

  public static final int parentPanel = 2131296952;

  public static final int parent_matrix = 2131296954;

  public static final int password_toggle = 2131296955;

  public static final int path_album = 2131296958;

  public static final int pick_audio_from_file = 2131296961;

  public static final int pin = 2131296962;

  public static final int progress_circular = 2131296966;

  public static final int progress_horizontal = 2131296967;

  public static final int radio = 2131296968;

  public static final int radio_choose_audio = 2131296969;

  /**
   * recyclerView_sort at 2131296974 sorts before recycler_list_frame at 2131296977 because the
   * upper-case V has a lower character code than the underscore.
   */
  public static final int recyclerView_sort = 2131296974;

  public static final int recycler_list_frame = 2131296977;

  public static final int relativeLayout = 2131296982;

  public static final int relative_ads_loading = 2131296983;

  public static final int relative_header_pick_photo = 2131296984;

  public static final int relative_root_frame = 2131296986;

  public static final int right = 2131296990;

  public static final int right_icon = 2131296991;

  public static final int right_side = 2131296992;

  /**
   * rlRoot and rlTop, at 2131296995 and 2131296996, come before rl_container_album at 2131296997
   * since upper-case letters sort below the underscore; rl_toolbar then skips to 2131296999.
   */
  public static final int rlRoot = 2131296995;

  public static final int rlTop = 2131296996;

  public static final int rl_container_album = 2131296997;

  public static final int rl_toolbar = 2131296999;

  public static final int root_bottom_audio = 2131297000;

  public static final int root_icon_store = 2131297003;

  public static final int root_item_choose_frame = 2131297004;

  public static final int rounded = 2131297010;

  public static final int row_index_key = 2131297012;

  public static final int rv_album_photo = 2131297014;

  public static final int rv_photo = 2131297015;

  public static final int save_non_transition_alpha = 2131297016;

  public static final int save_overlay_view = 2131297017;

  public static final int scale = 2131297019;

  public static final int screen = 2131297021;

  public static final int scrollIndicatorDown = 2131297023;

  public static final int scrollIndicatorUp = 2131297024;

  public static final int scrollView = 2131297025;

  public static final int scrollable = 2131297027;

  /**
   * The ten search_ names occupy 2131297028 to 2131297037, one after another with no gap.
   */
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

  public static final int selected = 2131297042;

  public static final int shadow_bg_bar_top = 2131297043;

  public static final int shortcut = 2131297044;

  public static final int slide = 2131297051;

  public static final int smallLabel = 2131297052;

  public static final int snackbar_action = 2131297053;

  public static final int snackbar_text = 2131297054;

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

  public static final int stretch = 2131297079;

  public static final int submenuarrow = 2131297080;

  public static final int submit_area = 2131297081;

  public static final int tabMode = 2131297082;

  /**
   * From tag_accessibility_actions at 2131297084 to text2 at 2131297102 there are nineteen
   * consecutive values, covering thirteen tag_ names, four test_ names, text and text2.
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

  public static final int test_checkbox_android_button_tint = 2131297097;

  public static final int test_checkbox_app_button_tint = 2131297098;

  public static final int test_radiobutton_android_button_tint = 2131297099;

  public static final int test_radiobutton_app_button_tint = 2131297100;

  public static final int text = 2131297101;

  public static final int text2 = 2131297102;

  public static final int textSpacerNoButtons = 2131297105;

  public static final int textSpacerNoTitle = 2131297106;

  public static final int text_audio_duration = 2131297118;

  public static final int text_audio_name = 2131297119;

  public static final int text_button_back = 2131297121;

  public static final int text_input_end_icon = 2131297127;

  public static final int text_input_start_icon = 2131297128;

  public static final int text_item_audio_name = 2131297129;

  /**
   * The six textinput_ names run from 2131297151 to 2131297156; the step before them, from
   * text_item_audio_name at 2131297129, is twenty-two.
   */
  public static final int textinput_counter = 2131297151;

  public static final int textinput_error = 2131297152;

  public static final int textinput_helper_text = 2131297153;

  public static final int textinput_placeholder = 2131297154;

  public static final int textinput_prefix_text = 2131297155;

  public static final int textinput_suffix_text = 2131297156;

  public static final int time = 2131297161;

  public static final int title = 2131297162;

  public static final int titleDividerNoCustom = 2131297163;

  public static final int title_template = 2131297167;

  public static final int top = 2131297170;

  public static final int topPanel = 2131297171;

  public static final int touch_outside = 2131297172;

  public static final int transition_current_scene = 2131297175;

  public static final int transition_layout_save = 2131297176;

  public static final int transition_position = 2131297177;

  public static final int transition_scene_layoutid_cache = 2131297178;

  public static final int transition_transform = 2131297179;

  public static final int tvSort = 2131297192;

  public static final int tv_name_album = 2131297195;

  public static final int tv_size_album = 2131297196;

  /**
   * The txt names with an upper-case letter after txt, 2131297206 to 2131297218, all come before
   * txt_menu_date at 2131297225, since the underscore sorts after every upper-case letter.
   */
  public static final int txtMessageSelectImage = 2131297206;

  public static final int txtNameAlbum = 2131297207;

  public static final int txtTitle = 2131297214;

  public static final int txtTitleAudio = 2131297215;

  public static final int txtTotalImage = 2131297216;

  public static final int txtTutorial = 2131297218;

  /**
   * txt_menu_date, txt_menu_name and txt_menu_size sit at 2131297225 to 2131297227 in that order,
   * which is both their text order and their numeric order.
   */
  public static final int txt_menu_date = 2131297225;

  public static final int txt_menu_name = 2131297226;

  public static final int txt_menu_size = 2131297227;

  public static final int unchecked = 2131297236;

  public static final int uniform = 2131297238;

  public static final int unlabeled = 2131297239;

  public static final int up = 2131297240;

  public static final int view_offset_helper = 2131297252;

  /**
   * The three view_tree_ names take 2131297254 to 2131297256, two past view_offset_helper at
   * 2131297252.
   */
  public static final int view_tree_lifecycle_owner = 2131297254;

  public static final int view_tree_saved_state_registry_owner = 2131297255;

  public static final int view_tree_view_model_store_owner = 2131297256;

  public static final int visible = 2131297259;

  public static final int visible_removing_fragment_view_tag = 2131297260;

  public static final int wide = 2131297262;

  public static final int withinBounds = 2131297264;

  public static final int wrap_content = 2131297266;

  /**
   * zero_corner_chip holds the largest value, 2131297269, which is 16186378 below
   * Integer.MAX_VALUE (2147483647), so every id here is a positive int; it is 1011 above the
   * smallest, BOTTOM_END.
   */
  public static final int zero_corner_chip = 2131297269;
}
