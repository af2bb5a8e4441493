/*
 * Holds integer string identifiers as static constants in three forms. Blank finals with
 * hexadecimal names are filled in by the static block. The mbridge_ fields have literal values.
 * The remaining fields copy the matching fields of the imported R class, so their values follow
 * that class instead of being written here.
 */
package app.resources;

import com.calsanor.videoeditor.musicvideomaker.R;

public final class StringRes {

    /**
     * Assigned only in the static block, so these are read at run time rather than inlined, and
     * they cannot be used as switch case labels.
     */
    public static final int STRING_7F11007C;
    public static final int STRING_7F1101A7;
    public static final int STRING_7F1101B6;
    public static final int STRING_7F1101F1;
    public static final int STRING_7F110268;
    public static final int STRING_7F110271;
    public static final int STRING_7F110273;
    public static final int STRING_7F110359;

    /**
     * These literal compile-time constants rise by one in alphabetical name order, from 2131820934
     * to 2131820955, which is 22 fields. Callers keep the inlined numbers until they are
     * recompiled.
     */
    public static final int mbridge_cm_feedback_btn_text = 2131820934;

    public static final int mbridge_cm_feedback_dialog_close_close = 2131820935;

    public static final int mbridge_cm_feedback_dialog_close_submit = 2131820936;

    public static final int mbridge_cm_feedback_dialog_content_fraud = 2131820937;

    public static final int mbridge_cm_feedback_dialog_content_misleading = 2131820938;

    public static final int mbridge_cm_feedback_dialog_content_not_play = 2131820939;

    public static final int mbridge_cm_feedback_dialog_content_other = 2131820940;

    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131820941;

    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131820942;

    public static final int mbridge_cm_feedback_dialog_privacy_des = 2131820943;

    public static final int mbridge_cm_feedback_dialog_submit_notice = 2131820944;

    public static final int mbridge_cm_feedback_dialog_title = 2131820945;

    public static final int mbridge_reward_appdesc = 2131820946;

    public static final int mbridge_reward_apptitle = 2131820947;

    public static final int mbridge_reward_clickable_cta_btntext = 2131820948;

    public static final int mbridge_reward_endcard_ad = 2131820949;

    public static final int mbridge_reward_endcard_vast_notice = 2131820950;

    public static final int mbridge_reward_heat_count_unit = 2131820951;

    public static final int mbridge_reward_install = 2131820952;

    public static final int mbridge_reward_video_view_reward_time_complete = 2131820953;

    public static final int mbridge_reward_video_view_reward_time_left = 2131820954;

    public static final int mbridge_reward_viewed_text_str = 2131820955;

    /**
     * Each of these fields takes the value of the R.string field with the same name, so a change
     * on the R side carries through here without any edit to this class.
     */
    public static final int message_permission_denied = R.string.message_permission_denied;

    public static final int message_permission_denied_remember = R.string.message_permission_denied_remember;

    public static final int text_button_retry = R.string.text_button_retry;

    public static final int text_button_cancel = R.string.text_button_cancel;

    public static final int text_button_setting = R.string.text_button_setting;

    public static final int message_loading = R.string.message_loading;

    public static final int message_download = R.string.message_download;

    public static final int text_share_via = R.string.text_share_via;

    static {
        // Each value, written in hexadecimal, equals its field's suffix. For example, 2131820668
        // is 2131820544 (0x7F110000) plus 124 (0x7C).
        STRING_7F11007C = 2131820668;
        STRING_7F1101A7 = 2131820967;
        STRING_7F1101B6 = 2131820982;
        STRING_7F1101F1 = 2131821041;
        STRING_7F110268 = 2131821160;
        STRING_7F110271 = 2131821169;
        STRING_7F110273 = 2131821171;
        STRING_7F110359 = 2131821401;
    }

}
