/*
 * Holds string resource ids as int constants: seven letter-named literals, a contiguous literal
 * run for the mbridge_ strings, and seven ids read from the generated R string table. Nothing is
 * computed beyond static initialization, and callers only read the fields.
 */
package app.res;

public final class StringIds {
	/**
	 * stringIdA to stringIdG ascend with the letter, from 2131820764 to 2131821219. Only D and E
	 * are adjacent (2131820988, 2131820989), and the blank lines group the fields without
	 * affecting their values.
	 */
	public static final int stringIdA = 2131820764;
	public static final int stringIdB = 2131820921;
	public static final int stringIdC = 2131820924;
	public static final int stringIdD = 2131820988;

	public static final int stringIdE = 2131820989;
	public static final int stringIdF = 2131821144;

	public static final int stringIdG = 2131821219;

	/**
	 * The mbridge_ string ids form one contiguous run, 2131820934 through 2131820955, with one per
	 * field in ASCII name order (22 fields). Numerically the run falls between stringIdC
	 * (2131820924) and stringIdD (2131820988).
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
     * These camelCase fields read pe_-prefixed R.string entries. Removing or renaming such a
     * string breaks compilation at its line, while callers keep using the field name.
     */
    public static final int dialogButton = com.calsanor.videoeditor.musicvideomaker.R.string.pe_dialog_button;
    public static final int dialogMessage = com.calsanor.videoeditor.musicvideomaker.R.string.pe_dialog_message;
    public static final int editorDiscard = com.calsanor.videoeditor.musicvideomaker.R.string.pe_editor_discard;
    public static final int editorSave = com.calsanor.videoeditor.musicvideomaker.R.string.pe_editor_save;
    public static final int editorSaveChanges = com.calsanor.videoeditor.musicvideomaker.R.string.pe_editor_save_changes;
    public static final int imageCount = com.calsanor.videoeditor.musicvideomaker.R.string.pe_image_count;
    public static final int saveFailed = com.calsanor.videoeditor.musicvideomaker.R.string.pe_save_failed;
}
