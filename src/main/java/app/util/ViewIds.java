/*
 * Gathers int identifier constants into one flat table with no methods and no state. Each field is
 * static final with a literal value, so the Java compiler copies the number into any code that
 * reads it, and after a value changes that reading code must be recompiled to see it. Entries are
 * listed in name order and their values rise with that order, except for the view_tree trio near
 * the end, and no two fields share a value.
 */
package app.util;

/**
 * Only static final fields are declared, so nothing here needs an instance or any call order.
 */
public final class ViewIds{
     /**
      * This constant and the 32 accessibility_custom_action entries below fill the consecutive
      * range 0x7f090017 to 0x7f090037 with no gap.
      */
     public static final int accessibility_action_clickable_span = 0x7f090017;
     public static final int accessibility_custom_action_0 = 0x7f090018;
     public static final int accessibility_custom_action_1 = 0x7f090019;
     /**
      * Suffixes are ordered as text, not as numbers: _1 is 0x7f090019, _10 to _19 take 0x7f09001a
      * to 0x7f090023, and _2 only follows at 0x7f090024, so the suffix cannot be computed from the
      * value or the value from the suffix.
      */
     public static final int accessibility_custom_action_10 = 0x7f09001a;
     public static final int accessibility_custom_action_11 = 0x7f09001b;
     public static final int accessibility_custom_action_12 = 0x7f09001c;
     public static final int accessibility_custom_action_13 = 0x7f09001d;
     public static final int accessibility_custom_action_14 = 0x7f09001e;
     public static final int accessibility_custom_action_15 = 0x7f09001f;
     public static final int accessibility_custom_action_16 = 0x7f090020;
     public static final int accessibility_custom_action_17 = 0x7f090021;
     public static final int accessibility_custom_action_18 = 0x7f090022;
     public static final int accessibility_custom_action_19 = 0x7f090023;
     public static final int accessibility_custom_action_2 = 0x7f090024;
     public static final int accessibility_custom_action_20 = 0x7f090025;
     public static final int accessibility_custom_action_21 = 0x7f090026;
     public static final int accessibility_custom_action_22 = 0x7f090027;
     public static final int accessibility_custom_action_23 = 0x7f090028;
     public static final int accessibility_custom_action_24 = 0x7f090029;
     public static final int accessibility_custom_action_25 = 0x7f09002a;
     public static final int accessibility_custom_action_26 = 0x7f09002b;
     public static final int accessibility_custom_action_27 = 0x7f09002c;
     public static final int accessibility_custom_action_28 = 0x7f09002d;
     public static final int accessibility_custom_action_29 = 0x7f09002e;
     public static final int accessibility_custom_action_3 = 0x7f09002f;
     public static final int accessibility_custom_action_30 = 0x7f090030;
     public static final int accessibility_custom_action_31 = 0x7f090031;
     public static final int accessibility_custom_action_4 = 0x7f090032;
     public static final int accessibility_custom_action_5 = 0x7f090033;
     public static final int accessibility_custom_action_6 = 0x7f090034;
     public static final int accessibility_custom_action_7 = 0x7f090035;
     public static final int accessibility_custom_action_8 = 0x7f090036;
     public static final int accessibility_custom_action_9 = 0x7f090037;
     /**
      * 0x7f090038 is skipped between accessibility_custom_action_9 and action_bar; the 19 entries
      * from action_bar to activity_chooser_view_content are then consecutive up to 0x7f09004b, but
      * wider gaps follow, such as 0x7f09004a to 0x7f09004e before add, or 0x7f090070 to 0x7f0900be
      * before buttonPanel, so no constant may be derived from a neighbour by adding an offset.
      */
     public static final int action_bar = 0x7f090039;
     public static final int action_bar_activity_content = 0x7f09003a;
     public static final int action_bar_container = 0x7f09003b;
     public static final int action_bar_root = 0x7f09003c;
     public static final int action_bar_spinner = 0x7f09003d;
     public static final int action_bar_subtitle = 0x7f09003e;
     public static final int action_bar_title = 0x7f09003f;
     public static final int action_container = 0x7f090040;
     public static final int action_context_bar = 0x7f090041;
     public static final int action_divider = 0x7f090042;
     public static final int action_image = 0x7f090043;
     public static final int action_menu_divider = 0x7f090044;
     public static final int action_menu_presenter = 0x7f090045;
     public static final int action_mode_bar = 0x7f090046;
     public static final int action_mode_bar_stub = 0x7f090047;
     public static final int action_mode_close_button = 0x7f090048;
     public static final int action_text = 0x7f090049;
     public static final int actions = 0x7f09004a;
     public static final int activity_chooser_view_content = 0x7f09004b;
     public static final int add = 0x7f09004e;
     public static final int alertTitle = 0x7f090052;
     public static final int async = 0x7f090060;
     public static final int aviLoading = 0x7f090066;
     public static final int blocking = 0x7f09006f;
     public static final int bottom = 0x7f090070;
     public static final int buttonPanel = 0x7f0900be;
     public static final int checkbox = 0x7f0900d6;
     public static final int checked = 0x7f0900d7;
     public static final int chronometer = 0x7f0900dd;
     public static final int content = 0x7f0900ed;
     public static final int contentPanel = 0x7f0900ee;
     public static final int custom = 0x7f090100;
     public static final int customPanel = 0x7f090101;
     public static final int decor_content_parent = 0x7f090107;
     public static final int default_activity_button = 0x7f090108;
     public static final int dialog_button = 0x7f090111;
     public static final int edit_query = 0x7f090123;
     public static final int end = 0x7f090125;
     public static final int expand_activities_button = 0x7f09012c;
     public static final int expanded_menu = 0x7f09012e;
     public static final int forever = 0x7f09013b;
     public static final int fragment_container_view_tag = 0x7f09013c;
     public static final int glide_custom_view_target_tag = 0x7f090149;
     public static final int group_divider = 0x7f090170;
     public static final int home = 0x7f090178;
     /**
      * icon 0x7f090180 and icon_group 0x7f09019c differ by 0x1c, which is 28, although nothing
      * lies between them in this table.
      */
     public static final int icon = 0x7f090180;
     public static final int icon_group = 0x7f09019c;
     public static final int image = 0x7f0901a1;
     public static final int image_frame = 0x7f0901b9;
     public static final int image_girl = 0x7f0901ba;
     public static final int info = 0x7f0901eb;
     public static final int italic = 0x7f0901ee;
     public static final int item_touch_helper_previous_elevation = 0x7f0901ef;
     public static final int layoutAdomb_base = 0x7f090201;
     public static final int left = 0x7f090230;
     /**
      * line1 and line3 hold the consecutive values 0x7f090232 and 0x7f090233 because there is no
      * line2 entry; numbering in a name says nothing about the distance between values.
      */
     public static final int line1 = 0x7f090232;
     public static final int line3 = 0x7f090233;
     public static final int listMode = 0x7f090258;
     public static final int list_item = 0x7f09025a;
     public static final int mainView_base = 0x7f090274;
     public static final int message = 0x7f090278;
     public static final int multiply = 0x7f090298;
     public static final int none = 0x7f0902a7;
     public static final int normal = 0x7f0902a8;
     /**
      * The three notification entries form the run 0x7f0902a9 to 0x7f0902ab, one apart in name
      * order.
      */
     public static final int notification_background = 0x7f0902a9;
     public static final int notification_main_column = 0x7f0902aa;
     public static final int notification_main_column_container = 0x7f0902ab;
     public static final int off = 0x7f0902ad;
     public static final int on = 0x7f0902af;
     public static final int pager_list_frame = 0x7f0902b4;
     public static final int parentPanel = 0x7f0902b8;
     public static final int progress_circular = 0x7f0902c6;
     public static final int progress_horizontal = 0x7f0902c7;
     public static final int radio = 0x7f0902c8;
     public static final int recycler_list_frame = 0x7f0902d1;
     public static final int relative_root_frame = 0x7f0902da;
     public static final int right = 0x7f0902de;
     public static final int right_icon = 0x7f0902df;
     public static final int right_side = 0x7f0902e0;
     public static final int root_item_choose_frame = 0x7f0902ec;
     public static final int screen = 0x7f0902fd;
     public static final int scrollIndicatorDown = 0x7f0902ff;
     public static final int scrollIndicatorUp = 0x7f090300;
     public static final int scrollView = 0x7f090301;
     /**
      * The ten search entries from search_badge to search_voice_btn are consecutive, 0x7f090304 to
      * 0x7f09030d, which is 9 steps for 10 names.
      */
     public static final int search_badge = 0x7f090304;
     public static final int search_bar = 0x7f090305;
     public static final int search_button = 0x7f090306;
     public static final int search_close_btn = 0x7f090307;
     public static final int search_edit_frame = 0x7f090308;
     public static final int search_go_btn = 0x7f090309;
     public static final int search_mag_icon = 0x7f09030a;
     public static final int search_plate = 0x7f09030b;
     public static final int search_src_text = 0x7f09030c;
     public static final int search_voice_btn = 0x7f09030d;
     public static final int select_dialog_listview = 0x7f090311;
     public static final int shortcut = 0x7f090314;
     public static final int spacer = 0x7f090324;
     public static final int special_effects_controller_view_tag = 0x7f090325;
     public static final int split_action_bar = 0x7f090327;
     /**
      * src_atop, src_in and src_over are consecutive, 0x7f09032c to 0x7f09032e, while start sits
      * two higher at 0x7f090330.
      */
     public static final int src_atop = 0x7f09032c;
     public static final int src_in = 0x7f09032d;
     public static final int src_over = 0x7f09032e;
     public static final int start = 0x7f090330;
     public static final int submenuarrow = 0x7f090338;
     public static final int submit_area = 0x7f090339;
     public static final int tabMode = 0x7f09033a;
     /**
      * The thirteen tag_ entries run without a gap from 0x7f09033c to 0x7f090348, and text then
      * resumes at 0x7f09034d.
      */
     public static final int tag_accessibility_actions = 0x7f09033c;
     public static final int tag_accessibility_clickable_spans = 0x7f09033d;
     public static final int tag_accessibility_heading = 0x7f09033e;
     public static final int tag_accessibility_pane_title = 0x7f09033f;
     public static final int tag_on_apply_window_listener = 0x7f090340;
     public static final int tag_on_receive_content_listener = 0x7f090341;
     public static final int tag_on_receive_content_mime_types = 0x7f090342;
     public static final int tag_screen_reader_focusable = 0x7f090343;
     public static final int tag_state_description = 0x7f090344;
     public static final int tag_transition_group = 0x7f090345;
     public static final int tag_unhandled_key_event_manager = 0x7f090346;
     public static final int tag_unhandled_key_listeners = 0x7f090347;
     public static final int tag_window_insets_animation_callback = 0x7f090348;
     /**
      * text and text2 are adjacent at 0x7f09034d and 0x7f09034e, but textSpacerNoButtons jumps to
      * 0x7f090351 and time to 0x7f090389, so a range cannot be assumed from neighbouring names.
      */
     public static final int text = 0x7f09034d;
     public static final int text2 = 0x7f09034e;
     public static final int textSpacerNoButtons = 0x7f090351;
     public static final int textSpacerNoTitle = 0x7f090352;
     public static final int time = 0x7f090389;
     public static final int title = 0x7f09038a;
     public static final int titleDividerNoCustom = 0x7f09038b;
     public static final int title_template = 0x7f09038f;
     public static final int top = 0x7f090392;
     public static final int topPanel = 0x7f090393;
     public static final int unchecked = 0x7f0903d4;
     public static final int uniform = 0x7f0903d6;
     /**
      * At 0x7f0903d8 this is the last entry whose value keeps the ascending order of the names
      * above it.
      */
     public static final int up = 0x7f0903d8;
     /**
      * The view_tree trio breaks the ascending order: view_model_store_owner 0x7f0903e8 is listed
      * before lifecycle_owner 0x7f0903e6 and saved_state_registry_owner 0x7f0903e7. The same three
      * numbers are declared in the androidx.lifecycle.runtime and
      * androidx.lifecycle.viewmodel.savedstate R.id classes, so a value changed here without the
      * matching change there makes the two names refer to different identifiers.
      */
     public static final int view_tree_view_model_store_owner = 0x7f0903e8;
     public static final int view_tree_lifecycle_owner = 0x7f0903e6;
     public static final int view_tree_saved_state_registry_owner = 0x7f0903e7;
     /**
      * Ascending order resumes after the trio, starting from 0x7f0903ec.
      */
     public static final int visible_removing_fragment_view_tag = 0x7f0903ec;
     public static final int wrap_content = 0x7f0903f2;
     /**
      * This is the largest value in the table; since every constant is distinct, all of them can
      * serve together as case labels in one switch without a duplicate-label compile error.
      */
     public static final int xmllayoutexample_rendersurfaceview_base = 0x7f0903f4;
}
