/*
 * Maps names to fixed int ids through static final fields of a holder class with no instance
 * members, so callers read a value by name; for example, BuzzLayoutIds.bt_chat_view yields
 * 2130903211. Most fields carry their value in the declaration. That makes them compile-time
 * constants, and every class that reads them copies the value in when it is compiled. The rest are
 * declared blank and get their values in the static block at the end, where each one must be
 * assigned exactly once.
 */
package com.zalsabex.buzz;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance holds
 * nothing, because every field is static.
 */
public final class BuzzLayoutIds {
    public final static int control = 2130903421;

	/**
	 * A value written inline here reaches only classes compiled against it, since reads of a
	 * constant are copied into the reading class. After changing one, recompile its readers. Blank
	 * fields assigned in the static block are read at run time instead.
	 */
	public final static int bbactionbar = 2130903072;
	public final static int bbactionbar_item = 2130903073;
	public final static int bbactionbar_item_red_dot = 2130903074;
	public final static int bb_new_buddy_like_confirm_box = 2130903055;
    public final static int bb_profile_buzz_item_view = 2130903057;
    public final static int bb_profile_like_popup = 2130903061;
    public final static int bb_profile_multi_line_item = 2130903062;
    public final static int bb_profile_single_line_item = 2130903063;
    public final static int bb_profile_single_line_spinner_item = 2130903064;
    public final static int bb_profile_view_base = 2130903065;
    public final static int bb_report_confirm_with_input = 2130903068;
    public final static int bb_request_greetings = 2130903069;

	public final static int bb_listview_popup = 2130903053;

	public final static int bt_filter_view = 2130903282;

    public final static int cropimage = 2130903422;

	public final static int bt_flip_widget_item_view = 2130903285;

	public final static int bt_confirm_restart_recording = 2130903266;
	public final static int bt_confirm_paste_dialog = 2130903264;
	public final static int bt_edit_text_popup = 2130903279;

	public final static int bt_popup_dropdown_menu_item = 2130903338;
	public final static int bt_popup_grid_menu_item = 2130903342;

	public final static int bt_progress_view = 2130903352;
    /**
     * Has no initializer, so this is not a constant expression. It cannot label a switch case,
     * while bt_options_menu just below can. Its value, 2130903262, arrives when the static block
     * runs.
     */
    public final static int bt_confirm_dialog_popup;

	public final static int bt_options_menu = 2130903333;

	public final static int bt_screen_shortcut = 2130903362;

	public final static int bt_image_browser = 2130903315;

	public final static int bt_search_view = 2130903363;

	public final static int bt_passcode_btn = 2130903334;

	public final static int bt_popup_pa_menu_item = 2130903343;

	/**
	 * Reading this blank field forces BuzzLayoutIds to initialize and run its static block.
	 * Reading an inline constant such as bt_popup_base does not, because that value already sits
	 * in the reading class.
	 */
	public final static int bt_buzz_image_view;
    public final static int bt_popup_base = 2130903337;

    public final static int bt_popup_dropdown_menu_item_black_padding = 2130903339;


    public final static int popup_horizontal_menu_item_view = 2130903437;

    public final static int bt_sticker_download = 2130903376;
    public final static int bt_sticker_no_package_hint = 2130903377;
    public final static int bt_chat_view = 2130903211;

    public final static int bt_forum_sharing_popup = 2130903286;

    public final static int nearby_location_item = 2130903434;

	// PUll To Refresh List View
	public final static int pull_to_refresh_header_vertical = 2130903439;
	/**
	 * The two headers hold adjacent values: vertical is 2130903439 and horizontal is 2130903438,
	 * even though vertical is listed first.
	 */
	public final static int pull_to_refresh_header_horizontal = 2130903438;

    // Group Vote View
	public final static int bt_group_vote_view = 2130903313;

	// Voice Call
	public final static int bt_voice_call = 2130903386;

    public final static int bt_popup_fullscreen_menu_layout = 2130903341;
    public final static int bt_popup_fullscreen_menu_item = 2130903340;
    public final static int voicenote_record_view = 2130903440;
    public final static int operation_view = 2130903435;

	public final static int bt_buzz_post_header;

	public final static int bt_buzz_cover;
	public final static int bt_buzz_cover_layout;

	public final static int bt_content_sharing_view;

	public final static int bt_buzz_comment_item_more_view;

	public final static int bt_buzz_post_footer;

    public final static int plugin_activity = 2130903436;

	public final static int bt_buzz_loading_indicator = 2130903181;

	public final static int bt_buzz_my_buzz_tab_layout = 2130903183;
	/**
	 * Blank and set to 2130903201 later. Its tab neighbours carry inline values, such as
	 * 2130903183 and 2130903184, so nearby values do not show which style a field uses.
	 */
	public final static int bt_buzz_timeline_layout;

	public final static int bt_buzz_nearby_tab_layout = 2130903184;
	public final static int bt_buzz_friend_tab_layout = 2130903157;
	public final static int bt_buzz_item_loadmore;

	public final static int bt_buzz_like_popup;

	public final static int bt_buzz_loading_header;

	public final static int bt_buzz_item_base_layout;
	public final static int bt_buzz_notification;
	public final static int bt_buzz_comment_box;

	public final static int fullscreen_video_view = 2130903425;

	public final static int bt_location_item_layout = 2130903322;

    public final static int bt_profile_image_loading_view = 2130903349;

    public final static int draw_img_pen_select_view = 2130903424;
	public final static int location_detail_compat_view = 2130903427;
	public final static int location_detail_view = 2130903428;
	public final static int location_detail_view_china = 2130903429;
	public final static int location_selection_compat_view = 2130903430;
    public final static int location_selection_view = 2130903431;
    public final static int location_selection_view_china = 2130903432;
	public final static int bt_no_result_item_view = 2130903330;

	public final static int bt_basic_amap = 2130903128;
	public final static int bt_buzz_collapsiletextview = 2130903144;
	public final static int bt_buzz_comment_section = 2130903149;
	public final static int bt_buzz_forum_content_view = 2130903156;
	public final static int bt_buzz_tab_layout = 2130903197;
	public final static int bt_confirm_dialog_warning_popup = 2130903263;
	public final static int bt_date_picker_popup = 2130903271;
	public final static int bt_find_by_id_view = 2130903283;
	public final static int bt_group_topic_panel = 2130903309;
	public final static int bt_group_topic_popup = 2130903310;
	public final static int bt_inline_menu_item = 2130903318;
	public final static int bt_item_loadmore = 2130903319;
	public final static int bt_on_logout_popup = 2130903331;
	public final static int bt_on_spam_invitation_popup = 2130903332;
	public final static int bt_passcode_image_btn = 2130903335;
	public final static int bt_passcode_layout = 2130903336;
	public final static int bt_profile_alert_layout = 2130903346;
	public final static int bt_profile_note_layout = 2130903350;
	public final static int bt_remind_with_no_show_again = 2130903360;
	public final static int bt_vertical_popup_dialog = 2130903384;
	public final static int capture = 2130903394;

	// These ids are assigned at class initialization rather than inlined as constants
	static {
		// Assignments here follow alphabetical order, not declaration order. Leaving a blank field
		// out of this block, or assigning one twice, stops the class from compiling.
		bt_buzz_comment_box = 2130903145;
		bt_buzz_comment_item_more_view = 2130903146;
		bt_buzz_cover = 2130903150;
		bt_buzz_cover_layout = 2130903151;
		bt_buzz_image_view = 2130903162;
		bt_buzz_item_base_layout = 2130903163;
		bt_buzz_item_loadmore = 2130903170;
		bt_buzz_like_popup = 2130903179;
		bt_buzz_loading_header = 2130903180;
		bt_buzz_notification = 2130903185;
		bt_buzz_post_footer = 2130903188;
		bt_buzz_post_header = 2130903190;
		bt_buzz_timeline_layout = 2130903201;
		// This gives 2130903262, one below the 2130903263 that bt_confirm_dialog_warning_popup
		// carries inline.
		bt_confirm_dialog_popup = 2130903262;
		bt_content_sharing_view = 2130903269;
	}
}
