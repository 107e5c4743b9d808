/*
 * Maps each name to a fixed int and does no work at run time: there are no methods and no state
 * beyond these constants. The numbers climb by exactly one from entry to entry within a run and
 * jump forward between runs, and the names are in ascending alphabetical order, so reading order,
 * name order and value order all agree. Because every field is static, final and set from a
 * literal, each is a compile-time constant that javac copies into any class that reads it. A
 * changed value therefore reaches a caller only after that caller is recompiled.
 */
package app.res;

/**
 * Being final, the class cannot be extended, and callers read its values through the class name,
 * for example Dimens.abc_switch_padding.
 */
public final class Dimens {
    /**
     * The first run spans 2131100308 through 2131100385 with no value skipped, 78 entries in all.
     * Any entry here equals 2131100308 plus its zero-based position:
     * abc_action_bar_elevation_material is at position 5 and holds 2131100313.
     */
    public static final int abc_action_bar_content_inset_material = 2131100308;
    public static final int abc_action_bar_content_inset_with_nav = 2131100309;
    public static final int abc_action_bar_default_height_material = 2131100310;
    public static final int abc_action_bar_default_padding_end_material = 2131100311;
    public static final int abc_action_bar_default_padding_start_material = 2131100312;
    public static final int abc_action_bar_elevation_material = 2131100313;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131100314;
    public static final int abc_action_bar_overflow_padding_end_material = 2131100315;
    public static final int abc_action_bar_overflow_padding_start_material = 2131100316;
    public static final int abc_action_bar_stacked_max_height = 2131100317;
    public static final int abc_action_bar_stacked_tab_max_width = 2131100318;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100319;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131100320;
    public static final int abc_action_button_min_height_material = 2131100321;
    public static final int abc_action_button_min_width_material = 2131100322;
    public static final int abc_action_button_min_width_overflow_material = 2131100323;
    public static final int abc_alert_dialog_button_bar_height = 2131100324;
    public static final int abc_alert_dialog_button_dimen = 2131100325;
    public static final int abc_button_inset_horizontal_material = 2131100326;
    public static final int abc_button_inset_vertical_material = 2131100327;
    public static final int abc_button_padding_horizontal_material = 2131100328;
    public static final int abc_button_padding_vertical_material = 2131100329;
    public static final int abc_cascading_menus_min_smallest_width = 2131100330;
    public static final int abc_config_prefDialogWidth = 2131100331;
    public static final int abc_control_corner_material = 2131100332;
    public static final int abc_control_inset_material = 2131100333;
    public static final int abc_control_padding_material = 2131100334;
    public static final int abc_dialog_corner_radius_material = 2131100335;
    public static final int abc_dialog_fixed_height_major = 2131100336;
    public static final int abc_dialog_fixed_height_minor = 2131100337;
    public static final int abc_dialog_fixed_width_major = 2131100338;
    public static final int abc_dialog_fixed_width_minor = 2131100339;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100340;
    public static final int abc_dialog_list_padding_top_no_title = 2131100341;
    public static final int abc_dialog_min_width_major = 2131100342;
    public static final int abc_dialog_min_width_minor = 2131100343;
    public static final int abc_dialog_padding_material = 2131100344;
    public static final int abc_dialog_padding_top_material = 2131100345;
    public static final int abc_dialog_title_divider_material = 2131100346;
    /**
     * The _dark and _light twins sit side by side with adjacent values, 2131100347 then
     * 2131100348. Dark comes first purely because d sorts before l, and the same pairing recurs in
     * the later disabled_, highlight_ and hint_ entries.
     */
    public static final int abc_disabled_alpha_material_dark = 2131100347;
    public static final int abc_disabled_alpha_material_light = 2131100348;
    public static final int abc_dropdownitem_icon_width = 2131100349;
    public static final int abc_dropdownitem_text_padding_left = 2131100350;
    public static final int abc_dropdownitem_text_padding_right = 2131100351;
    public static final int abc_edit_text_inset_bottom_material = 2131100352;
    public static final int abc_edit_text_inset_horizontal_material = 2131100353;
    public static final int abc_edit_text_inset_top_material = 2131100354;
    public static final int abc_floating_window_z = 2131100355;
    public static final int abc_list_item_height_large_material = 2131100356;
    public static final int abc_list_item_height_material = 2131100357;
    public static final int abc_list_item_height_small_material = 2131100358;
    public static final int abc_list_item_padding_horizontal_material = 2131100359;
    public static final int abc_panel_menu_list_width = 2131100360;
    public static final int abc_progress_bar_height_material = 2131100361;
    public static final int abc_search_view_preferred_height = 2131100362;
    public static final int abc_search_view_preferred_width = 2131100363;
    public static final int abc_seekbar_track_background_height_material = 2131100364;
    public static final int abc_seekbar_track_progress_height_material = 2131100365;
    public static final int abc_select_dialog_padding_start_material = 2131100366;
    public static final int abc_switch_padding = 2131100367;
    /**
     * The abc_text_size_ entries take the 18 values 2131100368 through 2131100385.
     * menu_header_material comes before menu_material because, after the shared menu_ prefix, h
     * sorts before m.
     */
    public static final int abc_text_size_body_1_material = 2131100368;
    public static final int abc_text_size_body_2_material = 2131100369;
    public static final int abc_text_size_button_material = 2131100370;
    public static final int abc_text_size_caption_material = 2131100371;
    public static final int abc_text_size_display_1_material = 2131100372;
    public static final int abc_text_size_display_2_material = 2131100373;
    public static final int abc_text_size_display_3_material = 2131100374;
    public static final int abc_text_size_display_4_material = 2131100375;
    public static final int abc_text_size_headline_material = 2131100376;
    public static final int abc_text_size_large_material = 2131100377;
    public static final int abc_text_size_medium_material = 2131100378;
    public static final int abc_text_size_menu_header_material = 2131100379;
    public static final int abc_text_size_menu_material = 2131100380;
    public static final int abc_text_size_small_material = 2131100381;
    public static final int abc_text_size_subhead_material = 2131100382;
    public static final int abc_text_size_subtitle_material_toolbar = 2131100383;
    public static final int abc_text_size_title_material = 2131100384;
    public static final int abc_text_size_title_material_toolbar = 2131100385;
    /**
     * After 2131100385 the numbering skips 28 values and resumes at 2131100414. This compat_ run
     * holds seven consecutive values, ending at 2131100420.
     */
    public static final int compat_button_inset_horizontal_material = 2131100414;
    public static final int compat_button_inset_vertical_material = 2131100415;
    public static final int compat_button_padding_horizontal_material = 2131100416;
    public static final int compat_button_padding_vertical_material = 2131100417;
    public static final int compat_control_corner_material = 2131100418;
    public static final int compat_notification_large_icon_max_height = 2131100419;
    public static final int compat_notification_large_icon_max_width = 2131100420;
    /**
     * A jump of 48 values separates 2131100420 from 2131100469. The unprefixed disabled_ pair then
     * occupies 2131100469 and 2131100470.
     */
    public static final int disabled_alpha_material_dark = 2131100469;
    public static final int disabled_alpha_material_light = 2131100470;
    /**
     * After an 8-value jump, seven alpha entries run without a break from 2131100479 to
     * 2131100485. The highlight_ names come first and the hint_ names after, with hint_alpha ahead
     * of hint_pressed since a sorts before p.
     */
    public static final int highlight_alpha_material_colored = 2131100479;
    public static final int highlight_alpha_material_dark = 2131100480;
    public static final int highlight_alpha_material_light = 2131100481;
    public static final int hint_alpha_material_dark = 2131100482;
    public static final int hint_alpha_material_light = 2131100483;
    public static final int hint_pressed_alpha_material_dark = 2131100484;
    public static final int hint_pressed_alpha_material_light = 2131100485;
    /**
     * The widest jump in the class, 258 values, comes right before this run. The 15 notification_
     * entries then fill 2131100744 through 2131100758 in name order.
     */
    public static final int notification_action_icon_size = 2131100744;
    public static final int notification_action_text_size = 2131100745;
    public static final int notification_big_circle_margin = 2131100746;
    public static final int notification_content_margin_start = 2131100747;
    public static final int notification_large_icon_height = 2131100748;
    public static final int notification_large_icon_width = 2131100749;
    public static final int notification_main_column_padding_top = 2131100750;
    public static final int notification_media_narrow_margin = 2131100751;
    public static final int notification_right_icon_size = 2131100752;
    public static final int notification_right_side_padding_top = 2131100753;
    public static final int notification_small_icon_background_padding = 2131100754;
    public static final int notification_small_icon_size_as_large = 2131100755;
    public static final int notification_subtext_size = 2131100756;
    /**
     * notification_top_pad is numbered just before notification_top_pad_large_text because a name
     * that is a prefix of another sorts first.
     */
    public static final int notification_top_pad = 2131100757;
    public static final int notification_top_pad_large_text = 2131100758;
    /**
     * The last block begins after a further gap, with 8 values absent. The final entry, 2131100774, is
     * 0x7F060466, the top of this class's range.
     */
    public static final int tooltip_corner_radius = 2131100767;
    public static final int tooltip_horizontal_padding = 2131100768;
    public static final int tooltip_margin = 2131100769;
    public static final int tooltip_precise_anchor_extra_offset = 2131100770;
    public static final int tooltip_precise_anchor_threshold = 2131100771;
    public static final int tooltip_vertical_padding = 2131100772;
    /**
     * y_offset_non_touch precedes y_offset_touch, 2131100773 then 2131100774, since n sorts before
     * t. With the six tooltip entries above, they make eight consecutive values from 2131100767.
     */
    public static final int tooltip_y_offset_non_touch = 2131100773;
    public static final int tooltip_y_offset_touch = 2131100774;
}
