/*
 * Maps each layout name to an int ID for code that needs to refer to a layout by number. Every
 * value is 2130903040 (0x7F030000) plus a small index, so all the IDs share their upper 16 bits
 * and differ only in the low ones. Most fields are compile-time constants, which the Java compiler
 * copies into any class that reads them. Most of the bt_bar_ group, plus bt_check_in_pop_up and
 * bt_on_logout_popup, are blank finals filled in by the static block instead, so readers fetch
 * those at run time once this class is initialized.
 */
package com.zalsabex.bars;

/**
 * The class is final and holds only static final int fields, so it serves as a namespace of IDs
 * with no instance state and no required call order.
 */
public final class R$layout {
    /**
     * Worked example: 2130903072 minus the shared base 2130903040 leaves 32 (0x20), so this ID is
     * 0x7F030020; the next two lines take indices 33 and 34.
     */
    public static final int bbactionbar = 2130903072;
    public static final int bbactionbar_item = 2130903073;
    public static final int bbactionbar_item_red_dot = 2130903074;
    /**
     * The index jumps here from 34 to 88 (2130903128 − 2130903040), and other gaps appear further
     * down, so callers must not derive one ID from another by adding offsets or assume the IDs run
     * without holes.
     */
    public static final int bt_basic_amap = 2130903128;
    /**
     * Blank final with no initializer, so its value, 2130903213, comes from the static block;
     * because it is not a constant expression it cannot serve as a switch case label or an
     * annotation value, unlike the initialized fields.
     */
    public static final int bt_check_in_pop_up;
    public static final int bt_image_browser = 2130903315;
    public static final int bt_location_item_layout = 2130903322;
    public static final int bt_on_logout_popup;
    public static final int bt_sticker_download = 2130903376;
    /**
     * The com_facebook_ layouts from here through com_facebook_usersettingsfragment take the
     * unbroken run 2130903406 to 2130903420, one index apart.
     */
    public static final int com_facebook_friendpickerfragment = 2130903406;
    public static final int com_facebook_login_activity_layout = 2130903407;
    public static final int com_facebook_picker_activity_circle_row = 2130903408;
    public static final int com_facebook_picker_checkbox = 2130903409;
    public static final int com_facebook_picker_image = 2130903410;
    public static final int com_facebook_picker_list_row = 2130903411;
    public static final int com_facebook_picker_list_section_header = 2130903412;
    public static final int com_facebook_picker_search_box = 2130903413;
    public static final int com_facebook_picker_title_bar = 2130903414;
    public static final int com_facebook_picker_title_bar_stub = 2130903415;
    public static final int com_facebook_placepickerfragment = 2130903416;
    public static final int com_facebook_placepickerfragment_list_row = 2130903417;
    public static final int com_facebook_search_bar_layout = 2130903418;
    public static final int com_facebook_tooltip_bubble = 2130903419;
    public static final int com_facebook_usersettingsfragment = 2130903420;
    public static final int control = 2130903421;
    public static final int cropimage = 2130903422;
    /**
     * 2130903423 has no field and is skipped before this entry; 2130903424 belongs to
     * draw_img_pen_select_view near the end, so declaration order does not follow numeric order.
     */
    public static final int fullscreen_video_view = 2130903425;
    public static final int location_detail_compat_view = 2130903427;
    public static final int location_detail_view = 2130903428;
    public static final int location_detail_view_china = 2130903429;
    public static final int location_selection_compat_view = 2130903430;
    public static final int location_selection_view = 2130903431;
    public static final int location_selection_view_china = 2130903432;
    public static final int nearby_location_item = 2130903434;
    public static final int operation_view = 2130903435;
    public static final int plugin_activity = 2130903436;
    public static final int popup_horizontal_menu_item_view = 2130903437;
    public static final int pull_to_refresh_header_horizontal = 2130903438;
    public static final int pull_to_refresh_header_vertical = 2130903439;
    public static final int voicenote_record_view = 2130903440;
    /**
     * From here the values drop back to 2130903053 and other low indices, so the fields are not
     * sorted by value and no search that assumes ascending IDs in declaration order will hold.
     */
    public static final int bb_listview_popup = 2130903053;
    public static final int bb_new_buddy_like_confirm_box = 2130903055;
    public static final int bb_profile_buzz_item_view = 2130903057;
    public static final int bb_profile_like_popup = 2130903061;
    public static final int bb_profile_multi_line_item = 2130903062;
    public static final int bb_profile_single_line_item = 2130903063;
    public static final int bb_profile_single_line_spinner_item = 2130903064;
    public static final int bb_profile_view_base = 2130903065;
    public static final int bb_report_confirm_with_input = 2130903068;
    public static final int bb_request_greetings = 2130903069;
    /**
     * Start of the blank-final run. In the static block these fields receive numbers that climb by
     * one from 2130903080 to 2130903126 in the order listed, except 2130903088, 2130903101 and
     * 2130903103, which belong to the initialized fields inside this run.
     */
    public static final int bt_bar_admin_delete;
    public static final int bt_bar_apply_owner;
    public static final int bt_bar_category_item;
    public static final int bt_bar_comment_item;
    public static final int bt_bar_comment_list_bottom_layout;
    public static final int bt_bar_cover;
    public static final int bt_bar_create;
    public static final int bt_bar_create_post_layout;
    /**
     * Initialized in place with 2130903088, which fills the gap between bt_bar_create_post_layout
     * (2130903087) and bt_bar_hidden_function_layout (2130903089); unlike its neighbours it is a
     * compile-time constant and is inlined into readers.
     */
    public static final int bt_bar_create_post_options = 2130903088;
    public static final int bt_bar_hidden_function_layout;
    public static final int bt_bar_home_footer;
    public static final int bt_bar_home_header;
    public static final int bt_bar_image_browse_overlay_view;
    public static final int bt_bar_item;
    public static final int bt_bar_item_loadmore;
    public static final int bt_bar_join_welcome;
    public static final int bt_bar_kick_ban;
    public static final int bt_bar_level_description;
    public static final int bt_bar_like_item;
    public static final int bt_bar_member_item;
    public static final int bt_bar_notification_item;
    /**
     * This constant (2130903101) and bt_bar_persistent_reminder_base_view (2130903103) two lines
     * down sit on either side of the blank final that receives 2130903102.
     */
    public static final int bt_bar_persistent_reminder_base_list_view = 2130903101;
    public static final int bt_bar_persistent_reminder_base_pull_refresh_list_view;
    public static final int bt_bar_persistent_reminder_base_view = 2130903103;
    public static final int bt_bar_persistent_reminder_item;
    public static final int bt_bar_post_bottom_layout;
    public static final int bt_bar_post_content_base_item;
    public static final int bt_bar_post_content_url_attachment_item;
    public static final int bt_bar_post_header_layout;
    public static final int bt_bar_post_like_item;
    public static final int bt_bar_post_preview;
    public static final int bt_bar_post_seekbar_layout;
    public static final int bt_bar_profile_footer_item_view;
    public static final int bt_bar_profile_member_item_view;
    public static final int bt_bar_profile_owner_item_view;
    public static final int bt_bar_search_no_result;
    public static final int bt_bar_separator_item;
    public static final int bt_bar_thread_content_item;
    public static final int bt_bar_thread_content_multiple_item;
    public static final int bt_bar_thread_list_header;
    public static final int bt_bar_thread_sticky_item;
    public static final int bt_bar_title_menu;
    public static final int bt_bar_topic_item;
    public static final int bt_bar_user_no_result;
    public static final int bt_bar_user_profile_widget;
    public static final int bt_bar_welcome;
    public static final int bt_bar_xp_summary;
    /**
     * The IDs after this point are sparse, for example 2130903144 followed by 2130903156, so wide
     * index ranges between neighbours have no field here.
     */
    public static final int bt_buzz_collapsiletextview = 2130903144;
    public static final int bt_buzz_forum_content_view = 2130903156;
    public static final int bt_buzz_item_loadmore = 2130903170;
    public static final int bt_buzz_like_popup = 2130903179;
    public static final int bt_buzz_loading_indicator = 2130903181;
    public static final int bt_buzz_notification = 2130903185;
    public static final int bt_chat_view = 2130903211;
    public static final int bt_confirm_dialog_popup = 2130903262;
    public static final int bt_confirm_dialog_warning_popup = 2130903263;
    public static final int bt_confirm_paste_dialog = 2130903264;
    public static final int bt_confirm_restart_recording = 2130903266;
    public static final int bt_date_picker_popup = 2130903271;
    public static final int bt_edit_text_popup = 2130903279;
    public static final int bt_filter_view = 2130903282;
    public static final int bt_find_by_id_view = 2130903283;
    public static final int bt_flip_widget_item_view = 2130903285;
    public static final int bt_forum_sharing_popup = 2130903286;
    public static final int bt_group_topic_panel = 2130903309;
    public static final int bt_group_topic_popup = 2130903310;
    public static final int bt_group_vote_view = 2130903313;
    public static final int bt_inline_menu_item = 2130903318;
    public static final int bt_item_loadmore = 2130903319;
    public static final int bt_no_result_item_view = 2130903330;
    public static final int bt_on_spam_invitation_popup = 2130903332;
    public static final int bt_options_menu = 2130903333;
    public static final int bt_passcode_btn = 2130903334;
    public static final int bt_passcode_image_btn = 2130903335;
    public static final int bt_passcode_layout = 2130903336;
    public static final int bt_popup_base = 2130903337;
    public static final int bt_popup_dropdown_menu_item = 2130903338;
    public static final int bt_popup_dropdown_menu_item_black_padding = 2130903339;
    public static final int bt_popup_fullscreen_menu_item = 2130903340;
    public static final int bt_popup_fullscreen_menu_layout = 2130903341;
    public static final int bt_popup_grid_menu_item = 2130903342;
    public static final int bt_popup_pa_menu_item = 2130903343;
    public static final int bt_profile_alert_layout = 2130903346;
    public static final int bt_profile_image_loading_view = 2130903349;
    public static final int bt_profile_note_layout = 2130903350;
    public static final int bt_progress_view = 2130903352;
    public static final int bt_remind_with_no_show_again = 2130903360;
    public static final int bt_screen_shortcut = 2130903362;
    public static final int bt_search_view = 2130903363;
    public static final int bt_sticker_no_package_hint = 2130903377;
    public static final int bt_vertical_popup_dialog = 2130903384;
    public static final int bt_voice_call = 2130903386;
    /**
     * 2130903394 lies below the com_facebook_ run declared earlier, another place where
     * declaration order and value order disagree.
     */
    public static final int capture = 2130903394;
    public static final int draw_img_pen_select_view = 2130903424;

    static {
        // Runs once, when the JVM initializes this class, and gives each blank final declared
        // above its only value; Java's definite-assignment rules refuse to compile the class if
        // one is left unassigned or assigned twice. Reading an inlined constant field from another
        // class does not trigger this block, but reading any of these blank finals does.
        bt_bar_admin_delete = 2130903080;
        bt_bar_apply_owner = 2130903081;
        bt_bar_category_item = 2130903082;
        bt_bar_comment_item = 2130903083;
        bt_bar_comment_list_bottom_layout = 2130903084;
        bt_bar_cover = 2130903085;
        bt_bar_create = 2130903086;
        bt_bar_create_post_layout = 2130903087;
        bt_bar_hidden_function_layout = 2130903089;
        bt_bar_home_footer = 2130903090;
        bt_bar_home_header = 2130903091;
        bt_bar_image_browse_overlay_view = 2130903092;
        bt_bar_item = 2130903093;
        bt_bar_item_loadmore = 2130903094;
        bt_bar_join_welcome = 2130903095;
        bt_bar_kick_ban = 2130903096;
        bt_bar_level_description = 2130903097;
        bt_bar_like_item = 2130903098;
        bt_bar_member_item = 2130903099;
        bt_bar_notification_item = 2130903100;
        bt_bar_persistent_reminder_base_pull_refresh_list_view = 2130903102;
        bt_bar_persistent_reminder_item = 2130903104;
        bt_bar_post_bottom_layout = 2130903105;
        bt_bar_post_content_base_item = 2130903106;
        bt_bar_post_content_url_attachment_item = 2130903107;
        bt_bar_post_header_layout = 2130903108;
        bt_bar_post_like_item = 2130903109;
        bt_bar_post_preview = 2130903110;
        bt_bar_post_seekbar_layout = 2130903111;
        bt_bar_profile_footer_item_view = 2130903112;
        bt_bar_profile_member_item_view = 2130903113;
        bt_bar_profile_owner_item_view = 2130903114;
        bt_bar_search_no_result = 2130903115;
        bt_bar_separator_item = 2130903116;
        bt_bar_thread_content_item = 2130903117;
        bt_bar_thread_content_multiple_item = 2130903118;
        bt_bar_thread_list_header = 2130903119;
        bt_bar_thread_sticky_item = 2130903120;
        bt_bar_title_menu = 2130903121;
        bt_bar_topic_item = 2130903122;
        bt_bar_user_no_result = 2130903123;
        bt_bar_user_profile_widget = 2130903124;
        bt_bar_welcome = 2130903125;
        bt_bar_xp_summary = 2130903126;
        // These two fields are declared outside the bt_bar_ run, and their values 2130903213 and
        // 2130903331 lie far from the 2130903080–2130903126 range assigned above.
        bt_check_in_pop_up = 2130903213;
        bt_on_logout_popup = 2130903331;
    }
}
