/*
 * Names layout resources with int constants written as hexadecimal literals, which an inflater
 * uses to build view hierarchies. As with the ID constants, each is a public static final int, so
 * the compiler inlines the number into every class that uses it. A renumbered resource table
 * therefore requires recompiling all of those classes. The class keeps no state and has no
 * methods.
 */
package com.zalsabex.game;

/**
 * Final, with only static fields. Hex is only notation for the same int type. Comparing a value
 * here with a decimal one elsewhere means converting first: 0x7f030010 equals 2130903056.
 */
public final class R$layout {
    /**
     * Android's LayoutInflater.inflate throws Resources.NotFoundException when given a number with
     * no matching layout. A stale value here fails loudly at inflation time, whereas a view lookup
     * with a bad ID returns null.
     */
    public static final int bb_listview_popup = 0x7f030010;
    /**
     * bb_listview_popup is 0x7f030010 and this field is 0x7f030012. Adding 1 to a layout value
     * gives 0x7f030011, which no field here names, so layouts cannot be stepped through by
     * arithmetic.
     */
    public static final int bb_new_buddy_like_confirm_box = 0x7f030012;
    public static final int bb_profile_buzz_item_view = 0x7f030014;
    public static final int bb_profile_like_popup = 0x7f030018;
    public static final int bb_profile_multi_line_item = 0x7f030019;
    public static final int bb_profile_single_line_item = 0x7f03001a;
    public static final int bb_profile_single_line_spinner_item = 0x7f03001b;
    public static final int bb_profile_view_base = 0x7f03001c;
    public static final int bb_report_confirm_with_input = 0x7f03001f;
    public static final int bb_request_greetings = 0x7f030020;
    public static final int bbactionbar = 0x7f030023;
    public static final int bbactionbar_item = 0x7f030024;
    public static final int bbactionbar_item_red_dot = 0x7f030025;
    /**
     * Values climb with the listed names but skip freely. bt_basic_amap is 0x7f030061 and the next
     * field, bt_buzz_loading_indicator, is 0x7f030096. A gap in the numbers does not mean a layout
     * is missing from the source order.
     */
    public static final int bt_basic_amap = 0x7f030061;
    public static final int bt_buzz_loading_indicator = 0x7f030096;
    public static final int bt_chat_view = 0x7f0300b5;
    public static final int bt_confirm_dialog_popup = 0x7f0300e8;
    public static final int bt_confirm_dialog_warning_popup = 0x7f0300e9;
    public static final int bt_confirm_paste_dialog = 0x7f0300ea;
    public static final int bt_confirm_restart_recording = 0x7f0300ec;
    public static final int bt_date_picker_popup = 0x7f0300f1;
    public static final int bt_doodle_color_palette = 0x7f0300f5;
    public static final int bt_doodle_color_picker = 0x7f0300f6;
    public static final int bt_doodle_color_selector = 0x7f0300f7;
    public static final int bt_doodle_sticker_panel = 0x7f0300f8;
    public static final int bt_doodle_stroke_slider = 0x7f0300f9;
    public static final int bt_edit_text_popup = 0x7f0300fa;
    public static final int bt_filter_view = 0x7f0300fd;
    public static final int bt_find_by_id_view = 0x7f0300fe;
    public static final int bt_flip_widget_item_view = 0x7f030100;
    public static final int bt_game_detail_view = 0x7f030103;
    public static final int bt_game_details_tab = 0x7f030104;
    public static final int bt_game_grid_item_view = 0x7f030105;
    public static final int bt_game_info_panel = 0x7f030107;
    public static final int bt_game_list_item_base_layout = 0x7f030108;
    public static final int bt_game_listing_header = 0x7f030109;
    public static final int bt_game_listing_view = 0x7f03010a;
    public static final int bt_game_load_wrapper_progress = 0x7f03010b;
    public static final int bt_game_manage_view = 0x7f03010c;
    public static final int bt_game_message_list_item = 0x7f03010d;
    public static final int bt_game_message_load_more = 0x7f03010e;
    public static final int bt_game_ranking_list_item = 0x7f030110;
    public static final int bt_game_ranking_view = 0x7f030111;
    public static final int bt_game_settings_view = 0x7f030112;
    public static final int bt_group_topic_panel = 0x7f030116;
    public static final int bt_group_topic_popup = 0x7f030117;
    public static final int bt_group_vote_view = 0x7f03011a;
    public static final int bt_image_browser = 0x7f03011f;
    public static final int bt_inline_menu_item = 0x7f030122;
    public static final int bt_item_loadmore = 0x7f030123;
    public static final int bt_no_result_item_view = 0x7f03012e;
    public static final int bt_on_logout_popup = 0x7f03012f;
    public static final int bt_on_spam_invitation_popup = 0x7f030130;
    public static final int bt_options_menu = 0x7f030131;
    public static final int bt_passcode_btn = 0x7f030132;
    public static final int bt_passcode_image_btn = 0x7f030133;
    public static final int bt_passcode_layout = 0x7f030134;
    public static final int bt_popup_base = 0x7f030135;
    public static final int bt_popup_dropdown_menu_item = 0x7f030136;
    public static final int bt_popup_dropdown_menu_item_black_padding = 0x7f030137;
    public static final int bt_popup_fullscreen_menu_item = 0x7f030138;
    public static final int bt_popup_fullscreen_menu_item_no_divider = 0x7f030139;
    public static final int bt_popup_fullscreen_menu_layout = 0x7f03013a;
    public static final int bt_popup_grid_menu_item = 0x7f03013b;
    public static final int bt_popup_pa_menu_item = 0x7f03013c;
    public static final int bt_profile_alert_layout = 0x7f03013f;
    public static final int bt_profile_image_loading_view = 0x7f030142;
    public static final int bt_profile_note_layout = 0x7f030143;
    public static final int bt_progress_view = 0x7f030145;
    public static final int bt_remind_with_no_show_again = 0x7f03014d;
    public static final int bt_request_for_open_location_update = 0x7f03014e;
    public static final int bt_screen_shortcut = 0x7f03014f;
    public static final int bt_search_view = 0x7f030150;
    public static final int bt_sticker_download = 0x7f03015d;
    public static final int bt_sticker_no_package_hint = 0x7f03015e;
    public static final int bt_vertical_popup_dialog = 0x7f030165;
    /**
     * bt_voice_call is 0x7f030167 and capture, the next field, is 0x7f03016f. Like every value
     * here it must match the resource table it was generated with, or inflation picks up nothing
     * or the wrong layout.
     */
    public static final int bt_voice_call = 0x7f030167;
    public static final int capture = 0x7f03016f;
    public static final int control = 0x7f03018a;
    public static final int cropimage = 0x7f03018b;
    public static final int cube_ptr_classic_default_header = 0x7f03018c;
    public static final int cube_ptr_simple_loading = 0x7f03018d;
    public static final int draw_img_pen_select_view = 0x7f03018f;
    public static final int fullscreen_video_view = 0x7f030190;
    public static final int operation_view = 0x7f03019a;
    public static final int plugin_activity = 0x7f03019b;
    public static final int popup_horizontal_menu_item_view = 0x7f03019c;
    public static final int ptr_header = 0x7f03019d;
    public static final int pull_to_refresh_header_horizontal = 0x7f03019e;
    public static final int pull_to_refresh_header_vertical = 0x7f03019f;
    public static final int voicenote_record_view = 0x7f0301a0;
}
