/*
 * Gives view IDs and other ID-type resources named int constants, so Java code can refer to an
 * element by field name instead of a bare number. The class holds no state and has no methods.
 * Every member is a public static final int with a literal initializer, which makes it a
 * compile-time constant that the Java compiler copies into each class that reads it. The numbers
 * only mean something against the compiled resource table they were issued with, so the table and
 * these values have to change together.
 */
package com.zalsabex.game;

/**
 * Final, with only static members, so there is nothing to subclass and nothing to instantiate. A
 * nested class named id inside a class R in this same package would have the same binary name,
 * R$id, so the two cannot exist side by side.
 */
public final class R$id {
    /**
     * Because these are constant variables, changing a number here does not reach classes already
     * compiled against the old one. Every class that reads a field must be recompiled, or it keeps
     * comparing against the stale value.
     */
    public static final int TAG_CREATE_DISCUSSION = 2131427328;
    public static final int TAG_LIST_ITEM_A = 2131427329;
    public static final int TAG_LIST_ITEM_B = 2131427330;
    /**
     * The actionbar_ prefix groups names in the source only. Their numbers are neither consecutive
     * nor in name order: actionbar_home_btn is 2131427502 and actionbar_bg is 2131427506. So no ID
     * can be derived from another by arithmetic.
     */
    public static final int actionbar_actions = 2131427505;
    public static final int actionbar_badge = 2131427512;
    public static final int actionbar_bg = 2131427506;
    public static final int actionbar_home_btn = 2131427502;
    public static final int actionbar_home_icon = 2131427504;
    public static final int actionbar_relativelayout = 2131427510;
    public static final int actionbar_title_bg = 2131427507;
    public static final int actionbar_title_lab = 2131427508;
    public static final int add_black_list = 2131428584;
    public static final int adjust_height = 2131427361;
    public static final int adjust_width = 2131427362;
    public static final int alert_text = 2131428435;
    public static final int anim_left_img = 2131428572;
    public static final int anim_right_img = 2131428574;
    public static final int app_name = 2131427821;
    /**
     * Java identifiers are case-sensitive, so mixed-case names such as avatarID sit beside
     * underscore names such as avatar_icon as unrelated constants. A caller must use the exact
     * spelling shown, because a near miss either fails to compile or names a different field.
     */
    public static final int avatarID = 2131427331;
    public static final int avatar_icon = 2131428459;
    public static final int avatar_icon1 = 2131427423;
    public static final int avatar_icon2 = 2131427424;
    public static final int avatarui = 2131428573;
    public static final int avatarui_talking = 2131428575;
    public static final int badgeID = 2131427332;
    public static final int base_popup_title = 2131428397;
    public static final int zalsabex_userID_TAG = 2131427333;
    public static final int both = 2131427368;
    public static final int bt_base_popup_btn_cancel = 2131427461;
    public static final int bt_base_popup_btn_confirm = 2131427462;
    public static final int bt_base_popup_check_panel = 2131428398;
    public static final int bt_base_popup_icon = 2131427459;
    public static final int bt_base_popup_text = 2131427427;
    public static final int bt_flip_continue = 2131427430;
    public static final int bt_flip_message = 2131427429;
    public static final int bt_sticker_loadimg = 2131428559;
    public static final int bt_sticker_progressbar = 2131428560;
    public static final int btn_accept = 2131428585;
    public static final int btn_call_mute = 2131428578;
    public static final int btn_call_speaker = 2131428579;
    public static final int btn_doodle_erase = 2131427858;
    public static final int btn_hangup = 2131428582;
    public static final int btn_reject = 2131428586;
    public static final int btn_send_panel = 2131428014;
    public static final int btn_video = 2131428581;
    public static final int buddy_chat_btn_send = 2131428015;
    public static final int buddy_chat_content = 2131428016;
    public static final int buddy_chat_history = 2131428003;
    public static final int buddy_chat_keyboard = 2131428007;
    public static final int buddy_chat_media = 2131428008;
    public static final int buddy_chat_voice_note = 2131428006;
    public static final int buddy_chat_voice_note_hold = 2131428010;
    /**
     * button and button1 to button8 are separate constants whose values do not follow their
     * suffixes. Take button1 at 2131428645: button1 + 1 gives 2131428646, which is button2. But
     * button1 + 3 gives 2131428648, which is button6 and not button4; button4 is 2131428642, below
     * button1. A loop that adds offsets to button1 therefore reaches the wrong elements.
     */
    public static final int button = 2131427380;
    public static final int button1 = 2131428645;
    public static final int button2 = 2131428646;
    public static final int button3 = 2131428647;
    public static final int button4 = 2131428642;
    public static final int button5 = 2131428644;
    public static final int button6 = 2131428648;
    public static final int button7 = 2131428649;
    public static final int button8 = 2131428643;
    public static final int buttons_panel = 2131428005;
    public static final int cancel_btn = 2131427487;
    public static final int caption = 2131427892;
    public static final int cast_vote = 2131428344;
    public static final int chatview_bubble_layout = 2131427334;
    public static final int chatview_tag_icon = 2131427335;
    public static final int check_panel = 2131428461;
    public static final int checkboxID = 2131427336;
    public static final int checkbox_text = 2131428400;
    public static final int code_input = 2131428396;
    public static final int code_preview = 2131428394;
    public static final int color_current = 2131428237;
    public static final int color_picked = 2131428238;
    public static final int colorpicker = 2131428236;
    public static final int coming_soon = 2131428293;
    public static final int coming_soon_img = 2131428294;
    public static final int confirm_btn = 2131427488;
    public static final int confirm_icon = 2131428199;
    public static final int container = 2131427458;
    /**
     * Android's findViewById returns null when no view in the hierarchy carries the number passed
     * in. A wrong or stale value from this class therefore shows up only at run time, as a null,
     * and never as a compile error.
     */
    public static final int content = 2131427443;
    public static final int contentPanelID = 2131427337;
    public static final int contentView = 2131427469;
    public static final int date_panel = 2131428206;
    public static final int default_topic_icon = 2131428321;
    public static final int deleteBtnID = 2131427338;
    public static final int desciption = 2131428462;
    public static final int detail = 2131428352;
    public static final int detail_load_wrapper = 2131428279;
    public static final int dialog_title = 2131428095;
    public static final int disabled = 2131427369;
    public static final int discard = 2131428260;
    public static final int dl_cover = 2131427849;
    public static final int dl_message_layout = 2131427876;
    public static final int edit_btn = 2131428148;
    public static final int edit_controls_panel = 2131428257;
    public static final int emoji_option = 2131428018;
    public static final int emoticon_helper = 2131428020;
    public static final int emotion_topic_icon = 2131428328;
    public static final int empty_item_view = 2131428303;
    public static final int end_time = 2131428354;
    public static final int end_time_subheading = 2131428355;
    public static final int error_message_text = 2131428390;
    public static final int error_text = 2131428395;
    public static final int filter = 2131428256;
    /**
     * first, second and third rise in value, at 2131427339, 2131427354 and 2131427357, but the
     * gaps between them are 15 and then 3. Only their order by value holds, not any step size, so
     * code must not rely on spacing between IDs.
     */
    public static final int first = 2131427339;
    public static final int fl_inner = 2131428675;
    public static final int flip = 2131427375;
    public static final int flip_avatars = 2131428273;
    public static final int flip_widget = 2131428272;
    public static final int flip_widget_btn = 2131428274;
    public static final int food_topic_icon = 2131428322;
    public static final int footer = 2131427470;
    public static final int fullscreen_custom_content = 2131428673;
    public static final int game_action_btn = 2131428283;
    public static final int game_avatar = 2131427406;
    public static final int game_description = 2131428281;
    public static final int game_icon = 2131427431;
    public static final int game_info_panel = 2131428276;
    public static final int game_message_content = 2131428298;
    public static final int game_message_date_name = 2131428299;
    public static final int game_message_panel = 2131428277;
    public static final int game_message_text = 2131428286;
    public static final int game_message_title = 2131428297;
    public static final int game_message_wrapper = 2131428285;
    public static final int game_more_message = 2131428300;
    public static final int game_notification = 2131428304;
    public static final int game_screens = 2131428280;
    public static final int game_tab_view = 2131428278;
    public static final int game_title = 2131427405;
    public static final int game_users_count = 2131428282;
    public static final int games_grid = 2131428290;
    public static final int genderLabelID = 2131427340;
    public static final int grid_load_wrapper = 2131428287;
    public static final int gridview = 2131427341;
    public static final int headerView = 2131427468;
    public static final int hybrid = 2131427364;
    /**
     * icon at 2131427342 lies far from names that look related, such as game_icon at 2131427431
     * and avatar_icon at 2131428459. Similar suffixes say nothing about where a value falls.
     */
    public static final int icon = 2131427342;
    public static final int icon_pallete = 2131428319;
    public static final int icon_selection = 2131428320;
    public static final int image = 2131428255;
    public static final int imageControl = 2131428641;
    public static final int imageView = 2131427890;
    public static final int imageView_report = 2131427484;
    public static final int image_container = 2131427441;
    public static final int img_color_palette = 2131428239;
    public static final int img_draw_color = 2131428235;
    public static final int img_indicator = 2131428250;
    public static final int img_progress = 2131428440;
    public static final int indicatorID = 2131427343;
    public static final int info_bar = 2131428353;
    public static final int input_wrapper = 2131427832;
    public static final int instruction_text = 2131428393;
    public static final int invite_btn = 2131427785;
    public static final int item_touch_helper_previous_elevation = 2131427344;
    public static final int label = 2131427439;
    public static final int label_change_description = 2131427516;
    public static final int labmessage = 2131428569;
    public static final int labname = 2131428570;
    public static final int layout_button = 2131428311;
    public static final int layout_edit = 2131428313;
    public static final int layout_read = 2131428310;
    public static final int layout_seekbar = 2131428240;
    public static final int lb_duration = 2131428576;
    public static final int left = 2131427377;
    public static final int like_check_box = 2131428399;
    public static final int like_icon_frame = 2131427422;
    public static final int like_popup_btn_control_panel = 2131427460;
    public static final int like_popup_btn_ok = 2131427428;
    public static final int listView = 2131428046;
    public static final int list_container = 2131427420;
    public static final int list_item = 2131428284;
    public static final int list_load_wrapper = 2131428292;
    public static final int loading_icon = 2131427947;
    public static final int loading_image = 2131428558;
    public static final int loading_more = 2131427622;
    public static final int location_panel = 2131427425;
    public static final int location_text = 2131427426;
    public static final int main_content = 2131428674;
    public static final int manualOnly = 2131427370;
    public static final int map = 2131427766;
    public static final int memberNumber = 2131427345;
    public static final int menuID = 2131427346;
    public static final int menu_panel = 2131427483;
    public static final int menu_title = 2131428198;
    public static final int menuitem_img = 2131428369;
    public static final int menuitem_title = 2131427421;
    public static final int movie_topic_icon = 2131428324;
    public static final int multi_choice_text = 2131428357;
    public static final int mutedIcon = 2131427347;
    public static final int my_game_count = 2131428289;
    public static final int my_game_title = 2131428288;
    public static final int myactionbar_item_btn = 2131427511;
    public static final int nameID = 2131427348;
    public static final int new_game_title = 2131428291;
    /**
     * none, hybrid, normal, satellite and terrain run consecutively from 2131427363 to 2131427367,
     * in the same int space as the widget IDs. As constant expressions they, like every field
     * here, can serve as case labels in a switch statement. Duplicate case labels are a compile
     * error, so two names sharing one number could never both appear in the same switch.
     */
    public static final int none = 2131427363;
    public static final int normal = 2131427365;
    public static final int number = 2131428301;
    public static final int option_badge_view = 2131427349;
    public static final int option_clear_btn = 2131427350;
    public static final int option_view_layout = 2131428391;
    public static final int options_list = 2131428351;
    public static final int options_panel = 2131428392;
    public static final int pa_avatar = 2131428401;
    public static final int pa_name = 2131428402;
    public static final int pa_user_id = 2131428403;
    public static final int pager = 2131427999;
    /**
     * pager (2131427999) and pagerID (2131427351) are two distinct constants. Choosing the wrong
     * one still compiles and simply looks up a different resource, so the type checker gives no
     * help when picking between near-identical names.
     */
    public static final int pagerID = 2131427351;
    public static final int panel_call_buttons = 2131428577;
    public static final int panel_request = 2131428583;
    public static final int panel_request_root = 2131427489;
    public static final int panel_talking = 2131428580;
    public static final int people_voted = 2131428356;
    public static final int pick_date = 2131428207;
    public static final int pick_month = 2131428208;
    public static final int pick_year = 2131428209;
    public static final int popup_text = 2131428202;
    public static final int preview_view = 2131428604;
    public static final int profile_buzz = 2131427438;
    public static final int profile_signature = 2131427463;
    /**
     * progressBar (2131428296) and progress_bar (2131428122) differ only in spelling style, yet
     * they hold different numbers. The same holds for scrollView (2131427466) and scrollview
     * (2131427353) further down. Each must be matched to the element it was issued for.
     */
    public static final int progressBar = 2131428296;
    public static final int progress_bar = 2131428122;
    public static final int progress_container = 2131428295;
    public static final int progress_status = 2131428561;
    /**
     * The ptr_classic_header_rotate_view fields span 2131428650 to 2131428654. By value,
     * header_text is lowest, then header_title, header_last_update, the bare rotate_view at
     * 2131428653, and progressbar at 2131428654. Source order differs from value order, so neither
     * can stand in for the other.
     */
    public static final int ptr_classic_header_rotate_view = 2131428653;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131428652;
    public static final int ptr_classic_header_rotate_view_header_text = 2131428650;
    public static final int ptr_classic_header_rotate_view_header_title = 2131428651;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131428654;
    public static final int ptr_indicator = 2131428676;
    public static final int ptr_loading = 2131428677;
    public static final int ptr_update_time = 2131428679;
    /**
     * pullDownFromTop to pullUpFromBottom hold 2131427371 to 2131427374 in the listed order. A
     * range test such as value >= pullDownFromTop && value <= pullUpFromBottom depends on this
     * exact numbering and stops matching once the table is renumbered. A comparison against each
     * field does not.
     */
    public static final int pullDownFromTop = 2131427371;
    public static final int pullFromEnd = 2131427372;
    public static final int pullFromStart = 2131427373;
    public static final int pullUpFromBottom = 2131427374;
    public static final int pull_to_refresh_image = 2131428680;
    public static final int pull_to_refresh_loading_image = 2131428681;
    public static final int pull_to_refresh_sub_text = 2131428682;
    public static final int pull_to_refresh_text = 2131428678;
    /**
     * The radio_ values run from radio_group_color at 2131428242 to radio_custom at 2131428249,
     * but not in listed order. radio_white at 2131428243 is below radio_black at 2131428244.
     * Adding 1 to one colour field yields another colour, not the next name in the source.
     */
    public static final int radio_black = 2131428244;
    public static final int radio_blue = 2131428247;
    public static final int radio_custom = 2131428249;
    public static final int radio_green = 2131428248;
    public static final int radio_group_color = 2131428242;
    public static final int radio_red = 2131428245;
    public static final int radio_white = 2131428243;
    public static final int radio_yellow = 2131428246;
    public static final int red_dot = 2131427513;
    public static final int relativeLayout = 2131427813;
    public static final int remind_message_text = 2131428460;
    public static final int reply_btn = 2131427490;
    public static final int right = 2131427378;
    public static final int ringing_panel = 2131428571;
    public static final int root = 2131427419;
    public static final int root_layout = 2131427467;
    public static final int root_panel = 2131427998;
    public static final int rootview = 2131427501;
    public static final int rotate = 2131427376;
    public static final int rotateLeft = 2131428258;
    public static final int rotateRight = 2131428259;
    public static final int rowLayoutID = 2131427352;
    public static final int satellite = 2131427366;
    public static final int save = 2131428261;
    public static final int screenshot_title = 2131428463;
    public static final int scrollView = 2131427466;
    public static final int scrollview = 2131427353;
    public static final int search_box = 2131428466;
    public static final int search_box_panel = 2131428465;
    public static final int search_btn = 2131427519;
    public static final int search_cancel = 2131428467;
    public static final int search_control = 2131428262;
    public static final int search_tags = 2131428263;
    public static final int second = 2131427354;
    public static final int seekbar_alpha = 2131428241;
    public static final int seekbar_size = 2131428251;
    public static final int sendStatusID = 2131427355;
    public static final int send_message_panel = 2131428004;
    public static final int shopping_topic_icon = 2131428326;
    public static final int spinner = 2131427465;
    public static final int sports_topic_icon = 2131428327;
    public static final int standard_menu = 2131428013;
    public static final int sticker_panel = 2131428061;
    public static final int study_topic_icon = 2131428323;
    public static final int terrain = 2131427367;
    /**
     * textView_report and textView_report_input are consecutive, at 2131427485 and 2131427486.
     * textView itself is far off, at 2131428275. A shared prefix implies nothing about numbering.
     */
    public static final int textView = 2131428275;
    public static final int textView_report = 2131427485;
    public static final int textView_report_input = 2131427486;
    public static final int text_content = 2131428080;
    public static final int third = 2131427357;
    public static final int thumb_img = 2131428464;
    public static final int time = 2131427440;
    public static final int timeLabelID = 2131427358;
    public static final int title = 2131427442;
    public static final int title_icon_image = 2131427509;
    public static final int topic_clear_btn = 2131428314;
    public static final int topic_panel = 2131428309;
    public static final int topic_panel_ok_btn = 2131428316;
    public static final int topic_panel_vote_btn = 2131428317;
    public static final int topic_show_pallete_btn = 2131428318;
    public static final int txt_topic = 2131428315;
    public static final int txt_topic_read_only = 2131428312;
    public static final int up_arrow = 2131427503;
    public static final int user_avatar = 2131427432;
    public static final int user_id_edittext = 2131427996;
    public static final int user_name = 2131427793;
    public static final int user_score = 2131428302;
    public static final int value = 2131427464;
    public static final int viewfinder_view = 2131428605;
    public static final int voice_amplitude = 2131428601;
    public static final int voice_buttons_panel = 2131428011;
    /**
     * voice_note_container and voice_note_info are adjacent, at 2131428683 and 2131428684, but
     * voice_note_menu is 2131428009. Related names can land in widely separated parts of the
     * range.
     */
    public static final int voice_note_container = 2131428683;
    public static final int voice_note_info = 2131428684;
    public static final int voice_note_menu = 2131428009;
    public static final int voice_whispter_timer = 2131428012;
    public static final int webview = 2131427359;
    public static final int whisperImageView = 2131427360;
    public static final int whisper_slider = 2131428019;
    public static final int whispter_timer = 2131428017;
    public static final int work_topic_icon = 2131428325;
}
