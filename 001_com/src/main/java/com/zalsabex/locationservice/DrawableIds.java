/*
 * Re-exports drawable resource IDs from the application's generated R.drawable class so code in
 * the com.zalsabex.locationservice package can use them without importing com.zalsabex.app.mm.R.
 * Each field is a public static final int set directly from the R.drawable field with exactly the
 * same name, so the two always hold the same number. There are no methods and no other state, and
 * no field reads another one, so the order of declaration has no effect on any value. Renaming or
 * deleting a drawable in the resources breaks compilation of this file until the matching field is
 * renamed or removed as well.
 */
package com.zalsabex.locationservice;

import com.zalsabex.app.mm.R;

/**
 * Every member is static and final, so callers read the IDs through the class name and nothing
 * here can be reassigned at run time.
 */
public final class DrawableIds {

    /**
     * The value is whatever integer the Android resource compiler assigned to this drawable, never
     * a number chosen in this file. If R.drawable.action_bar_item_bg is itself a compile-time
     * constant, this field is a constant expression too, and javac copies the number into every
     * class that references it. Those classes then have to be recompiled whenever resource IDs are
     * regenerated, or they keep the old number.
     */
    public static final int action_bar_item_bg = R.drawable.action_bar_item_bg;

    /**
     * Java does not allow two fields with the same name in one class, and each distinct resource
     * name gets its own ID. As a result, no two fields here can stand for the same drawable name,
     * though several names may belong to visually related resources.
     */
    public static final int action_bar_registration_item_pressed = R.drawable.action_bar_registration_item_pressed;

    public static final int action_bar_standard_bg = R.drawable.action_bar_standard_bg;

    public static final int add_circle_btn = R.drawable.add_circle_btn;

    public static final int add_friends_banner_arrow = R.drawable.add_friends_banner_arrow;

    public static final int add_id_icon = R.drawable.add_id_icon;

    public static final int addfriends_location_icon = R.drawable.addfriends_location_icon;

    public static final int address_item_bg_style = R.drawable.address_item_bg_style;

    public static final int app_df_bg = R.drawable.app_df_bg;

    public static final int app_dlg_bg = R.drawable.app_dlg_bg;

    public static final int app_dlg_lib1 = R.drawable.app_dlg_lib1;

    public static final int app_dlg_lib2 = R.drawable.app_dlg_lib2;

    public static final int arrow_down_menu_bg = R.drawable.arrow_down_menu_bg;

    public static final int arrow_right = R.drawable.arrow_right;

    public static final int avatar_def = R.drawable.avatar_def;

    public static final int back_btn_left = R.drawable.back_btn_left;

    public static final int banner_arrow = R.drawable.banner_arrow;

    public static final int bb_buddy_relate_label = R.drawable.bb_buddy_relate_label;

    public static final int bb_chat_item_tag_bg = R.drawable.bb_chat_item_tag_bg;

    public static final int bb_chat_item_title_bg = R.drawable.bb_chat_item_title_bg;

    public static final int bb_flip_s_dislike_btn = R.drawable.bb_flip_s_dislike_btn;

    public static final int bb_flip_s_like_btn = R.drawable.bb_flip_s_like_btn;

    public static final int bb_like_check_box = R.drawable.bb_like_check_box;

    public static final int bb_list_popup_cell_bg = R.drawable.bb_list_popup_cell_bg;

    public static final int bb_list_selector_item = R.drawable.bb_list_selector_item;

    public static final int bb_profile_note_bg = R.drawable.bb_profile_note_bg;

    public static final int bb_request_msg_panel_border = R.drawable.bb_request_msg_panel_border;

    public static final int bb_rich_content_border = R.drawable.bb_rich_content_border;

    public static final int bee_gray = R.drawable.bee_gray;

    public static final int bee_helper = R.drawable.bee_helper;

    /**
     * This run of zalsabex_ fields sits between bee_helper and bg_01 rather than in alphabetical
     * position. Where a field is declared changes nothing, because its value is fetched from R by
     * name alone.
     */
    public static final int zalsabex_btn_call_enabled = R.drawable.zalsabex_btn_call_enabled;

    public static final int zalsabex_btn_call_enabled_flat = R.drawable.zalsabex_btn_call_enabled_flat;

    public static final int zalsabex_btn_call_pressed = R.drawable.zalsabex_btn_call_pressed;

    public static final int zalsabex_btn_call_pressed_flat = R.drawable.zalsabex_btn_call_pressed_flat;

    public static final int zalsabex_btn_cautious_enabled = R.drawable.zalsabex_btn_cautious_enabled;

    public static final int zalsabex_btn_cautious_enabled_flat = R.drawable.zalsabex_btn_cautious_enabled_flat;

    public static final int zalsabex_btn_cautious_pressed = R.drawable.zalsabex_btn_cautious_pressed;

    public static final int zalsabex_btn_cautious_pressed_flat = R.drawable.zalsabex_btn_cautious_pressed_flat;

    public static final int zalsabex_btn_disabled = R.drawable.zalsabex_btn_disabled;

    public static final int zalsabex_btn_disabled_flat = R.drawable.zalsabex_btn_disabled_flat;

    public static final int zalsabex_btn_enabled = R.drawable.zalsabex_btn_enabled;

    public static final int zalsabex_btn_enabled_flat = R.drawable.zalsabex_btn_enabled_flat;

    public static final int zalsabex_btn_fb_enabled = R.drawable.zalsabex_btn_fb_enabled;

    public static final int zalsabex_btn_fb_pressed = R.drawable.zalsabex_btn_fb_pressed;

    public static final int zalsabex_btn_pressed = R.drawable.zalsabex_btn_pressed;

    public static final int zalsabex_btn_pressed_flat = R.drawable.zalsabex_btn_pressed_flat;

    public static final int zalsabex_btn_profile_report_style = R.drawable.zalsabex_btn_profile_report_style;

    public static final int zalsabex_btn_report_disabled = R.drawable.zalsabex_btn_report_disabled;

    public static final int zalsabex_btn_report_enabled = R.drawable.zalsabex_btn_report_enabled;

    public static final int zalsabex_btn_special2_enabled = R.drawable.zalsabex_btn_special2_enabled;

    public static final int zalsabex_btn_special2_pressed = R.drawable.zalsabex_btn_special2_pressed;

    public static final int zalsabex_btn_special_enabled = R.drawable.zalsabex_btn_special_enabled;

    public static final int zalsabex_btn_special_pressed = R.drawable.zalsabex_btn_special_pressed;

    public static final int zalsabex_btn_standard_transparent_style = R.drawable.zalsabex_btn_standard_transparent_style;

    public static final int zalsabex_bubble_bg = R.drawable.zalsabex_bubble_bg;

    public static final int zalsabex_buzz_notification_bg = R.drawable.zalsabex_buzz_notification_bg;

    public static final int zalsabex_buzz_notification_bg_highlighted = R.drawable.zalsabex_buzz_notification_bg_highlighted;

    public static final int zalsabex_buzz_notification_bg_normal = R.drawable.zalsabex_buzz_notification_bg_normal;

    public static final int zalsabex_call_btn_style = R.drawable.zalsabex_call_btn_style;

    public static final int zalsabex_call_btn_style_flat = R.drawable.zalsabex_call_btn_style_flat;

    public static final int zalsabex_call_btn_text_flat_style = R.drawable.zalsabex_call_btn_text_flat_style;

    public static final int zalsabex_call_btn_text_style = R.drawable.zalsabex_call_btn_text_style;

    public static final int zalsabex_cautious_btn_flat_style = R.drawable.zalsabex_cautious_btn_flat_style;

    public static final int zalsabex_cautious_btn_style = R.drawable.zalsabex_cautious_btn_style;

    public static final int zalsabex_cautious_btn_text_flat_style = R.drawable.zalsabex_cautious_btn_text_flat_style;

    public static final int zalsabex_cautious_btn_text_style = R.drawable.zalsabex_cautious_btn_text_style;

    public static final int zalsabex_center_popup_shadow_background = R.drawable.zalsabex_center_popup_shadow_background;

    public static final int zalsabex_chat_view_media_btn = R.drawable.zalsabex_chat_view_media_btn;

    public static final int zalsabex_checkbox_selector = R.drawable.zalsabex_checkbox_selector;

    public static final int zalsabex_common_bg = R.drawable.zalsabex_common_bg;

    public static final int zalsabex_common_buzz_bg = R.drawable.zalsabex_common_buzz_bg;

    public static final int zalsabex_common_buzz_transparent_bg = R.drawable.zalsabex_common_buzz_transparent_bg;

    public static final int zalsabex_default_edittext_bg = R.drawable.zalsabex_default_edittext_bg;

    public static final int zalsabex_default_spinner_bg = R.drawable.zalsabex_default_spinner_bg;

    public static final int zalsabex_delete_btn_small = R.drawable.zalsabex_delete_btn_small;

    public static final int zalsabex_dropdown_shadow_background = R.drawable.zalsabex_dropdown_shadow_background;

    public static final int zalsabex_fb_btn_style = R.drawable.zalsabex_fb_btn_style;

    public static final int zalsabex_fb_btn_text_style = R.drawable.zalsabex_fb_btn_text_style;

    public static final int zalsabex_flip_card_bg_right = R.drawable.zalsabex_flip_card_bg_right;

    public static final int zalsabex_grid_menu_bg = R.drawable.zalsabex_grid_menu_bg;

    public static final int zalsabex_inline_menu_bg_style = R.drawable.zalsabex_inline_menu_bg_style;

    public static final int zalsabex_list_cell_bg = R.drawable.zalsabex_list_cell_bg;

    public static final int zalsabex_list_cell_non_focusable_bg = R.drawable.zalsabex_list_cell_non_focusable_bg;

    public static final int zalsabex_list_item_divider = R.drawable.zalsabex_list_item_divider;

    public static final int zalsabex_list_recent_cell_bg = R.drawable.zalsabex_list_recent_cell_bg;

    public static final int zalsabex_list_selector = R.drawable.zalsabex_list_selector;

    public static final int zalsabex_lookaround_gender_filter_radio_btn_selector = R.drawable.zalsabex_lookaround_gender_filter_radio_btn_selector;

    public static final int zalsabex_menu_btn_bg = R.drawable.zalsabex_menu_btn_bg;

    public static final int zalsabex_new_edit_popup = R.drawable.zalsabex_new_edit_popup;

    public static final int zalsabex_panel_dropshadow = R.drawable.zalsabex_panel_dropshadow;

    public static final int zalsabex_plus_btn_bg = R.drawable.zalsabex_plus_btn_bg;

    public static final int zalsabex_progress_bar = R.drawable.zalsabex_progress_bar;

    public static final int zalsabex_remote_bubble_bg = R.drawable.zalsabex_remote_bubble_bg;

    public static final int zalsabex_report_btn_pressed = R.drawable.zalsabex_report_btn_pressed;

    public static final int zalsabex_report_btn_text_style = R.drawable.zalsabex_report_btn_text_style;

    public static final int zalsabex_selector_normal_bg = R.drawable.zalsabex_selector_normal_bg;

    public static final int zalsabex_send_btn_bg_style = R.drawable.zalsabex_send_btn_bg_style;

    public static final int zalsabex_send_btn_style = R.drawable.zalsabex_send_btn_style;

    public static final int zalsabex_special2_btn_style = R.drawable.zalsabex_special2_btn_style;

    public static final int zalsabex_special_btn_style = R.drawable.zalsabex_special_btn_style;

    public static final int zalsabex_special_btn_text_style = R.drawable.zalsabex_special_btn_text_style;

    public static final int zalsabex_standard_btn_style = R.drawable.zalsabex_standard_btn_style;

    public static final int zalsabex_standard_btn_text_style = R.drawable.zalsabex_standard_btn_text_style;

    public static final int zalsabex_standard_flat_btn_style = R.drawable.zalsabex_standard_flat_btn_style;

    public static final int zalsabex_start_btn_pressed = R.drawable.zalsabex_start_btn_pressed;

    public static final int zalsabex_start_btn_standard = R.drawable.zalsabex_start_btn_standard;

    public static final int zalsabex_stranger_msg_btn_pressed = R.drawable.zalsabex_stranger_msg_btn_pressed;

    public static final int zalsabex_stranger_msg_btn_unpressed = R.drawable.zalsabex_stranger_msg_btn_unpressed;

    public static final int zalsabex_talk_btn_bg = R.drawable.zalsabex_talk_btn_bg;

    public static final int zalsabex_talk_btn_bg_pressed = R.drawable.zalsabex_talk_btn_bg_pressed;

    public static final int zalsabex_talk_btn_dark_bg = R.drawable.zalsabex_talk_btn_dark_bg;

    public static final int zalsabex_talk_btn_text_style = R.drawable.zalsabex_talk_btn_text_style;

    public static final int zalsabex_voice_btn_bg = R.drawable.zalsabex_voice_btn_bg;

    /**
     * From here the list returns to alphabetical order. A new drawable can be added anywhere in
     * the class with the same one-line pattern, provided a resource with that exact name exists so
     * R.drawable has the field.
     */
    public static final int bg_01 = R.drawable.bg_01;

    public static final int bg_02 = R.drawable.bg_02;

    public static final int bg_light_blue_rounded_shadow = R.drawable.bg_light_blue_rounded_shadow;

    public static final int bg_light_blue_rounded_shadow_highlighted = R.drawable.bg_light_blue_rounded_shadow_highlighted;

    public static final int bg_light_blue_rounded_shadow_style = R.drawable.bg_light_blue_rounded_shadow_style;

    public static final int bg_white_rounded_shadow = R.drawable.bg_white_rounded_shadow;

    public static final int bg_white_rounded_shadow_highlighted = R.drawable.bg_white_rounded_shadow_highlighted;

    public static final int bg_white_rounded_shadow_style = R.drawable.bg_white_rounded_shadow_style;

    public static final int blocked_icon = R.drawable.blocked_icon;

    public static final int blue_label = R.drawable.blue_label;

    public static final int boarding_deco = R.drawable.boarding_deco;

    public static final int brush_btn = R.drawable.brush_btn;

    public static final int brush_btn_pressed = R.drawable.brush_btn_pressed;

    public static final int bt_bar_enter = R.drawable.bt_bar_enter;

    public static final int bt_club_manage_btn_bq = R.drawable.bt_club_manage_btn_bq;

    public static final int bt_club_manage_btn_normal = R.drawable.bt_club_manage_btn_normal;

    public static final int bt_club_manage_btn_pressed = R.drawable.bt_club_manage_btn_pressed;

    public static final int bt_club_manage_text_bq = R.drawable.bt_club_manage_text_bq;

    public static final int bt_club_member_count_bg = R.drawable.bt_club_member_count_bg;

    public static final int bt_passcode_btn_bg = R.drawable.bt_passcode_btn_bg;

    public static final int bt_phone_verify_text_style = R.drawable.bt_phone_verify_text_style;

    public static final int bt_progress_bar = R.drawable.bt_progress_bar;

    public static final int bt_qr_info_lbl_bg = R.drawable.bt_qr_info_lbl_bg;

    public static final int bt_radar_refresh_btn = R.drawable.bt_radar_refresh_btn;

    public static final int bt_stranger_msg_bt_style = R.drawable.bt_stranger_msg_bt_style;

    public static final int bt_time_window = R.drawable.bt_time_window;

    public static final int bt_time_window_btn_normal = R.drawable.bt_time_window_btn_normal;

    public static final int bt_time_window_btn_pressed = R.drawable.bt_time_window_btn_pressed;

    public static final int btn_back_delete = R.drawable.btn_back_delete;

    public static final int buzz_label = R.drawable.buzz_label;

    public static final int buzz_loading_icon = R.drawable.buzz_loading_icon;

    public static final int buzz_more_btn = R.drawable.buzz_more_btn;

    public static final int buzz_more_btn_bg = R.drawable.buzz_more_btn_bg;

    public static final int buzz_more_btn_pressed = R.drawable.buzz_more_btn_pressed;

    public static final int call_panel_btn_bg = R.drawable.call_panel_btn_bg;

    public static final int call_thumb_icon = R.drawable.call_thumb_icon;

    public static final int call_video_icon = R.drawable.call_video_icon;

    public static final int calling_l_1 = R.drawable.calling_l_1;

    public static final int calling_l_2 = R.drawable.calling_l_2;

    public static final int calling_l_3 = R.drawable.calling_l_3;

    public static final int calling_mute_white = R.drawable.calling_mute_white;

    public static final int calling_r_1 = R.drawable.calling_r_1;

    public static final int calling_r_2 = R.drawable.calling_r_2;

    public static final int calling_r_3 = R.drawable.calling_r_3;

    public static final int calling_speaker_white = R.drawable.calling_speaker_white;

    public static final int camera_crop_height = R.drawable.camera_crop_height;

    public static final int camera_crop_width = R.drawable.camera_crop_width;

    public static final int cautious_icon = R.drawable.cautious_icon;

    public static final int cb_checked = R.drawable.cb_checked;

    public static final int cb_checked_pressed = R.drawable.cb_checked_pressed;

    public static final int cb_unchecked = R.drawable.cb_unchecked;

    public static final int cb_unchecked_pressed = R.drawable.cb_unchecked_pressed;

    public static final int chat_bar_bg = R.drawable.chat_bar_bg;

    public static final int chat_bar_bg_dark = R.drawable.chat_bar_bg_dark;

    public static final int chat_bar_transition_bg = R.drawable.chat_bar_transition_bg;

    public static final int chat_settings_add_btn = R.drawable.chat_settings_add_btn;

    public static final int chat_settings_remove_btn = R.drawable.chat_settings_remove_btn;

    public static final int circle_checked = R.drawable.circle_checked;

    public static final int circle_uncheck = R.drawable.circle_uncheck;

    public static final int clear_btn_icon = R.drawable.clear_btn_icon;

    public static final int clear_btn_icon_dark = R.drawable.clear_btn_icon_dark;

    public static final int close_btn = R.drawable.close_btn;

    public static final int club_buzz_voice_icon = R.drawable.club_buzz_voice_icon;

    public static final int club_label = R.drawable.club_label;

    public static final int club_profile_buzz_icon = R.drawable.club_profile_buzz_icon;

    public static final int club_total_members_icon = R.drawable.club_total_members_icon;

    public static final int collapse_btn = R.drawable.collapse_btn;

    public static final int comment_btn = R.drawable.comment_btn;

    public static final int comment_btn_bg = R.drawable.comment_btn_bg;

    public static final int comment_btn_pressed = R.drawable.comment_btn_pressed;

    public static final int comment_btn_w = R.drawable.comment_btn_w;

    public static final int comment_panel_bg = R.drawable.comment_panel_bg;

    public static final int common_bg = R.drawable.common_bg;

    public static final int common_dlg_frame = R.drawable.common_dlg_frame;

    public static final int common_full_open_on_phone = R.drawable.common_full_open_on_phone;

    /**
     * These fields only mirror names that R.drawable already has. Whichever resource set a
     * drawable was merged from, it appears here under the name R gives it, and the same one-to-one
     * rule holds.
     */
    public static final int common_ic_googleplayservices = R.drawable.common_ic_googleplayservices;

    public static final int common_signin_btn_icon_dark = R.drawable.common_signin_btn_icon_dark;

    public static final int common_signin_btn_icon_disabled_dark = R.drawable.common_signin_btn_icon_disabled_dark;

    public static final int common_signin_btn_icon_disabled_focus_dark = R.drawable.common_signin_btn_icon_disabled_focus_dark;

    public static final int common_signin_btn_icon_disabled_focus_light = R.drawable.common_signin_btn_icon_disabled_focus_light;

    public static final int common_signin_btn_icon_disabled_light = R.drawable.common_signin_btn_icon_disabled_light;

    public static final int common_signin_btn_icon_focus_dark = R.drawable.common_signin_btn_icon_focus_dark;

    public static final int common_signin_btn_icon_focus_light = R.drawable.common_signin_btn_icon_focus_light;

    public static final int common_signin_btn_icon_light = R.drawable.common_signin_btn_icon_light;

    public static final int common_signin_btn_icon_normal_dark = R.drawable.common_signin_btn_icon_normal_dark;

    public static final int common_signin_btn_icon_normal_light = R.drawable.common_signin_btn_icon_normal_light;

    public static final int common_signin_btn_icon_pressed_dark = R.drawable.common_signin_btn_icon_pressed_dark;

    public static final int common_signin_btn_icon_pressed_light = R.drawable.common_signin_btn_icon_pressed_light;

    public static final int common_signin_btn_text_dark = R.drawable.common_signin_btn_text_dark;

    public static final int common_signin_btn_text_disabled_dark = R.drawable.common_signin_btn_text_disabled_dark;

    public static final int common_signin_btn_text_disabled_focus_dark = R.drawable.common_signin_btn_text_disabled_focus_dark;

    public static final int common_signin_btn_text_disabled_focus_light = R.drawable.common_signin_btn_text_disabled_focus_light;

    public static final int common_signin_btn_text_disabled_light = R.drawable.common_signin_btn_text_disabled_light;

    public static final int common_signin_btn_text_focus_dark = R.drawable.common_signin_btn_text_focus_dark;

    public static final int common_signin_btn_text_focus_light = R.drawable.common_signin_btn_text_focus_light;

    public static final int common_signin_btn_text_light = R.drawable.common_signin_btn_text_light;

    public static final int common_signin_btn_text_normal_dark = R.drawable.common_signin_btn_text_normal_dark;

    public static final int common_signin_btn_text_normal_light = R.drawable.common_signin_btn_text_normal_light;

    public static final int common_signin_btn_text_pressed_dark = R.drawable.common_signin_btn_text_pressed_dark;

    public static final int common_signin_btn_text_pressed_light = R.drawable.common_signin_btn_text_pressed_light;

    public static final int compose_circle_icon = R.drawable.compose_circle_icon;

    public static final int compose_doodle_icon_l = R.drawable.compose_doodle_icon_l;

    public static final int compose_link_icon_l = R.drawable.compose_link_icon_l;

    public static final int compose_location_icon = R.drawable.compose_location_icon;

    public static final int compose_location_icon_highlighted = R.drawable.compose_location_icon_highlighted;

    public static final int compose_mention_icon = R.drawable.compose_mention_icon;

    public static final int compose_mention_icon_highlighted = R.drawable.compose_mention_icon_highlighted;

    public static final int compose_photo_icon_l = R.drawable.compose_photo_icon_l;

    public static final int compose_thoughts_icon_l = R.drawable.compose_thoughts_icon_l;

    public static final int contact_thumb_icon = R.drawable.contact_thumb_icon;

    public static final int create_club_name = R.drawable.create_club_name;

    public static final int default_avatar = R.drawable.default_avatar;

    public static final int default_avatar_large = R.drawable.default_avatar_large;

    public static final int default_ptr_flip = R.drawable.default_ptr_flip;

    public static final int default_ptr_rotate = R.drawable.default_ptr_rotate;

    public static final int default_topic_icon = R.drawable.default_topic_icon;

    public static final int default_topic_icon_color = R.drawable.default_topic_icon_color;

    public static final int default_topic_icon_highlighted = R.drawable.default_topic_icon_highlighted;

    public static final int dialog_general_bg = R.drawable.dialog_general_bg;

    public static final int distance_icon = R.drawable.distance_icon;

    public static final int distance_panel_icon = R.drawable.distance_panel_icon;

    public static final int dl_cover_default = R.drawable.dl_cover_default;

    public static final int drawer_group_icon = R.drawable.drawer_group_icon;

    public static final int drawer_menu_item_bg = R.drawable.drawer_menu_item_bg;

    public static final int drawer_message_icon = R.drawable.drawer_message_icon;

    public static final int dropdown_item_bg_default = R.drawable.dropdown_item_bg_default;

    public static final int dropdown_item_bg_default_black_padding = R.drawable.dropdown_item_bg_default_black_padding;

    public static final int dropdown_item_bg_pressed = R.drawable.dropdown_item_bg_pressed;

    public static final int dropdown_item_bg_pressed_black_padding = R.drawable.dropdown_item_bg_pressed_black_padding;

    public static final int dropdown_item_bg_style = R.drawable.dropdown_item_bg_style;

    public static final int dropdown_item_bg_style_black_padding = R.drawable.dropdown_item_bg_style_black_padding;

    public static final int editable_indicator = R.drawable.editable_indicator;

    /**
     * The emoji fields all follow one pattern: the prefix emoji_ followed by lowercase hexadecimal
     * digits. The digits belong to the resource name only and have no relation to the int value
     * stored, which the resource compiler assigns.
     */
    public static final int emoji_0023 = R.drawable.emoji_0023;

    public static final int emoji_0030 = R.drawable.emoji_0030;

    public static final int emoji_0031 = R.drawable.emoji_0031;

    public static final int emoji_0032 = R.drawable.emoji_0032;

    public static final int emoji_0033 = R.drawable.emoji_0033;

    public static final int emoji_0034 = R.drawable.emoji_0034;

    public static final int emoji_0035 = R.drawable.emoji_0035;

    public static final int emoji_0036 = R.drawable.emoji_0036;

    public static final int emoji_0037 = R.drawable.emoji_0037;

    public static final int emoji_0038 = R.drawable.emoji_0038;

    public static final int emoji_0039 = R.drawable.emoji_0039;

    public static final int emoji_00a9 = R.drawable.emoji_00a9;

    public static final int emoji_00ae = R.drawable.emoji_00ae;

    public static final int emoji_1f004 = R.drawable.emoji_1f004;

    public static final int emoji_1f0cf = R.drawable.emoji_1f0cf;

    public static final int emoji_1f170 = R.drawable.emoji_1f170;

    public static final int emoji_1f171 = R.drawable.emoji_1f171;

    public static final int emoji_1f17e = R.drawable.emoji_1f17e;

    public static final int emoji_1f17f = R.drawable.emoji_1f17f;

    public static final int emoji_1f18e = R.drawable.emoji_1f18e;

    public static final int emoji_1f191 = R.drawable.emoji_1f191;

    public static final int emoji_1f192 = R.drawable.emoji_1f192;

    public static final int emoji_1f193 = R.drawable.emoji_1f193;

    public static final int emoji_1f194 = R.drawable.emoji_1f194;

    public static final int emoji_1f195 = R.drawable.emoji_1f195;

    public static final int emoji_1f196 = R.drawable.emoji_1f196;

    public static final int emoji_1f197 = R.drawable.emoji_1f197;

    public static final int emoji_1f198 = R.drawable.emoji_1f198;

    public static final int emoji_1f199 = R.drawable.emoji_1f199;

    public static final int emoji_1f19a = R.drawable.emoji_1f19a;

    /**
     * Some emoji names join two hex groups with an underscore. They are still single resources
     * with a single ID each, not two IDs combined.
     */
    public static final int emoji_1f1e8_1f1f3 = R.drawable.emoji_1f1e8_1f1f3;

    public static final int emoji_1f1e9_1f1ea = R.drawable.emoji_1f1e9_1f1ea;

    public static final int emoji_1f1ea_1f1f8 = R.drawable.emoji_1f1ea_1f1f8;

    public static final int emoji_1f1eb_1f1f7 = R.drawable.emoji_1f1eb_1f1f7;

    public static final int emoji_1f1ec_1f1e7 = R.drawable.emoji_1f1ec_1f1e7;

    public static final int emoji_1f1ee_1f1f9 = R.drawable.emoji_1f1ee_1f1f9;

    public static final int emoji_1f1ef_1f1f5 = R.drawable.emoji_1f1ef_1f1f5;

    public static final int emoji_1f1f0_1f1f7 = R.drawable.emoji_1f1f0_1f1f7;

    public static final int emoji_1f1f7_1f1fa = R.drawable.emoji_1f1f7_1f1fa;

    public static final int emoji_1f1fa_1f1f8 = R.drawable.emoji_1f1fa_1f1f8;

    public static final int emoji_1f201 = R.drawable.emoji_1f201;

    public static final int emoji_1f202 = R.drawable.emoji_1f202;

    public static final int emoji_1f21a = R.drawable.emoji_1f21a;

    public static final int emoji_1f22f = R.drawable.emoji_1f22f;

    public static final int emoji_1f232 = R.drawable.emoji_1f232;

    public static final int emoji_1f233 = R.drawable.emoji_1f233;

    public static final int emoji_1f234 = R.drawable.emoji_1f234;

    public static final int emoji_1f235 = R.drawable.emoji_1f235;

    public static final int emoji_1f236 = R.drawable.emoji_1f236;

    public static final int emoji_1f237 = R.drawable.emoji_1f237;

    public static final int emoji_1f238 = R.drawable.emoji_1f238;

    public static final int emoji_1f239 = R.drawable.emoji_1f239;

    public static final int emoji_1f23a = R.drawable.emoji_1f23a;

    public static final int emoji_1f250 = R.drawable.emoji_1f250;

    public static final int emoji_1f251 = R.drawable.emoji_1f251;

    public static final int emoji_1f300 = R.drawable.emoji_1f300;

    public static final int emoji_1f301 = R.drawable.emoji_1f301;

    public static final int emoji_1f302 = R.drawable.emoji_1f302;

    public static final int emoji_1f303 = R.drawable.emoji_1f303;

    public static final int emoji_1f304 = R.drawable.emoji_1f304;

    public static final int emoji_1f305 = R.drawable.emoji_1f305;

    public static final int emoji_1f306 = R.drawable.emoji_1f306;

    public static final int emoji_1f307 = R.drawable.emoji_1f307;

    public static final int emoji_1f308 = R.drawable.emoji_1f308;

    public static final int emoji_1f309 = R.drawable.emoji_1f309;

    public static final int emoji_1f30a = R.drawable.emoji_1f30a;

    public static final int emoji_1f30b = R.drawable.emoji_1f30b;

    public static final int emoji_1f30c = R.drawable.emoji_1f30c;

    public static final int emoji_1f30d = R.drawable.emoji_1f30d;

    public static final int emoji_1f30e = R.drawable.emoji_1f30e;

    public static final int emoji_1f30f = R.drawable.emoji_1f30f;

    public static final int emoji_1f310 = R.drawable.emoji_1f310;

    public static final int emoji_1f311 = R.drawable.emoji_1f311;

    public static final int emoji_1f312 = R.drawable.emoji_1f312;

    public static final int emoji_1f313 = R.drawable.emoji_1f313;

    public static final int emoji_1f314 = R.drawable.emoji_1f314;

    public static final int emoji_1f315 = R.drawable.emoji_1f315;

    public static final int emoji_1f316 = R.drawable.emoji_1f316;

    public static final int emoji_1f317 = R.drawable.emoji_1f317;

    public static final int emoji_1f318 = R.drawable.emoji_1f318;

    public static final int emoji_1f319 = R.drawable.emoji_1f319;

    public static final int emoji_1f31a = R.drawable.emoji_1f31a;

    public static final int emoji_1f31b = R.drawable.emoji_1f31b;

    public static final int emoji_1f31c = R.drawable.emoji_1f31c;

    public static final int emoji_1f31d = R.drawable.emoji_1f31d;

    public static final int emoji_1f31e = R.drawable.emoji_1f31e;

    public static final int emoji_1f31f = R.drawable.emoji_1f31f;

    public static final int emoji_1f330 = R.drawable.emoji_1f330;

    public static final int emoji_1f331 = R.drawable.emoji_1f331;

    public static final int emoji_1f332 = R.drawable.emoji_1f332;

    public static final int emoji_1f333 = R.drawable.emoji_1f333;

    public static final int emoji_1f334 = R.drawable.emoji_1f334;

    public static final int emoji_1f335 = R.drawable.emoji_1f335;

    /**
     * The suffixes are not contiguous: for example, there is no emoji_1f336 between emoji_1f335
     * and emoji_1f337. Code that derives a field name from a number cannot assume a field exists
     * for every value in a range.
     */
    public static final int emoji_1f337 = R.drawable.emoji_1f337;

    public static final int emoji_1f338 = R.drawable.emoji_1f338;

    public static final int emoji_1f339 = R.drawable.emoji_1f339;

    public static final int emoji_1f33a = R.drawable.emoji_1f33a;

    public static final int emoji_1f33b = R.drawable.emoji_1f33b;

    public static final int emoji_1f33c = R.drawable.emoji_1f33c;

    public static final int emoji_1f33d = R.drawable.emoji_1f33d;

    public static final int emoji_1f33e = R.drawable.emoji_1f33e;

    public static final int emoji_1f33f = R.drawable.emoji_1f33f;

    public static final int emoji_1f340 = R.drawable.emoji_1f340;

    public static final int emoji_1f341 = R.drawable.emoji_1f341;

    public static final int emoji_1f342 = R.drawable.emoji_1f342;

    public static final int emoji_1f343 = R.drawable.emoji_1f343;

    public static final int emoji_1f344 = R.drawable.emoji_1f344;

    public static final int emoji_1f345 = R.drawable.emoji_1f345;

    public static final int emoji_1f346 = R.drawable.emoji_1f346;

    public static final int emoji_1f347 = R.drawable.emoji_1f347;

    public static final int emoji_1f348 = R.drawable.emoji_1f348;

    public static final int emoji_1f349 = R.drawable.emoji_1f349;

    public static final int emoji_1f34a = R.drawable.emoji_1f34a;

    public static final int emoji_1f34b = R.drawable.emoji_1f34b;

    public static final int emoji_1f34c = R.drawable.emoji_1f34c;

    public static final int emoji_1f34d = R.drawable.emoji_1f34d;

    public static final int emoji_1f34e = R.drawable.emoji_1f34e;

    public static final int emoji_1f34f = R.drawable.emoji_1f34f;

    public static final int emoji_1f350 = R.drawable.emoji_1f350;

    public static final int emoji_1f351 = R.drawable.emoji_1f351;

    public static final int emoji_1f352 = R.drawable.emoji_1f352;

    public static final int emoji_1f353 = R.drawable.emoji_1f353;

    public static final int emoji_1f354 = R.drawable.emoji_1f354;

    public static final int emoji_1f355 = R.drawable.emoji_1f355;

    public static final int emoji_1f356 = R.drawable.emoji_1f356;

    public static final int emoji_1f357 = R.drawable.emoji_1f357;

    public static final int emoji_1f358 = R.drawable.emoji_1f358;

    public static final int emoji_1f359 = R.drawable.emoji_1f359;

    public static final int emoji_1f35a = R.drawable.emoji_1f35a;

    public static final int emoji_1f35b = R.drawable.emoji_1f35b;

    public static final int emoji_1f35c = R.drawable.emoji_1f35c;

    public static final int emoji_1f35d = R.drawable.emoji_1f35d;

    public static final int emoji_1f35e = R.drawable.emoji_1f35e;

    public static final int emoji_1f35f = R.drawable.emoji_1f35f;

    public static final int emoji_1f360 = R.drawable.emoji_1f360;

    public static final int emoji_1f361 = R.drawable.emoji_1f361;

    public static final int emoji_1f362 = R.drawable.emoji_1f362;

    public static final int emoji_1f363 = R.drawable.emoji_1f363;

    public static final int emoji_1f364 = R.drawable.emoji_1f364;

    public static final int emoji_1f365 = R.drawable.emoji_1f365;

    public static final int emoji_1f366 = R.drawable.emoji_1f366;

    public static final int emoji_1f367 = R.drawable.emoji_1f367;

    public static final int emoji_1f368 = R.drawable.emoji_1f368;

    public static final int emoji_1f369 = R.drawable.emoji_1f369;

    public static final int emoji_1f36a = R.drawable.emoji_1f36a;

    public static final int emoji_1f36b = R.drawable.emoji_1f36b;

    public static final int emoji_1f36c = R.drawable.emoji_1f36c;

    public static final int emoji_1f36d = R.drawable.emoji_1f36d;

    public static final int emoji_1f36e = R.drawable.emoji_1f36e;

    public static final int emoji_1f36f = R.drawable.emoji_1f36f;

    public static final int emoji_1f370 = R.drawable.emoji_1f370;

    public static final int emoji_1f371 = R.drawable.emoji_1f371;

    public static final int emoji_1f372 = R.drawable.emoji_1f372;

    public static final int emoji_1f373 = R.drawable.emoji_1f373;

    public static final int emoji_1f374 = R.drawable.emoji_1f374;

    public static final int emoji_1f375 = R.drawable.emoji_1f375;

    public static final int emoji_1f376 = R.drawable.emoji_1f376;

    public static final int emoji_1f377 = R.drawable.emoji_1f377;

    public static final int emoji_1f378 = R.drawable.emoji_1f378;

    public static final int emoji_1f379 = R.drawable.emoji_1f379;

    public static final int emoji_1f37a = R.drawable.emoji_1f37a;

    public static final int emoji_1f37b = R.drawable.emoji_1f37b;

    public static final int emoji_1f37c = R.drawable.emoji_1f37c;

    public static final int emoji_1f380 = R.drawable.emoji_1f380;

    public static final int emoji_1f381 = R.drawable.emoji_1f381;

    public static final int emoji_1f382 = R.drawable.emoji_1f382;

    public static final int emoji_1f383 = R.drawable.emoji_1f383;

    public static final int emoji_1f384 = R.drawable.emoji_1f384;

    public static final int emoji_1f385 = R.drawable.emoji_1f385;

    public static final int emoji_1f386 = R.drawable.emoji_1f386;

    public static final int emoji_1f387 = R.drawable.emoji_1f387;

    public static final int emoji_1f388 = R.drawable.emoji_1f388;

    public static final int emoji_1f389 = R.drawable.emoji_1f389;

    public static final int emoji_1f38a = R.drawable.emoji_1f38a;

    public static final int emoji_1f38b = R.drawable.emoji_1f38b;

    public static final int emoji_1f38c = R.drawable.emoji_1f38c;

    public static final int emoji_1f38d = R.drawable.emoji_1f38d;

    public static final int emoji_1f38e = R.drawable.emoji_1f38e;

    public static final int emoji_1f38f = R.drawable.emoji_1f38f;

    public static final int emoji_1f390 = R.drawable.emoji_1f390;

    public static final int emoji_1f391 = R.drawable.emoji_1f391;

    public static final int emoji_1f392 = R.drawable.emoji_1f392;

    public static final int emoji_1f393 = R.drawable.emoji_1f393;

    public static final int emoji_1f3a0 = R.drawable.emoji_1f3a0;

    public static final int emoji_1f3a1 = R.drawable.emoji_1f3a1;

    public static final int emoji_1f3a2 = R.drawable.emoji_1f3a2;

    public static final int emoji_1f3a3 = R.drawable.emoji_1f3a3;

    public static final int emoji_1f3a4 = R.drawable.emoji_1f3a4;

    public static final int emoji_1f3a5 = R.drawable.emoji_1f3a5;

    public static final int emoji_1f3a6 = R.drawable.emoji_1f3a6;

    public static final int emoji_1f3a7 = R.drawable.emoji_1f3a7;

    public static final int emoji_1f3a8 = R.drawable.emoji_1f3a8;

    public static final int emoji_1f3a9 = R.drawable.emoji_1f3a9;

    public static final int emoji_1f3aa = R.drawable.emoji_1f3aa;

    public static final int emoji_1f3ab = R.drawable.emoji_1f3ab;

    public static final int emoji_1f3ac = R.drawable.emoji_1f3ac;

    public static final int emoji_1f3ad = R.drawable.emoji_1f3ad;

    public static final int emoji_1f3ae = R.drawable.emoji_1f3ae;

    public static final int emoji_1f3af = R.drawable.emoji_1f3af;

    public static final int emoji_1f3b0 = R.drawable.emoji_1f3b0;

    public static final int emoji_1f3b1 = R.drawable.emoji_1f3b1;

    public static final int emoji_1f3b2 = R.drawable.emoji_1f3b2;

    public static final int emoji_1f3b3 = R.drawable.emoji_1f3b3;

    public static final int emoji_1f3b4 = R.drawable.emoji_1f3b4;

    public static final int emoji_1f3b5 = R.drawable.emoji_1f3b5;

    public static final int emoji_1f3b6 = R.drawable.emoji_1f3b6;

    public static final int emoji_1f3b7 = R.drawable.emoji_1f3b7;

    public static final int emoji_1f3b8 = R.drawable.emoji_1f3b8;

    public static final int emoji_1f3b9 = R.drawable.emoji_1f3b9;

    public static final int emoji_1f3ba = R.drawable.emoji_1f3ba;

    public static final int emoji_1f3bb = R.drawable.emoji_1f3bb;

    public static final int emoji_1f3bc = R.drawable.emoji_1f3bc;

    public static final int emoji_1f3bd = R.drawable.emoji_1f3bd;

    public static final int emoji_1f3be = R.drawable.emoji_1f3be;

    public static final int emoji_1f3bf = R.drawable.emoji_1f3bf;

    public static final int emoji_1f3c0 = R.drawable.emoji_1f3c0;

    public static final int emoji_1f3c1 = R.drawable.emoji_1f3c1;

    public static final int emoji_1f3c2 = R.drawable.emoji_1f3c2;

    public static final int emoji_1f3c3 = R.drawable.emoji_1f3c3;

    public static final int emoji_1f3c4 = R.drawable.emoji_1f3c4;

    public static final int emoji_1f3c6 = R.drawable.emoji_1f3c6;

    public static final int emoji_1f3c7 = R.drawable.emoji_1f3c7;

    public static final int emoji_1f3c8 = R.drawable.emoji_1f3c8;

    public static final int emoji_1f3c9 = R.drawable.emoji_1f3c9;

    public static final int emoji_1f3ca = R.drawable.emoji_1f3ca;

    public static final int emoji_1f3e0 = R.drawable.emoji_1f3e0;

    public static final int emoji_1f3e1 = R.drawable.emoji_1f3e1;

    public static final int emoji_1f3e2 = R.drawable.emoji_1f3e2;

    public static final int emoji_1f3e3 = R.drawable.emoji_1f3e3;

    public static final int emoji_1f3e4 = R.drawable.emoji_1f3e4;

    public static final int emoji_1f3e5 = R.drawable.emoji_1f3e5;

    public static final int emoji_1f3e6 = R.drawable.emoji_1f3e6;

    public static final int emoji_1f3e7 = R.drawable.emoji_1f3e7;

    public static final int emoji_1f3e8 = R.drawable.emoji_1f3e8;

    public static final int emoji_1f3e9 = R.drawable.emoji_1f3e9;

    public static final int emoji_1f3ea = R.drawable.emoji_1f3ea;

    public static final int emoji_1f3eb = R.drawable.emoji_1f3eb;

    public static final int emoji_1f3ec = R.drawable.emoji_1f3ec;

    public static final int emoji_1f3ed = R.drawable.emoji_1f3ed;

    public static final int emoji_1f3ee = R.drawable.emoji_1f3ee;

    public static final int emoji_1f3ef = R.drawable.emoji_1f3ef;

    public static final int emoji_1f3f0 = R.drawable.emoji_1f3f0;

    public static final int emoji_1f400 = R.drawable.emoji_1f400;

    public static final int emoji_1f401 = R.drawable.emoji_1f401;

    public static final int emoji_1f402 = R.drawable.emoji_1f402;

    public static final int emoji_1f403 = R.drawable.emoji_1f403;

    public static final int emoji_1f404 = R.drawable.emoji_1f404;

    public static final int emoji_1f405 = R.drawable.emoji_1f405;

    public static final int emoji_1f406 = R.drawable.emoji_1f406;

    public static final int emoji_1f407 = R.drawable.emoji_1f407;

    public static final int emoji_1f408 = R.drawable.emoji_1f408;

    public static final int emoji_1f409 = R.drawable.emoji_1f409;

    public static final int emoji_1f40a = R.drawable.emoji_1f40a;

    public static final int emoji_1f40b = R.drawable.emoji_1f40b;

    public static final int emoji_1f40c = R.drawable.emoji_1f40c;

    public static final int emoji_1f40d = R.drawable.emoji_1f40d;

    public static final int emoji_1f40e = R.drawable.emoji_1f40e;

    public static final int emoji_1f40f = R.drawable.emoji_1f40f;

    public static final int emoji_1f410 = R.drawable.emoji_1f410;

    public static final int emoji_1f411 = R.drawable.emoji_1f411;

    public static final int emoji_1f412 = R.drawable.emoji_1f412;

    public static final int emoji_1f413 = R.drawable.emoji_1f413;

    public static final int emoji_1f414 = R.drawable.emoji_1f414;

    public static final int emoji_1f415 = R.drawable.emoji_1f415;

    public static final int emoji_1f416 = R.drawable.emoji_1f416;

    public static final int emoji_1f417 = R.drawable.emoji_1f417;

    public static final int emoji_1f418 = R.drawable.emoji_1f418;

    public static final int emoji_1f419 = R.drawable.emoji_1f419;

    public static final int emoji_1f41a = R.drawable.emoji_1f41a;

    public static final int emoji_1f41b = R.drawable.emoji_1f41b;

    public static final int emoji_1f41c = R.drawable.emoji_1f41c;

    public static final int emoji_1f41d = R.drawable.emoji_1f41d;

    public static final int emoji_1f41e = R.drawable.emoji_1f41e;

    public static final int emoji_1f41f = R.drawable.emoji_1f41f;

    public static final int emoji_1f420 = R.drawable.emoji_1f420;

    public static final int emoji_1f421 = R.drawable.emoji_1f421;

    public static final int emoji_1f422 = R.drawable.emoji_1f422;

    public static final int emoji_1f423 = R.drawable.emoji_1f423;

    public static final int emoji_1f424 = R.drawable.emoji_1f424;

    public static final int emoji_1f425 = R.drawable.emoji_1f425;

    public static final int emoji_1f426 = R.drawable.emoji_1f426;

    public static final int emoji_1f427 = R.drawable.emoji_1f427;

    public static final int emoji_1f428 = R.drawable.emoji_1f428;

    public static final int emoji_1f429 = R.drawable.emoji_1f429;

    public static final int emoji_1f42a = R.drawable.emoji_1f42a;

    public static final int emoji_1f42b = R.drawable.emoji_1f42b;

    public static final int emoji_1f42c = R.drawable.emoji_1f42c;

    public static final int emoji_1f42d = R.drawable.emoji_1f42d;

    public static final int emoji_1f42e = R.drawable.emoji_1f42e;

    public static final int emoji_1f42f = R.drawable.emoji_1f42f;

    public static final int emoji_1f430 = R.drawable.emoji_1f430;

    public static final int emoji_1f431 = R.drawable.emoji_1f431;

    public static final int emoji_1f432 = R.drawable.emoji_1f432;

    public static final int emoji_1f433 = R.drawable.emoji_1f433;

    public static final int emoji_1f434 = R.drawable.emoji_1f434;

    public static final int emoji_1f435 = R.drawable.emoji_1f435;

    public static final int emoji_1f436 = R.drawable.emoji_1f436;

    public static final int emoji_1f437 = R.drawable.emoji_1f437;

    public static final int emoji_1f438 = R.drawable.emoji_1f438;

    public static final int emoji_1f439 = R.drawable.emoji_1f439;

    public static final int emoji_1f43a = R.drawable.emoji_1f43a;

    public static final int emoji_1f43b = R.drawable.emoji_1f43b;

    public static final int emoji_1f43c = R.drawable.emoji_1f43c;

    public static final int emoji_1f43d = R.drawable.emoji_1f43d;

    public static final int emoji_1f43e = R.drawable.emoji_1f43e;

    public static final int emoji_1f440 = R.drawable.emoji_1f440;

    public static final int emoji_1f442 = R.drawable.emoji_1f442;

    public static final int emoji_1f443 = R.drawable.emoji_1f443;

    public static final int emoji_1f444 = R.drawable.emoji_1f444;

    public static final int emoji_1f445 = R.drawable.emoji_1f445;

    public static final int emoji_1f446 = R.drawable.emoji_1f446;

    public static final int emoji_1f447 = R.drawable.emoji_1f447;

    public static final int emoji_1f448 = R.drawable.emoji_1f448;

    public static final int emoji_1f449 = R.drawable.emoji_1f449;

    public static final int emoji_1f44a = R.drawable.emoji_1f44a;

    public static final int emoji_1f44b = R.drawable.emoji_1f44b;

    public static final int emoji_1f44c = R.drawable.emoji_1f44c;

    public static final int emoji_1f44d = R.drawable.emoji_1f44d;

    public static final int emoji_1f44e = R.drawable.emoji_1f44e;

    public static final int emoji_1f44f = R.drawable.emoji_1f44f;

    public static final int emoji_1f450 = R.drawable.emoji_1f450;

    public static final int emoji_1f451 = R.drawable.emoji_1f451;

    public static final int emoji_1f452 = R.drawable.emoji_1f452;

    public static final int emoji_1f453 = R.drawable.emoji_1f453;

    public static final int emoji_1f454 = R.drawable.emoji_1f454;

    public static final int emoji_1f455 = R.drawable.emoji_1f455;

    public static final int emoji_1f456 = R.drawable.emoji_1f456;

    public static final int emoji_1f457 = R.drawable.emoji_1f457;

    public static final int emoji_1f458 = R.drawable.emoji_1f458;

    public static final int emoji_1f459 = R.drawable.emoji_1f459;

    public static final int emoji_1f45a = R.drawable.emoji_1f45a;

    public static final int emoji_1f45b = R.drawable.emoji_1f45b;

    public static final int emoji_1f45c = R.drawable.emoji_1f45c;

    public static final int emoji_1f45d = R.drawable.emoji_1f45d;

    public static final int emoji_1f45e = R.drawable.emoji_1f45e;

    public static final int emoji_1f45f = R.drawable.emoji_1f45f;

    public static final int emoji_1f460 = R.drawable.emoji_1f460;

    public static final int emoji_1f461 = R.drawable.emoji_1f461;

    public static final int emoji_1f462 = R.drawable.emoji_1f462;

    public static final int emoji_1f463 = R.drawable.emoji_1f463;

    public static final int emoji_1f464 = R.drawable.emoji_1f464;

    public static final int emoji_1f465 = R.drawable.emoji_1f465;

    public static final int emoji_1f466 = R.drawable.emoji_1f466;

    public static final int emoji_1f467 = R.drawable.emoji_1f467;

    public static final int emoji_1f468 = R.drawable.emoji_1f468;

    public static final int emoji_1f469 = R.drawable.emoji_1f469;

    public static final int emoji_1f46a = R.drawable.emoji_1f46a;

    public static final int emoji_1f46b = R.drawable.emoji_1f46b;

    public static final int emoji_1f46c = R.drawable.emoji_1f46c;

    public static final int emoji_1f46d = R.drawable.emoji_1f46d;

    public static final int emoji_1f46e = R.drawable.emoji_1f46e;

    public static final int emoji_1f46f = R.drawable.emoji_1f46f;

    public static final int emoji_1f470 = R.drawable.emoji_1f470;

    public static final int emoji_1f471 = R.drawable.emoji_1f471;

    public static final int emoji_1f472 = R.drawable.emoji_1f472;

    public static final int emoji_1f473 = R.drawable.emoji_1f473;

    public static final int emoji_1f474 = R.drawable.emoji_1f474;

    public static final int emoji_1f475 = R.drawable.emoji_1f475;

    public static final int emoji_1f476 = R.drawable.emoji_1f476;

    public static final int emoji_1f477 = R.drawable.emoji_1f477;

    public static final int emoji_1f478 = R.drawable.emoji_1f478;

    public static final int emoji_1f479 = R.drawable.emoji_1f479;

    public static final int emoji_1f47a = R.drawable.emoji_1f47a;

    public static final int emoji_1f47b = R.drawable.emoji_1f47b;

    public static final int emoji_1f47c = R.drawable.emoji_1f47c;

    public static final int emoji_1f47d = R.drawable.emoji_1f47d;

    public static final int emoji_1f47e = R.drawable.emoji_1f47e;

    public static final int emoji_1f47f = R.drawable.emoji_1f47f;

    public static final int emoji_1f480 = R.drawable.emoji_1f480;

    public static final int emoji_1f481 = R.drawable.emoji_1f481;

    public static final int emoji_1f482 = R.drawable.emoji_1f482;

    public static final int emoji_1f483 = R.drawable.emoji_1f483;

    public static final int emoji_1f484 = R.drawable.emoji_1f484;

    public static final int emoji_1f485 = R.drawable.emoji_1f485;

    public static final int emoji_1f486 = R.drawable.emoji_1f486;

    public static final int emoji_1f487 = R.drawable.emoji_1f487;

    public static final int emoji_1f488 = R.drawable.emoji_1f488;

    public static final int emoji_1f489 = R.drawable.emoji_1f489;

    public static final int emoji_1f48a = R.drawable.emoji_1f48a;

    public static final int emoji_1f48b = R.drawable.emoji_1f48b;

    public static final int emoji_1f48c = R.drawable.emoji_1f48c;

    public static final int emoji_1f48d = R.drawable.emoji_1f48d;

    public static final int emoji_1f48e = R.drawable.emoji_1f48e;

    public static final int emoji_1f48f = R.drawable.emoji_1f48f;

    public static final int emoji_1f490 = R.drawable.emoji_1f490;

    public static final int emoji_1f491 = R.drawable.emoji_1f491;

    public static final int emoji_1f492 = R.drawable.emoji_1f492;

    public static final int emoji_1f493 = R.drawable.emoji_1f493;

    public static final int emoji_1f494 = R.drawable.emoji_1f494;

    public static final int emoji_1f495 = R.drawable.emoji_1f495;

    public static final int emoji_1f496 = R.drawable.emoji_1f496;

    public static final int emoji_1f497 = R.drawable.emoji_1f497;

    public static final int emoji_1f498 = R.drawable.emoji_1f498;

    public static final int emoji_1f499 = R.drawable.emoji_1f499;

    public static final int emoji_1f49a = R.drawable.emoji_1f49a;

    public static final int emoji_1f49b = R.drawable.emoji_1f49b;

    public static final int emoji_1f49c = R.drawable.emoji_1f49c;

    public static final int emoji_1f49d = R.drawable.emoji_1f49d;

    public static final int emoji_1f49e = R.drawable.emoji_1f49e;

    public static final int emoji_1f49f = R.drawable.emoji_1f49f;

    public static final int emoji_1f4a0 = R.drawable.emoji_1f4a0;

    public static final int emoji_1f4a1 = R.drawable.emoji_1f4a1;

    public static final int emoji_1f4a2 = R.drawable.emoji_1f4a2;

    public static final int emoji_1f4a3 = R.drawable.emoji_1f4a3;

    public static final int emoji_1f4a4 = R.drawable.emoji_1f4a4;

    public static final int emoji_1f4a5 = R.drawable.emoji_1f4a5;

    public static final int emoji_1f4a6 = R.drawable.emoji_1f4a6;

    public static final int emoji_1f4a7 = R.drawable.emoji_1f4a7;

    public static final int emoji_1f4a8 = R.drawable.emoji_1f4a8;

    public static final int emoji_1f4a9 = R.drawable.emoji_1f4a9;

    public static final int emoji_1f4aa = R.drawable.emoji_1f4aa;

    public static final int emoji_1f4ab = R.drawable.emoji_1f4ab;

    public static final int emoji_1f4ac = R.drawable.emoji_1f4ac;

    public static final int emoji_1f4ad = R.drawable.emoji_1f4ad;

    public static final int emoji_1f4ae = R.drawable.emoji_1f4ae;

    public static final int emoji_1f4af = R.drawable.emoji_1f4af;

    public static final int emoji_1f4b0 = R.drawable.emoji_1f4b0;

    public static final int emoji_1f4b1 = R.drawable.emoji_1f4b1;

    public static final int emoji_1f4b2 = R.drawable.emoji_1f4b2;

    public static final int emoji_1f4b3 = R.drawable.emoji_1f4b3;

    public static final int emoji_1f4b4 = R.drawable.emoji_1f4b4;

    public static final int emoji_1f4b5 = R.drawable.emoji_1f4b5;

    public static final int emoji_1f4b6 = R.drawable.emoji_1f4b6;

    public static final int emoji_1f4b7 = R.drawable.emoji_1f4b7;

    public static final int emoji_1f4b8 = R.drawable.emoji_1f4b8;

    public static final int emoji_1f4b9 = R.drawable.emoji_1f4b9;

    public static final int emoji_1f4ba = R.drawable.emoji_1f4ba;

    public static final int emoji_1f4bb = R.drawable.emoji_1f4bb;

    public static final int emoji_1f4bc = R.drawable.emoji_1f4bc;

    public static final int emoji_1f4bd = R.drawable.emoji_1f4bd;

    public static final int emoji_1f4be = R.drawable.emoji_1f4be;

    public static final int emoji_1f4bf = R.drawable.emoji_1f4bf;

    public static final int emoji_1f4c0 = R.drawable.emoji_1f4c0;

    public static final int emoji_1f4c1 = R.drawable.emoji_1f4c1;

    public static final int emoji_1f4c2 = R.drawable.emoji_1f4c2;

    public static final int emoji_1f4c3 = R.drawable.emoji_1f4c3;

    public static final int emoji_1f4c4 = R.drawable.emoji_1f4c4;

    public static final int emoji_1f4c5 = R.drawable.emoji_1f4c5;

    public static final int emoji_1f4c6 = R.drawable.emoji_1f4c6;

    public static final int emoji_1f4c7 = R.drawable.emoji_1f4c7;

    public static final int emoji_1f4c8 = R.drawable.emoji_1f4c8;

    public static final int emoji_1f4c9 = R.drawable.emoji_1f4c9;

    public static final int emoji_1f4ca = R.drawable.emoji_1f4ca;

    public static final int emoji_1f4cb = R.drawable.emoji_1f4cb;

    public static final int emoji_1f4cc = R.drawable.emoji_1f4cc;

    public static final int emoji_1f4cd = R.drawable.emoji_1f4cd;

    public static final int emoji_1f4ce = R.drawable.emoji_1f4ce;

    public static final int emoji_1f4cf = R.drawable.emoji_1f4cf;

    public static final int emoji_1f4d0 = R.drawable.emoji_1f4d0;

    public static final int emoji_1f4d1 = R.drawable.emoji_1f4d1;

    public static final int emoji_1f4d2 = R.drawable.emoji_1f4d2;

    public static final int emoji_1f4d3 = R.drawable.emoji_1f4d3;

    public static final int emoji_1f4d4 = R.drawable.emoji_1f4d4;

    public static final int emoji_1f4d5 = R.drawable.emoji_1f4d5;

    public static final int emoji_1f4d6 = R.drawable.emoji_1f4d6;

    public static final int emoji_1f4d7 = R.drawable.emoji_1f4d7;

    public static final int emoji_1f4d8 = R.drawable.emoji_1f4d8;

    public static final int emoji_1f4d9 = R.drawable.emoji_1f4d9;

    public static final int emoji_1f4da = R.drawable.emoji_1f4da;

    public static final int emoji_1f4db = R.drawable.emoji_1f4db;

    public static final int emoji_1f4dc = R.drawable.emoji_1f4dc;

    public static final int emoji_1f4dd = R.drawable.emoji_1f4dd;

    public static final int emoji_1f4de = R.drawable.emoji_1f4de;

    public static final int emoji_1f4df = R.drawable.emoji_1f4df;

    public static final int emoji_1f4e0 = R.drawable.emoji_1f4e0;

    public static final int emoji_1f4e1 = R.drawable.emoji_1f4e1;

    public static final int emoji_1f4e2 = R.drawable.emoji_1f4e2;

    public static final int emoji_1f4e3 = R.drawable.emoji_1f4e3;

    public static final int emoji_1f4e4 = R.drawable.emoji_1f4e4;

    public static final int emoji_1f4e5 = R.drawable.emoji_1f4e5;

    public static final int emoji_1f4e6 = R.drawable.emoji_1f4e6;

    public static final int emoji_1f4e7 = R.drawable.emoji_1f4e7;

    public static final int emoji_1f4e8 = R.drawable.emoji_1f4e8;

    public static final int emoji_1f4e9 = R.drawable.emoji_1f4e9;

    public static final int emoji_1f4ea = R.drawable.emoji_1f4ea;

    public static final int emoji_1f4eb = R.drawable.emoji_1f4eb;

    public static final int emoji_1f4ec = R.drawable.emoji_1f4ec;

    public static final int emoji_1f4ed = R.drawable.emoji_1f4ed;

    public static final int emoji_1f4ee = R.drawable.emoji_1f4ee;

    public static final int emoji_1f4ef = R.drawable.emoji_1f4ef;

    public static final int emoji_1f4f0 = R.drawable.emoji_1f4f0;

    public static final int emoji_1f4f1 = R.drawable.emoji_1f4f1;

    public static final int emoji_1f4f2 = R.drawable.emoji_1f4f2;

    public static final int emoji_1f4f3 = R.drawable.emoji_1f4f3;

    public static final int emoji_1f4f4 = R.drawable.emoji_1f4f4;

    public static final int emoji_1f4f5 = R.drawable.emoji_1f4f5;

    public static final int emoji_1f4f6 = R.drawable.emoji_1f4f6;

    public static final int emoji_1f4f7 = R.drawable.emoji_1f4f7;

    public static final int emoji_1f4f9 = R.drawable.emoji_1f4f9;

    public static final int emoji_1f4fa = R.drawable.emoji_1f4fa;

    public static final int emoji_1f4fb = R.drawable.emoji_1f4fb;

    public static final int emoji_1f4fc = R.drawable.emoji_1f4fc;

    public static final int emoji_1f500 = R.drawable.emoji_1f500;

    public static final int emoji_1f501 = R.drawable.emoji_1f501;

    public static final int emoji_1f502 = R.drawable.emoji_1f502;

    public static final int emoji_1f503 = R.drawable.emoji_1f503;

    public static final int emoji_1f504 = R.drawable.emoji_1f504;

    public static final int emoji_1f505 = R.drawable.emoji_1f505;

    public static final int emoji_1f506 = R.drawable.emoji_1f506;

    public static final int emoji_1f507 = R.drawable.emoji_1f507;

    public static final int emoji_1f508 = R.drawable.emoji_1f508;

    public static final int emoji_1f509 = R.drawable.emoji_1f509;

    public static final int emoji_1f50a = R.drawable.emoji_1f50a;

    public static final int emoji_1f50b = R.drawable.emoji_1f50b;

    public static final int emoji_1f50c = R.drawable.emoji_1f50c;

    public static final int emoji_1f50d = R.drawable.emoji_1f50d;

    public static final int emoji_1f50e = R.drawable.emoji_1f50e;

    public static final int emoji_1f50f = R.drawable.emoji_1f50f;

    public static final int emoji_1f510 = R.drawable.emoji_1f510;

    public static final int emoji_1f511 = R.drawable.emoji_1f511;

    public static final int emoji_1f512 = R.drawable.emoji_1f512;

    public static final int emoji_1f513 = R.drawable.emoji_1f513;

    public static final int emoji_1f514 = R.drawable.emoji_1f514;

    public static final int emoji_1f515 = R.drawable.emoji_1f515;

    public static final int emoji_1f516 = R.drawable.emoji_1f516;

    public static final int emoji_1f517 = R.drawable.emoji_1f517;

    public static final int emoji_1f518 = R.drawable.emoji_1f518;

    public static final int emoji_1f519 = R.drawable.emoji_1f519;

    public static final int emoji_1f51a = R.drawable.emoji_1f51a;

    public static final int emoji_1f51b = R.drawable.emoji_1f51b;

    public static final int emoji_1f51c = R.drawable.emoji_1f51c;

    public static final int emoji_1f51d = R.drawable.emoji_1f51d;

    public static final int emoji_1f51e = R.drawable.emoji_1f51e;

    public static final int emoji_1f51f = R.drawable.emoji_1f51f;

    public static final int emoji_1f520 = R.drawable.emoji_1f520;

    public static final int emoji_1f521 = R.drawable.emoji_1f521;

    public static final int emoji_1f522 = R.drawable.emoji_1f522;

    public static final int emoji_1f523 = R.drawable.emoji_1f523;

    public static final int emoji_1f524 = R.drawable.emoji_1f524;

    public static final int emoji_1f525 = R.drawable.emoji_1f525;

    public static final int emoji_1f526 = R.drawable.emoji_1f526;

    public static final int emoji_1f527 = R.drawable.emoji_1f527;

    public static final int emoji_1f528 = R.drawable.emoji_1f528;

    public static final int emoji_1f529 = R.drawable.emoji_1f529;

    public static final int emoji_1f52a = R.drawable.emoji_1f52a;

    public static final int emoji_1f52b = R.drawable.emoji_1f52b;

    public static final int emoji_1f52c = R.drawable.emoji_1f52c;

    public static final int emoji_1f52d = R.drawable.emoji_1f52d;

    public static final int emoji_1f52e = R.drawable.emoji_1f52e;

    public static final int emoji_1f52f = R.drawable.emoji_1f52f;

    public static final int emoji_1f530 = R.drawable.emoji_1f530;

    public static final int emoji_1f531 = R.drawable.emoji_1f531;

    public static final int emoji_1f532 = R.drawable.emoji_1f532;

    public static final int emoji_1f533 = R.drawable.emoji_1f533;

    public static final int emoji_1f534 = R.drawable.emoji_1f534;

    public static final int emoji_1f535 = R.drawable.emoji_1f535;

    public static final int emoji_1f536 = R.drawable.emoji_1f536;

    public static final int emoji_1f537 = R.drawable.emoji_1f537;

    public static final int emoji_1f538 = R.drawable.emoji_1f538;

    public static final int emoji_1f539 = R.drawable.emoji_1f539;

    public static final int emoji_1f53a = R.drawable.emoji_1f53a;

    public static final int emoji_1f53b = R.drawable.emoji_1f53b;

    public static final int emoji_1f53c = R.drawable.emoji_1f53c;

    public static final int emoji_1f53d = R.drawable.emoji_1f53d;

    public static final int emoji_1f550 = R.drawable.emoji_1f550;

    public static final int emoji_1f551 = R.drawable.emoji_1f551;

    public static final int emoji_1f552 = R.drawable.emoji_1f552;

    public static final int emoji_1f553 = R.drawable.emoji_1f553;

    public static final int emoji_1f554 = R.drawable.emoji_1f554;

    public static final int emoji_1f555 = R.drawable.emoji_1f555;

    public static final int emoji_1f556 = R.drawable.emoji_1f556;

    public static final int emoji_1f557 = R.drawable.emoji_1f557;

    public static final int emoji_1f558 = R.drawable.emoji_1f558;

    public static final int emoji_1f559 = R.drawable.emoji_1f559;

    public static final int emoji_1f55a = R.drawable.emoji_1f55a;

    public static final int emoji_1f55b = R.drawable.emoji_1f55b;

    public static final int emoji_1f55c = R.drawable.emoji_1f55c;

    public static final int emoji_1f55d = R.drawable.emoji_1f55d;

    public static final int emoji_1f55e = R.drawable.emoji_1f55e;

    public static final int emoji_1f55f = R.drawable.emoji_1f55f;

    public static final int emoji_1f560 = R.drawable.emoji_1f560;

    public static final int emoji_1f561 = R.drawable.emoji_1f561;

    public static final int emoji_1f562 = R.drawable.emoji_1f562;

    public static final int emoji_1f563 = R.drawable.emoji_1f563;

    public static final int emoji_1f564 = R.drawable.emoji_1f564;

    public static final int emoji_1f565 = R.drawable.emoji_1f565;

    public static final int emoji_1f566 = R.drawable.emoji_1f566;

    public static final int emoji_1f567 = R.drawable.emoji_1f567;

    public static final int emoji_1f5fb = R.drawable.emoji_1f5fb;

    public static final int emoji_1f5fc = R.drawable.emoji_1f5fc;

    public static final int emoji_1f5fd = R.drawable.emoji_1f5fd;

    public static final int emoji_1f5fe = R.drawable.emoji_1f5fe;

    public static final int emoji_1f5ff = R.drawable.emoji_1f5ff;

    public static final int emoji_1f600 = R.drawable.emoji_1f600;

    public static final int emoji_1f601 = R.drawable.emoji_1f601;

    public static final int emoji_1f602 = R.drawable.emoji_1f602;

    public static final int emoji_1f603 = R.drawable.emoji_1f603;

    public static final int emoji_1f604 = R.drawable.emoji_1f604;

    public static final int emoji_1f605 = R.drawable.emoji_1f605;

    public static final int emoji_1f606 = R.drawable.emoji_1f606;

    public static final int emoji_1f607 = R.drawable.emoji_1f607;

    public static final int emoji_1f608 = R.drawable.emoji_1f608;

    public static final int emoji_1f609 = R.drawable.emoji_1f609;

    public static final int emoji_1f60a = R.drawable.emoji_1f60a;

    public static final int emoji_1f60b = R.drawable.emoji_1f60b;

    public static final int emoji_1f60c = R.drawable.emoji_1f60c;

    public static final int emoji_1f60d = R.drawable.emoji_1f60d;

    public static final int emoji_1f60e = R.drawable.emoji_1f60e;

    public static final int emoji_1f60f = R.drawable.emoji_1f60f;

    public static final int emoji_1f610 = R.drawable.emoji_1f610;

    public static final int emoji_1f611 = R.drawable.emoji_1f611;

    public static final int emoji_1f612 = R.drawable.emoji_1f612;

    public static final int emoji_1f613 = R.drawable.emoji_1f613;

    public static final int emoji_1f614 = R.drawable.emoji_1f614;

    public static final int emoji_1f615 = R.drawable.emoji_1f615;

    public static final int emoji_1f616 = R.drawable.emoji_1f616;

    public static final int emoji_1f617 = R.drawable.emoji_1f617;

    public static final int emoji_1f618 = R.drawable.emoji_1f618;

    public static final int emoji_1f619 = R.drawable.emoji_1f619;

    public static final int emoji_1f61a = R.drawable.emoji_1f61a;

    public static final int emoji_1f61b = R.drawable.emoji_1f61b;

    public static final int emoji_1f61c = R.drawable.emoji_1f61c;

    public static final int emoji_1f61d = R.drawable.emoji_1f61d;

    public static final int emoji_1f61e = R.drawable.emoji_1f61e;

    public static final int emoji_1f61f = R.drawable.emoji_1f61f;

    public static final int emoji_1f620 = R.drawable.emoji_1f620;

    public static final int emoji_1f621 = R.drawable.emoji_1f621;

    public static final int emoji_1f622 = R.drawable.emoji_1f622;

    public static final int emoji_1f623 = R.drawable.emoji_1f623;

    public static final int emoji_1f624 = R.drawable.emoji_1f624;

    public static final int emoji_1f625 = R.drawable.emoji_1f625;

    public static final int emoji_1f626 = R.drawable.emoji_1f626;

    public static final int emoji_1f627 = R.drawable.emoji_1f627;

    public static final int emoji_1f628 = R.drawable.emoji_1f628;

    public static final int emoji_1f629 = R.drawable.emoji_1f629;

    public static final int emoji_1f62a = R.drawable.emoji_1f62a;

    public static final int emoji_1f62b = R.drawable.emoji_1f62b;

    public static final int emoji_1f62c = R.drawable.emoji_1f62c;

    public static final int emoji_1f62d = R.drawable.emoji_1f62d;

    public static final int emoji_1f62e = R.drawable.emoji_1f62e;

    public static final int emoji_1f62f = R.drawable.emoji_1f62f;

    public static final int emoji_1f630 = R.drawable.emoji_1f630;

    public static final int emoji_1f631 = R.drawable.emoji_1f631;

    public static final int emoji_1f632 = R.drawable.emoji_1f632;

    public static final int emoji_1f633 = R.drawable.emoji_1f633;

    public static final int emoji_1f634 = R.drawable.emoji_1f634;

    public static final int emoji_1f635 = R.drawable.emoji_1f635;

    public static final int emoji_1f636 = R.drawable.emoji_1f636;

    public static final int emoji_1f637 = R.drawable.emoji_1f637;

    public static final int emoji_1f638 = R.drawable.emoji_1f638;

    public static final int emoji_1f639 = R.drawable.emoji_1f639;

    public static final int emoji_1f63a = R.drawable.emoji_1f63a;

    public static final int emoji_1f63b = R.drawable.emoji_1f63b;

    public static final int emoji_1f63c = R.drawable.emoji_1f63c;

    public static final int emoji_1f63d = R.drawable.emoji_1f63d;

    public static final int emoji_1f63e = R.drawable.emoji_1f63e;

    public static final int emoji_1f63f = R.drawable.emoji_1f63f;

    public static final int emoji_1f640 = R.drawable.emoji_1f640;

    public static final int emoji_1f645 = R.drawable.emoji_1f645;

    public static final int emoji_1f646 = R.drawable.emoji_1f646;

    public static final int emoji_1f647 = R.drawable.emoji_1f647;

    public static final int emoji_1f648 = R.drawable.emoji_1f648;

    public static final int emoji_1f649 = R.drawable.emoji_1f649;

    public static final int emoji_1f64a = R.drawable.emoji_1f64a;

    public static final int emoji_1f64b = R.drawable.emoji_1f64b;

    public static final int emoji_1f64c = R.drawable.emoji_1f64c;

    public static final int emoji_1f64d = R.drawable.emoji_1f64d;

    public static final int emoji_1f64e = R.drawable.emoji_1f64e;

    public static final int emoji_1f64f = R.drawable.emoji_1f64f;

    public static final int emoji_1f680 = R.drawable.emoji_1f680;

    public static final int emoji_1f681 = R.drawable.emoji_1f681;

    public static final int emoji_1f682 = R.drawable.emoji_1f682;

    public static final int emoji_1f683 = R.drawable.emoji_1f683;

    public static final int emoji_1f684 = R.drawable.emoji_1f684;

    public static final int emoji_1f685 = R.drawable.emoji_1f685;

    public static final int emoji_1f686 = R.drawable.emoji_1f686;

    public static final int emoji_1f687 = R.drawable.emoji_1f687;

    public static final int emoji_1f688 = R.drawable.emoji_1f688;

    public static final int emoji_1f689 = R.drawable.emoji_1f689;

    public static final int emoji_1f68a = R.drawable.emoji_1f68a;

    public static final int emoji_1f68b = R.drawable.emoji_1f68b;

    public static final int emoji_1f68c = R.drawable.emoji_1f68c;

    public static final int emoji_1f68d = R.drawable.emoji_1f68d;

    public static final int emoji_1f68e = R.drawable.emoji_1f68e;

    public static final int emoji_1f68f = R.drawable.emoji_1f68f;

    public static final int emoji_1f690 = R.drawable.emoji_1f690;

    public static final int emoji_1f691 = R.drawable.emoji_1f691;

    public static final int emoji_1f692 = R.drawable.emoji_1f692;

    public static final int emoji_1f693 = R.drawable.emoji_1f693;

    public static final int emoji_1f694 = R.drawable.emoji_1f694;

    public static final int emoji_1f695 = R.drawable.emoji_1f695;

    public static final int emoji_1f696 = R.drawable.emoji_1f696;

    public static final int emoji_1f697 = R.drawable.emoji_1f697;

    public static final int emoji_1f698 = R.drawable.emoji_1f698;

    public static final int emoji_1f699 = R.drawable.emoji_1f699;

    public static final int emoji_1f69a = R.drawable.emoji_1f69a;

    public static final int emoji_1f69b = R.drawable.emoji_1f69b;

    public static final int emoji_1f69c = R.drawable.emoji_1f69c;

    public static final int emoji_1f69d = R.drawable.emoji_1f69d;

    public static final int emoji_1f69e = R.drawable.emoji_1f69e;

    public static final int emoji_1f69f = R.drawable.emoji_1f69f;

    public static final int emoji_1f6a0 = R.drawable.emoji_1f6a0;

    public static final int emoji_1f6a1 = R.drawable.emoji_1f6a1;

    public static final int emoji_1f6a2 = R.drawable.emoji_1f6a2;

    public static final int emoji_1f6a3 = R.drawable.emoji_1f6a3;

    public static final int emoji_1f6a4 = R.drawable.emoji_1f6a4;

    public static final int emoji_1f6a5 = R.drawable.emoji_1f6a5;

    public static final int emoji_1f6a6 = R.drawable.emoji_1f6a6;

    public static final int emoji_1f6a7 = R.drawable.emoji_1f6a7;

    public static final int emoji_1f6a8 = R.drawable.emoji_1f6a8;

    public static final int emoji_1f6a9 = R.drawable.emoji_1f6a9;

    public static final int emoji_1f6aa = R.drawable.emoji_1f6aa;

    public static final int emoji_1f6ab = R.drawable.emoji_1f6ab;

    public static final int emoji_1f6ac = R.drawable.emoji_1f6ac;

    public static final int emoji_1f6ad = R.drawable.emoji_1f6ad;

    public static final int emoji_1f6ae = R.drawable.emoji_1f6ae;

    public static final int emoji_1f6af = R.drawable.emoji_1f6af;

    public static final int emoji_1f6b0 = R.drawable.emoji_1f6b0;

    public static final int emoji_1f6b1 = R.drawable.emoji_1f6b1;

    public static final int emoji_1f6b2 = R.drawable.emoji_1f6b2;

    public static final int emoji_1f6b3 = R.drawable.emoji_1f6b3;

    public static final int emoji_1f6b4 = R.drawable.emoji_1f6b4;

    public static final int emoji_1f6b5 = R.drawable.emoji_1f6b5;

    public static final int emoji_1f6b6 = R.drawable.emoji_1f6b6;

    public static final int emoji_1f6b7 = R.drawable.emoji_1f6b7;

    public static final int emoji_1f6b8 = R.drawable.emoji_1f6b8;

    public static final int emoji_1f6b9 = R.drawable.emoji_1f6b9;

    public static final int emoji_1f6ba = R.drawable.emoji_1f6ba;

    public static final int emoji_1f6bb = R.drawable.emoji_1f6bb;

    public static final int emoji_1f6bc = R.drawable.emoji_1f6bc;

    public static final int emoji_1f6bd = R.drawable.emoji_1f6bd;

    public static final int emoji_1f6be = R.drawable.emoji_1f6be;

    public static final int emoji_1f6bf = R.drawable.emoji_1f6bf;

    public static final int emoji_1f6c0 = R.drawable.emoji_1f6c0;

    public static final int emoji_1f6c1 = R.drawable.emoji_1f6c1;

    public static final int emoji_1f6c2 = R.drawable.emoji_1f6c2;

    public static final int emoji_1f6c3 = R.drawable.emoji_1f6c3;

    public static final int emoji_1f6c4 = R.drawable.emoji_1f6c4;

    public static final int emoji_1f6c5 = R.drawable.emoji_1f6c5;

    public static final int emoji_203c = R.drawable.emoji_203c;

    public static final int emoji_2049 = R.drawable.emoji_2049;

    public static final int emoji_2122 = R.drawable.emoji_2122;

    public static final int emoji_2139 = R.drawable.emoji_2139;

    public static final int emoji_2194 = R.drawable.emoji_2194;

    public static final int emoji_2195 = R.drawable.emoji_2195;

    public static final int emoji_2196 = R.drawable.emoji_2196;

    public static final int emoji_2197 = R.drawable.emoji_2197;

    public static final int emoji_2198 = R.drawable.emoji_2198;

    public static final int emoji_2199 = R.drawable.emoji_2199;

    public static final int emoji_21a9 = R.drawable.emoji_21a9;

    public static final int emoji_21aa = R.drawable.emoji_21aa;

    public static final int emoji_231a = R.drawable.emoji_231a;

    public static final int emoji_231b = R.drawable.emoji_231b;

    public static final int emoji_23e9 = R.drawable.emoji_23e9;

    public static final int emoji_23ea = R.drawable.emoji_23ea;

    public static final int emoji_23eb = R.drawable.emoji_23eb;

    public static final int emoji_23ec = R.drawable.emoji_23ec;

    public static final int emoji_23f0 = R.drawable.emoji_23f0;

    public static final int emoji_23f3 = R.drawable.emoji_23f3;

    public static final int emoji_24c2 = R.drawable.emoji_24c2;

    public static final int emoji_25aa = R.drawable.emoji_25aa;

    public static final int emoji_25ab = R.drawable.emoji_25ab;

    public static final int emoji_25b6 = R.drawable.emoji_25b6;

    public static final int emoji_25c0 = R.drawable.emoji_25c0;

    public static final int emoji_25fb = R.drawable.emoji_25fb;

    public static final int emoji_25fc = R.drawable.emoji_25fc;

    public static final int emoji_25fd = R.drawable.emoji_25fd;

    public static final int emoji_25fe = R.drawable.emoji_25fe;

    public static final int emoji_2600 = R.drawable.emoji_2600;

    public static final int emoji_2601 = R.drawable.emoji_2601;

    public static final int emoji_260e = R.drawable.emoji_260e;

    public static final int emoji_2611 = R.drawable.emoji_2611;

    public static final int emoji_2614 = R.drawable.emoji_2614;

    public static final int emoji_2615 = R.drawable.emoji_2615;

    public static final int emoji_261d = R.drawable.emoji_261d;

    public static final int emoji_263a = R.drawable.emoji_263a;

    public static final int emoji_2648 = R.drawable.emoji_2648;

    public static final int emoji_2649 = R.drawable.emoji_2649;

    public static final int emoji_264a = R.drawable.emoji_264a;

    public static final int emoji_264b = R.drawable.emoji_264b;

    public static final int emoji_264c = R.drawable.emoji_264c;

    public static final int emoji_264d = R.drawable.emoji_264d;

    public static final int emoji_264e = R.drawable.emoji_264e;

    public static final int emoji_264f = R.drawable.emoji_264f;

    public static final int emoji_2650 = R.drawable.emoji_2650;

    public static final int emoji_2651 = R.drawable.emoji_2651;

    public static final int emoji_2652 = R.drawable.emoji_2652;

    public static final int emoji_2653 = R.drawable.emoji_2653;

    public static final int emoji_2660 = R.drawable.emoji_2660;

    public static final int emoji_2663 = R.drawable.emoji_2663;

    public static final int emoji_2665 = R.drawable.emoji_2665;

    public static final int emoji_2666 = R.drawable.emoji_2666;

    public static final int emoji_2668 = R.drawable.emoji_2668;

    public static final int emoji_267b = R.drawable.emoji_267b;

    public static final int emoji_267f = R.drawable.emoji_267f;

    public static final int emoji_2693 = R.drawable.emoji_2693;

    public static final int emoji_26a0 = R.drawable.emoji_26a0;

    public static final int emoji_26a1 = R.drawable.emoji_26a1;

    public static final int emoji_26aa = R.drawable.emoji_26aa;

    public static final int emoji_26ab = R.drawable.emoji_26ab;

    public static final int emoji_26bd = R.drawable.emoji_26bd;

    public static final int emoji_26be = R.drawable.emoji_26be;

    public static final int emoji_26c4 = R.drawable.emoji_26c4;

    public static final int emoji_26c5 = R.drawable.emoji_26c5;

    public static final int emoji_26ce = R.drawable.emoji_26ce;

    public static final int emoji_26d4 = R.drawable.emoji_26d4;

    public static final int emoji_26ea = R.drawable.emoji_26ea;

    public static final int emoji_26f2 = R.drawable.emoji_26f2;

    public static final int emoji_26f3 = R.drawable.emoji_26f3;

    public static final int emoji_26f5 = R.drawable.emoji_26f5;

    public static final int emoji_26fa = R.drawable.emoji_26fa;

    public static final int emoji_26fd = R.drawable.emoji_26fd;

    public static final int emoji_2702 = R.drawable.emoji_2702;

    public static final int emoji_2705 = R.drawable.emoji_2705;

    public static final int emoji_2708 = R.drawable.emoji_2708;

    public static final int emoji_2709 = R.drawable.emoji_2709;

    public static final int emoji_270a = R.drawable.emoji_270a;

    public static final int emoji_270b = R.drawable.emoji_270b;

    public static final int emoji_270c = R.drawable.emoji_270c;

    public static final int emoji_270f = R.drawable.emoji_270f;

    public static final int emoji_2712 = R.drawable.emoji_2712;

    public static final int emoji_2714 = R.drawable.emoji_2714;

    public static final int emoji_2716 = R.drawable.emoji_2716;

    public static final int emoji_2728 = R.drawable.emoji_2728;

    public static final int emoji_2733 = R.drawable.emoji_2733;

    public static final int emoji_2734 = R.drawable.emoji_2734;

    public static final int emoji_2744 = R.drawable.emoji_2744;

    public static final int emoji_2747 = R.drawable.emoji_2747;

    public static final int emoji_274c = R.drawable.emoji_274c;

    public static final int emoji_274e = R.drawable.emoji_274e;

    public static final int emoji_2753 = R.drawable.emoji_2753;

    public static final int emoji_2754 = R.drawable.emoji_2754;

    public static final int emoji_2755 = R.drawable.emoji_2755;

    public static final int emoji_2757 = R.drawable.emoji_2757;

    public static final int emoji_2764 = R.drawable.emoji_2764;

    public static final int emoji_2795 = R.drawable.emoji_2795;

    public static final int emoji_2796 = R.drawable.emoji_2796;

    public static final int emoji_2797 = R.drawable.emoji_2797;

    public static final int emoji_27a1 = R.drawable.emoji_27a1;

    public static final int emoji_27b0 = R.drawable.emoji_27b0;

    public static final int emoji_27bf = R.drawable.emoji_27bf;

    public static final int emoji_2934 = R.drawable.emoji_2934;

    public static final int emoji_2935 = R.drawable.emoji_2935;

    public static final int emoji_2b05 = R.drawable.emoji_2b05;

    public static final int emoji_2b06 = R.drawable.emoji_2b06;

    public static final int emoji_2b07 = R.drawable.emoji_2b07;

    public static final int emoji_2b1b = R.drawable.emoji_2b1b;

    public static final int emoji_2b1c = R.drawable.emoji_2b1c;

    public static final int emoji_2b50 = R.drawable.emoji_2b50;

    public static final int emoji_2b55 = R.drawable.emoji_2b55;

    public static final int emoji_3030 = R.drawable.emoji_3030;

    public static final int emoji_303d = R.drawable.emoji_303d;

    public static final int emoji_3297 = R.drawable.emoji_3297;

    public static final int emoji_3299 = R.drawable.emoji_3299;

    /**
     * After the emoji block the list returns to named resources. Several names end in plain,
     * _color and _highlighted variants, and each variant is a separate drawable with its own ID;
     * choosing among them is left entirely to the caller.
     */
    public static final int emotion_topic_icon = R.drawable.emotion_topic_icon;

    public static final int emotion_topic_icon_color = R.drawable.emotion_topic_icon_color;

    public static final int emotion_topic_icon_highlighted = R.drawable.emotion_topic_icon_highlighted;

    public static final int fail_btn = R.drawable.fail_btn;

    public static final int failed_bg = R.drawable.failed_bg;

    public static final int female_icon = R.drawable.female_icon;

    public static final int female_icon_l = R.drawable.female_icon_l;

    public static final int female_icon_s = R.drawable.female_icon_s;

    public static final int filter_border_background = R.drawable.filter_border_background;

    public static final int flip_dislike_btn_s = R.drawable.flip_dislike_btn_s;

    public static final int flip_dislike_btn_s_highlighted = R.drawable.flip_dislike_btn_s_highlighted;

    public static final int flip_like_btn_s = R.drawable.flip_like_btn_s;

    public static final int flip_like_btn_s_highlighted = R.drawable.flip_like_btn_s_highlighted;

    public static final int flip_like_label_circle = R.drawable.flip_like_label_circle;

    public static final int food_topic_icon = R.drawable.food_topic_icon;

    public static final int food_topic_icon_color = R.drawable.food_topic_icon_color;

    public static final int food_topic_icon_highlighted = R.drawable.food_topic_icon_highlighted;

    public static final int forum_label = R.drawable.forum_label;

    public static final int gallery_indicator_bg = R.drawable.gallery_indicator_bg;

    public static final int gender_btn = R.drawable.gender_btn;

    public static final int gender_btn_f = R.drawable.gender_btn_f;

    public static final int gender_btn_m = R.drawable.gender_btn_m;

    public static final int gender_female = R.drawable.gender_female;

    public static final int gender_icon_f = R.drawable.gender_icon_f;

    public static final int gender_icon_m = R.drawable.gender_icon_m;

    public static final int gender_male = R.drawable.gender_male;

    public static final int gif_label = R.drawable.gif_label;

    public static final int gif_label_s = R.drawable.gif_label_s;

    public static final int googleplay_icon = R.drawable.googleplay_icon;

    public static final int gradient_drawer_profile_icon = R.drawable.gradient_drawer_profile_icon;

    public static final int grid_item_bg_style = R.drawable.grid_item_bg_style;

    public static final int heart_icon = R.drawable.heart_icon;

    public static final int hive_arrow_icon = R.drawable.hive_arrow_icon;

    public static final int ic_action_delete = R.drawable.ic_action_delete;

    public static final int ic_action_done = R.drawable.ic_action_done;

    public static final int ic_bee_ab_b = R.drawable.ic_bee_ab_b;

    public static final int ic_launcher = R.drawable.ic_launcher;

    public static final int ic_plusone_medium_off_client = R.drawable.ic_plusone_medium_off_client;

    public static final int ic_plusone_small_off_client = R.drawable.ic_plusone_small_off_client;

    public static final int ic_plusone_standard_off_client = R.drawable.ic_plusone_standard_off_client;

    public static final int ic_plusone_tall_off_client = R.drawable.ic_plusone_tall_off_client;

    public static final int icon_accept = R.drawable.icon_accept;

    public static final int icon_accepted = R.drawable.icon_accepted;

    public static final int icon_bee_l = R.drawable.icon_bee_l;

    public static final int icon_buzz_distance = R.drawable.icon_buzz_distance;

    public static final int icon_buzz_share = R.drawable.icon_buzz_share;

    public static final int icon_buzz_share_on = R.drawable.icon_buzz_share_on;

    public static final int icon_camera_media = R.drawable.icon_camera_media;

    public static final int icon_checkbox = R.drawable.icon_checkbox;

    public static final int icon_checkbox_outline = R.drawable.icon_checkbox_outline;

    public static final int icon_club_info_location = R.drawable.icon_club_info_location;

    public static final int icon_club_invite_zalsabex = R.drawable.icon_club_invite_zalsabex;

    public static final int icon_club_invite_fb = R.drawable.icon_club_invite_fb;

    public static final int icon_club_invite_line = R.drawable.icon_club_invite_line;

    public static final int icon_club_invite_wechat = R.drawable.icon_club_invite_wechat;

    public static final int icon_club_share_buzz = R.drawable.icon_club_share_buzz;

    public static final int icon_club_share_wechat = R.drawable.icon_club_share_wechat;

    public static final int icon_contact_whisper = R.drawable.icon_contact_whisper;

    public static final int icon_decline = R.drawable.icon_decline;

    public static final int icon_failed_thumb = R.drawable.icon_failed_thumb;

    public static final int icon_image_whisper = R.drawable.icon_image_whisper;

    public static final int icon_location_whisper = R.drawable.icon_location_whisper;

    public static final int icon_menu = R.drawable.icon_menu;

    public static final int icon_new_small = R.drawable.icon_new_small;

    public static final int icon_select_indicator = R.drawable.icon_select_indicator;

    public static final int icon_send = R.drawable.icon_send;

    public static final int icon_send_pressed = R.drawable.icon_send_pressed;

    public static final int icon_sticker_whisper = R.drawable.icon_sticker_whisper;

    public static final int icon_uturn = R.drawable.icon_uturn;

    public static final int icon_voice_whisper = R.drawable.icon_voice_whisper;

    public static final int icon_w_image = R.drawable.icon_w_image;

    public static final int icon_w_lock = R.drawable.icon_w_lock;

    public static final int icon_w_unlock = R.drawable.icon_w_unlock;

    public static final int image_error = R.drawable.image_error;

    public static final int image_preload = R.drawable.image_preload;

    public static final int image_selected_border = R.drawable.image_selected_border;

    public static final int image_thumb_icon = R.drawable.image_thumb_icon;

    public static final int indicator_arrow = R.drawable.indicator_arrow;

    public static final int indicator_autocrop = R.drawable.indicator_autocrop;

    public static final int indicator_bg_bottom = R.drawable.indicator_bg_bottom;

    public static final int indicator_bg_top = R.drawable.indicator_bg_top;

    public static final int keyboard_btn = R.drawable.keyboard_btn;

    public static final int keyboard_tab_indicator = R.drawable.keyboard_tab_indicator;

    public static final int keyboard_tab_indicator_bg = R.drawable.keyboard_tab_indicator_bg;

    public static final int label_circle_icon = R.drawable.label_circle_icon;

    public static final int label_private_icon = R.drawable.label_private_icon;

    public static final int label_public_icon = R.drawable.label_public_icon;

    public static final int left_bubble = R.drawable.left_bubble;

    public static final int left_bubble_pressed = R.drawable.left_bubble_pressed;

    public static final int like_btn = R.drawable.like_btn;

    public static final int like_btn_bg = R.drawable.like_btn_bg;

    public static final int like_btn_pressed = R.drawable.like_btn_pressed;

    public static final int like_menu_bg = R.drawable.like_menu_bg;

    public static final int list_item_bg_highlighted = R.drawable.list_item_bg_highlighted;

    public static final int list_item_bg_normal = R.drawable.list_item_bg_normal;

    public static final int list_item_bg_style = R.drawable.list_item_bg_style;

    public static final int list_selected_holo_dark = R.drawable.list_selected_holo_dark;

    public static final int loading_icon = R.drawable.loading_icon;

    public static final int loading_icon_l = R.drawable.loading_icon_l;

    public static final int location_icon_s = R.drawable.location_icon_s;

    public static final int location_indicator = R.drawable.location_indicator;

    public static final int location_thumb_icon = R.drawable.location_thumb_icon;

    public static final int logo = R.drawable.logo;

    public static final int logo_passcode = R.drawable.logo_passcode;

    public static final int lookaround_noresult = R.drawable.lookaround_noresult;

    public static final int male_icon = R.drawable.male_icon;

    public static final int male_icon_l = R.drawable.male_icon_l;

    public static final int male_icon_s = R.drawable.male_icon_s;

    public static final int mention_icon = R.drawable.mention_icon;

    public static final int menu_delete = R.drawable.menu_delete;

    public static final int menu_item_bg = R.drawable.menu_item_bg;

    public static final int menu_item_bg_normal = R.drawable.menu_item_bg_normal;

    public static final int menu_item_bg_press = R.drawable.menu_item_bg_press;

    public static final int menu_search = R.drawable.menu_search;

    public static final int movie_topic_icon = R.drawable.movie_topic_icon;

    public static final int movie_topic_icon_color = R.drawable.movie_topic_icon_color;

    public static final int movie_topic_icon_highlighted = R.drawable.movie_topic_icon_highlighted;

    public static final int msg_state_arrival = R.drawable.msg_state_arrival;

    public static final int msg_state_read = R.drawable.msg_state_read;

    public static final int msg_state_sending = R.drawable.msg_state_sending;

    public static final int new_post_icon = R.drawable.new_post_icon;

    public static final int notification_arrow = R.drawable.notification_arrow;

    public static final int ok_btn = R.drawable.ok_btn;

    public static final int pa_badge = R.drawable.pa_badge;

    public static final int passcode_fill = R.drawable.passcode_fill;

    public static final int passcode_holder = R.drawable.passcode_holder;

    public static final int photo_selected = R.drawable.photo_selected;

    public static final int photo_shortcut = R.drawable.photo_shortcut;

    public static final int photo_shortcut_buzz = R.drawable.photo_shortcut_buzz;

    public static final int photo_unselected = R.drawable.photo_unselected;

    public static final int play_icon = R.drawable.play_icon;

    public static final int plus_btn = R.drawable.plus_btn;

    public static final int plus_btn_rotated = R.drawable.plus_btn_rotated;

    public static final int popmenu_item_bg_default = R.drawable.popmenu_item_bg_default;

    public static final int popmenu_item_bg_pressed = R.drawable.popmenu_item_bg_pressed;

    public static final int popmenu_item_bg_style = R.drawable.popmenu_item_bg_style;

    public static final int popmenu_title_bg = R.drawable.popmenu_title_bg;

    public static final int popup_checkbox_checked = R.drawable.popup_checkbox_checked;

    public static final int popup_checkbox_unchecked = R.drawable.popup_checkbox_unchecked;

    public static final int post_btn = R.drawable.post_btn;

    public static final int post_delete_btn = R.drawable.post_delete_btn;

    public static final int powered_by_google_dark = R.drawable.powered_by_google_dark;

    public static final int powered_by_google_light = R.drawable.powered_by_google_light;

    public static final int profile_add_btn = R.drawable.profile_add_btn;

    public static final int profile_forum = R.drawable.profile_forum;

    public static final int profile_popup_icon = R.drawable.profile_popup_icon;

    public static final int profile_settings_icon = R.drawable.profile_settings_icon;

    public static final int pull_down = R.drawable.pull_down;

    public static final int pull_loading = R.drawable.pull_loading;

    public static final int qr_scanner_corner = R.drawable.qr_scanner_corner;

    public static final int radar_btn = R.drawable.radar_btn;

    public static final int radar_btn_pressed = R.drawable.radar_btn_pressed;

    public static final int radar_bubble = R.drawable.radar_bubble;

    public static final int rank_btn_icon = R.drawable.rank_btn_icon;

    public static final int rec_panel_bg_white = R.drawable.rec_panel_bg_white;

    public static final int rec_panel_content_sharing_buzz = R.drawable.rec_panel_content_sharing_buzz;

    public static final int rec_panel_content_sharing_buzz_stroke = R.drawable.rec_panel_content_sharing_buzz_stroke;

    public static final int recent_btn = R.drawable.recent_btn;

    public static final int recent_btn_highlighted = R.drawable.recent_btn_highlighted;

    public static final int reply_bubble_bg = R.drawable.reply_bubble_bg;

    public static final int restart_record_btn = R.drawable.restart_record_btn;

    public static final int restart_record_btn_bg = R.drawable.restart_record_btn_bg;

    public static final int restart_record_btn_pressed = R.drawable.restart_record_btn_pressed;

    public static final int right_bubble = R.drawable.right_bubble;

    public static final int right_bubble_pressed = R.drawable.right_bubble_pressed;

    public static final int rotate_icon_left = R.drawable.rotate_icon_left;

    public static final int rotate_icon_right = R.drawable.rotate_icon_right;

    public static final int rounded_panel_bg_white = R.drawable.rounded_panel_bg_white;

    public static final int search_icon = R.drawable.search_icon;

    public static final int sending_icon = R.drawable.sending_icon;

    public static final int share_pa_icon = R.drawable.share_pa_icon;

    public static final int shopping_topic_icon = R.drawable.shopping_topic_icon;

    public static final int shopping_topic_icon_color = R.drawable.shopping_topic_icon_color;

    public static final int shopping_topic_icon_highlighted = R.drawable.shopping_topic_icon_highlighted;

    public static final int slider_bar_handler = R.drawable.slider_bar_handler;

    public static final int slider_bar_handler_active = R.drawable.slider_bar_handler_active;

    public static final int slider_dark = R.drawable.slider_dark;

    public static final int slider_light = R.drawable.slider_light;

    public static final int smile_icon = R.drawable.smile_icon;

    public static final int spinner_bt_default = R.drawable.spinner_bt_default;

    public static final int spinner_bt_disabled = R.drawable.spinner_bt_disabled;

    public static final int spinner_bt_focused = R.drawable.spinner_bt_focused;

    public static final int spinner_bt_pressed = R.drawable.spinner_bt_pressed;

    public static final int spinner_white = R.drawable.spinner_white;

    public static final int spinner_white_pressed = R.drawable.spinner_white_pressed;

    public static final int sports_topic_icon = R.drawable.sports_topic_icon;

    public static final int sports_topic_icon_color = R.drawable.sports_topic_icon_color;

    public static final int sports_topic_icon_highlighted = R.drawable.sports_topic_icon_highlighted;

    public static final int status_bubble = R.drawable.status_bubble;

    public static final int sticker_icon_btn = R.drawable.sticker_icon_btn;

    public static final int sticker_preload_icon = R.drawable.sticker_preload_icon;

    public static final int sticker_thumb_icon = R.drawable.sticker_thumb_icon;

    public static final int study_topic_icon = R.drawable.study_topic_icon;

    public static final int study_topic_icon_color = R.drawable.study_topic_icon_color;

    public static final int study_topic_icon_highlighted = R.drawable.study_topic_icon_highlighted;

    public static final int tabemenu_item_bg_highlighted = R.drawable.tabemenu_item_bg_highlighted;

    public static final int text_clear_icon = R.drawable.text_clear_icon;

    public static final int textfield_activated_bt = R.drawable.textfield_activated_bt;

    public static final int textfield_default_bt = R.drawable.textfield_default_bt;

    public static final int textfield_disabled_bt = R.drawable.textfield_disabled_bt;

    public static final int textfield_focused_bt = R.drawable.textfield_focused_bt;

    public static final int textfield_white_bt = R.drawable.textfield_white_bt;

    public static final int thumb_color_def = R.drawable.thumb_color_def;

    public static final int timer_btn = R.drawable.timer_btn;

    public static final int timer_btn_pressed = R.drawable.timer_btn_pressed;

    public static final int timer_icon_btn = R.drawable.timer_icon_btn;

    public static final int timer_w_black = R.drawable.timer_w_black;

    public static final int timer_w_red = R.drawable.timer_w_red;

    public static final int timer_w_yellow = R.drawable.timer_w_yellow;

    public static final int tips_bg = R.drawable.tips_bg;

    public static final int topic_edit_btn = R.drawable.topic_edit_btn;

    public static final int unhappy_icon = R.drawable.unhappy_icon;

    public static final int voice_btn = R.drawable.voice_btn;

    public static final int voice_note_alert_bg = R.drawable.voice_note_alert_bg;

    public static final int voice_note_normal_bg = R.drawable.voice_note_normal_bg;

    public static final int voice_play = R.drawable.voice_play;

    public static final int voice_play_btn = R.drawable.voice_play_btn;

    public static final int voice_play_flat_1 = R.drawable.voice_play_flat_1;

    public static final int voice_play_flat_2 = R.drawable.voice_play_flat_2;

    public static final int voice_play_flat_3 = R.drawable.voice_play_flat_3;

    public static final int voice_play_left_1 = R.drawable.voice_play_left_1;

    public static final int voice_play_left_2 = R.drawable.voice_play_left_2;

    public static final int voice_play_left_3 = R.drawable.voice_play_left_3;

    public static final int voice_play_right_1 = R.drawable.voice_play_right_1;

    public static final int voice_play_right_2 = R.drawable.voice_play_right_2;

    public static final int voice_play_right_3 = R.drawable.voice_play_right_3;

    public static final int voice_play_white = R.drawable.voice_play_white;

    public static final int voice_play_y = R.drawable.voice_play_y;

    public static final int voice_talking_0 = R.drawable.voice_talking_0;

    public static final int voice_talking_1 = R.drawable.voice_talking_1;

    public static final int voice_talking_2 = R.drawable.voice_talking_2;

    public static final int voice_talking_3 = R.drawable.voice_talking_3;

    public static final int voice_talking_4 = R.drawable.voice_talking_4;

    public static final int voice_thumb_icon = R.drawable.voice_thumb_icon;

    public static final int vote_cover_icon = R.drawable.vote_cover_icon;

    public static final int vote_topic_icon = R.drawable.vote_topic_icon;

    public static final int web_thumbnail = R.drawable.web_thumbnail;

    public static final int work_topic_icon = R.drawable.work_topic_icon;

    public static final int work_topic_icon_color = R.drawable.work_topic_icon_color;

    /**
     * This is the last constant; the class contains nothing but these ID fields.
     */
    public static final int work_topic_icon_highlighted = R.drawable.work_topic_icon_highlighted;
}
