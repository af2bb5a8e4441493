/*
 * Holds named int constants that mirror the animation entries of the generated resource table, so
 * code can refer to them by name. All but one are literals, which the Java compiler copies into
 * every class that reads them, so editing one here has no effect on classes compiled earlier.
 * anim_fade_in instead reads its value from the generated table. The literal values rise down the
 * file, so an entry placed out of numeric order stands out. No member depends on another and no
 * call order applies.
 */
package app.media2;

public final class AnimRes {
  /**
   * Every value here is a positive int, and 2130771968 is the smallest literal in the class; each
   * later literal is larger, for example abc_fade_out is exactly one more.
   */
  public static final int abc_fade_in = 2130771968;

  public static final int abc_fade_out = 2130771969;

  public static final int abc_grow_fade_in_from_bottom = 2130771970;

  public static final int abc_popup_enter = 2130771971;

  public static final int abc_popup_exit = 2130771972;

  public static final int abc_shrink_fade_out_from_bottom = 2130771973;

  public static final int abc_slide_in_bottom = 2130771974;

  public static final int abc_slide_in_top = 2130771975;

  public static final int abc_slide_out_bottom = 2130771976;

  public static final int abc_slide_out_top = 2130771977;

  public static final int abc_tooltip_enter = 2130771978;

  public static final int abc_tooltip_exit = 2130771979;

  // aapt keeps type 0x7f01 for attr, so this animation (used by CommonUtils' image loads) is
  // taken from the generated table instead of its hard-coded number.
  public static final int anim_fade_in = com.calsanor.videoeditor.musicvideomaker.R.anim.anim_fade_in;

  /**
   * This literal is fixed in the source, so if the generated numbers change it keeps its old
   * value, while the table-backed anim_fade_in above it follows the new one.
   */
  public static final int anim_fade_out = 2130771981;

  public static final int anim_scale_in = 2130771983;

  public static final int anim_scale_out = 2130771984;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771985;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771986;

  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771987;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771988;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771989;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771990;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771991;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771992;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771993;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771994;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771995;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771996;

  public static final int design_bottom_sheet_slide_in = 2130771997;

  public static final int design_bottom_sheet_slide_out = 2130771998;

  public static final int design_snackbar_in = 2130771999;

  public static final int design_snackbar_out = 2130772000;

  public static final int down_to_up = 2130772001;

  /**
   * Steps between neighbours are not always one: down_to_up is 2130772001 and
   * fragment_fast_out_extra_slow_in is 2130772005, so no id here can be found by adding an offset
   * to another.
   */
  public static final int fragment_fast_out_extra_slow_in = 2130772005;

  public static final int mtrl_bottom_sheet_slide_in = 2130772013;

  public static final int mtrl_bottom_sheet_slide_out = 2130772014;

  public static final int mtrl_card_lowers_interpolator = 2130772015;

  public static final int piclist_anim_fade_in = 2130772016;

  public static final int piclist_anim_fade_out = 2130772017;

  public static final int rotate_anim = 2130772019;

  public static final int slide_down = 2130772020;

  public static final int slide_up = 2130772023;

  public static final int translate_sort = 2130772026;
}
