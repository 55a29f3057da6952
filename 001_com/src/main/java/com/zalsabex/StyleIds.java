/*
 * Gives names to 198 int ids, one per style, so other code can pick a style by field name rather
 * than by a raw number. The values run without a gap from 0x7f0e0000 to 0x7f0e00c5, one higher for
 * each field in declaration order, so no two fields share a value and the low 16 bits of a value
 * give the field's place in the list. The class holds no state and no methods: callers only read
 * the fields, and nothing here checks how a value is used.
 */
package com.zalsabex;

//styles的id是为了加载styles
public final class StyleIds {
    /**
     * The sequence starts here with low bits 0x0000, and each later field adds one, so
     * ZalsaBexAppTheme at 0x7f0e0006 is the seventh field and NotificationEventContent at
     * 0x7f0e0009 the tenth.
     */
    public static final int AppBaseTheme = 0x7f0e0000;
    /**
     * Each field is a static final int set from a literal, so it is a compile-time constant and
     * the compiler copies its value into any class that reads it; after a value here changes,
     * every class using it must be recompiled or it keeps the old number.
     */
    public static final int BarBaseTheme = 0x7f0e0001;
    public static final int BarGrayBackgroundTheme = 0x7f0e0002;
    public static final int BarTransparentTheme = 0x7f0e0003;
    /**
     * The ZalsaBexApp themes are plain int constants. A value passed to a call that expects a style
     * id is not checked at compile time, so a wrong number only shows up when the theme is
     * applied.
     */
    public static final int ZalsaBexAppLoadingTheme = 0x7f0e0004;
    /**
     * Because the values are distinct compile-time constants, any set of these fields can serve
     * together as case labels in one switch without a duplicate-label error.
     */
    public static final int ZalsaBexAppSplashTheme = 0x7f0e0005;
    public static final int ZalsaBexAppTheme = 0x7f0e0006;
    public static final int ZalsaBexSettingBackgroundTheme = 0x7f0e0007;
    public static final int ZalsaBexYellowTheme = 0x7f0e0008;
    /**
     * Numbering does not restart when the names change prefix: this field continues at 0x7f0e0009
     * right after ZalsaBexYellowTheme at 0x7f0e0008, so a value shows declaration position, not
     * any name group.
     */
    public static final int NotificationEventContent = 0x7f0e0009;
    /**
     * The _Info suffix is only part of the name; the value 0x7f0e000a is simply one more than
     * NotificationEventContent, and nothing here links the two fields.
     */
    public static final int NotificationEventContent_Info = 0x7f0e000a;
    public static final int NotificationText = 0x7f0e000b;
    public static final int NotificationTextLine2 = 0x7f0e000c;
    public static final int NotificationTitle = 0x7f0e000d;
    public static final int NotificationWhen = 0x7f0e000e;
    public static final int PopupAnimation = 0x7f0e000f;
    public static final int ResultButton = 0x7f0e0010;
    public static final int ShareButton = 0x7f0e0011;
    public static final int Theme_Transparent = 0x7f0e0012;
    public static final int Widget_BBGifView = 0x7f0e0013;
    public static final int action_dialog_button_style = 0x7f0e0014;
    public static final int action_dialog_cancel_button_style = 0x7f0e0015;
    public static final int action_dialog_title_style = 0x7f0e0016;
    public static final int app_dropdown_item_style = 0x7f0e0017;
    public static final int app_dropdown_item_style_black_padding = 0x7f0e0018;
    public static final int app_grid_item_style = 0x7f0e0019;
    public static final int app_poplist_item_style = 0x7f0e001a;
    public static final int app_popmenu_item_style = 0x7f0e001b;
    public static final int app_popmenu_title_style = 0x7f0e001c;
    /**
     * app_theme (low bits 0x001d), AppBaseTheme (0x0000) and ZalsaBexAppTheme (0x0006) are three
     * separate values; no field here aliases another, so swapping one for another selects a
     * different style id.
     */
    public static final int app_theme = 0x7f0e001d;
    public static final int bb_auth_permission_item_style = 0x7f0e001e;
    public static final int bb_buzz_rich_item_detail_text = 0x7f0e001f;
    public static final int bb_content_sharing_description = 0x7f0e0020;
    public static final int bb_non_buddy_message_text = 0x7f0e0021;
    public static final int bb_rich_content_description = 0x7f0e0022;
    public static final int bb_window_with_progress_bar = 0x7f0e0023;
    public static final int bbbody = 0x7f0e0024;
    public static final int bbbutton = 0x7f0e0025;
    public static final int bbscroll = 0x7f0e0026;
    public static final int bigger_option_text_style = 0x7f0e0027;
    public static final int bold_title_font_style = 0x7f0e0028;
    public static final int bt_bar_btn_enter = 0x7f0e0029;
    public static final int bt_bar_btn_leave = 0x7f0e002a;
    public static final int bt_bar_check_in_pop_up_style = 0x7f0e002b;
    public static final int bt_bar_common_btn = 0x7f0e002c;
    public static final int bt_bar_item_description = 0x7f0e002d;
    public static final int bt_bar_item_title = 0x7f0e002e;
    public static final int bt_bar_post_item_comment_brief_view = 0x7f0e002f;
    /**
     * bt_calling_button and bt_calling_button_flat sit next to each other (0x30 and 0x31 in the
     * low bits) but are independent values; nothing derives the _flat id from the base one, so
     * callers must name the variant they want.
     */
    public static final int bt_calling_button = 0x7f0e0030;
    public static final int bt_calling_button_flat = 0x7f0e0031;
    public static final int bt_common_button = 0x7f0e0032;
    public static final int bt_radar_btn_style = 0x7f0e0033;
    /**
     * The same holds for btn_cautious and btn_cautious_flat (0x34 and 0x35): adding one to the
     * base id gives its _flat partner only because of where the fields are declared, so code
     * should read the named field rather than compute it.
     */
    public static final int btn_cautious = 0x7f0e0034;
    public static final int btn_cautious_flat = 0x7f0e0035;
    public static final int btn_club_manage = 0x7f0e0036;
    public static final int btn_common = 0x7f0e0037;
    public static final int btn_fb = 0x7f0e0038;
    public static final int btn_generic = 0x7f0e0039;
    public static final int btn_menu = 0x7f0e003a;
    public static final int btn_report = 0x7f0e003b;
    public static final int btn_send = 0x7f0e003c;
    public static final int btn_special = 0x7f0e003d;
    public static final int btn_special2 = 0x7f0e003e;
    public static final int btn_talk = 0x7f0e003f;
    public static final int btn_time_windows = 0x7f0e0040;
    public static final int buddy_chat_call_item_text_local = 0x7f0e0041;
    public static final int buddy_chat_call_item_text_remote = 0x7f0e0042;
    public static final int buddy_item_white_title = 0x7f0e0043;
    public static final int buddy_status_text_style = 0x7f0e0044;
    public static final int buddyitem_distance = 0x7f0e0045;
    public static final int buddyitem_source = 0x7f0e0046;
    public static final int buddyitem_title = 0x7f0e0047;
    public static final int buddynumber = 0x7f0e0048;
    public static final int buzz_cover_text_style = 0x7f0e0049;
    public static final int buzz_edit_text_style = 0x7f0e004a;
    public static final int buzz_item_comment_more = 0x7f0e004b;
    public static final int buzz_item_comment_username_text_style = 0x7f0e004c;
    public static final int buzz_item_text_style = 0x7f0e004d;
    public static final int buzz_timeline_font_compose_style = 0x7f0e004e;
    public static final int buzz_timeline_font_month_compose_style = 0x7f0e004f;
    public static final int buzz_timeline_font_month_style = 0x7f0e0050;
    public static final int buzz_timeline_font_style = 0x7f0e0051;
    public static final int buzz_voice_recorder_hold_to_talk = 0x7f0e0052;
    public static final int chat_contact_name_text_style = 0x7f0e0053;
    public static final int chat_contact_signature_text_style = 0x7f0e0054;
    public static final int check_in_panel_button = 0x7f0e0055;
    public static final int check_in_panel_text = 0x7f0e0056;
    public static final int circle_pager_indicator = 0x7f0e0057;
    public static final int club_share_item_text_style = 0x7f0e0058;
    /**
     * The two com_facebook_loginview fields sit in the same 0x7f0e range and are read like every
     * other field; their values 0x7f0e0059 and 0x7f0e005a continue the count without a break.
     */
    public static final int com_facebook_loginview_default_style = 0x7f0e0059;
    public static final int com_facebook_loginview_silver_style = 0x7f0e005a;
    public static final int common_checkbox = 0x7f0e005b;
    public static final int common_edit = 0x7f0e005c;
    public static final int common_lines_edit = 0x7f0e005d;
    public static final int connection_status_text_style = 0x7f0e005e;
    public static final int contact_label_category = 0x7f0e005f;
    public static final int contact_label_index_letter = 0x7f0e0060;
    public static final int contact_navigation_index_letter = 0x7f0e0061;
    public static final int contact_share_title = 0x7f0e0062;
    public static final int content_bg = 0x7f0e0063;
    public static final int content_sharing_cell_with_shadow = 0x7f0e0064;
    public static final int content_sharing_title_text = 0x7f0e0065;
    public static final int cover_picture_text_style = 0x7f0e0066;
    public static final int dailylife_common_bg = 0x7f0e0067;
    public static final int dialog_progress = 0x7f0e0068;
    public static final int dialog_title_text_style = 0x7f0e0069;
    public static final int dialog_transparent = 0x7f0e006a;
    public static final int dl_item_ui = 0x7f0e006b;
    public static final int dl_item_ui_host = 0x7f0e006c;
    public static final int edit_text_style = 0x7f0e006d;
    public static final int embed_edit = 0x7f0e006e;
    public static final int fade_animation = 0x7f0e006f;
    public static final int feedback_description_font_style = 0x7f0e0070;
    public static final int feedback_edit_text_basic = 0x7f0e0071;
    public static final int feedback_title_font_style = 0x7f0e0072;
    public static final int galley_text_style = 0x7f0e0073;
    public static final int game_detail_message_panel = 0x7f0e0074;
    public static final int gridmenu_item_zalsabex_style = 0x7f0e0075;
    public static final int group_buddy_name_text_style = 0x7f0e0076;
    public static final int group_topic_panel_num_voter = 0x7f0e0077;
    public static final int group_vote_chat_item_title = 0x7f0e0078;
    public static final int group_vote_creator_text_style = 0x7f0e0079;
    public static final int group_vote_edit_text_style = 0x7f0e007a;
    public static final int group_vote_end_time_style = 0x7f0e007b;
    public static final int group_vote_num_people_style = 0x7f0e007c;
    public static final int group_vote_text_hint_style = 0x7f0e007d;
    public static final int group_vote_text_style = 0x7f0e007e;
    public static final int group_vote_view_option_style = 0x7f0e007f;
    public static final int group_vote_view_vote_count_style = 0x7f0e0080;
    public static final int group_vote_view_vote_percent_style = 0x7f0e0081;
    public static final int hint_text_style = 0x7f0e0082;
    public static final int image_viewer_pager_style = 0x7f0e0083;
    public static final int image_viewer_status_text_style = 0x7f0e0084;
    public static final int inline_menu_font_style = 0x7f0e0085;
    public static final int intro_page_headline = 0x7f0e0086;
    public static final int intro_page_sub_text = 0x7f0e0087;
    public static final int large_font_style = 0x7f0e0088;
    public static final int link_text_style = 0x7f0e0089;
    public static final int linke_font_style_pa = 0x7f0e008a;
    public static final int login_bg = 0x7f0e008b;
    public static final int login_edit = 0x7f0e008c;
    public static final int login_font = 0x7f0e008d;
    /**
     * Field names are case-sensitive, so loginpage_EditText, loginpage_TextView01 and
     * loginpage_TextView02 must be written exactly; the two TextView fields differ only in their
     * final digits and in value (0x8f and 0x90 in the low bits).
     */
    public static final int loginpage_EditText = 0x7f0e008e;
    public static final int loginpage_TextView01 = 0x7f0e008f;
    public static final int loginpage_TextView02 = 0x7f0e0090;
    public static final int loginpage_checkbox = 0x7f0e0091;
    public static final int menu_font_style = 0x7f0e0092;
    public static final int menu_item_h_style = 0x7f0e0093;
    public static final int mid_font_style = 0x7f0e0094;
    public static final int multi_line_dialog_title_text_style = 0x7f0e0095;
    public static final int myactionbar = 0x7f0e0096;
    public static final int myactionbar_item = 0x7f0e0097;
    public static final int new_dialog_title_text_style = 0x7f0e0098;
    public static final int new_edit_popup_text_style = 0x7f0e0099;
    public static final int normal_text_style = 0x7f0e009a;
    public static final int option_text_style = 0x7f0e009b;
    /**
     * popupmenuAnimation (0x7f0e009c) and PopupAnimation (0x7f0e000f) have similar names but
     * values 141 apart, so choosing between them changes which id is passed on.
     */
    public static final int popupmenuAnimation = 0x7f0e009c;
    public static final int profile_horizontal_section_title = 0x7f0e009d;
    public static final int profile_large_text_box_style = 0x7f0e009e;
    public static final int profile_section_content = 0x7f0e009f;
    public static final int profile_section_title = 0x7f0e00a0;
    public static final int public_account_highlight_item_white_title = 0x7f0e00a1;
    public static final int quick_check_in_panel_button = 0x7f0e00a2;
    public static final int rich_content_title_text = 0x7f0e00a3;
    public static final int setting_edit_text_style = 0x7f0e00a4;
    public static final int setting_section_content = 0x7f0e00a5;
    public static final int setting_section_edit_indicator = 0x7f0e00a6;
    public static final int setting_section_horizontal_title = 0x7f0e00a7;
    public static final int setting_section_title = 0x7f0e00a8;
    public static final int settings_cell_basic = 0x7f0e00a9;
    public static final int settings_cell_basic_text = 0x7f0e00aa;
    public static final int settings_cell_flexible_height = 0x7f0e00ab;
    public static final int settings_cell_non_focusable = 0x7f0e00ac;
    public static final int settings_cell_with_hint = 0x7f0e00ad;
    public static final int settings_cell_with_shadow = 0x7f0e00ae;
    public static final int settings_cell_with_shadow_wrapcontent = 0x7f0e00af;
    public static final int settings_list_cell = 0x7f0e00b0;
    /**
     * The size-named fields large_font_style (0x88), mid_font_style (0x94) and small_font_style
     * (0xb1) are not ordered by size; their values come from declaration position, so no size can
     * be worked out by comparing them.
     */
    public static final int small_font_style = 0x7f0e00b1;
    public static final int smaller_option_text_style = 0x7f0e00b2;
    public static final int spinner_text_style = 0x7f0e00b3;
    public static final int terms_condition_style = 0x7f0e00b4;
    public static final int text_table_cell = 0x7f0e00b5;
    public static final int time_font_style = 0x7f0e00b6;
    public static final int time_font_style_clickable = 0x7f0e00b7;
    public static final int timestamp_font_style = 0x7f0e00b8;
    public static final int title_font_style = 0x7f0e00b9;
    public static final int title_font_style_pa = 0x7f0e00ba;
    public static final int tooltip_bubble_text = 0x7f0e00bb;
    public static final int transparent_expandable_listview = 0x7f0e00bc;
    public static final int transparent_listview = 0x7f0e00bd;
    /**
     * Values follow declaration order, not alphabetical order: transparent_background_style gets
     * 0x7f0e00be after transparent_listview's 0x7f0e00bd even though its name sorts earlier, so a
     * value cannot be worked out from a name's place in the alphabet.
     */
    public static final int transparent_background_style = 0x7f0e00be;
    public static final int transparent_crop_view_style = 0x7f0e00bf;
    public static final int usertag_title = 0x7f0e00c0;
    public static final int whisper_lock_text = 0x7f0e00c1;
    public static final int whisper_text_dark = 0x7f0e00c2;
    public static final int whisper_text_light = 0x7f0e00c3;
    public static final int whisper_timer = 0x7f0e00c4;
    /**
     * Last field: 0xc5 is 197, so counting the zero entry at AppBaseTheme gives 198 fields, and a
     * field appended after this one would keep the run gapless only with 0x7f0e00c6.
     */
    public static final int white_title_font_style = 0x7f0e00c5;
}
