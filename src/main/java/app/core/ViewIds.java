/*
 * Holds a fixed table of named int constants and nothing else: there are no methods, no instance
 * fields and no code here that reads them. Each field is a compile-time constant, so javac copies
 * its value into every class that uses it, and a changed value here reaches those classes only
 * after they are recompiled. Values rise strictly as the names go down the list in string order,
 * so each of the 496 values is distinct and can serve as a switch case label. The sequence has
 * gaps, so the next constant cannot be reached by adding 1 to the previous one.
 */
package app.core;

/**
 * Marked final so it cannot be subclassed, and every member is static, so callers read values as
 * ViewIds.NAME without an instance. Because the fields are constant expressions, they can appear
 * in switch labels, annotation arguments and other constant initializers. All values lie between
 * 0x7f090002 and 0x7f0903f5. Both bounds are below 0x80000000, so every value is a positive int
 * and plain less-than and greater-than comparisons between them behave as expected.
 */
public final class ViewIds {
    /**
     * Lowest value in the class. Names are ordered by character code, and capital letters sort
     * before lowercase ones, so the five names that begin with a capital come first and take the
     * smallest values. For example, TOP_START is 0x7f090013, below
     * accessibility_action_clickable_span at 0x7f090017.
     */
    public static final int BOTTOM_END = 0x7f090002;
    public static final int BOTTOM_START = 0x7f090003;
    /**
     * BOTTOM_START is 0x7f090003 and this is 0x7f090006, so 0x7f090004 and 0x7f090005 belong to no
     * name here. Code that walks from one constant to the next by adding 1 would land on an
     * unnamed value.
     */
    public static final int CropOverlayView = 0x7f090006;
    public static final int CropProgressBar = 0x7f090007;
    /**
     * Distinct from the lowercase image at 0x7f0901a1, even though both names contain "image".
     * Passing one where the other is expected gives a different value, so the exact name matters.
     */
    public static final int ImageView_image = 0x7f09000a;
    /**
     * TOP_END and TOP_START are adjacent, 0x7f090012 and 0x7f090013, as are BOTTOM_END and
     * BOTTOM_START at 0x7f090002 and 0x7f090003. In each pair END sorts before START, so END has
     * the lower value.
     */
    public static final int TOP_END = 0x7f090012;
    public static final int TOP_START = 0x7f090013;
    public static final int accessibility_action_clickable_span = 0x7f090017;
    /**
     * The 32 names from accessibility_custom_action_0 to _31 fill every value from 0x7f090018 to
     * 0x7f090037 without a gap. They are ordered by the suffix as text, not as a number, so _1 is
     * 0x7f090019 and _10 is 0x7f09001a. Computing the value for suffix n as _0 plus n fails from n
     * = 2 onward: for n = 2, 0x7f090018 + 2 gives 0x7f09001a, which is _10, not _2. Mapping a
     * number to its constant needs an explicit table.
     */
    public static final int accessibility_custom_action_0 = 0x7f090018;
    public static final int accessibility_custom_action_1 = 0x7f090019;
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
    /**
     * _2 falls after _19 in text order, so its value 0x7f090024 lies eleven steps above _1
     * (0x7f090019), not one.
     */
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
    /**
     * _9 takes the top of the 32-value run at 0x7f090037. action0 follows directly at 0x7f090038
     * because "acc" sorts before "act".
     */
    public static final int accessibility_custom_action_9 = 0x7f090037;
    /**
     * The action names that follow run contiguously from 0x7f090038 to 0x7f09004a. action_bar and
     * its longer variants, such as action_bar_title, are separate constants with separate values,
     * not offsets of one base value.
     */
    public static final int action0 = 0x7f090038;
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
    public static final int ad_choices_container = 0x7f09004c;
    public static final int ad_unit = 0x7f09004d;
    public static final int add = 0x7f09004e;
    public static final int adjust_height = 0x7f09004f;
    public static final int adjust_width = 0x7f090050;
    public static final int admob_ad_body = 0x7f090051;
    /**
     * alertTitle is 0x7f090052, and the next name, appinstall_app_icon, jumps to 0x7f090058. Five
     * values between them are unnamed.
     */
    public static final int alertTitle = 0x7f090052;
    /**
     * The seven appinstall_ names fill 0x7f090058 to 0x7f09005e consecutively. The two
     * call_to_action variants differ only in the 100dp or 300dp suffix and have different values,
     * 0x7f090059 and 0x7f09005a.
     */
    public static final int appinstall_app_icon = 0x7f090058;
    public static final int appinstall_call_to_action_100dp = 0x7f090059;
    public static final int appinstall_call_to_action_300dp = 0x7f09005a;
    public static final int appinstall_headline = 0x7f09005b;
    public static final int appinstall_media = 0x7f09005c;
    public static final int appinstall_stars = 0x7f09005d;
    public static final int appinstall_store = 0x7f09005e;
    public static final int async = 0x7f090060;
    public static final int auto = 0x7f090061;
    public static final int aviLoading = 0x7f090066;
    public static final int blocking = 0x7f09006f;
    public static final int bottom = 0x7f090070;
    public static final int browser_actions_header_text = 0x7f090072;
    public static final int browser_actions_menu_item_icon = 0x7f090073;
    public static final int browser_actions_menu_item_text = 0x7f090074;
    public static final int browser_actions_menu_items = 0x7f090075;
    public static final int browser_actions_menu_view = 0x7f090076;
    /**
     * Four apply-named constants exist with four different values: btnApply 0x7f090078, btn_apply
     * 0x7f0900b2, cropApply 0x7f0900f8 and txt_btn_apply 0x7f0903c5. A mixed-up name compiles
     * without complaint, but it yields a different value.
     */
    public static final int btnApply = 0x7f090078;
    public static final int btnApplyColor = 0x7f090079;
    /**
     * btnB, btnBI and btnBack take 0x7f09007b, 0x7f09007c and 0x7f09007d. btnBI precedes btnBack
     * because capital I (0x49) sorts before lowercase a (0x61).
     */
    public static final int btnB = 0x7f09007b;
    public static final int btnBI = 0x7f09007c;
    public static final int btnBack = 0x7f09007d;
    public static final int btnBackground = 0x7f090080;
    public static final int btnBorder = 0x7f090081;
    /**
     * btnBorder_1 to btnBorder_4 are consecutive, 0x7f090082 to 0x7f090085. btnBorder_none follows
     * at 0x7f090086, and btnBorder sits just below at 0x7f090081. For the numbered four, value
     * minus btnBorder_1 gives 0 to 3, for example btnBorder_3 minus btnBorder_1 is 2. Nothing in
     * the class enforces this spacing.
     */
    public static final int btnBorder_1 = 0x7f090082;
    public static final int btnBorder_2 = 0x7f090083;
    public static final int btnBorder_3 = 0x7f090084;
    public static final int btnBorder_4 = 0x7f090085;
    public static final int btnBorder_none = 0x7f090086;
    public static final int btnCancelColor = 0x7f090088;
    /**
     * btnCe, btnLe at 0x7f090098 and btnRi at 0x7f09009d are spread apart because other btn names
     * sort between them. Their values share no fixed step.
     */
    public static final int btnCe = 0x7f090089;
    public static final int btnClose = 0x7f09008a;
    public static final int btnColor = 0x7f09008b;
    /**
     * btnCrop 0x7f09008c, iconCrop 0x7f090184 and txtCrop 0x7f0903b1 share a suffix but have no
     * fixed offset. iconCrop minus btnCrop is 0xf8, while iconFilter (0x7f090185) minus btnFilter
     * (0x7f090093) is 0xf2. Converting a btn constant into its icon or txt partner by arithmetic
     * gives wrong results.
     */
    public static final int btnCrop = 0x7f09008c;
    public static final int btnCustomCrop = 0x7f09008d;
    public static final int btnDiscard = 0x7f090090;
    public static final int btnDone = 0x7f090091;
    public static final int btnDown = 0x7f090092;
    public static final int btnFilter = 0x7f090093;
    /**
     * btnFlipH and btnFlipV are adjacent, 0x7f090094 and 0x7f090095. The same H-then-V adjacency
     * appears for iconFlipH and iconFlipV at 0x7f090186 and 0x7f090187, and for txtFlipH and
     * txtFlipV at 0x7f0903b3 and 0x7f0903b4.
     */
    public static final int btnFlipH = 0x7f090094;
    public static final int btnFlipV = 0x7f090095;
    public static final int btnI = 0x7f090097;
    public static final int btnLe = 0x7f090098;
    public static final int btnN = 0x7f090099;
    public static final int btnNo = 0x7f09009a;
    public static final int btnRi = 0x7f09009d;
    /**
     * btnRotateL and btnRotateR are adjacent, 0x7f09009e and 0x7f09009f. L sorts before R, so L
     * has the lower value.
     */
    public static final int btnRotateL = 0x7f09009e;
    public static final int btnRotateR = 0x7f09009f;
    public static final int btnSave = 0x7f0900a0;
    public static final int btnSticker = 0x7f0900ac;
    public static final int btnText = 0x7f0900ad;
    public static final int btnUp = 0x7f0900ae;
    /**
     * btnZoomIn and btnZoomOut are adjacent, 0x7f0900af and 0x7f0900b0. The underscore names that
     * follow, such as btn_apply, sort after every btnX name because '_' (0x5f) comes after 'Z'
     * (0x5a) and before lowercase letters.
     */
    public static final int btnZoomIn = 0x7f0900af;
    public static final int btnZoomOut = 0x7f0900b0;
    public static final int btn_apply = 0x7f0900b2;
    public static final int btn_back_blur = 0x7f0900b3;
    public static final int btn_bottom = 0x7f0900b4;
    public static final int btn_gone_apply = 0x7f0900b5;
    public static final int btn_gone_list = 0x7f0900b6;
    public static final int btn_line_tab = 0x7f0900b8;
    public static final int btn_show_apply = 0x7f0900bb;
    public static final int buttonPanel = 0x7f0900be;
    public static final int cancel_action = 0x7f0900cc;
    public static final int cancel_button = 0x7f0900cd;
    public static final int center = 0x7f0900ce;
    public static final int centerCrop = 0x7f0900cf;
    public static final int centerInside = 0x7f0900d0;
    /**
     * checkbox and checked are adjacent, but unchecked is far off at 0x7f0903d4. Code that tests
     * for one of these states must compare against each constant it means, since no range holds
     * all three.
     */
    public static final int checkbox = 0x7f0900d6;
    public static final int checked = 0x7f0900d7;
    public static final int chip = 0x7f0900d8;
    /**
     * chip1 to chip3 follow chip consecutively, 0x7f0900d8 to 0x7f0900db. The numbered ones sit
     * right after the bare name because a name sorts before any longer name it starts.
     */
    public static final int chip1 = 0x7f0900d9;
    public static final int chip2 = 0x7f0900da;
    public static final int chip3 = 0x7f0900db;
    public static final int chip_group = 0x7f0900dc;
    public static final int chronometer = 0x7f0900dd;
    public static final int clear_text = 0x7f0900e0;
    public static final int color_picker_view = 0x7f0900e5;
    public static final int confirm_button = 0x7f0900e8;
    public static final int container = 0x7f0900e9;
    public static final int content = 0x7f0900ed;
    public static final int contentPanel = 0x7f0900ee;
    public static final int contentad_advertiser = 0x7f0900ef;
    public static final int contentad_body = 0x7f0900f0;
    public static final int contentad_call_to_action = 0x7f0900f1;
    public static final int contentad_headline = 0x7f0900f2;
    public static final int contentad_image = 0x7f0900f3;
    public static final int contentad_logo = 0x7f0900f4;
    public static final int coordinator = 0x7f0900f6;
    public static final int cropApply = 0x7f0900f8;
    public static final int cropCancel = 0x7f0900f9;
    /**
     * cropImageView (0x7f0900fa) and CropOverlayView (0x7f090006) differ in the case of their
     * first letter, which places them far apart in the ordering.
     */
    public static final int cropImageView = 0x7f0900fa;
    public static final int cropOval = 0x7f0900fb;
    public static final int cropRec = 0x7f0900fc;
    public static final int cropRotate = 0x7f0900fd;
    /**
     * The two crop_image_menu_ names are adjacent, 0x7f0900fe and 0x7f0900ff. Their underscore
     * sorts after the letters of cropApply through cropRotate, so the whole crop group stays
     * contiguous from 0x7f0900f8 to 0x7f0900ff.
     */
    public static final int crop_image_menu_crop = 0x7f0900fe;
    public static final int crop_image_menu_rotate = 0x7f0900ff;
    public static final int custom = 0x7f090100;
    public static final int customPanel = 0x7f090101;
    public static final int cut = 0x7f090102;
    public static final int dark = 0x7f090103;
    public static final int date_picker_actions = 0x7f090104;
    public static final int decor_content_parent = 0x7f090107;
    public static final int default_activity_button = 0x7f090108;
    public static final int design_bottom_sheet = 0x7f09010b;
    public static final int design_menu_item_action_area = 0x7f09010c;
    public static final int design_menu_item_action_area_stub = 0x7f09010d;
    public static final int design_menu_item_text = 0x7f09010e;
    public static final int design_navigation_view = 0x7f09010f;
    public static final int dialog_button = 0x7f090111;
    public static final int drawer_layout = 0x7f09011d;
    public static final int dropdown_menu = 0x7f09011e;
    public static final int edit_query = 0x7f090123;
    public static final int edtInput = 0x7f090124;
    public static final int end = 0x7f090125;
    public static final int end_padder = 0x7f090126;
    public static final int expand_activities_button = 0x7f09012c;
    public static final int expandableListView = 0x7f09012d;
    public static final int expanded_menu = 0x7f09012e;
    public static final int fade = 0x7f09012f;
    public static final int fill = 0x7f090130;
    public static final int filled = 0x7f090133;
    public static final int fitCenter = 0x7f090134;
    public static final int fixed = 0x7f090136;
    public static final int floating = 0x7f09013a;
    public static final int forever = 0x7f09013b;
    public static final int fragment_container_view_tag = 0x7f09013c;
    public static final int frameCrop = 0x7f090143;
    public static final int frame_root_photo_editor = 0x7f090145;
    public static final int ghost_view = 0x7f090147;
    public static final int ghost_view_holder = 0x7f090148;
    public static final int glide_custom_view_target_tag = 0x7f090149;
    public static final int gone = 0x7f090169;
    public static final int gridView = 0x7f09016c;
    public static final int grid_sticker_lib_sticker = 0x7f09016f;
    public static final int group_divider = 0x7f090170;
    public static final int hRatio = 0x7f090173;
    public static final int hex_val = 0x7f090176;
    public static final int home = 0x7f090178;
    public static final int ic_electricity = 0x7f09017d;
    public static final int icon = 0x7f090180;
    /**
     * iconBackground to iconFlipV run consecutively from 0x7f090181 to 0x7f090187. iconRatio then
     * skips to 0x7f09018a, so the icon names do not form one unbroken range.
     */
    public static final int iconBackground = 0x7f090181;
    public static final int iconBorder = 0x7f090182;
    public static final int iconClose = 0x7f090183;
    public static final int iconCrop = 0x7f090184;
    public static final int iconFilter = 0x7f090185;
    public static final int iconFlipH = 0x7f090186;
    public static final int iconFlipV = 0x7f090187;
    public static final int iconRatio = 0x7f09018a;
    public static final int iconRotateL = 0x7f09018b;
    public static final int iconRotateR = 0x7f09018c;
    public static final int iconSticker = 0x7f090195;
    public static final int iconText = 0x7f090196;
    public static final int iconZoomIn = 0x7f090197;
    public static final int iconZoomOut = 0x7f090198;
    public static final int icon_group = 0x7f09019c;
    public static final int icon_only = 0x7f09019d;
    public static final int image = 0x7f0901a1;
    public static final int imageRotateCrop = 0x7f0901a5;
    public static final int imageView1 = 0x7f0901a6;
    public static final int image_back = 0x7f0901ab;
    public static final int image_button_done = 0x7f0901b2;
    public static final int image_button_save = 0x7f0901b3;
    public static final int image_check = 0x7f0901b4;
    public static final int image_frame = 0x7f0901b9;
    public static final int image_girl = 0x7f0901ba;
    public static final int image_icon_check = 0x7f0901be;
    public static final int image_photo_item = 0x7f0901c4;
    public static final int image_selected = 0x7f0901c6;
    public static final int image_sticker = 0x7f0901c8;
    public static final int imgHand = 0x7f0901cf;
    public static final int img_animupdown = 0x7f0901d2;
    public static final int img_icon_store = 0x7f0901d5;
    public static final int indicator_sticker = 0x7f0901ea;
    public static final int info = 0x7f0901eb;
    public static final int italic = 0x7f0901ee;
    public static final int item_touch_helper_previous_elevation = 0x7f0901ef;
    public static final int labeled = 0x7f0901fa;
    public static final int largeLabel = 0x7f0901fb;
    public static final int layout = 0x7f0901fc;
    public static final int layoutAdomb_base = 0x7f090201;
    public static final int layoutAdsStickerLib = 0x7f090203;
    /**
     * layoutBottom, layoutBottomCrop and layoutBottomTools take 0x7f090205 to 0x7f090207. A
     * shorter name sorts before its longer extensions, which keeps such families adjacent when no
     * other name falls between them.
     */
    public static final int layoutAllTools = 0x7f090204;
    public static final int layoutBottom = 0x7f090205;
    public static final int layoutBottomCrop = 0x7f090206;
    public static final int layoutBottomTools = 0x7f090207;
    public static final int layoutCenter = 0x7f090208;
    public static final int layoutContentCenter = 0x7f09020a;
    public static final int layoutList = 0x7f09020f;
    public static final int layoutListPhoto = 0x7f090211;
    public static final int layoutParentBlur = 0x7f090214;
    public static final int layoutParentSticker = 0x7f090215;
    public static final int layoutPhoto = 0x7f090216;
    public static final int layoutRoot = 0x7f090219;
    public static final int layoutRootListFrames = 0x7f09021a;
    public static final int layoutSeekBar = 0x7f09021e;
    public static final int layoutTools = 0x7f09021f;
    public static final int layoutTop = 0x7f090220;
    /**
     * layout_a_b and layout_a_b_c are separate constants, 0x7f090222 and 0x7f090223. One is not a
     * prefix-derived variant of the other in value.
     */
    public static final int layout_a_b = 0x7f090222;
    public static final int layout_a_b_c = 0x7f090223;
    public static final int layout_admob_photo_editor = 0x7f090227;
    public static final int layout_expandableListView = 0x7f090229;
    public static final int layout_horizontal_scrollView = 0x7f09022a;
    public static final int layout_tools_top = 0x7f09022f;
    public static final int left = 0x7f090230;
    public static final int light = 0x7f090231;
    public static final int line1 = 0x7f090232;
    public static final int line3 = 0x7f090233;
    public static final int linear_close_popup = 0x7f09023e;
    public static final int linear_layout_ad_crop = 0x7f090240;
    public static final int linear_layout_blur = 0x7f090242;
    public static final int linear_left = 0x7f090243;
    public static final int linear_right = 0x7f090249;
    public static final int linear_root_base_loading = 0x7f09024b;
    public static final int linear_root_loading_photo = 0x7f09024e;
    public static final int linear_root_media = 0x7f09024f;
    public static final int listMode = 0x7f090258;
    public static final int listRatio = 0x7f090259;
    public static final int list_item = 0x7f09025a;
    public static final int ll_header = 0x7f09025e;
    public static final int mainView = 0x7f090272;
    public static final int mainView_base = 0x7f090274;
    public static final int masked = 0x7f090275;
    public static final int media_actions = 0x7f090276;
    public static final int message = 0x7f090278;
    public static final int mini = 0x7f09027a;
    public static final int month_grid = 0x7f09027b;
    public static final int month_navigation_bar = 0x7f09027c;
    public static final int month_navigation_fragment_toggle = 0x7f09027d;
    public static final int month_navigation_next = 0x7f09027e;
    public static final int month_navigation_previous = 0x7f09027f;
    public static final int month_title = 0x7f090280;
    /**
     * The 21 names starting mtrl_ fill 0x7f090283 to 0x7f090297 without a gap. Each of them
     * differs from every constant outside that span.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f090283;
    public static final int mtrl_calendar_days_of_week = 0x7f090284;
    public static final int mtrl_calendar_frame = 0x7f090285;
    public static final int mtrl_calendar_main_pane = 0x7f090286;
    public static final int mtrl_calendar_months = 0x7f090287;
    public static final int mtrl_calendar_selection_frame = 0x7f090288;
    public static final int mtrl_calendar_text_input_frame = 0x7f090289;
    public static final int mtrl_calendar_year_selector_frame = 0x7f09028a;
    public static final int mtrl_card_checked_layer_id = 0x7f09028b;
    public static final int mtrl_child_content_container = 0x7f09028c;
    public static final int mtrl_internal_children_alpha_tag = 0x7f09028d;
    public static final int mtrl_motion_snapshot_view = 0x7f09028e;
    public static final int mtrl_picker_fullscreen = 0x7f09028f;
    public static final int mtrl_picker_header = 0x7f090290;
    public static final int mtrl_picker_header_selection_text = 0x7f090291;
    public static final int mtrl_picker_header_title_and_selection = 0x7f090292;
    public static final int mtrl_picker_header_toggle = 0x7f090293;
    public static final int mtrl_picker_text_input_date = 0x7f090294;
    public static final int mtrl_picker_text_input_range_end = 0x7f090295;
    public static final int mtrl_picker_text_input_range_start = 0x7f090296;
    public static final int mtrl_picker_title_text = 0x7f090297;
    public static final int multiply = 0x7f090298;
    public static final int nameRatio = 0x7f09029a;
    /**
     * The seven native_ad_ names are consecutive, 0x7f09029c to 0x7f0902a2. They are distinct from
     * the similarly named contentad_ and appinstall_ constants.
     */
    public static final int native_ad_body = 0x7f09029c;
    public static final int native_ad_call_to_action = 0x7f09029d;
    public static final int native_ad_container = 0x7f09029e;
    public static final int native_ad_icon = 0x7f09029f;
    public static final int native_ad_media = 0x7f0902a0;
    public static final int native_ad_social_context = 0x7f0902a1;
    public static final int native_ad_title = 0x7f0902a2;
    public static final int navigation_header_container = 0x7f0902a3;
    /**
     * new_color_panel is 0x7f0902a5 and old_color_panel is 0x7f0902ae. They are not adjacent,
     * because names starting n and o sort between them.
     */
    public static final int new_color_panel = 0x7f0902a5;
    public static final int none = 0x7f0902a7;
    public static final int normal = 0x7f0902a8;
    public static final int notification_background = 0x7f0902a9;
    public static final int notification_main_column = 0x7f0902aa;
    public static final int notification_main_column_container = 0x7f0902ab;
    /**
     * off (0x7f0902ad) and on (0x7f0902af) are split by old_color_panel at 0x7f0902ae. A check
     * written as value between off and on would also accept that unrelated constant.
     */
    public static final int off = 0x7f0902ad;
    public static final int old_color_panel = 0x7f0902ae;
    public static final int on = 0x7f0902af;
    public static final int onTouch = 0x7f0902b0;
    public static final int outline = 0x7f0902b1;
    public static final int oval = 0x7f0902b2;
    public static final int pager_list_frame = 0x7f0902b4;
    public static final int pager_sticker = 0x7f0902b5;
    public static final int parallax = 0x7f0902b6;
    public static final int parentPanel = 0x7f0902b8;
    public static final int parent_matrix = 0x7f0902ba;
    public static final int password_toggle = 0x7f0902bb;
    public static final int pin = 0x7f0902c2;
    public static final int progress_bar_loading_list_photo = 0x7f0902c5;
    public static final int progress_circular = 0x7f0902c6;
    public static final int progress_horizontal = 0x7f0902c7;
    public static final int radio = 0x7f0902c8;
    public static final int rectangle = 0x7f0902cb;
    public static final int recycler_list_frame = 0x7f0902d1;
    public static final int relative_layout = 0x7f0902d9;
    public static final int relative_root_frame = 0x7f0902da;
    public static final int right = 0x7f0902de;
    public static final int right_icon = 0x7f0902df;
    public static final int right_side = 0x7f0902e0;
    public static final int root_icon_store = 0x7f0902eb;
    public static final int root_item_choose_frame = 0x7f0902ec;
    public static final int root_item_photo = 0x7f0902ed;
    public static final int root_title_bar = 0x7f0902f0;
    public static final int rounded = 0x7f0902f2;
    public static final int row_index_key = 0x7f0902f4;
    public static final int save_non_transition_alpha = 0x7f0902f8;
    public static final int save_overlay_view = 0x7f0902f9;
    public static final int scale = 0x7f0902fb;
    public static final int screen = 0x7f0902fd;
    public static final int scrollIndicatorDown = 0x7f0902ff;
    public static final int scrollIndicatorUp = 0x7f090300;
    public static final int scrollView = 0x7f090301;
    public static final int scrollable = 0x7f090303;
    /**
     * The ten search_ names run consecutively from 0x7f090304 to 0x7f09030d.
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
    public static final int seekBarAlpha = 0x7f09030e;
    public static final int seekBarToolsPhoto = 0x7f09030f;
    public static final int select_dialog_listview = 0x7f090311;
    public static final int selected = 0x7f090312;
    public static final int shortcut = 0x7f090314;
    public static final int slide = 0x7f09031b;
    public static final int smallLabel = 0x7f09031c;
    public static final int snackbar_action = 0x7f09031d;
    public static final int snackbar_text = 0x7f09031e;
    public static final int spacer = 0x7f090324;
    public static final int special_effects_controller_view_tag = 0x7f090325;
    public static final int split_action_bar = 0x7f090327;
    public static final int sponsored_label = 0x7f090328;
    /**
     * src_atop, src_in and src_over are adjacent, 0x7f09032c to 0x7f09032e, in text order of their
     * suffixes.
     */
    public static final int src_atop = 0x7f09032c;
    public static final int src_in = 0x7f09032d;
    public static final int src_over = 0x7f09032e;
    public static final int standard = 0x7f09032f;
    public static final int start = 0x7f090330;
    public static final int status_bar_latest_event_content = 0x7f090335;
    public static final int stretch = 0x7f090337;
    public static final int submenuarrow = 0x7f090338;
    public static final int submit_area = 0x7f090339;
    public static final int tabMode = 0x7f09033a;
    /**
     * From tag_accessibility_actions at 0x7f09033c through text2 at 0x7f09034e, 19 names take 19
     * consecutive values. The tag_ group is 13 of them, ending at 0x7f090348, and the test_ group
     * supplies the next four.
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
    public static final int test_checkbox_android_button_tint = 0x7f090349;
    public static final int test_checkbox_app_button_tint = 0x7f09034a;
    public static final int test_radiobutton_android_button_tint = 0x7f09034b;
    public static final int test_radiobutton_app_button_tint = 0x7f09034c;
    public static final int text = 0x7f09034d;
    public static final int text2 = 0x7f09034e;
    public static final int textRotateCrop = 0x7f090350;
    public static final int textSpacerNoButtons = 0x7f090351;
    public static final int textSpacerNoTitle = 0x7f090352;
    public static final int textViewChild = 0x7f090354;
    public static final int textViewGroup = 0x7f090355;
    public static final int text_action_bar_title = 0x7f090358;
    public static final int text_button_back = 0x7f090361;
    public static final int text_font = 0x7f090365;
    public static final int text_hex_wrapper = 0x7f090366;
    public static final int text_input_end_icon = 0x7f090367;
    public static final int text_input_start_icon = 0x7f090368;
    public static final int text_name_dialog = 0x7f09036c;
    public static final int text_seekbar = 0x7f090372;
    /**
     * The six textinput_ names are consecutive, 0x7f09037f to 0x7f090384. They are distinct from
     * text_input_end_icon and text_input_start_icon, whose extra underscore places them earlier,
     * at 0x7f090367 and 0x7f090368.
     */
    public static final int textinput_counter = 0x7f09037f;
    public static final int textinput_error = 0x7f090380;
    public static final int textinput_helper_text = 0x7f090381;
    public static final int textinput_placeholder = 0x7f090382;
    public static final int textinput_prefix_text = 0x7f090383;
    public static final int textinput_suffix_text = 0x7f090384;
    public static final int time = 0x7f090389;
    public static final int title = 0x7f09038a;
    public static final int titleDividerNoCustom = 0x7f09038b;
    public static final int title_template = 0x7f09038f;
    public static final int top = 0x7f090392;
    public static final int topPanel = 0x7f090393;
    public static final int touch_outside = 0x7f090394;
    public static final int transition_current_scene = 0x7f090397;
    public static final int transition_layout_save = 0x7f090398;
    public static final int transition_position = 0x7f090399;
    public static final int transition_scene_layoutid_cache = 0x7f09039a;
    public static final int transition_transform = 0x7f09039b;
    public static final int triangle = 0x7f09039c;
    public static final int tutorialZoom = 0x7f09039f;
    /**
     * txtAlpha through txtFlipV run consecutively from 0x7f0903ad to 0x7f0903b4. txtOrder then
     * jumps to 0x7f0903b8, and txtTotalPhoto to 0x7f0903c1, so the txt names have gaps.
     */
    public static final int txtAlpha = 0x7f0903ad;
    public static final int txtBackground = 0x7f0903ae;
    public static final int txtBorder = 0x7f0903af;
    public static final int txtClose = 0x7f0903b0;
    public static final int txtCrop = 0x7f0903b1;
    public static final int txtFilter = 0x7f0903b2;
    public static final int txtFlipH = 0x7f0903b3;
    public static final int txtFlipV = 0x7f0903b4;
    public static final int txtOrder = 0x7f0903b8;
    public static final int txtRotateL = 0x7f0903b9;
    public static final int txtRotateR = 0x7f0903ba;
    public static final int txtSize = 0x7f0903bb;
    public static final int txtSticker = 0x7f0903bc;
    public static final int txtText = 0x7f0903bd;
    public static final int txtTitle = 0x7f0903be;
    public static final int txtTotalPhoto = 0x7f0903c1;
    public static final int txtZoomIn = 0x7f0903c3;
    public static final int txtZoomOut = 0x7f0903c4;
    public static final int txt_btn_apply = 0x7f0903c5;
    public static final int txt_name = 0x7f0903ce;
    public static final int unchecked = 0x7f0903d4;
    public static final int underline = 0x7f0903d5;
    public static final int uniform = 0x7f0903d6;
    public static final int unlabeled = 0x7f0903d7;
    public static final int up = 0x7f0903d8;
    /**
     * viewColor (0x7f0903dd) and the view_ names that follow from 0x7f0903e4 are separate. The
     * capital C sorts before '_', so viewColor comes first.
     */
    public static final int viewColor = 0x7f0903dd;
    public static final int view_offset_helper = 0x7f0903e4;
    public static final int view_shadow_top_common = 0x7f0903e5;
    public static final int view_tree_lifecycle_owner = 0x7f0903e6;
    public static final int view_tree_saved_state_registry_owner = 0x7f0903e7;
    public static final int view_tree_view_model_store_owner = 0x7f0903e8;
    public static final int visible = 0x7f0903eb;
    public static final int visible_removing_fragment_view_tag = 0x7f0903ec;
    public static final int wide = 0x7f0903ee;
    public static final int withinBounds = 0x7f0903f0;
    public static final int wrap_content = 0x7f0903f2;
    public static final int xmllayoutexample_rendersurfaceview_base = 0x7f0903f4;
    /**
     * Highest value in the class. The span from BOTTOM_END (0x7f090002) up to this value covers
     * 1012 values, but only 496 are named, so most values in that span match no constant here.
     */
    public static final int zero_corner_chip = 0x7f0903f5;
}
