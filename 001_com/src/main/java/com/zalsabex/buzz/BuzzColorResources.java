/*
 * Maps color names to integer identifiers as public static final constants, in the same form as
 * the animation identifiers but with the prefix 0x7f09 instead of 0x7f04. The class holds no state
 * and has no methods; callers read fields directly. Each value here is distinct, so no identifier
 * names two colors, but the values are not contiguous and their order in the file does not follow
 * numeric order.
 */
package com.zalsabex.buzz;

/**
 * Being final blocks subclassing; no constructor is declared, so the implicit public one exists,
 * but instances carry nothing because every field is static. Each field is a constant int with a
 * literal initializer, so Java inlines its value into classes that reference it, and a changed
 * value here reaches callers only when they are recompiled as well.
 */
public final class BuzzColorResources {
	/**
	 * In each of the two base_ pairs, the pressed value sits one above its default (for example
	 * 0x7f090019 and 0x7f09001a), but nothing here guarantees that offset, so look each pair up by
	 * name rather than computing one value from the other.
	 */
	public static final int base_end_color_default = 0x7f090019;
	public static final int base_end_color_pressed = 0x7f09001a;
	public static final int base_start_color_default = 0x7f09001b;
	public static final int base_start_color_pressed = 0x7f09001c;
	public static final int zalsabex_badge_color = 0x7f09001d;
	public static final int zalsabex_bar_ads_background = 0x7f09001e;
	public static final int zalsabex_black = 0x7f09001f;
	public static final int zalsabex_boarding_btn_bg = 0x7f090020;
	public static final int zalsabex_boarding_btn_light_bg = 0x7f090021;
	public static final int zalsabex_button_text_color_light_blue = 0x7f090022;
	public static final int zalsabex_buzz_header_selected = 0x7f090023;
	public static final int zalsabex_buzz_list_bg = 0x7f090024;
	public static final int zalsabex_buzz_location_on_font_color = 0x7f090025;
	public static final int zalsabex_buzz_public_off_font_color = 0x7f090026;
	public static final int zalsabex_buzz_public_on_font_color = 0x7f090027;
	public static final int zalsabex_buzz_timeline_bg = 0x7f090028;
	public static final int zalsabex_buzz_timeline_date = 0x7f090029;
	public static final int zalsabex_call_bg_grey = 0x7f09002a;
	public static final int zalsabex_call_duration = 0x7f09002b;
	public static final int zalsabex_call_status_text_color = 0x7f09002c;
	public static final int zalsabex_chat_menu_bg = 0x7f09002d;
	public static final int zalsabex_club_checkin = 0x7f09002e;
	public static final int zalsabex_club_update_background = 0x7f09002f;
	/**
	 * zalsabex_color_transparent (0x7f090030), zalsabex_common_transparent (0x7f090035) and
	 * transparent (0x7f0900ba) are three separate identifiers, so swapping one name for another
	 * changes which entry is referenced even though the names look alike.
	 */
	public static final int zalsabex_color_transparent = 0x7f090030;
	public static final int zalsabex_common_bg = 0x7f090031;
	public static final int zalsabex_common_grey_bg = 0x7f090032;
	public static final int zalsabex_common_popup_bg = 0x7f090033;
	public static final int zalsabex_common_red = 0x7f090034;
	public static final int zalsabex_common_transparent = 0x7f090035;
	public static final int zalsabex_common_white_bg = 0x7f090036;
	public static final int zalsabex_common_yellow_bg = 0x7f090037;
	public static final int zalsabex_date_picker_highlight = 0x7f090038;
	public static final int zalsabex_date_picker_normal = 0x7f090039;
	public static final int zalsabex_female_bg = 0x7f09003a;
	public static final int zalsabex_flip_border_color = 0x7f09003b;
	public static final int zalsabex_game_local_cell_bg = 0x7f09003c;
	public static final int zalsabex_game_remote_cell_bg = 0x7f09003d;
	public static final int zalsabex_image_grey_background = 0x7f09003e;
	public static final int zalsabex_image_loading_bg = 0x7f09003f;
	public static final int zalsabex_indicator_dark = 0x7f090040;
	public static final int zalsabex_indicator_light = 0x7f090041;
	public static final int zalsabex_list_divider_color = 0x7f090042;
	public static final int zalsabex_lookaround_filter_radio_normal = 0x7f090043;
	public static final int zalsabex_lookaround_filter_radio_selected = 0x7f090044;
	public static final int zalsabex_lookaround_filter_radio_text_normal = 0x7f090045;
	public static final int zalsabex_lookaround_filter_radio_text_selected = 0x7f090046;
	/**
	 * This value, 0x7f0900bf, is far above its neighbours 0x7f090046 and 0x7f090047, so the fields
	 * are ordered by name, not by number; where a field sits in the list says nothing about which
	 * number it holds.
	 */
	public static final int zalsabex_lookaround_gender_radio_btn_text_color = 0x7f0900bf;
	public static final int zalsabex_main_bg = 0x7f090047;
	public static final int zalsabex_male_bg = 0x7f090048;
	public static final int zalsabex_popup_bg = 0x7f090049;
	public static final int zalsabex_primary_color = 0x7f09004a;
	public static final int zalsabex_primary_contextual_color = 0x7f09004b;
	public static final int zalsabex_profile_controle_panel_over_lapping = 0x7f09004c;
	public static final int zalsabex_profile_gender_distance_label_bg = 0x7f09004d;
	public static final int zalsabex_profile_image_control_bg = 0x7f09004e;
	public static final int zalsabex_profile_msg_text_color = 0x7f09004f;
	public static final int zalsabex_relative_label = 0x7f090050;
	public static final int zalsabex_reminder_text = 0x7f090051;
	public static final int zalsabex_report_gray_bg = 0x7f090052;
	public static final int zalsabex_seesion_expire = 0x7f090053;
	public static final int zalsabex_spinner_color_activate = 0x7f090054;
	public static final int zalsabex_spinner_color_deactivate = 0x7f090055;
	public static final int zalsabex_sticker_panel_bg = 0x7f090056;
	public static final int zalsabex_sticker_panel_new = 0x7f090057;
	public static final int zalsabex_vote_cover_overlay = 0x7f090058;
	public static final int zalsabex_welcome_common_bg = 0x7f090059;
	public static final int zalsabex_welcome_dark_bg = 0x7f09005a;
	public static final int zalsabex_welcome_pager_color = 0x7f09005b;
	/**
	 * Numbering skips 0x7f09005c between zalsabex_welcome_pager_color and this field, one of
	 * several gaps in the sequence.
	 */
	public static final int buddy_source_light_blue = 0x7f09005d;
	public static final int buddy_source_light_blue_bg = 0x7f09005e;
	public static final int buzz_default_font_color = 0x7f09005f;
	public static final int buzz_default_image_color = 0x7f090060;
	public static final int buzz_voice_record_background_transparent = 0x7f090061;
	/**
	 * After 0x7f090061 the next value is 0x7f090064, and the one after that jumps to 0x7f090076,
	 * leaving unused numbers throughout the class.
	 */
	public static final int club_background_color = 0x7f090064;
	public static final int common_action_bar_splitter = 0x7f090076;
	public static final int common_signin_btn_dark_text_default = 0x7f090077;
	public static final int common_signin_btn_dark_text_disabled = 0x7f090078;
	public static final int common_signin_btn_dark_text_focused = 0x7f090079;
	public static final int common_signin_btn_dark_text_pressed = 0x7f09007a;
	public static final int common_signin_btn_default_background = 0x7f09007b;
	public static final int common_signin_btn_light_text_default = 0x7f09007c;
	public static final int common_signin_btn_light_text_disabled = 0x7f09007d;
	public static final int common_signin_btn_light_text_focused = 0x7f09007e;
	public static final int common_signin_btn_light_text_pressed = 0x7f09007f;
	/**
	 * These two take 0x7f0900c0 and 0x7f0900c1 although the fields around them lie between
	 * 0x7f090076 and 0x7f090080, another place where file order and numeric order differ.
	 */
	public static final int common_signin_btn_text_dark = 0x7f0900c0;
	public static final int common_signin_btn_text_light = 0x7f0900c1;
	public static final int contents_text = 0x7f090080;
	public static final int default_circle_indicator_fill_color = 0x7f090081;
	public static final int default_circle_indicator_page_color = 0x7f090082;
	public static final int default_circle_indicator_stroke_color = 0x7f090083;
	public static final int default_line_indicator_selected_color = 0x7f090084;
	public static final int default_line_indicator_unselected_color = 0x7f090085;
	public static final int default_title_indicator_footer_color = 0x7f090086;
	public static final int default_title_indicator_selected_color = 0x7f090087;
	public static final int default_title_indicator_text_color = 0x7f090088;
	public static final int default_underline_indicator_selected_color = 0x7f090089;
	/**
	 * doodle_done_btn_text_color holds 0x7f0900c2, the highest value in the class, while the next
	 * three doodle fields drop back to 0x7f09008a through 0x7f09008c.
	 */
	public static final int doodle_done_btn_text_color = 0x7f0900c2;
	public static final int doodle_text_hint_nearly = 0x7f09008a;
	public static final int doodle_text_hint_normal = 0x7f09008b;
	public static final int doodle_text_hint_overflow = 0x7f09008c;
	public static final int encode_view = 0x7f09008d;
	public static final int group_vote_cast_vote = 0x7f090090;
	public static final int group_vote_item_result_panel_bg = 0x7f090091;
	public static final int group_vote_view_vote = 0x7f090092;
	public static final int location_header_background = 0x7f090093;
	public static final int location_header_font = 0x7f090094;
	public static final int map_address_style_color = 0x7f090095;
	/**
	 * The opacity_ names carry 54 and 87, but their values, 0x7f09009c and 0x7f09009f, are plain
	 * identifiers in which those numbers do not appear.
	 */
	public static final int opacity_54_black = 0x7f09009c;
	public static final int opacity_87_black = 0x7f09009f;
	/**
	 * possible_result_points (0x7f0900a2) and result_points (0x7f0900a5) are distinct entries,
	 * with 0x7f0900a3 unused between them, so each name yields its own identifier.
	 */
	public static final int possible_result_points = 0x7f0900a2;
	public static final int result_minor_text = 0x7f0900a4;
	public static final int result_points = 0x7f0900a5;
	public static final int result_text = 0x7f0900a6;
	public static final int result_view = 0x7f0900a7;
	public static final int rounded_container_border = 0x7f0900a8;
	public static final int status_text = 0x7f0900a9;
	public static final int sticker_panel_bg = 0x7f0900aa;
	public static final int text_buddy_special = 0x7f0900ac;
	public static final int text_color_default = 0x7f0900ad;
	public static final int text_color_disable = 0x7f0900ae;
	public static final int text_color_pressed = 0x7f0900af;
	public static final int text_font_common_popup = 0x7f0900b0;
	public static final int text_font_common_popup_button_pressed = 0x7f0900b1;
	public static final int text_font_common_popup_button_text = 0x7f0900b2;
	public static final int text_font_common_popup_checkbox = 0x7f0900b3;
	public static final int text_font_style_color = 0x7f0900b4;
	public static final int text_highlight = 0x7f0900b5;
	public static final int text_highlight_bg = 0x7f0900b6;
	public static final int text_press_bg = 0x7f0900b7;
	public static final int time_font_style_color = 0x7f0900b8;
	public static final int transparent = 0x7f0900ba;
	public static final int unread_message_font_style_color = 0x7f0900bb;
	/**
	 * viewfinder_laser and viewfinder_mask take 0x7f0900bc and 0x7f0900bd; the class leaves
	 * 0x7f0900b9 and 0x7f0900be unused, so their nearest numeric neighbours are transparent at
	 * 0x7f0900ba and zalsabex_lookaround_gender_radio_btn_text_color at 0x7f0900bf.
	 */
	public static final int viewfinder_laser = 0x7f0900bc;
	public static final int viewfinder_mask = 0x7f0900bd;

}
