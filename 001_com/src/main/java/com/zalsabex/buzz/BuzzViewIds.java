/*
 * Holds named int ids in static final fields of a holder class with no instance members, so
 * readers look a value up by name; for example, BuzzViewIds.btn_hangup gives 2131428515. Fields
 * written with a value are compile-time constants: readers copy them in when they compile, they
 * can label switch cases, and reading them does not initialize the class. The remaining fields are
 * declared blank and receive their values in the static block at the end. The first read of any of
 * them runs that block. Declaration order does not follow numeric order, so no id can be worked
 * out from a neighbour's position or value.
 */
package com.zalsabex.buzz;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Every field is static, so
 * an instance carries no state.
 */
public final class BuzzViewIds {
    /**
     * The values jump from avatarui 2131428506 to lb_duration 2131428509, skipping 2131428507 and
     * 2131428508. Those two belong to anim_right_img and avatarui_talking, declared further down.
     * A value missing from a local run may therefore be taken elsewhere in this class.
     */
    public final static int avatarui = 2131428506;
    public final static int lb_duration = 2131428509;
    public final static int panel_call_buttons = 2131428510;
    public final static int btn_call_mute = 2131428511;
    public final static int btn_call_speaker = 2131428512;
    public final static int panel_talking = 2131428513;
    public final static int btn_video = 2131428514;
    public final static int btn_hangup = 2131428515;
    public final static int panel_request = 2131428516;
    public final static int btn_accept = 2131428517;
    public final static int btn_reject = 2131428518;

    public final static int voice_amplitude = 2131428533;
    public final static int preview_view = 2131428536;
    public final static int viewfinder_view = 2131428537;

    public final static int image = 2131428192;

    /**
     * Values here do not follow the listing. flip_avatars is 2131428210 while flip_widget,
     * declared later, is 2131428209. The fields from image to search_tags cover 2131428192 through
     * 2131428200 in a different order from how they appear. For example, rotateLeft is 2131428195
     * and edit_controls_panel is 2131428194.
     */
    public final static int flip_avatars = 2131428210;
    public final static int rotateLeft = 2131428195;
    public final static int rotateRight = 2131428196;
    public final static int filter = 2131428193;
    public final static int save = 2131428198;
    public final static int discard = 2131428197;
    public final static int edit_controls_panel = 2131428194;
    public final static int search_control = 2131428199;
    public final static int search_tags = 2131428200;
    public final static int flip_widget = 2131428209;


    public final static int flip_widget_btn = 2131428211;
    public final static int textView = 2131428212;

    public final static int layout_read = 2131428249;
    public final static int txt_topic_read_only = 2131428251;
    public final static int layout_button = 2131428250;
    public final static int layout_edit = 2131428252;
    public final static int txt_topic = 2131428254;
    public final static int topic_clear_btn = 2131428253;
    public final static int change_btn = 2131428315;
    /**
     * This begins a stretch where blank and valued fields alternate. buzz_message gets 2131427860
     * and buzz_mention_user gets 2131427861 in the static block, next to post_header at 2131427859
     * and post_footer at 2131427862, which are also blank.
     */
    public final static int buzz_message;
    public final static int buzz_mention_user;
    public final static int caption;
    public final static int imageView;
    public final static int post_footer;
    public final static int post_header;
    public final static int sticky_label;
    public final static int buzz_list;
    /**
     * This field has an inline value, 2131427839, yet it sits numerically between two blank
     * fields: dl_message_text at 2131427838 and buzz_list at 2131427840.
     */
    public final static int forum_attachment_view = 2131427839;
    public final static int dl_message_text;
    public final static int dl_message_layout = 2131427835;
    public final static int small_layout;
    public final static int item_description;
    public final static int item_title;
    public final static int img_preview;
    public final static int dl_message_avatar;
    public final static int loading_view;
    public final static int dl_like_item_smile;
    public final static int dl_like_item_unhappy;
    public final static int dl_item_address;
    public final static int dl_like_item_heart;
    public final static int dl_item_time;
	public final static int dl_item_username;
    public final static int dl_item_privacy;
    public final static int dl_item_btn_delete;
    public final static int dl_item_failed;
    public final static int dl_item_label;
    public final static int dl_item_btn_rate;
    /**
     * The inline dl_item_info 2131427883 and dl_item_btn_block 2131427884 are followed by the
     * blank dl_item_btn_rate 2131427885, dl_item_btn_comments 2131427886 and dl_item_btn_more
     * 2131427887. dl_time_panel at 2131427888 is inline again.
     */
    public final static int dl_item_btn_block = 2131427884;
    public final static int dl_item_info = 2131427883;
    public final static int dl_item_btn_more;
    public final static int dl_item_btn_comments;
    public final static int dl_item_btn_distance = 2131427896;
    public final static int dl_item_comment = 2131427803;
    public final static int end_line;
    public final static int dl_item_name = 2131427871;
    /**
     * bar_url_content is 2131427548 and is listed before bar_url_title, even though bar_url_title
     * has the lower value, 2131427547.
     */
    public final static int bar_url_content = 2131427548;
    /**
     * From 2131427867 to 2131427872 the style alternates: dl_item_delete is inline, dl_item_failed
     * is blank, failed_text is inline, dl_item_btn_delete is blank, dl_item_name is inline and
     * dl_item_label is blank.
     */
    public final static int dl_item_delete = 2131427867;
	public final static int bar_url_title = 2131427547;
    public final static int img_collapse;
    public final static int comment_btn_send;
    public final static int comment_content;
    public final static int dl_item_comment_title;
    public final static int dl_item_avatar;
    public final static int dl_name_panel = 2131427895;
	public final static int dl_time_panel = 2131427888;
    public final static int dl_comment_edit = 2131427841;
    public final static int dl_cover;
    public final static int dl_user_panel = 2131427811;
    public final static int dl_progress;
    public final static int dl_loading;
	public final static int loading_more;
    public final static int dl_cover_edit = 2131427810;
    public final static int info_bar = 2131428292;
    public final static int end_time = 2131428293;
    public final static int end_time_subheading = 2131428294;
    public final static int multi_choice_text = 2131428296;
    public final static int people_voted = 2131428295;
    public final static int options_list = 2131428290;
    public final static int detail = 2131428291;
    public final static int progress_bar = 2131428068;
    public final static int dialog_title = 2131428043;
    public final static int text_content = 2131428028;
    public final static int like_check_box = 2131428337;
    public final static int content_panel;
    public final static int play_icon;
    public final static int menu_title;
    public final static int imageView_report = 2131427469;
    public final static int textView_report = 2131427470;
    public final static int textView_report_input = 2131427471;
    public final static int cancel_btn;
    public final static int confirm_btn;
    /**
     * reply_btn is a constant, 2131427475, so it can appear as a switch case label. cancel_btn
     * (2131427472) and confirm_btn (2131427473) are blank, so code that branches on these three
     * ids must compare those two with if statements rather than case labels.
     */
    public final static int reply_btn = 2131427475;
    public final static int menu_panel = 2131427468;
    public final static int panel_request_root = 2131427474;
    public final static int confirm_icon = 2131428145;
    public final static int menuitem_title = 2131427407;
    public final static int checkbox_text = 2131428338;
    public final static int check_panel = 2131428399;
    public final static int search_box = 2131428404;
    public final static int search_box_panel = 2131428403;
    public final static int search_cancel = 2131428405;
    public final static int bt_flip_message = 2131427415;
    public final static int bt_flip_continue = 2131427416;
    public final static int screenshot_title = 2131428401;
    public final static int thumb_img = 2131428402;
    public final static int avatar_icon = 2131428397;
    public final static int remind_message_text = 2131428398;
    /**
     * The popup ids 2131427444 through 2131427447 belong to bt_base_popup_icon,
     * like_popup_btn_control_panel (declared further down), bt_base_popup_btn_cancel and
     * bt_base_popup_btn_confirm. bt_base_popup_text sits apart at 2131427413.
     */
    public final static int bt_base_popup_text = 2131427413;
    public final static int bt_base_popup_icon = 2131427444;
    public final static int bt_base_popup_btn_confirm = 2131427447;
    public final static int bt_base_popup_btn_cancel = 2131427446;
    public final static int content = 2131427429;
    public final static int title = 2131427428;
    public final static int time = 2131427426;
    public final static int container = 2131427443;
    public final static int menuitem_img = 2131428310;
    /**
     * These eight fields span 2131428328 through 2131428335 in reverse order. For example,
     * base_popup_title is the highest value and error_message_text is the lowest.
     * bt_base_popup_check_panel continues the run at 2131428336.
     */
    public final static int base_popup_title = 2131428335;
    public final static int code_input = 2131428334;
    public final static int instruction_text = 2131428331;
    public final static int options_panel = 2131428330;
    public final static int error_text = 2131428333;
    public final static int code_preview = 2131428332;
    public final static int error_message_text = 2131428328;
    public final static int option_view_layout = 2131428329;
    public final static int label = 2131427425;
    public final static int forum_thread_thumb = 2131427400;
    public final static int profile_buzz = 2131427424;
    public final static int loading_icon = 2131427902;
    public final static int loading_image = 2131428491;
    public final static int progress_status = 2131428494;
    public final static int bt_sticker_loadimg = 2131428492;
    public final static int bt_sticker_progressbar = 2131428493;
    public final static int bt_base_popup_check_panel = 2131428336;
    public final static int icon = 2131427342;
    public final static int root = 2131427405;
    public final static int value = 2131427449;
    public final static int spinner = 2131427450;
    public final static int contentView = 2131427454;
    public final static int root_layout = 2131427452;
    public final static int footer = 2131427455;
    public final static int headerView = 2131427453;
    public final static int scrollView = 2131427451;
    public final static int profile_signature = 2131427448;
    public final static int list_address_result = 2131428026;
    public final static int labname = 2131428503;
    public final static int like_list;
    public final static int mapView = 2131428078;
    public final static int list_container = 2131427406;
    public final static int popup_text = 2131428148;
    public final static int cast_vote = 2131428283;
    public final static int comment_list;
    public final static int labmessage = 2131428502;

    public static final int comment_section;

    public static final int dlp_location_option = 2131427996;
    public static final int location_icon = 2131427997;
    public static final int label_location = 2131427998;
    public static final int location_list = 2131428592;

    /**
     * The location fields run from location_list 2131428592 to location_select_indicator
     * 2131428599. fullscreen_custom_content (2131428600) and main_content (2131428601) are
     * declared much later, and fl_inner comes after them at 2131428602.
     */
    public static final int map_wrapper = 2131428595;
    public static final int current_location_title = 2131428593;
    public static final int fl_inner = 2131428602;
    public static final int current_location = 2131428598;
    public static final int nearby_locations = 2131428594;
    public static final int location_select_indicator = 2131428599;

    public static final int location_item = 2131428597;
    public static final int location_label = 2131428596;

	public static final int content_sharing_main_layout = 2131428150;
	public static final int date_panel = 2131428152;
    public static final int pick_date = 2131428153;
    public static final int pick_month = 2131428154;
    public static final int pick_year = 2131428155;
	public static final int user_name = 2131427749;
    public static final int alert_text = 2131428373;
    public static final int tab_view = 2131427923;

    public static final int root_panel = 2131428307;
    public static final int pager = 2131428308;

    /**
     * The image and text values, 2131428603 and 2131428605, leave 2131428604 out.
     * pull_to_refresh_loading_image takes that value further down in the listing.
     */
    public static final int pull_to_refresh_image = 2131428603;
    public static final int pull_to_refresh_text = 2131428605;
    public static final int pull_to_refresh_sub_text = 2131428606;

	/**
	 * These six fields, together with actionbar_actions through actionbar_title_lab,
	 * actionbar_badge and red_dot below, take each value from 2131427486 through 2131427497 once.
	 */
	public static final int rootview = 2131427486;
    public static final int actionbar_home_btn = 2131427487;
    public static final int up_arrow = 2131427488;
    public static final int actionbar_home_icon=2131427489;
    public static final int myactionbar_item_btn = 2131427495;
    public static final int actionbar_relativelayout = 2131427494;

    public final static int like_icon_frame = 2131427408;

    public final static int location_panel = 2131427411;
    public final static int location_text = 2131427412;

    public final static int like_popup_btn_ok = 2131427414;

    public final static int like_popup_btn_control_panel = 2131427445;

    public final static int avatar_control;

	public final static int user_id_edittext = 2131427945;

    /**
     * These eighteen fields take each value from 2131427951 through 2131427968 exactly once, in a
     * different order from the listing. For example, buddy_chat_history is the lowest value and
     * emoticon_helper is the highest.
     */
    public final static int send_message_panel = 2131427952;
    public final static int whispter_timer = 2131427965;
    public final static int whisper_slider = 2131427967;
    public final static int emoticon_helper = 2131427968;
    public final static int buddy_chat_voice_note = 2131427954;
    public final static int buddy_chat_keyboard = 2131427955;
    public final static int buttons_panel= 2131427953;
    public final static int buddy_chat_history = 2131427951;
    public final static int voice_note_menu = 2131427957;
    public final static int voice_buttons_panel = 2131427959;
    public final static int buddy_chat_voice_note_hold = 2131427958;
    public final static int buddy_chat_media= 2131427956;

    public final static int btn_send_panel= 2131427962;
    public final static int buddy_chat_content= 2131427964;
    public final static int buddy_chat_btn_send = 2131427963;
    public final static int standard_menu= 2131427961;
    public final static int voice_whispter_timer = 2131427960;
    public final static int emoji_option = 2131427966;

    /**
     * These three hold 2131427328, 2131427329 and 2131427330. The run continues with avatarID at
     * 2131427331, badgeID at 2131427332 and zalsabex_userID_TAG at 2131427333, while later fields
     * in the same listing jump to unrelated values.
     */
    public final static int TAG_CREATE_DISCUSSION = 2131427328;
    public final static int TAG_LIST_ITEM_A = 2131427329;
    public final static int TAG_LIST_ITEM_B = 2131427330;
    public final static int actionbar_actions = 2131427490;
    public final static int actionbar_badge = 2131427496;
    public final static int actionbar_bg = 2131427491;
    public final static int actionbar_title_bg = 2131427492;
    public final static int actionbar_title_lab = 2131427493;
    public final static int adjust_height = 2131427358;
    public final static int adjust_width = 2131427359;
    public final static int anim_left_img = 2131428505;
    public final static int anim_right_img = 2131428507;
    public final static int app_name = 2131427778;
    public final static int avatarID = 2131427331;
    public final static int avatar_icon1 = 2131427409;
    public final static int avatar_icon2 = 2131427410;
    public final static int avatarui_talking = 2131428508;
    public final static int badgeID = 2131427332;
    public final static int zalsabex_userID_TAG = 2131427333;
    /**
     * both 2131427365, disabled 2131427366 and manualOnly 2131427367 continue the run from none
     * 2131427360 to terrain 2131427364. That run carries on through the four pull direction
     * fields, from 2131427368 to 2131427371.
     */
    public final static int both = 2131427365;
    public final static int bt_network_banner_view = 2131427922;
    public final static int button = 2131427377;
    /**
     * The digit suffix does not match the value order. button1 is 2131428577, but button4 is
     * 2131428574 and button8 is 2131428575, so adding 3 to button1 gives 2131428580, which is
     * button6.
     */
    public final static int button1 = 2131428577;
    public final static int button2 = 2131428578;
    public final static int button3 = 2131428579;
    public final static int button4 = 2131428574;
    public final static int button5 = 2131428576;
    public final static int button6 = 2131428580;
    public final static int button7 = 2131428581;
    public final static int button8 = 2131428575;
    public final static int chatview_bubble_layout = 2131427334;
    public final static int chatview_tag_icon = 2131427335;
    public final static int checkboxID = 2131427336;
    public final static int collapse = 2131427789;
    public final static int contentPanelID = 2131427337;
    public final static int cover_bg = 2131427806;
    public final static int default_topic_icon = 2131428260;
    public final static int deleteBtnID = 2131427338;
    public final static int disabled = 2131427366;
    public final static int edit_btn = 2131428094;
    public final static int emotion_topic_icon = 2131428267;
    public final static int failed_text = 2131427869;
    public final static int first = 2131427339;
    public final static int flip = 2131427372;
    public final static int food_topic_icon = 2131428261;
    public final static int fullscreen_custom_content = 2131428600;
    public final static int genderLabelID = 2131427340;
    public final static int gridview = 2131427341;
    public final static int hybrid = 2131427361;
    public final static int icon_pallete = 2131428258;
    public final static int icon_selection = 2131428259;
    public final static int imageControl = 2131428573;
    public final static int image_container = 2131427427;
    public final static int img_arrow = 2131427837;
    public final static int img_progress = 2131428378;
    public final static int input_wrapper = 2131427791;
    public final static int label_change_description = 2131427500;
    public final static int left = 2131427374;
    public final static int main_content = 2131428601;
    public final static int manualOnly = 2131427367;
    public final static int map = 2131427725;
    public final static int memberNumber = 2131427343;
    public final static int menuID = 2131427344;
    public final static int message = 2131427788;
    public final static int movie_topic_icon = 2131428263;
    public final static int mutedIcon = 2131427345;
    public final static int nameID = 2131427346;
    public final static int none = 2131427360;
    public final static int normal = 2131427362;
    public final static int option_badge_view = 2131427347;
    public final static int option_clear_btn = 2131427348;
    public final static int pa_avatar = 2131428339;
    public final static int pa_name = 2131428340;
    public final static int pa_user_id = 2131428341;
    public final static int pagerID = 2131427349;
    public final static int pullDownFromTop = 2131427368;
    public final static int pullFromEnd = 2131427369;
    public final static int pullFromStart = 2131427370;
    public final static int pullUpFromBottom = 2131427371;
    public final static int pull_to_refresh_loading_image = 2131428604;
    public final static int red_dot = 2131427497;
    public final static int relativeLayout = 2131427770;
    public final static int right = 2131427375;
    public final static int ringing_panel = 2131428504;
    public final static int rotate = 2131427373;
    public final static int rowLayoutID = 2131427350;
    public final static int satellite = 2131427363;
    public final static int scrollview = 2131427351;
    public final static int search_btn = 2131427503;
    public final static int second = 2131427352;
    public final static int sendStatusID = 2131427353;
    public final static int shopping_topic_icon = 2131428265;
    public final static int sports_topic_icon = 2131428266;
    public final static int status = 2131427769;
    public final static int study_topic_icon = 2131428262;
    public final static int terrain = 2131427364;
    public final static int third = 2131427355;
    public final static int timeLabelID = 2131427356;
    public final static int topic_panel = 2131428248;
    public final static int topic_panel_ok_btn = 2131428255;
    public final static int topic_panel_vote_btn = 2131428256;
    public final static int topic_show_pallete_btn = 2131428257;
    public final static int voice_note_container = 2131428607;
    public final static int voice_note_info = 2131428608;
    public final static int webview = 2131427357;
    public final static int work_topic_icon = 2131428264;

    // These ids are assigned at class initialization rather than inlined as constants
    static {
        // The assignments follow alphabetical order, not declaration order. Each blank field
        // declared above has exactly one line here. A blank field with no line, or with two, stops
        // the class from compiling.
        avatar_control = 2131427672;
        buzz_list = 2131427840;
        buzz_mention_user = 2131427861;
        buzz_message = 2131427860;
        cancel_btn = 2131427472;
        caption = 2131427851;
        comment_btn_send = 2131427790;
        comment_content = 2131427792;
        comment_list = 2131427805;
        comment_section = 2131427863;
        confirm_btn = 2131427473;
        content_panel = 2131427744;
        dl_cover = 2131427807;
        dl_item_address = 2131427892;
        dl_item_avatar = 2131427795;
        dl_item_btn_comments = 2131427886;
        dl_item_btn_delete = 2131427870;
        dl_item_btn_more = 2131427887;
        dl_item_btn_rate = 2131427885;
        dl_item_comment_title = 2131427794;
        dl_item_failed = 2131427868;
        dl_item_label = 2131427872;
        dl_item_privacy = 2131427891;
        dl_item_time = 2131427890;
        dl_item_username = 2131427812;
        dl_like_item_heart = 2131427900;
        dl_like_item_smile = 2131427899;
        dl_like_item_unhappy = 2131427898;
        dl_loading = 2131427809;
        dl_message_avatar = 2131427903;
        dl_message_text = 2131427838;
        dl_progress = 2131427808;
        end_line = 2131427894;
        imageView = 2131427849;
        img_collapse = 2131427793;
        img_preview = 2131427908;
        item_description = 2131427910;
        item_title = 2131427909;
        like_list = 2131427804;
        // loading_more gets 2131427592, far from its neighbours in this block. Its value cannot be
        // inferred from the values around it.
        loading_more = 2131427592;
        loading_view = 2131427901;
        menu_title = 2131428144;
        play_icon = 2131427880;
        post_footer = 2131427862;
        post_header = 2131427859;
        small_layout = 2131427907;
        sticky_label = 2131427858;
    }
}
