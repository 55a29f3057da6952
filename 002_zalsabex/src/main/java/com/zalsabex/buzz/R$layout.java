/*
 * Maps each layout resource name to the fixed int id that Android resource lookups expect, so code
 * can name R$layout.x instead of writing a bare number. Each field is a public static final int
 * set from a literal, which makes it a compile-time constant that Java copies into every class
 * that reads it; a class compiled against one value keeps that number until it is itself
 * recompiled. The class has no methods and no instance state. In this listing the values rise with
 * the alphabetical order of the names, from 2130903049 to 2130903456.
 */
package com.zalsabex.buzz;

/**
 * Declared final so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would carry nothing because every member is static.
 */
public final class R$layout {
    /**
     * In hexadecimal, 2130903049 is 0x7F030009. Under the usual Android id scheme, the top byte
     * 0x7F is the app package and the next byte 0x03 is the layout type, which every field here
     * shares. The low 16 bits, 0x0009, are the entry index. Subtracting 2130903040 (0x7F030000)
     * from any value in this class gives its entry index, which is 9 here.
     */
    public static final int bb_dl_timewindow_item_view = 2130903049;
    public static final int bb_listview_popup = 2130903056;
    public static final int bb_new_buddy_like_confirm_box = 2130903058;
    public static final int bb_profile_buzz_item_view = 2130903060;
    public static final int bb_profile_like_popup = 2130903064;
    public static final int bb_profile_multi_line_item = 2130903065;
    public static final int bb_profile_single_line_item = 2130903066;
    public static final int bb_profile_single_line_spinner_item = 2130903067;
    public static final int bb_profile_view_base = 2130903068;
    public static final int bb_report_confirm_with_input = 2130903071;
    public static final int bb_request_greetings = 2130903072;
    /**
     * bbactionbar comes after every bb_ name because the underscore (0x5F) orders below the letter
     * a (0x61). Its value, 2130903075, therefore follows bb_request_greetings at 2130903072 rather
     * than coming first.
     */
    public static final int bbactionbar = 2130903075;
    public static final int bbactionbar_item = 2130903076;
    /**
     * A name that extends another is still a separate layout with its own id. Here 2130903077 is
     * one above bbactionbar_item, but the suffix does not tie the two numbers together, so neither
     * can be worked out from the other.
     */
    public static final int bbactionbar_item_red_dot = 2130903077;
    /**
     * The bt_bar_ run starts here at entry 43 (0x7F03002B). From this line through
     * bt_bar_xp_summary at 2130903135, each value is exactly one above the line before it, giving
     * 53 consecutive ids.
     */
    public static final int bt_bar_admin_delete = 2130903083;
    public static final int bt_bar_apply_owner = 2130903084;
    public static final int bt_bar_category_footer = 2130903085;
    public static final int bt_bar_category_item = 2130903086;
    public static final int bt_bar_comment_item = 2130903087;
    public static final int bt_bar_comment_list_bottom_layout = 2130903088;
    public static final int bt_bar_cover = 2130903089;
    public static final int bt_bar_create = 2130903090;
    public static final int bt_bar_create_post_layout = 2130903091;
    public static final int bt_bar_create_post_options = 2130903092;
    public static final int bt_bar_happy_below_old_story_item = 2130903093;
    public static final int bt_bar_happy_content_base_item = 2130903094;
    public static final int bt_bar_happy_no_more_story_item = 2130903095;
    public static final int bt_bar_hidden_function_layout = 2130903096;
    public static final int bt_bar_home_footer = 2130903097;
    public static final int bt_bar_home_header = 2130903098;
    public static final int bt_bar_image_browse_overlay_view = 2130903099;
    public static final int bt_bar_item = 2130903100;
    public static final int bt_bar_item_loadmore = 2130903101;
    public static final int bt_bar_join_welcome = 2130903102;
    public static final int bt_bar_kick_ban = 2130903103;
    public static final int bt_bar_level_description = 2130903104;
    public static final int bt_bar_like_item = 2130903105;
    public static final int bt_bar_member_item = 2130903106;
    public static final int bt_bar_my_forum = 2130903107;
    public static final int bt_bar_network_error = 2130903108;
    public static final int bt_bar_notification_item = 2130903109;
    /**
     * The three bt_bar_persistent_reminder_base_ layouts differ only by suffix and have the ids
     * 2130903110, 2130903111 and 2130903112. Every field is a plain int, so passing the wrong one
     * of these still compiles; only the rendered view shows the mistake.
     */
    public static final int bt_bar_persistent_reminder_base_list_view = 2130903110;
    public static final int bt_bar_persistent_reminder_base_pull_refresh_list_view = 2130903111;
    public static final int bt_bar_persistent_reminder_base_view = 2130903112;
    public static final int bt_bar_persistent_reminder_item = 2130903113;
    public static final int bt_bar_post_bottom_layout = 2130903114;
    public static final int bt_bar_post_content_base_item = 2130903115;
    public static final int bt_bar_post_content_url_attachment_item = 2130903116;
    public static final int bt_bar_post_header_layout = 2130903117;
    public static final int bt_bar_post_like_item = 2130903118;
    public static final int bt_bar_post_preview = 2130903119;
    public static final int bt_bar_post_seekbar_layout = 2130903120;
    public static final int bt_bar_profile_footer_item_view = 2130903121;
    public static final int bt_bar_profile_member_item_view = 2130903122;
    public static final int bt_bar_profile_owner_item_view = 2130903123;
    public static final int bt_bar_search_no_result = 2130903124;
    public static final int bt_bar_separator_item = 2130903125;
    public static final int bt_bar_thread_list_header = 2130903126;
    public static final int bt_bar_thread_multiple_images = 2130903127;
    public static final int bt_bar_thread_single_image = 2130903128;
    public static final int bt_bar_thread_sticky_item = 2130903129;
    public static final int bt_bar_title_menu = 2130903130;
    public static final int bt_bar_topic_item = 2130903131;
    public static final int bt_bar_user_no_result = 2130903132;
    public static final int bt_bar_user_profile_widget = 2130903133;
    public static final int bt_bar_welcome = 2130903134;
    public static final int bt_bar_xp_summary = 2130903135;
    public static final int bt_basic_amap = 2130903137;
    /**
     * The bt_buzz_ run starts at entry 107 (0x7F03006B) and steps by one through
     * bt_buzz_post_content_sharing at 2130903194. After that the step is sometimes two, as from
     * 2130903194 to 2130903196, so the next id cannot be assumed to be one higher.
     */
    public static final int bt_buzz_add_circle = 2130903147;
    public static final int bt_buzz_app_tag_view = 2130903148;
    public static final int bt_buzz_choose_circle = 2130903149;
    public static final int bt_buzz_choose_circle_item_view = 2130903150;
    public static final int bt_buzz_circle_import_group = 2130903151;
    public static final int bt_buzz_circle_info = 2130903152;
    public static final int bt_buzz_comment_box = 2130903153;
    public static final int bt_buzz_comment_item_more_view = 2130903154;
    public static final int bt_buzz_comment_item_wiz_avatar_view = 2130903155;
    public static final int bt_buzz_comment_more = 2130903156;
    public static final int bt_buzz_comment_section = 2130903157;
    public static final int bt_buzz_cover = 2130903158;
    public static final int bt_buzz_cover_layout = 2130903159;
    public static final int bt_buzz_edit_doodle = 2130903160;
    public static final int bt_buzz_empty = 2130903161;
    public static final int bt_buzz_empty_nearby = 2130903162;
    public static final int bt_buzz_failed = 2130903163;
    public static final int bt_buzz_forum_content_view = 2130903164;
    public static final int bt_buzz_friend_tab_layout = 2130903165;
    public static final int bt_buzz_game_image_view = 2130903166;
    public static final int bt_buzz_home = 2130903167;
    public static final int bt_buzz_home_wrapper = 2130903168;
    public static final int bt_buzz_image_control_view = 2130903169;
    public static final int bt_buzz_image_view = 2130903170;
    public static final int bt_buzz_item_base_layout = 2130903171;
    public static final int bt_buzz_item_club_invite_view = 2130903172;
    public static final int bt_buzz_item_comment_view = 2130903173;
    public static final int bt_buzz_item_content_sharing_view = 2130903174;
    public static final int bt_buzz_item_detail_view = 2130903175;
    public static final int bt_buzz_item_forum_sharing_view = 2130903176;
    public static final int bt_buzz_item_game_image_view = 2130903177;
    public static final int bt_buzz_item_info_view = 2130903178;
    public static final int bt_buzz_item_loadmore = 2130903179;
    public static final int bt_buzz_item_multi_pic_view = 2130903180;
    public static final int bt_buzz_item_name_view = 2130903181;
    /**
     * This id, 2130903182, is its own layout, distinct from bt_buzz_item_name_view at 2130903181;
     * the shared stem does not make one a part of the other.
     */
    public static final int bt_buzz_item_name_view_label = 2130903182;
    public static final int bt_buzz_item_rich_content_view = 2130903183;
    public static final int bt_buzz_item_single_pic_view = 2130903184;
    public static final int bt_buzz_item_unsupported_view = 2130903185;
    public static final int bt_buzz_item_voice_view = 2130903186;
    public static final int bt_buzz_item_word_view = 2130903187;
    public static final int bt_buzz_like_popup = 2130903188;
    public static final int bt_buzz_loading_header = 2130903189;
    public static final int bt_buzz_loading_indicator = 2130903190;
    public static final int bt_buzz_location_off_layout = 2130903191;
    public static final int bt_buzz_nearby_tab_layout = 2130903192;
    public static final int bt_buzz_notification = 2130903193;
    public static final int bt_buzz_post_content_sharing = 2130903194;
    public static final int bt_buzz_post_footer = 2130903196;
    public static final int bt_buzz_post_forum = 2130903197;
    public static final int bt_buzz_post_header = 2130903198;
    public static final int bt_buzz_post_image = 2130903199;
    public static final int bt_buzz_post_options = 2130903201;
    public static final int bt_buzz_post_rich = 2130903202;
    public static final int bt_buzz_post_voice = 2130903204;
    public static final int bt_buzz_tab_layout = 2130903205;
    public static final int bt_buzz_tag_info = 2130903206;
    public static final int bt_buzz_timeline_item_compose_view = 2130903207;
    public static final int bt_buzz_timeline_item_view = 2130903208;
    public static final int bt_buzz_timeline_layout = 2130903209;
    /**
     * The left, normal and right voice layouts hold three ids, 2130903210 to 2130903212. Which of
     * them is inflated is decided by whatever reads these fields; this class only supplies the
     * numbers.
     */
    public static final int bt_buzz_voice_left = 2130903210;
    public static final int bt_buzz_voice_normal = 2130903211;
    public static final int bt_buzz_voice_right = 2130903212;
    /**
     * Entry 181, written 0x7F0300B5, comes after bt_buzz_voice_right at 2130903212, a step of
     * nine.
     */
    public static final int bt_chat_view = 2130903221;
    public static final int bt_check_in_pop_up = 2130903223;
    /**
     * At 2130903272 (entry 232, 0xE8), this value sits 49 above bt_check_in_pop_up at 2130903223.
     * Neighbouring names can therefore be far apart in value, and no field's number can be
     * predicted from the one above it.
     */
    public static final int bt_confirm_dialog_popup = 2130903272;
    public static final int bt_confirm_dialog_warning_popup = 2130903273;
    public static final int bt_confirm_paste_dialog = 2130903274;
    public static final int bt_confirm_restart_recording = 2130903276;
    public static final int bt_content_sharing_view = 2130903279;
    public static final int bt_date_picker_popup = 2130903281;
    public static final int bt_doodle_color_palette = 2130903285;
    public static final int bt_doodle_color_picker = 2130903286;
    public static final int bt_doodle_color_selector = 2130903287;
    public static final int bt_doodle_sticker_panel = 2130903288;
    public static final int bt_doodle_stroke_slider = 2130903289;
    public static final int bt_edit_text_popup = 2130903290;
    public static final int bt_filter_view = 2130903293;
    public static final int bt_find_by_id_view = 2130903294;
    public static final int bt_flip_widget_item_view = 2130903296;
    public static final int bt_game_detail_view = 2130903299;
    public static final int bt_game_details_tab = 2130903300;
    public static final int bt_game_grid_item_view = 2130903301;
    public static final int bt_game_info_panel = 2130903303;
    public static final int bt_game_list_item_base_layout = 2130903304;
    public static final int bt_game_listing_header = 2130903305;
    public static final int bt_game_listing_view = 2130903306;
    public static final int bt_game_load_wrapper_progress = 2130903307;
    public static final int bt_game_manage_view = 2130903308;
    public static final int bt_game_message_list_item = 2130903309;
    public static final int bt_game_message_load_more = 2130903310;
    public static final int bt_game_ranking_list_item = 2130903312;
    public static final int bt_game_ranking_view = 2130903313;
    public static final int bt_game_settings_view = 2130903314;
    public static final int bt_group_topic_panel = 2130903318;
    public static final int bt_group_topic_popup = 2130903319;
    public static final int bt_group_vote_view = 2130903322;
    public static final int bt_image_browser = 2130903327;
    public static final int bt_inline_menu_item = 2130903330;
    public static final int bt_item_loadmore = 2130903331;
    public static final int bt_location_item_layout = 2130903334;
    public static final int bt_no_result_item_view = 2130903342;
    public static final int bt_on_logout_popup = 2130903343;
    public static final int bt_on_spam_invitation_popup = 2130903344;
    public static final int bt_options_menu = 2130903345;
    /**
     * The three passcode layouts take consecutive ids, 2130903346 to 2130903348. They sort as
     * passcode_btn, passcode_image_btn and passcode_layout because b orders below i, and i below
     * l.
     */
    public static final int bt_passcode_btn = 2130903346;
    public static final int bt_passcode_image_btn = 2130903347;
    public static final int bt_passcode_layout = 2130903348;
    public static final int bt_popup_base = 2130903349;
    public static final int bt_popup_dropdown_menu_item = 2130903350;
    /**
     * The suffixed dropdown item, 2130903351, is one above the plain bt_popup_dropdown_menu_item.
     * Choosing between them is a matter of which constant is passed, since nothing here links the
     * two.
     */
    public static final int bt_popup_dropdown_menu_item_black_padding = 2130903351;
    public static final int bt_popup_fullscreen_menu_item = 2130903352;
    public static final int bt_popup_fullscreen_menu_item_no_divider = 2130903353;
    public static final int bt_popup_fullscreen_menu_layout = 2130903354;
    public static final int bt_popup_grid_menu_item = 2130903355;
    public static final int bt_popup_pa_menu_item = 2130903356;
    public static final int bt_profile_alert_layout = 2130903359;
    public static final int bt_profile_image_loading_view = 2130903362;
    public static final int bt_profile_note_layout = 2130903363;
    public static final int bt_progress_view = 2130903365;
    public static final int bt_remind_with_no_show_again = 2130903373;
    public static final int bt_request_for_open_location_update = 2130903374;
    public static final int bt_screen_shortcut = 2130903375;
    public static final int bt_search_view = 2130903376;
    public static final int bt_sticker_download = 2130903389;
    public static final int bt_sticker_no_package_hint = 2130903390;
    /**
     * Entry 357 is 0x0165, which still fits in the 16-bit entry field, so the type byte stays 0x03
     * and the full id is 0x7F030165, or 2130903397.
     */
    public static final int bt_vertical_popup_dialog = 2130903397;
    public static final int bt_voice_call = 2130903399;
    public static final int buzz_content_sharing_layout = 2130903404;
    public static final int buzz_rich_content_layout = 2130903405;
    public static final int buzz_voicenote_record_view = 2130903406;
    public static final int capture = 2130903407;
    /**
     * The com_facebook_ layouts sort between capture and control because com orders after cap and
     * before con. Their ids run without a gap from 2130903419 (entry 379, 0x17B) to 2130903433.
     */
    public static final int com_facebook_friendpickerfragment = 2130903419;
    public static final int com_facebook_login_activity_layout = 2130903420;
    public static final int com_facebook_picker_activity_circle_row = 2130903421;
    public static final int com_facebook_picker_checkbox = 2130903422;
    public static final int com_facebook_picker_image = 2130903423;
    public static final int com_facebook_picker_list_row = 2130903424;
    public static final int com_facebook_picker_list_section_header = 2130903425;
    public static final int com_facebook_picker_search_box = 2130903426;
    public static final int com_facebook_picker_title_bar = 2130903427;
    public static final int com_facebook_picker_title_bar_stub = 2130903428;
    public static final int com_facebook_placepickerfragment = 2130903429;
    public static final int com_facebook_placepickerfragment_list_row = 2130903430;
    public static final int com_facebook_search_bar_layout = 2130903431;
    public static final int com_facebook_tooltip_bubble = 2130903432;
    public static final int com_facebook_usersettingsfragment = 2130903433;
    public static final int control = 2130903434;
    public static final int cropimage = 2130903435;
    /**
     * The cube_ptr_ names sort after cropimage because u orders above r. Their values, 2130903436
     * and 2130903437, continue directly from cropimage at 2130903435.
     */
    public static final int cube_ptr_classic_default_header = 2130903436;
    public static final int cube_ptr_simple_loading = 2130903437;
    public static final int draw_img_pen_select_view = 2130903439;
    public static final int fullscreen_video_view = 2130903440;
    /**
     * Location detail and location selection each come in three variants: plain, compat, and with
     * the china suffix. Each variant has its own id, for example location_selection_view_china at
     * 2130903447, and picking among them is left to the code that uses them.
     */
    public static final int location_detail_compat_view = 2130903442;
    public static final int location_detail_view = 2130903443;
    public static final int location_detail_view_china = 2130903444;
    public static final int location_selection_compat_view = 2130903445;
    public static final int location_selection_view = 2130903446;
    public static final int location_selection_view_china = 2130903447;
    public static final int nearby_location_item = 2130903449;
    public static final int operation_view = 2130903450;
    public static final int plugin_activity = 2130903451;
    public static final int popup_horizontal_menu_item_view = 2130903452;
    public static final int ptr_header = 2130903453;
    /**
     * The horizontal and vertical pull-to-refresh headers are separate layouts, 2130903454 and
     * 2130903455. They are separate again from ptr_header at 2130903453, even though all three
     * names describe headers.
     */
    public static final int pull_to_refresh_header_horizontal = 2130903454;
    public static final int pull_to_refresh_header_vertical = 2130903455;
    /**
     * At 2130903456 (entry 416, 0x7F0301A0), this is the highest value in the class. It is
     * distinct from buzz_voicenote_record_view at 2130903406 despite the shared stem.
     */
    public static final int voicenote_record_view = 2130903456;
}
