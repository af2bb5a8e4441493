/*
 * Holds fixed integer string resource ids as constants, for lookups without a generated resource
 * class. Each value must match the id in the packaged resources.
 */
package app.ui;

/**
 * String resource IDs.
 */
public final class StringIds {
    /**
     * stringTitle and stringSubtitle are adjacent values, while stringFooter sits apart from them.
     */
    public static final int stringTitle    = 2131820920;
    public static final int stringSubtitle = 2131820921;
    public static final int stringFooter   = 2131820976;
    /**
     * From here to the end the values climb by one per name, from 2131820934 through 2131820955,
     * in declaration order, between stringSubtitle and stringFooter.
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

    /**
     * Being compile-time constants, these are inlined into the classes that use them, which must
     * be rebuilt if a value changes.
     */
    public static final int mbridge_reward_video_view_reward_time_complete = 2131820953;

    public static final int mbridge_reward_video_view_reward_time_left = 2131820954;

    public static final int mbridge_reward_viewed_text_str = 2131820955;
}
