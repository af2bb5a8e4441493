/*
 * Holds int layout resource ids as named constants for code that inflates or compares layouts. The
 * class has no methods and no mutable state, so callers only read these fields. There are three
 * groups: letter-named literal ids, a literal run for the mbridge_ layouts, and ids read from the
 * generated R layout table. The literal fields are constant expressions that Java inlines at
 * compile time into each class that reads them, so a caller sees a changed number only after it is
 * recompiled.
 */
package app.res;

/**
 * Final and made only of static constants, so no subclass can shadow an id and no instance carries
 * any data. Several field names here also appear in ViewIds with different values, so a caller
 * must pick the class that matches the resource kind.
 */
public final class LayoutIds {
    /**
     * The four upper-case ids pair up: A and B are adjacent (2131558630, 2131558631), as are C and
     * D (2131558771, 2131558772). layoutIdA is one above layoutIdLowerZ (2131558629), so the
     * upper-case series continues the lower-case one.
     */
    public static final int layoutIdA = 2131558630;
    public static final int layoutIdB = 2131558631;
    public static final int layoutIdC = 2131558771;
    public static final int layoutIdD = 2131558772;

    /**
     * The lower-case ids ascend from 2131558429 (layoutIdLowerA) to 2131558629 (layoutIdLowerZ)
     * but skip numbers, e.g. 2131558612 for P then 2131558614 for Q. An id therefore cannot be
     * computed by adding a letter offset to layoutIdLowerA; each one has to be read from its own
     * field.
     */
    public static final int layoutIdLowerA = 2131558429;
    public static final int layoutIdLowerB = 2131558447;
    public static final int layoutIdLowerC = 2131558452;
    public static final int layoutIdLowerD = 2131558504;
    public static final int layoutIdLowerE = 2131558526;
    public static final int layoutIdLowerF = 2131558527;
    public static final int layoutIdLowerG = 2131558528;
    public static final int layoutIdLowerH = 2131558529;
    public static final int layoutIdLowerI = 2131558530;
    public static final int layoutIdLowerJ = 2131558574;
    public static final int layoutIdLowerK = 2131558577;
    public static final int layoutIdLowerL = 2131558587;
    public static final int layoutIdLowerM = 2131558609;
    public static final int layoutIdLowerN = 2131558610;
    public static final int layoutIdLowerO = 2131558611;
    public static final int layoutIdLowerP = 2131558612;
    public static final int layoutIdLowerQ = 2131558614;
    public static final int layoutIdLowerR = 2131558616;
    public static final int layoutIdLowerS = 2131558617;
    public static final int layoutIdLowerT = 2131558618;
    public static final int layoutIdLowerU = 2131558619;
    public static final int layoutIdLowerV = 2131558620;
    public static final int layoutIdLowerW = 2131558621;
    public static final int layoutIdLowerX = 2131558623;
    public static final int layoutIdLowerY = 2131558624;
    public static final int layoutIdLowerZ = 2131558629;

    /**
     * The mbridge_ layout ids form one contiguous run, 2131558645 through 2131558681, with one
     * number per field in declaration order (37 fields). Their names are in ASCII order, and
     * numerically the run falls between layoutIdB (2131558631) and layoutIdC (2131558771).
     * LayoutIds.mbridge_bt_container is 2131558645, while the ViewIds field of the same name is
     * 2131362620; both are plain ints, so using the wrong class still compiles.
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

    /**
     * Layouts that the photo editor module's DataBinderMapperImpl registers, taken from the
     * generated R class rather than from literals, so they need not share the 0x7F0D prefix above.
     */
    public static final int activity_crop = com.calsanor.videoeditor.musicvideomaker.R.layout.activity_crop;
    public static final int dialog_loading = com.calsanor.videoeditor.musicvideomaker.R.layout.dialog_loading;
    public static final int item_shimmer_ads_150dp_new = com.calsanor.videoeditor.musicvideomaker.R.layout.item_shimmer_ads_150dp_new;
    public static final int libphotoeditor_activity_main_video_new = com.calsanor.videoeditor.musicvideomaker.R.layout.libphotoeditor_activity_main_video_new;
    public static final int shimmer_native_100_layout = com.calsanor.videoeditor.musicvideomaker.R.layout.shimmer_native_100_layout;
    public static final int shimmer_native_300_layout = com.calsanor.videoeditor.musicvideomaker.R.layout.shimmer_native_300_layout;
    /**
     * From here on, several fields use camelCase names that differ from their resource names
     * (actionDialog reads pe_action_dialog). Searching for a resource name finds only this line;
     * callers refer to the field name.
     */
    public static final int actionDialog = com.calsanor.videoeditor.musicvideomaker.R.layout.pe_action_dialog;
    /**
     * An alias, not a separate layout: it holds the same number as activity_crop, so callers that
     * compare ids cannot tell the two apart. It must stay below activity_crop, because Java
     * rejects an initializer that reads a static field by simple name before that field's
     * declaration.
     */
    public static final int activityCrop = activity_crop;
    public static final int fragment_main_customized = com.calsanor.videoeditor.musicvideomaker.R.layout.fragment_main_customized;
    public static final int fragment_main_min_max = com.calsanor.videoeditor.musicvideomaker.R.layout.fragment_main_min_max;
    public static final int fragment_main_oval = com.calsanor.videoeditor.musicvideomaker.R.layout.fragment_main_oval;
    public static final int fragment_main_rect = com.calsanor.videoeditor.musicvideomaker.R.layout.fragment_main_rect;
    public static final int fragment_main_scale_center = com.calsanor.videoeditor.musicvideomaker.R.layout.fragment_main_scale_center;
    public static final int libphotoeditor_row_typeface_new = com.calsanor.videoeditor.musicvideomaker.R.layout.libphotoeditor_row_typeface_new;
    public static final int list_row_child = com.calsanor.videoeditor.musicvideomaker.R.layout.list_row_child;
    public static final int list_row_group = com.calsanor.videoeditor.musicvideomaker.R.layout.list_row_group;
    /**
     * noneItem and noneItemAlt read two different R entries (pe_none_item and pe_none_item_alt),
     * so unlike activityCrop they are distinct layouts.
     */
    public static final int noneItem = com.calsanor.videoeditor.musicvideomaker.R.layout.pe_none_item;
    public static final int noneItemAlt = com.calsanor.videoeditor.musicvideomaker.R.layout.pe_none_item_alt;
    public static final int photoEditorContent = com.calsanor.videoeditor.musicvideomaker.R.layout.pe_photo_editor_content;
    public static final int ratioItem = com.calsanor.videoeditor.musicvideomaker.R.layout.pe_ratio_item;
    public static final int ratioPanel = com.calsanor.videoeditor.musicvideomaker.R.layout.pe_ratio_panel;
    public static final int textStyleDialog = com.calsanor.videoeditor.musicvideomaker.R.layout.pe_text_style_dialog;
    /**
     * thumbnailItem, thumbnailItemNew and thumbnailItemNewAlt read three separate R entries; none
     * of them aliases another.
     */
    public static final int thumbnailItem = com.calsanor.videoeditor.musicvideomaker.R.layout.pe_thumbnail_item;
    public static final int thumbnailItemNew = com.calsanor.videoeditor.musicvideomaker.R.layout.pe_thumbnail_item_new;
    public static final int thumbnailItemNewAlt = com.calsanor.videoeditor.musicvideomaker.R.layout.pe_thumbnail_item_new_alt;
    public static final int thumbnailList = com.calsanor.videoeditor.musicvideomaker.R.layout.pe_thumbnail_list;
    public static final int thumbnailPanel = com.calsanor.videoeditor.musicvideomaker.R.layout.pe_thumbnail_panel;
    /**
     * LayoutIds.thumbnailRow is the layout pe_thumbnail_row, while ViewIds.thumbnailRow is the
     * view id R.id.thumbnailRow. Both are ints, so only the class qualifier keeps them apart.
     */
    public static final int thumbnailRow = com.calsanor.videoeditor.musicvideomaker.R.layout.pe_thumbnail_row;
}
