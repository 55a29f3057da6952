/*
 * Maps style and theme names to int IDs, each 2131623936 (0x7F0E0000) plus an index, for code that
 * applies a style by number. The fields are independent constants with no shared state and no call
 * order. All but bt_bar_check_in_pop_up_style carry their value in the declaration, so the
 * compiler inlines them into readers. That one field is set by the static block and read at run
 * time after class initialization.
 */
package com.zalsabex.bars;

/**
 * The class is final and built only from static fields, so nothing is instantiated. Changing an
 * inlined value means recompiling every class that reads it, because those classes keep their own
 * copy of the old number.
 */
public final class R$style {
    /**
     * Worked example: 2131623937 − 2131623936 = 1, so the first declared style sits at index 1
     * (0x7F0E0001); no field here takes index 0.
     */
    public static final int BarBaseTheme = 2131623937;
    public static final int BarGrayBackgroundTheme = 2131623938;
    public static final int BarTransparentTheme = 2131623939;
    /**
     * The index jumps from 3 (BarTransparentTheme, 2131623939) to 9 (2131623945), so indices 4 to
     * 8 have no field, and an ID cannot be counted off from a neighbour.
     */
    public static final int NotificationEventContent = 2131623945;
    public static final int NotificationEventContent_Info = 2131623946;
    public static final int NotificationText = 2131623947;
    public static final int NotificationTextLine2 = 2131623948;
    public static final int NotificationTitle = 2131623949;
    public static final int NotificationWhen = 2131623950;
    public static final int PopupAnimation = 2131623951;
    public static final int ResultButton = 2131623952;
    public static final int ShareButton = 2131623953;
    public static final int Theme_Transparent = 2131623954;
    public static final int Widget_BBGifView = 2131623955;
    /**
     * Lower-case names start here and the values keep climbing, so 2131623956 follows
     * Widget_BBGifView at 2131623955; the names that begin with capitals were declared first.
     */
    public static final int action_dialog_button_style = 2131623956;
    public static final int action_dialog_cancel_button_style = 2131623957;
    public static final int action_dialog_title_style = 2131623958;
    public static final int app_dropdown_item_style = 2131623959;
    public static final int app_dropdown_item_style_black_padding = 2131623960;
    public static final int app_grid_item_style = 2131623961;
    public static final int app_poplist_item_style = 2131623962;
    public static final int app_popmenu_item_style = 2131623963;
    public static final int app_popmenu_title_style = 2131623964;
    public static final int app_theme = 2131623965;
    public static final int bb_auth_permission_item_style = 2131623966;
    public static final int bb_buzz_rich_item_detail_text = 2131623967;
    public static final int bb_content_sharing_description = 2131623968;
    public static final int bb_non_buddy_message_text = 2131623969;
    public static final int bb_rich_content_description = 2131623970;
    public static final int bb_window_with_progress_bar = 2131623971;
    public static final int bbbody = 2131623972;
    public static final int bbbutton = 2131623973;
    public static final int bbscroll = 2131623974;
    public static final int bigger_option_text_style = 2131623975;
    public static final int bold_title_font_style = 2131623976;
    /**
     * bt_bar_btn_enter and bt_bar_btn_leave take 2131623977 and 2131623978; the next index,
     * 2131623979, goes to the blank final below through the static block.
     */
    public static final int bt_bar_btn_enter = 2131623977;
    public static final int bt_bar_btn_leave = 2131623978;
    /**
     * Blank final with no initializer. Its value, 2131623979, arrives in the static block, so it
     * is not a constant expression: it cannot be a switch case label or an annotation element, and
     * callers read it from this class at run time instead of copying it in.
     */
    public static final int bt_bar_check_in_pop_up_style;
    public static final int bt_bar_common_btn = 2131623980;
    public static final int bt_bar_item_description = 2131623981;
    public static final int bt_bar_item_title = 2131623982;
    public static final int bt_bar_post_item_comment_brief_view = 2131623983;
    public static final int bt_calling_button = 2131623984;
    public static final int bt_calling_button_flat = 2131623985;
    public static final int bt_common_button = 2131623986;
    public static final int bt_radar_btn_style = 2131623987;
    /**
     * The btn_ styles from here through btn_time_windows take the unbroken run 2131623988 to
     * 2131624000, one index apart.
     */
    public static final int btn_cautious = 2131623988;
    public static final int btn_cautious_flat = 2131623989;
    public static final int btn_club_manage = 2131623990;
    public static final int btn_common = 2131623991;
    public static final int btn_fb = 2131623992;
    public static final int btn_generic = 2131623993;
    public static final int btn_menu = 2131623994;
    public static final int btn_report = 2131623995;
    public static final int btn_send = 2131623996;
    public static final int btn_special = 2131623997;
    public static final int btn_special2 = 2131623998;
    public static final int btn_talk = 2131623999;
    public static final int btn_time_windows = 2131624000;
    public static final int buddy_chat_call_item_text_local = 2131624001;
    public static final int buddy_chat_call_item_text_remote = 2131624002;
    public static final int buddy_item_white_title = 2131624003;
    public static final int buddy_status_text_style = 2131624004;
    public static final int buddyitem_distance = 2131624005;
    public static final int buddyitem_source = 2131624006;
    public static final int buddyitem_title = 2131624007;
    public static final int buddynumber = 2131624008;
    public static final int buzz_cover_text_style = 2131624009;
    public static final int buzz_edit_text_style = 2131624010;
    public static final int buzz_item_comment_more = 2131624011;
    public static final int buzz_item_comment_username_text_style = 2131624012;
    public static final int buzz_item_text_style = 2131624013;
    public static final int buzz_timeline_font_compose_style = 2131624014;
    public static final int buzz_timeline_font_month_compose_style = 2131624015;
    public static final int buzz_timeline_font_month_style = 2131624016;
    public static final int buzz_timeline_font_style = 2131624017;
    public static final int buzz_voice_recorder_hold_to_talk = 2131624018;
    public static final int chat_contact_name_text_style = 2131624019;
    public static final int chat_contact_signature_text_style = 2131624020;
    /**
     * 2131624021 and 2131624022 have no field between chat_contact_signature_text_style and this
     * entry, another hole in the index sequence.
     */
    public static final int circle_pager_indicator = 2131624023;
    public static final int club_share_item_text_style = 2131624024;
    public static final int com_facebook_loginview_default_style = 2131624025;
    public static final int com_facebook_loginview_silver_style = 2131624026;
    public static final int common_checkbox = 2131624027;
    public static final int common_edit = 2131624028;
    public static final int common_lines_edit = 2131624029;
    public static final int connection_status_text_style = 2131624030;
    public static final int contact_label_category = 2131624031;
    public static final int contact_label_index_letter = 2131624032;
    public static final int contact_navigation_index_letter = 2131624033;
    public static final int contact_share_title = 2131624034;
    public static final int content_bg = 2131624035;
    public static final int content_sharing_cell_with_shadow = 2131624036;
    public static final int content_sharing_title_text = 2131624037;
    public static final int cover_picture_text_style = 2131624038;
    public static final int dailylife_common_bg = 2131624039;
    public static final int dialog_progress = 2131624040;
    public static final int dialog_title_text_style = 2131624041;
    public static final int dialog_transparent = 2131624042;
    public static final int dl_item_ui = 2131624043;
    public static final int dl_item_ui_host = 2131624044;
    public static final int edit_text_style = 2131624045;
    public static final int embed_edit = 2131624046;
    public static final int fade_animation = 2131624047;
    public static final int feedback_description_font_style = 2131624048;
    public static final int feedback_edit_text_basic = 2131624049;
    public static final int feedback_title_font_style = 2131624050;
    public static final int galley_text_style = 2131624051;
    /**
     * 2131624052 is skipped just before this entry, so gridmenu_item_zalsabex_style is index 117
     * (2131624053 − 2131623936), not 116.
     */
    public static final int gridmenu_item_zalsabex_style = 2131624053;
    public static final int group_buddy_name_text_style = 2131624054;
    public static final int group_topic_panel_num_voter = 2131624055;
    public static final int group_vote_chat_item_title = 2131624056;
    /**
     * The group_vote_ styles from here through group_vote_view_vote_percent_style run without a
     * gap from 2131624056 to 2131624065.
     */
    public static final int group_vote_creator_text_style = 2131624057;
    public static final int group_vote_edit_text_style = 2131624058;
    public static final int group_vote_end_time_style = 2131624059;
    public static final int group_vote_num_people_style = 2131624060;
    public static final int group_vote_text_hint_style = 2131624061;
    public static final int group_vote_text_style = 2131624062;
    public static final int group_vote_view_option_style = 2131624063;
    public static final int group_vote_view_vote_count_style = 2131624064;
    public static final int group_vote_view_vote_percent_style = 2131624065;
    public static final int hint_text_style = 2131624066;
    public static final int image_viewer_pager_style = 2131624067;
    public static final int image_viewer_status_text_style = 2131624068;
    public static final int inline_menu_font_style = 2131624069;
    public static final int intro_page_headline = 2131624070;
    public static final int intro_page_sub_text = 2131624071;
    public static final int large_font_style = 2131624072;
    public static final int link_text_style = 2131624073;
    public static final int linke_font_style_pa = 2131624074;
    public static final int login_bg = 2131624075;
    public static final int login_edit = 2131624076;
    public static final int login_font = 2131624077;
    public static final int loginpage_EditText = 2131624078;
    public static final int loginpage_TextView01 = 2131624079;
    public static final int loginpage_TextView02 = 2131624080;
    public static final int loginpage_checkbox = 2131624081;
    public static final int menu_font_style = 2131624082;
    public static final int menu_item_h_style = 2131624083;
    public static final int mid_font_style = 2131624084;
    public static final int multi_line_dialog_title_text_style = 2131624085;
    public static final int myactionbar = 2131624086;
    public static final int myactionbar_item = 2131624087;
    public static final int new_dialog_title_text_style = 2131624088;
    public static final int new_edit_popup_text_style = 2131624089;
    public static final int normal_text_style = 2131624090;
    public static final int option_text_style = 2131624091;
    public static final int popupmenuAnimation = 2131624092;
    public static final int profile_horizontal_section_title = 2131624093;
    public static final int profile_large_text_box_style = 2131624094;
    public static final int profile_section_content = 2131624095;
    public static final int profile_section_title = 2131624096;
    public static final int public_account_highlight_item_white_title = 2131624097;
    /**
     * Index 162 (2131624098) is skipped between public_account_highlight_item_white_title and this
     * entry.
     */
    public static final int rich_content_title_text = 2131624099;
    public static final int setting_edit_text_style = 2131624100;
    public static final int setting_section_content = 2131624101;
    public static final int setting_section_edit_indicator = 2131624102;
    public static final int setting_section_horizontal_title = 2131624103;
    public static final int setting_section_title = 2131624104;
    /**
     * The settings_cell_ and settings_list_cell styles take the consecutive IDs 2131624105 to
     * 2131624112.
     */
    public static final int settings_cell_basic = 2131624105;
    public static final int settings_cell_basic_text = 2131624106;
    public static final int settings_cell_flexible_height = 2131624107;
    public static final int settings_cell_non_focusable = 2131624108;
    public static final int settings_cell_with_hint = 2131624109;
    public static final int settings_cell_with_shadow = 2131624110;
    public static final int settings_cell_with_shadow_wrapcontent = 2131624111;
    public static final int settings_list_cell = 2131624112;
    public static final int small_font_style = 2131624113;
    public static final int smaller_option_text_style = 2131624114;
    public static final int spinner_text_style = 2131624115;
    public static final int terms_condition_style = 2131624116;
    public static final int text_table_cell = 2131624117;
    public static final int time_font_style = 2131624118;
    public static final int time_font_style_clickable = 2131624119;
    public static final int timestamp_font_style = 2131624120;
    public static final int title_font_style = 2131624121;
    public static final int title_font_style_pa = 2131624122;
    public static final int tooltip_bubble_text = 2131624123;
    /**
     * The transparent_ entries from here take 2131624124 to 2131624127 in declaration order, which
     * is not alphabetical: transparent_background_style comes after transparent_listview. Code
     * must not rely on name order matching value order.
     */
    public static final int transparent_expandable_listview = 2131624124;
    public static final int transparent_listview = 2131624125;
    public static final int transparent_background_style = 2131624126;
    public static final int transparent_crop_view_style = 2131624127;
    public static final int usertag_title = 2131624128;
    public static final int whisper_lock_text = 2131624129;
    public static final int whisper_text_dark = 2131624130;
    public static final int whisper_text_light = 2131624131;
    public static final int whisper_timer = 2131624132;
    /**
     * This last entry, 2131624133, is index 197 (2131624133 − 2131623936).
     */
    public static final int white_title_font_style = 2131624133;

    static {
        // Runs once during class initialization, which the first read of a non-constant static
        // field such as bt_bar_check_in_pop_up_style triggers; reading the inlined constants above
        // from other classes does not run it. Java requires this block to assign the blank final
        // exactly once, and 2131623979 fills the index between bt_bar_btn_leave and
        // bt_bar_common_btn.
        bt_bar_check_in_pop_up_style = 2131623979;
    }
}
