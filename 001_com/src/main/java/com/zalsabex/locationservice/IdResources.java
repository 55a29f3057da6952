/*
 * Holds a table of public static final int constants with no methods and no mutable state. Each is
 * bound to a literal and so is a compile-time constant that javac copies into every class reading
 * it, so a changed value reaches callers only after they are recompiled. Values run from
 * 2131427328 to 2131428608. Entries are ordered by name rather than by value, so neighbouring
 * lines often hold far-apart numbers, while entries with unrelated names share tight numeric runs.
 * Names are case-sensitive, and several differ only in case or suffix yet hold different values.
 */
package com.zalsabex.locationservice;

/**
 * Final with no declared constructor, so only the implicit public no-argument constructor exists
 * and subclassing is blocked.
 */
public final class IdResources {
    /**
     * The three upper-case TAG_ entries come before the lower-case names, as upper-case letters
     * precede lower-case ones in ASCII; their values 2131427328 to 2131427330 are the lowest in
     * the class and open a run rising by one.
     */
    public static final int TAG_CREATE_DISCUSSION = 2131427328;
	public static final int TAG_LIST_ITEM_A = 2131427329;
	public static final int TAG_LIST_ITEM_B = 2131427330;
    /**
     * This entry is mid-run: the block 2131427487 to 2131427497 is shared by the eight actionbar_
     * entries, up_arrow at 2131427488, myactionbar_item_btn at 2131427495 and red_dot at
     * 2131427497, each value used once even though the names scatter across the alphabet.
     */
    public static final int actionbar_actions = 2131427490;
    public static final int actionbar_badge = 2131427496;
    public static final int actionbar_bg = 2131427491;
    public static final int actionbar_home_btn = 2131427487;
    public static final int actionbar_home_icon = 2131427489;
    public static final int actionbar_relativelayout = 2131427494;
    public static final int actionbar_title_bg = 2131427492;
    public static final int actionbar_title_lab = 2131427493;
    /**
     * adjust_height and adjust_width, 2131427358 and 2131427359, begin a run of eighteen values
     * that continues through none, hybrid, normal, satellite, terrain, both, disabled, manualOnly,
     * the four pull entries, flip, rotate, left and right, ending at 2131427375.
     */
    public static final int adjust_height = 2131427358;
    public static final int adjust_width = 2131427359;
    public static final int alert_text = 2131428373;
    public static final int anim_left_img = 2131428505;
    public static final int anim_right_img = 2131428507;
    public static final int app_name = 2131427778;
    public static final int avatarID = 2131427331;
    public static final int avatar_icon = 2131428397;
    public static final int avatar_icon1 = 2131427409;
    public static final int avatar_icon2 = 2131427410;
    public static final int avatarui = 2131428506;
    public static final int avatarui_talking = 2131428508;
    public static final int badgeID = 2131427332;
    public static final int bar_url_content = 2131427548;
    public static final int bar_url_title = 2131427547;
    public static final int base_popup_title = 2131428335;
    /**
     * Placed among the b names though it starts with z, yet its value 2131427333 belongs to the
     * opening run, between badgeID at 2131427332 and chatview_bubble_layout at 2131427334.
     */
    public static final int zalsabex_userID_TAG = 2131427333;
    public static final int both = 2131427365;
    public static final int bt_base_popup_btn_cancel = 2131427446;
    public static final int bt_base_popup_btn_confirm = 2131427447;
    /**
     * Though named like the two entries above, this one is in a distant block at 2131428336, next
     * to base_popup_title at 2131428335, rather than beside the cancel and confirm entries at
     * 2131427446 and 2131427447.
     */
    public static final int bt_base_popup_check_panel = 2131428336;
    public static final int bt_base_popup_icon = 2131427444;
    public static final int bt_base_popup_text = 2131427413;
    public static final int bt_flip_continue = 2131427416;
    public static final int bt_flip_message = 2131427415;
    public static final int bt_sticker_loadimg = 2131428492;
    public static final int bt_sticker_progressbar = 2131428493;
    public static final int btn_accept = 2131428517;
    /**
     * btn_call_mute and btn_call_speaker, 2131428511 and 2131428512, sit in the run 2131428502 to
     * 2131428518, each value used once, together with labmessage, labname, ringing_panel, the
     * anim_ and avatarui entries, lb_duration, panel_call_buttons, panel_talking, panel_request,
     * btn_video, btn_hangup, btn_accept and btn_reject.
     */
    public static final int btn_call_mute = 2131428511;
    public static final int btn_call_speaker = 2131428512;
    public static final int btn_hangup = 2131428515;
    public static final int btn_reject = 2131428518;
    public static final int btn_send_panel = 2131427962;
    public static final int btn_video = 2131428514;
    /**
     * One of eighteen entries filling 2131427951 to 2131427968 once each; the others include the
     * remaining buddy_chat_ names, the two timer entries, whisper_slider, emoji_option,
     * emoticon_helper, standard_menu and the send, button and voice panels.
     */
    public static final int buddy_chat_btn_send = 2131427963;
    public static final int buddy_chat_content = 2131427964;
    public static final int buddy_chat_history = 2131427951;
    public static final int buddy_chat_keyboard = 2131427955;
    public static final int buddy_chat_media = 2131427956;
    public static final int buddy_chat_voice_note = 2131427954;
    public static final int buddy_chat_voice_note_hold = 2131427958;
    public static final int button = 2131427377;
    /**
     * button, at 2131427377, is far from these eight, which fill 2131428574 to 2131428581 once
     * each but not in suffix order: button4 is lowest, then button8, button5, button1, button2,
     * button3, button6 and button7. So no id follows from a base plus the suffix: 2131428573 plus
     * 1 gives button4's value, not button1's.
     */
    public static final int button1 = 2131428577;
    public static final int button2 = 2131428578;
    public static final int button3 = 2131428579;
    public static final int button4 = 2131428574;
    public static final int button5 = 2131428576;
    public static final int button6 = 2131428580;
    public static final int button7 = 2131428581;
    public static final int button8 = 2131428575;
    public static final int buttons_panel = 2131427953;
    public static final int cancel_btn = 2131427472;
    public static final int caption = 2131427851;
    public static final int cast_vote = 2131428283;
    public static final int change_btn = 2131428315;
    public static final int chatview_bubble_layout = 2131427334;
    public static final int chatview_tag_icon = 2131427335;
    public static final int check_panel = 2131428399;
    public static final int checkboxID = 2131427336;
    public static final int checkbox_text = 2131428338;
    public static final int code_input = 2131428334;
    public static final int code_preview = 2131428332;
    public static final int collapse = 2131427789;
    public static final int confirm_btn = 2131427473;
    public static final int confirm_icon = 2131428145;
    public static final int container = 2131427443;
    public static final int content = 2131427429;
    public static final int contentPanelID = 2131427337;
    public static final int contentView = 2131427454;
    public static final int content_sharing_main_layout = 2131428150;
    public static final int current_location = 2131428598;
    public static final int current_location_title = 2131428593;
    public static final int date_panel = 2131428152;
    public static final int default_topic_icon = 2131428260;
    public static final int deleteBtnID = 2131427338;
    public static final int detail = 2131428291;
    public static final int dialog_title = 2131428043;
    public static final int disabled = 2131427366;
    public static final int discard = 2131428197;
    public static final int dl_cover = 2131427807;
    public static final int dl_like_item_heart = 2131427900;
    public static final int dl_like_item_smile = 2131427899;
    public static final int dl_like_item_unhappy = 2131427898;
    public static final int dl_message_avatar = 2131427903;
    public static final int dl_message_layout = 2131427835;
    public static final int dl_message_text = 2131427838;
    public static final int dlp_location_option = 2131427996;
    public static final int edit_btn = 2131428094;
    public static final int edit_controls_panel = 2131428194;
    public static final int emoji_option = 2131427966;
    public static final int emoticon_helper = 2131427968;
    public static final int emotion_topic_icon = 2131428267;
    public static final int end_line = 2131427894;
    public static final int end_time = 2131428293;
    public static final int end_time_subheading = 2131428294;
    public static final int error_message_text = 2131428328;
    public static final int error_text = 2131428333;
    public static final int filter = 2131428193;
    public static final int first = 2131427339;
    public static final int fl_inner = 2131428602;
    public static final int flip = 2131427372;
    public static final int flip_avatars = 2131428210;
    public static final int flip_widget = 2131428209;
    public static final int flip_widget_btn = 2131428211;
    public static final int food_topic_icon = 2131428261;
    public static final int footer = 2131427455;
    public static final int forum_attachment_view = 2131427839;
    public static final int forum_thread_thumb = 2131427400;
    public static final int fullscreen_custom_content = 2131428600;
    public static final int genderLabelID = 2131427340;
    public static final int gridview = 2131427341;
    public static final int headerView = 2131427453;
    public static final int hybrid = 2131427361;
    public static final int icon = 2131427342;
    public static final int icon_pallete = 2131428258;
    public static final int icon_selection = 2131428259;
    public static final int image = 2131428192;
    public static final int imageControl = 2131428573;
    public static final int imageView = 2131427849;
    public static final int imageView_report = 2131427469;
    public static final int image_container = 2131427427;
    public static final int img_arrow = 2131427837;
    public static final int img_progress = 2131428378;
    public static final int info_bar = 2131428292;
    public static final int input_wrapper = 2131427791;
    public static final int instruction_text = 2131428331;
    public static final int label = 2131427425;
    public static final int label_change_description = 2131427500;
    public static final int label_location = 2131427998;
    public static final int labmessage = 2131428502;
    public static final int labname = 2131428503;
    public static final int layout_button = 2131428250;
    public static final int layout_edit = 2131428252;
    public static final int layout_read = 2131428249;
    public static final int lb_duration = 2131428509;
    public static final int left = 2131427374;
    public static final int like_check_box = 2131428337;
    public static final int like_icon_frame = 2131427408;
    public static final int like_popup_btn_control_panel = 2131427445;
    public static final int like_popup_btn_ok = 2131427414;
    public static final int list_address_result = 2131428026;
    public static final int list_container = 2131427406;
    public static final int loading_icon = 2131427902;
    public static final int loading_image = 2131428491;
    public static final int loading_more = 2131427592;
    public static final int location_icon = 2131427997;
    public static final int location_item = 2131428597;
    public static final int location_label = 2131428596;
    /**
     * Opens a run at 2131428592 that continues through current_location_title, nearby_locations,
     * map_wrapper, location_label, location_item and current_location to location_select_indicator
     * at 2131428599; location_panel and location_text, at 2131427411 and 2131427412, lie
     * elsewhere.
     */
    public static final int location_list = 2131428592;
    public static final int location_panel = 2131427411;
    public static final int location_select_indicator = 2131428599;
    public static final int location_text = 2131427412;
    public static final int main_content = 2131428601;
    public static final int manualOnly = 2131427367;
    public static final int map = 2131427725;
    public static final int mapView = 2131428078;
    public static final int map_wrapper = 2131428595;
    public static final int memberNumber = 2131427343;
    public static final int menuID = 2131427344;
    public static final int menu_panel = 2131427468;
    public static final int menu_title = 2131428144;
    public static final int menuitem_img = 2131428310;
    public static final int menuitem_title = 2131427407;
    public static final int message = 2131427788;
    public static final int movie_topic_icon = 2131428263;
    public static final int multi_choice_text = 2131428296;
    public static final int mutedIcon = 2131427345;
    public static final int myactionbar_item_btn = 2131427495;
    public static final int nameID = 2131427346;
    public static final int nearby_locations = 2131428594;
    public static final int none = 2131427360;
    public static final int normal = 2131427362;
    public static final int option_badge_view = 2131427347;
    public static final int option_clear_btn = 2131427348;
    public static final int option_view_layout = 2131428329;
    public static final int options_list = 2131428290;
    public static final int options_panel = 2131428330;
    public static final int pa_avatar = 2131428339;
    public static final int pa_name = 2131428340;
    public static final int pa_user_id = 2131428341;
    public static final int pager = 2131428308;
    /**
     * pager, just above, holds 2131428308 while this holds 2131427349; the ID suffix marks no
     * numeric relation between them.
     */
    public static final int pagerID = 2131427349;
    public static final int panel_call_buttons = 2131428510;
    public static final int panel_request = 2131428516;
    /**
     * Shares a prefix with panel_request above but sits at 2131427474, 1042 below its 2131428516.
     */
    public static final int panel_request_root = 2131427474;
    public static final int panel_talking = 2131428513;
    public static final int people_voted = 2131428295;
    public static final int pick_date = 2131428153;
    public static final int pick_month = 2131428154;
    public static final int pick_year = 2131428155;
    public static final int popup_text = 2131428148;
    public static final int preview_view = 2131428536;
    public static final int profile_buzz = 2131427424;
    public static final int profile_signature = 2131427448;
    public static final int progress_bar = 2131428068;
    public static final int progress_status = 2131428494;
    public static final int pullDownFromTop = 2131427368;
    public static final int pullFromEnd = 2131427369;
    public static final int pullFromStart = 2131427370;
    public static final int pullUpFromBottom = 2131427371;
    public static final int pull_to_refresh_image = 2131428603;
    public static final int pull_to_refresh_loading_image = 2131428604;
    /**
     * pull_to_refresh_sub_text holds 2131428606, and pull_to_refresh_text, listed after it, holds
     * 2131428605; together with pull_to_refresh_image and pull_to_refresh_loading_image at
     * 2131428603 and 2131428604, they sit in the top run of the class.
     */
    public static final int pull_to_refresh_sub_text = 2131428606;
    public static final int pull_to_refresh_text = 2131428605;
    public static final int red_dot = 2131427497;
    public static final int relativeLayout = 2131427770;
    public static final int remind_message_text = 2131428398;
    public static final int reply_btn = 2131427475;
    public static final int right = 2131427375;
    public static final int ringing_panel = 2131428504;
    /**
     * The four root-named entries, root, root_layout, root_panel and rootview, hold 2131427405,
     * 2131427452, 2131428307 and 2131427486, so similar names carry no numeric order.
     */
    public static final int root = 2131427405;
    public static final int root_layout = 2131427452;
    public static final int root_panel = 2131428307;
    public static final int rootview = 2131427486;
    public static final int rotate = 2131427373;
    public static final int rotateLeft = 2131428195;
    public static final int rotateRight = 2131428196;
    public static final int rowLayoutID = 2131427350;
    public static final int satellite = 2131427363;
    public static final int save = 2131428198;
    public static final int screenshot_title = 2131428401;
    public static final int scrollView = 2131427451;
    /**
     * Differs from scrollView above only in the case of one letter, and Java treats them as two
     * names: this one is 2131427351 and that one 2131427451, so a slip in case still compiles and
     * yields the other value.
     */
    public static final int scrollview = 2131427351;
    public static final int search_box = 2131428404;
    public static final int search_box_panel = 2131428403;
    public static final int search_btn = 2131427503;
    public static final int search_cancel = 2131428405;
    public static final int search_control = 2131428199;
    public static final int search_tags = 2131428200;
    public static final int second = 2131427352;
    public static final int sendStatusID = 2131427353;
    public static final int send_message_panel = 2131427952;
    public static final int shopping_topic_icon = 2131428265;
    public static final int spinner = 2131427450;
    public static final int sports_topic_icon = 2131428266;
    public static final int standard_menu = 2131427961;
    public static final int study_topic_icon = 2131428262;
    public static final int terrain = 2131427364;
    public static final int textView = 2131428212;
    public static final int textView_report = 2131427470;
    public static final int textView_report_input = 2131427471;
    public static final int text_content = 2131428028;
    /**
     * first holds 2131427339, second 2131427352 and third 2131427355, and no entry here takes
     * 2131427354, so these three values follow no fixed step.
     */
    public static final int third = 2131427355;
    public static final int thumb_img = 2131428402;
    public static final int time = 2131427426;
    public static final int timeLabelID = 2131427356;
    public static final int title = 2131427428;
    /**
     * Part of a run of twenty values, 2131428248 to 2131428267, that also holds topic_panel, the
     * three layout_ entries, both txt_topic entries, the topic_panel ok and vote buttons,
     * topic_show_pallete_btn, icon_pallete, icon_selection and the eight entries ending in
     * topic_icon.
     */
    public static final int topic_clear_btn = 2131428253;
    public static final int topic_panel = 2131428248;
    public static final int topic_panel_ok_btn = 2131428255;
    public static final int topic_panel_vote_btn = 2131428256;
    public static final int topic_show_pallete_btn = 2131428257;
    public static final int txt_topic = 2131428254;
    public static final int txt_topic_read_only = 2131428251;
    public static final int up_arrow = 2131427488;
    public static final int user_id_edittext = 2131427945;
    public static final int user_name = 2131427749;
    public static final int value = 2131427449;
    public static final int viewfinder_view = 2131428537;
    public static final int voice_amplitude = 2131428533;
    public static final int voice_buttons_panel = 2131427959;
    /**
     * voice_note_container and voice_note_info, 2131428607 and 2131428608, end the top run, and
     * the latter is the highest value in the class; voice_note_menu at 2131427957 instead belongs
     * to the run that starts at 2131427951.
     */
    public static final int voice_note_container = 2131428607;
    public static final int voice_note_info = 2131428608;
    public static final int voice_note_menu = 2131427957;
    public static final int voice_whispter_timer = 2131427960;
    public static final int webview = 2131427357;
    public static final int whisper_slider = 2131427967;
    public static final int whispter_timer = 2131427965;
    public static final int work_topic_icon = 2131428264;
}
