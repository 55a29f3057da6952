/*
 * Defines int constants, one per name, so other code can refer to an id by a readable name instead
 * of a raw number. The class has no methods and no mutable state, so there is no call order to
 * keep, and reading a field is the whole interface. Each field is public static final and set from
 * a literal, which makes it a Java constant variable: the compiler copies the number into any
 * class that reads it, so a changed value reaches callers only when they are recompiled.
 * Declaration order mostly follows the names, but the numbers follow a different order, so nothing
 * may rely on one matching the other.
 */
package com.zalsabex.bars;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; an
 * instance would carry no data because every member is static. The dollar sign is an ordinary
 * identifier character here, so code writes R$id.name, importing com.zalsabex.bars.R$id when it
 * lives outside this package.
 */
public final class R$id
{
    /**
     * The three TAG_ values run consecutively from 2131427328 to 2131427330. Ids of this kind can
     * serve as keys for Android's View.setTag(int, Object), which throws IllegalArgumentException
     * for a key that is not an application resource id, so such a key must come from a constant
     * like these rather than a literal such as 1.
     */
    public static final int TAG_CREATE_DISCUSSION = 2131427328;
    public static final int TAG_LIST_ITEM_A = 2131427329;
    public static final int TAG_LIST_ITEM_B = 2131427330;
    /**
     * In the actionbar_ names, numeric order and name order disagree. actionbar_home_btn is
     * 2131427502, up_arrow is 2131427503, actionbar_home_icon is 2131427504, and actionbar_badge
     * is 2131427512 even though it is declared second. A loop stepping upward from
     * actionbar_actions at 2131427505 reaches title_icon_image at 2131427509 and
     * myactionbar_item_btn at 2131427511 before the badge, so a numeric range cannot stand in for
     * a name prefix.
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
    /**
     * admin_delete_title and admin_delete_description (2131427531, 2131427532) continue
     * numerically into delete_reason and delete_button (2131427533, 2131427534). After them come
     * kick_ban_title and kick_ban_description (2131427535, 2131427536), then apply_reason and
     * apply_button (2131427537, 2131427538). The other kick_ban_ fields are far away, from
     * 2131427626 to 2131427629, with days at 2131427627 between them.
     */
    public static final int admin_delete_description = 2131427532;
    public static final int admin_delete_title = 2131427531;
    public static final int alert_text = 2131428435;
    public static final int anim_left_img = 2131428572;
    public static final int anim_right_img = 2131428574;
    public static final int app_name = 2131427821;
    public static final int apply_button = 2131427538;
    public static final int apply_reason = 2131427537;
    public static final int author_button_image = 2131427694;
    /**
     * avatarID (2131427331) and avatar_icon (2131428459) are separate fields with different
     * values. The ID suffix and the underscore are simply part of each Java name, so picking a
     * similar-looking name compiles and returns another number. Several ...ID names, such as
     * avatarID, badgeID, checkboxID, contentPanelID and deleteBtnID, lie in the narrow band
     * 2131427331 to 2131427338.
     */
    public static final int avatarID = 2131427331;
    public static final int avatar_control = 2131427710;
    public static final int avatar_icon = 2131428459;
    /**
     * avatar_icon1 and avatar_icon2 are consecutive (2131427423, 2131427424), so avatar_icon1 + 1
     * equals avatar_icon2. avatar_icon, without a digit, is unrelated at 2131428459, and nothing
     * here guarantees the same adjacency for other numbered names.
     */
    public static final int avatar_icon1 = 2131427423;
    public static final int avatar_icon2 = 2131427424;
    public static final int avatarui = 2131428573;
    public static final int avatarui_talking = 2131428575;
    public static final int badgeID = 2131427332;
    public static final int bar_author_button = 2131427693;
    public static final int bar_avatar = 2131427550;
    public static final int bar_avatar_banner_text = 2131427610;
    public static final int bar_avatar_parent = 2131427609;
    public static final int bar_background_popup = 2131427630;
    public static final int bar_bookmark = 2131427605;
    public static final int bar_browser_by_category = 2131427604;
    public static final int bar_category_avatar = 2131427540;
    public static final int bar_category_detail = 2131427542;
    public static final int bar_category_title = 2131427541;
    public static final int bar_checkin_button = 2131427719;
    public static final int bar_checkin_layout = 2131427718;
    /**
     * bar_clear_db_button, bar_sql and bar_query_button sit in an unbroken run from enable_bar_row
     * (2131427589) to load_all_forum (2131427603). The run also holds get_bar_bar_id and the four
     * bar_hidden_ buttons, so names without the bar_ prefix share it and the prefix alone does not
     * list the group.
     */
    public static final int bar_clear_db_button = 2131427593;
    /**
     * Four send-related ids must not be mixed up: bar_comment_btn_send 2131427664,
     * bar_comment_detail_btn_send 2131427547, buddy_chat_btn_send 2131428015 and btn_send_panel
     * 2131428014. Because they are constant variables with distinct values, a switch on an id can
     * use all four as case labels.
     */
    public static final int bar_comment_btn_send = 2131427664;
    public static final int bar_comment_content = 2131427665;
    public static final int bar_comment_detail_btn_send = 2131427547;
    public static final int bar_comment_edit = 2131427663;
    public static final int bar_comment_edit_view = 2131427546;
    public static final int bar_comment_emoji_edit = 2131427548;
    public static final int bar_comment_reply = 2131427545;
    public static final int bar_cover = 2131427549;
    public static final int bar_create_bar = 2131427539;
    public static final int bar_create_name = 2131427551;
    public static final int bar_desc = 2131427614;
    public static final int bar_doodle_button = 2131427606;
    public static final int bar_editor = 2131427742;
    public static final int bar_get_my_bar_button = 2131427591;
    public static final int bar_happy_attachment_view = 2131427574;
    public static final int bar_happy_bar_avatar = 2131427576;
    public static final int bar_happy_bar_title = 2131427577;
    public static final int bar_hidden_get_admin_button = 2131427602;
    public static final int bar_hidden_get_info_button = 2131427601;
    public static final int bar_hidden_view_profile_button = 2131427599;
    public static final int bar_hidden_view_threads_button = 2131427600;
    public static final int bar_home_divider = 2131427620;
    public static final int bar_join = 2131427612;
    public static final int bar_join_disabled = 2131427613;
    public static final int bar_layout = 2131427575;
    public static final int bar_level_title = 2131427631;
    public static final int bar_level_xp = 2131427632;
    public static final int bar_like_button = 2131427695;
    public static final int bar_like_item_divider = 2131427699;
    public static final int bar_load_more_layout = 2131427621;
    public static final int bar_location_text = 2131427685;
    public static final int bar_member_container = 2131427709;
    public static final int bar_member_count_info = 2131427616;
    public static final int bar_name = 2131427690;
    public static final int bar_notification = 2131427641;
    public static final int bar_notification_detail = 2131427642;
    public static final int bar_overlay_content = 2131427607;
    public static final int bar_overlay_count = 2131427608;
    public static final int bar_popular = 2131427740;
    public static final int bar_post_author = 2131427669;
    public static final int bar_post_bookmark = 2131427661;
    public static final int bar_post_comment = 2131427659;
    /**
     * bar_post_content is 2131427703, while bars_post_content, one letter longer, is 2131427677.
     * The bar_ and bars_ prefixes form separate families, so choosing the wrong one compiles
     * without error and yields another view's id.
     */
    public static final int bar_post_content = 2131427703;
    public static final int bar_post_count = 2131427662;
    public static final int bar_post_footer = 2131427656;
    public static final int bar_post_item_info_divider = 2131427687;
    public static final int bar_post_liked = 2131427657;
    public static final int bar_post_preview_title = 2131427700;
    public static final int bar_post_right_panel = 2131427668;
    public static final int bar_post_server_image = 2131427702;
    public static final int bar_post_share = 2131427660;
    public static final int bar_post_time = 2131427704;
    public static final int bar_post_url_image = 2131427701;
    public static final int bar_pr_cross = 2131427655;
    public static final int bar_pr_network_thumb = 2131427652;
    public static final int bar_pr_resend = 2131427654;
    public static final int bar_pr_text = 2131427653;
    public static final int bar_pr_thumb = 2131427651;
    public static final int bar_query_button = 2131427595;
    public static final int bar_recent = 2131427741;
    public static final int bar_reply_button = 2131427697;
    public static final int bar_scroll_view = 2131427553;
    public static final int bar_search_by_name = 2131427597;
    public static final int bar_search_name = 2131427596;
    public static final int bar_sending_progress = 2131427650;
    public static final int bar_share_button = 2131427698;
    public static final int bar_show_welcome_button = 2131427592;
    public static final int bar_sql = 2131427594;
    public static final int bar_thread_background_linearlayout = 2131427723;
    public static final int bar_thread_bar_member_count = 2131427717;
    public static final int bar_thread_bar_title = 2131427716;
    public static final int bar_thread_content = 2131427737;
    public static final int bar_thread_count_info = 2131427617;
    public static final int bar_thread_divider = 2131427738;
    public static final int bar_thread_header_avatar = 2131427715;
    public static final int bar_thread_multi_date = 2131427726;
    public static final int bar_thread_multi_divider = 2131427734;
    /**
     * bar_thread_title (2131427676) and bars_thread_title (2131427725) differ in the same way, and
     * bars_thread_sticky_title adds a third value at 2131427739. None of these is derived from
     * another.
     */
    public static final int bar_thread_title = 2131427676;
    public static final int bar_title = 2131427611;
    public static final int bar_title_post = 2131427554;
    public static final int bar_topic_mark = 2131427744;
    public static final int bar_try_again = 2131427624;
    public static final int bar_url_attachment_item_view = 2131427562;
    public static final int bar_url_content = 2131427565;
    public static final int bar_url_image = 2131427563;
    public static final int bar_url_title = 2131427564;
    public static final int bar_user_stats = 2131427747;
    public static final int bars_active_info = 2131427615;
    public static final int bars_checkin_days = 2131427722;
    public static final int bars_checkin_level = 2131427721;
    public static final int bars_checkin_progress_bar = 2131427720;
    public static final int bars_comment_date = 2131427544;
    public static final int bars_comment_text = 2131427543;
    public static final int bars_content_post = 2131427556;
    public static final int bars_home_checkin = 2131427618;
    public static final int bars_images_grid_view = 2131427558;
    public static final int bars_include_photo_website = 2131427566;
    public static final int bars_level = 2131427619;
    public static final int bars_like_level = 2131427636;
    public static final int bars_like_user_name = 2131427635;
    public static final int bars_notification_base_bottom = 2131427644;
    public static final int bars_notification_base_content = 2131427649;
    public static final int bars_notification_below_view = 2131427648;
    public static final int bars_persistent_reminder_base_content_list_view = 2131427645;
    public static final int bars_persistent_reminder_base_content_refresh_list_view = 2131427647;
    public static final int bars_post_attachments_layout = 2131427678;
    public static final int bars_post_avatar = 2131427666;
    public static final int bars_post_comments_layout = 2131427680;
    public static final int bars_post_content = 2131427677;
    public static final int bars_post_date = 2131427671;
    public static final int bars_post_level = 2131427670;
    public static final int bars_post_more_image_button = 2131427675;
    public static final int bars_post_tag = 2131427679;
    public static final int bars_post_top_banner = 2131427672;
    public static final int bars_separator_text = 2131427713;
    public static final int bars_thread_active_time = 2131427736;
    public static final int bars_thread_author = 2131427731;
    public static final int bars_thread_comment_count = 2131427733;
    public static final int bars_thread_list_header_image = 2131427714;
    public static final int bars_thread_sticky_title = 2131427739;
    public static final int bars_thread_title = 2131427725;
    public static final int bars_thread_view_count = 2131427732;
    public static final int base_popup_title = 2131428397;
    /**
     * zalsabex_userID_TAG is 2131427333, numerically between badgeID (2131427332) and
     * chatview_bubble_layout (2131427334), even though it is declared between base_popup_title and
     * both. Where a field is declared has no effect on its value. Like the TAG_ fields, it is an
     * id of the kind View.setTag accepts as a key.
     */
    public static final int zalsabex_userID_TAG = 2131427333;
    /**
     * both through rotate form one contiguous run, 2131427368 to 2131427376, whose nine names are
     * spread across the file: both, disabled, manualOnly, pullDownFromTop, pullFromEnd,
     * pullFromStart, pullUpFromBottom, flip and rotate.
     */
    public static final int both = 2131427368;
    /**
     * bottom (2131427382) belongs to the next run, 2131427377 to 2131427387. That run holds left,
     * right, box_count, button, standard, bottom, inline, top, center, large and small. The single
     * word button there is distinct from button1 to button8 further on.
     */
    public static final int bottom = 2131427382;
    public static final int box_count = 2131427379;
    public static final int bt_bar_from = 2131427689;
    public static final int bt_bar_like_avatar = 2131427633;
    public static final int bt_bar_like_button_left_image = 2131427658;
    public static final int bt_bar_like_info_label = 2131427692;
    public static final int bt_bar_member_avatar = 2131427637;
    public static final int bt_bar_member_name = 2131427638;
    public static final int bt_bar_mention_option = 2131427569;
    public static final int bt_bar_no_result = 2131427711;
    public static final int bt_bar_paste_button = 2131427561;
    public static final int bt_bar_post_url = 2131427560;
    public static final int bt_bar_share_to_buzz_check_box = 2131427568;
    public static final int bt_bar_url_linear_layout = 2131427559;
    public static final int bt_bar_user_no_result = 2131427745;
    /**
     * bt_base_popup_btn_cancel and bt_base_popup_btn_confirm (2131427461, 2131427462) are
     * different constants from cancel_btn and confirm_btn (2131427487, 2131427488). Each pair is
     * consecutive within itself, but the two pairs are not related by number.
     */
    public static final int bt_base_popup_btn_cancel = 2131427461;
    public static final int bt_base_popup_btn_confirm = 2131427462;
    public static final int bt_base_popup_check_panel = 2131428398;
    public static final int bt_base_popup_icon = 2131427459;
    public static final int bt_base_popup_text = 2131427427;
    public static final int bt_flip_continue = 2131427430;
    public static final int bt_flip_message = 2131427429;
    public static final int bt_share_to_buzz_control = 2131427567;
    public static final int bt_sticker_loadimg = 2131428559;
    public static final int bt_sticker_progressbar = 2131428560;
    public static final int btn_accept = 2131428585;
    /**
     * btn_call_mute and btn_call_speaker (2131428578, 2131428579) sit in a run from labmessage
     * (2131428569) to btn_reject (2131428586). The run also holds panel_talking, btn_video,
     * btn_hangup, panel_request, add_black_list and btn_accept, so the btn_ fields in it are not
     * contiguous: btn_video is 2131428581 while btn_accept is 2131428585.
     */
    public static final int btn_call_mute = 2131428578;
    public static final int btn_call_speaker = 2131428579;
    public static final int btn_doodle_erase = 2131427858;
    public static final int btn_hangup = 2131428582;
    public static final int btn_reject = 2131428586;
    public static final int btn_send_panel = 2131428014;
    public static final int btn_video = 2131428581;
    /**
     * The buddy_chat_ fields lie between buddy_chat_history (2131428003) and buddy_chat_content
     * (2131428016). Panels and timers with other prefixes fill the gaps, such as
     * send_message_panel at 2131428004 and voice_whispter_timer at 2131428012.
     */
    public static final int buddy_chat_btn_send = 2131428015;
    public static final int buddy_chat_content = 2131428016;
    public static final int buddy_chat_history = 2131428003;
    public static final int buddy_chat_keyboard = 2131428007;
    public static final int buddy_chat_media = 2131428008;
    public static final int buddy_chat_voice_note = 2131428006;
    public static final int buddy_chat_voice_note_hold = 2131428010;
    public static final int button = 2131427380;
    /**
     * The numeric suffixes do not follow the values. button4 is the lowest at 2131428642, then
     * button8 at 2131428643, button5 at 2131428644, button1 at 2131428645, button2 and button3
     * next, and button6 and button7 at 2131428648 and 2131428649. Arithmetic such as button1 + 3
     * gives 2131428648, which is button6, not button4, so each button must be named directly.
     */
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
    public static final int center = 2131427385;
    public static final int change_btn = 2131428374;
    public static final int chatview_bubble_layout = 2131427334;
    public static final int chatview_tag_icon = 2131427335;
    public static final int check_in_popup_text = 2131428027;
    public static final int check_panel = 2131428461;
    public static final int checkboxID = 2131427336;
    public static final int checkbox_text = 2131428400;
    public static final int code_input = 2131428396;
    public static final int code_preview = 2131428394;
    public static final int color_current = 2131428237;
    public static final int color_picked = 2131428238;
    public static final int colorpicker = 2131428236;
    /**
     * The 25 com_facebook_ fields fall between 2131428615 and 2131428640, a range of 26 values.
     * The extra value 2131428630 belongs to picker_subtitle, which lacks the prefix, so filtering
     * by prefix and filtering by range give different sets.
     */
    public static final int com_facebook_body_frame = 2131428633;
    public static final int com_facebook_button_xout = 2131428635;
    public static final int com_facebook_login_activity_progress_bar = 2131428617;
    public static final int com_facebook_picker_activity_circle = 2131428616;
    public static final int com_facebook_picker_checkbox = 2131428619;
    public static final int com_facebook_picker_checkbox_stub = 2131428623;
    public static final int com_facebook_picker_divider = 2131428627;
    public static final int com_facebook_picker_done_button = 2131428626;
    public static final int com_facebook_picker_image = 2131428620;
    public static final int com_facebook_picker_list_section_header = 2131428624;
    public static final int com_facebook_picker_list_view = 2131428615;
    public static final int com_facebook_picker_profile_pic_stub = 2131428621;
    public static final int com_facebook_picker_row_activity_circle = 2131428618;
    public static final int com_facebook_picker_search_text = 2131428632;
    public static final int com_facebook_picker_title = 2131428622;
    public static final int com_facebook_picker_title_bar = 2131428629;
    public static final int com_facebook_picker_title_bar_stub = 2131428628;
    public static final int com_facebook_picker_top_bar = 2131428625;
    public static final int com_facebook_search_bar_view = 2131428631;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131428637;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131428636;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131428634;
    public static final int com_facebook_usersettingsfragment_login_button = 2131428640;
    public static final int com_facebook_usersettingsfragment_logo_image = 2131428638;
    public static final int com_facebook_usersettingsfragment_profile_name = 2131428639;
    public static final int comment_layout = 2131427585;
    public static final int comments_num = 2131427750;
    public static final int confirm_btn = 2131427488;
    public static final int confirm_icon = 2131428199;
    public static final int container = 2131427458;
    public static final int content = 2131427443;
    public static final int contentPanelID = 2131427337;
    public static final int contentView = 2131427469;
    public static final int content_count = 2131427557;
    public static final int content_sticky_tag = 2131427724;
    public static final int control_panel = 2131427444;
    public static final int current_location = 2131428671;
    public static final int current_location_title = 2131428666;
    public static final int date_panel = 2131428206;
    public static final int days = 2131427627;
    public static final int default_topic_icon = 2131428321;
    public static final int deleteBtnID = 2131427338;
    public static final int delete_button = 2131427534;
    public static final int delete_reason = 2131427533;
    public static final int desciption = 2131428462;
    public static final int detail = 2131428352;
    public static final int dialog_title = 2131428095;
    public static final int disabled = 2131427369;
    public static final int discard = 2131428260;
    public static final int divider_item = 2131427712;
    public static final int dl_cover = 2131427849;
    public static final int dlp_location_option = 2131428048;
    public static final int dlp_mention_friends_list = 2131427572;
    public static final int edit_btn = 2131428148;
    public static final int edit_controls_panel = 2131428257;
    public static final int emoji_option = 2131428018;
    public static final int emoticon_helper = 2131428020;
    public static final int emotion_topic_icon = 2131428328;
    public static final int enable_bar = 2131427590;
    public static final int enable_bar_row = 2131427589;
    public static final int end_time = 2131428354;
    public static final int end_time_subheading = 2131428355;
    public static final int error_message_text = 2131428390;
    public static final int error_text = 2131428395;
    public static final int filter = 2131428256;
    /**
     * first, second and third are not consecutive: they are 2131427339, 2131427354 and 2131427357.
     * Code that steps through them must name each field.
     */
    public static final int first = 2131427339;
    public static final int fl_inner = 2131428675;
    public static final int flip = 2131427375;
    public static final int flip_avatars = 2131428273;
    public static final int flip_widget = 2131428272;
    public static final int flip_widget_btn = 2131428274;
    public static final int floor_text = 2131427686;
    public static final int food_topic_icon = 2131428322;
    public static final int footer = 2131427470;
    public static final int fullscreen_custom_content = 2131428673;
    public static final int genderLabelID = 2131427340;
    public static final int get_bar_bar_id = 2131427598;
    public static final int gridview = 2131427341;
    /**
     * The happy_ and bar_happy_ names fill 2131427574 to 2131427588, with bar_layout, like_layout,
     * comment_layout, share_layout and no_more_Linear_layout mixed in. For example,
     * happy_button_image at 2131427583 sits between like_layout at 2131427582 and happy_like_count
     * at 2131427584.
     */
    public static final int happy_button_image = 2131427583;
    public static final int happy_comment_count = 2131427586;
    public static final int happy_control_buttons = 2131427581;
    public static final int happy_divider = 2131427580;
    public static final int happy_like_count = 2131427584;
    public static final int happy_thread_content = 2131427579;
    public static final int happy_thread_title = 2131427578;
    public static final int headerView = 2131427468;
    public static final int hybrid = 2131427364;
    public static final int icon = 2131427342;
    public static final int icon_pallete = 2131428319;
    public static final int icon_selection = 2131428320;
    /**
     * image (2131428255), imageView (2131427890), imageControl (2131428641) and image_container
     * (2131427441) are four unrelated values despite the shared word. image opens a run through
     * search_tags (2131428263) that includes filter, edit_controls_panel, discard and save.
     */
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
    public static final int inline = 2131427383;
    public static final int input_wrapper = 2131427832;
    public static final int instruction_text = 2131428393;
    public static final int invite_btn = 2131427785;
    public static final int item_touch_helper_previous_elevation = 2131427344;
    public static final int join_button = 2131427708;
    public static final int join_successfully = 2131427625;
    public static final int joined_forums = 2131427754;
    public static final int joined_forums_title = 2131427752;
    public static final int kick_ban_button = 2131427629;
    public static final int kick_ban_description = 2131427536;
    public static final int kick_ban_duration = 2131427626;
    public static final int kick_ban_reason = 2131427628;
    public static final int kick_ban_title = 2131427535;
    public static final int label = 2131427439;
    public static final int label_change_description = 2131427516;
    public static final int label_location = 2131428050;
    public static final int label_mention_tip = 2131427571;
    public static final int labmessage = 2131428569;
    public static final int labname = 2131428570;
    public static final int large = 2131427386;
    public static final int layout_button = 2131428311;
    public static final int layout_edit = 2131428313;
    public static final int layout_read = 2131428310;
    public static final int layout_seekbar = 2131428240;
    public static final int lb_duration = 2131428576;
    public static final int leave_button = 2131427707;
    public static final int left = 2131427377;
    public static final int like_button_image = 2131427696;
    public static final int like_check_box = 2131428399;
    public static final int like_icon_frame = 2131427422;
    public static final int like_layout = 2131427582;
    public static final int like_popup_btn_control_panel = 2131427460;
    public static final int like_popup_btn_ok = 2131427428;
    public static final int like_users_no_scroll_view = 2131427691;
    public static final int likes_num = 2131427751;
    public static final int list_address_result = 2131428078;
    public static final int list_container = 2131427420;
    public static final int load_all_forum = 2131427603;
    public static final int loading = 2131427500;
    public static final int loading_icon = 2131427947;
    public static final int loading_image = 2131428558;
    public static final int loading_more = 2131427622;
    public static final int location_icon = 2131428049;
    public static final int location_item = 2131428670;
    public static final int location_label = 2131428669;
    /**
     * location_list opens a run from 2131428665 to 2131428672 that holds current_location_title,
     * nearby_locations, map_wrapper, location_label, location_item, current_location and
     * location_select_indicator. location_option (2131427573) and dlp_location_option (2131428048)
     * are two different constants outside it.
     */
    public static final int location_list = 2131428665;
    public static final int location_option = 2131427573;
    public static final int location_panel = 2131427425;
    public static final int location_select_indicator = 2131428672;
    public static final int location_text = 2131427426;
    public static final int main_content = 2131428674;
    public static final int manualOnly = 2131427370;
    public static final int map = 2131427766;
    /**
     * mapView (2131428132), map (2131427766) and map_wrapper (2131428668) are separate ids, so a
     * lookup for one never matches another.
     */
    public static final int mapView = 2131428132;
    public static final int map_wrapper = 2131428668;
    public static final int memberNumber = 2131427345;
    public static final int mention_icon = 2131427570;
    public static final int menuID = 2131427346;
    public static final int menu_panel = 2131427483;
    public static final int menu_title = 2131428198;
    public static final int menuitem_img = 2131428369;
    public static final int menuitem_title = 2131427421;
    public static final int movie_topic_icon = 2131428324;
    public static final int multi_choice_text = 2131428357;
    public static final int mutedIcon = 2131427347;
    public static final int my_bar_avatar = 2131427639;
    public static final int my_bar_name = 2131427640;
    public static final int myactionbar_item_btn = 2131427511;
    public static final int nameID = 2131427348;
    public static final int nearby_locations = 2131428667;
    public static final int network_poor = 2131427623;
    public static final int no_more_Linear_layout = 2131427588;
    /**
     * none, hybrid, normal, satellite and terrain occupy 2131427363 to 2131427367 in that numeric
     * order, directly after adjust_height and adjust_width (2131427361, 2131427362). normal is a
     * separate constant from standard (2131427381).
     */
    public static final int none = 2131427363;
    public static final int normal = 2131427365;
    public static final int notification_date = 2131427643;
    public static final int notification_view = 2131427646;
    public static final int option_badge_view = 2131427349;
    public static final int option_clear_btn = 2131427350;
    public static final int option_view_layout = 2131428391;
    public static final int options_list = 2131428351;
    public static final int options_panel = 2131428392;
    public static final int pa_avatar = 2131428401;
    public static final int pa_name = 2131428402;
    public static final int pa_user_id = 2131428403;
    /**
     * pager (2131427999) and pagerID (2131427351) differ only by the suffix but carry different
     * values.
     */
    public static final int pager = 2131427999;
    public static final int pagerID = 2131427351;
    public static final int panel_call_buttons = 2131428577;
    public static final int panel_request = 2131428583;
    public static final int panel_request_root = 2131427489;
    public static final int panel_talking = 2131428580;
    public static final int people_voted = 2131428356;
    /**
     * pick_date, pick_month and pick_year are consecutive (2131428207 to 2131428209), directly
     * after date_panel at 2131428206.
     */
    public static final int pick_date = 2131428207;
    public static final int pick_month = 2131428208;
    public static final int pick_year = 2131428209;
    public static final int picker_subtitle = 2131428630;
    public static final int popup_text = 2131428202;
    public static final int post_banner_id = 2131427667;
    /**
     * The numbered comment ids are not contiguous. post_brief_comment_one is 2131427681, then
     * post_brief_view_all_comment takes 2131427682, and post_brief_comment_two and
     * post_brief_comment_three follow at 2131427683 and 2131427684.
     */
    public static final int post_brief_comment_one = 2131427681;
    public static final int post_brief_comment_three = 2131427684;
    public static final int post_brief_comment_two = 2131427683;
    public static final int post_brief_view_all_comment = 2131427682;
    public static final int post_like_button = 2131427674;
    public static final int post_like_text = 2131427673;
    public static final int posts_num = 2131427749;
    public static final int preview_view = 2131428604;
    public static final int profile_buzz = 2131427438;
    public static final int profile_signature = 2131427463;
    public static final int profile_view_all = 2131427753;
    public static final int profile_view_all_in_title = 2131427746;
    public static final int progress_bar = 2131428122;
    public static final int progress_status = 2131428561;
    /**
     * The ptr_classic_header_ ids run from 2131428650 (header_text) to 2131428654 (progressbar),
     * but rotate_view itself is 2131428653. Its suffixed variants are not numbered after it, so
     * they cannot be reached from it by adding offsets.
     */
    public static final int ptr_classic_header_rotate_view = 2131428653;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131428652;
    public static final int ptr_classic_header_rotate_view_header_text = 2131428650;
    public static final int ptr_classic_header_rotate_view_header_title = 2131428651;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131428654;
    public static final int ptr_indicator = 2131428676;
    public static final int ptr_loading = 2131428677;
    public static final int ptr_update_time = 2131428679;
    public static final int pullDownFromTop = 2131427371;
    public static final int pullFromEnd = 2131427372;
    public static final int pullFromStart = 2131427373;
    public static final int pullUpFromBottom = 2131427374;
    /**
     * pull_to_refresh_text (2131428678) and pull_to_refresh_image (2131428680) are separated by
     * ptr_update_time at 2131428679, and pull_to_refresh_loading_image and
     * pull_to_refresh_sub_text follow at 2131428681 and 2131428682. The camel-case pullFromStart
     * family at 2131427371 to 2131427374 is unrelated despite the shared word.
     */
    public static final int pull_to_refresh_image = 2131428680;
    public static final int pull_to_refresh_loading_image = 2131428681;
    public static final int pull_to_refresh_sub_text = 2131428682;
    public static final int pull_to_refresh_text = 2131428678;
    /**
     * radio_group_color is 2131428242, and the options follow it in the order white, black, red,
     * yellow, blue, green and custom (2131428243 to 2131428249). That is neither the declaration
     * order nor alphabetical order, so radio_black is not radio_group_color + 1.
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
    public static final int role_label = 2131427634;
    public static final int root = 2131427419;
    public static final int root_layout = 2131427467;
    public static final int root_panel = 2131427998;
    public static final int rootview = 2131427501;
    public static final int rotate = 2131427376;
    /**
     * rotateLeft and rotateRight (2131428258, 2131428259) are different constants from rotate
     * (2131427376), which belongs to the run that starts at both.
     */
    public static final int rotateLeft = 2131428258;
    public static final int rotateRight = 2131428259;
    public static final int rowLayoutID = 2131427352;
    public static final int satellite = 2131427366;
    public static final int save = 2131428261;
    public static final int score_check_in = 2131427759;
    public static final int score_like = 2131427760;
    public static final int score_total = 2131427758;
    public static final int screenshot_title = 2131428463;
    /**
     * scrollView (2131427466) and scrollview (2131427353) differ only in letter case. Java
     * identifiers are case-sensitive, so both are valid distinct fields, and a wrong capital
     * silently selects the other value.
     */
    public static final int scrollView = 2131427466;
    public static final int scrollview = 2131427353;
    public static final int search_box = 2131428466;
    public static final int search_box_panel = 2131428465;
    public static final int search_btn = 2131427519;
    public static final int search_cancel = 2131428467;
    public static final int search_control = 2131428262;
    public static final int search_tags = 2131428263;
    public static final int second = 2131427354;
    /**
     * seek_bar (2131427706) and seek_bar_indicate (2131427705) are separate from seekbar_alpha
     * (2131428241) and seekbar_size (2131428251), which lack the underscore.
     */
    public static final int seek_bar = 2131427706;
    public static final int seek_bar_indicate = 2131427705;
    public static final int seekbar_alpha = 2131428241;
    public static final int seekbar_size = 2131428251;
    public static final int sendStatusID = 2131427355;
    public static final int send_message_panel = 2131428004;
    public static final int share_layout = 2131427587;
    public static final int shopping_topic_icon = 2131428326;
    public static final int small = 2131427387;
    public static final int spinner = 2131427465;
    public static final int sports_topic_icon = 2131428327;
    public static final int standard = 2131427381;
    public static final int standard_menu = 2131428013;
    public static final int sticker_panel = 2131428061;
    public static final int study_topic_icon = 2131428323;
    public static final int submit_button = 2131427552;
    public static final int terrain = 2131427367;
    public static final int textView = 2131428275;
    public static final int textView_report = 2131427485;
    public static final int textView_report_input = 2131427486;
    public static final int text_content = 2131428080;
    public static final int text_view_author_name = 2131427356;
    public static final int third = 2131427357;
    /**
     * thread_overview_image1 is 2131427727, but image2 and image3 are 2131427729 and 2131427730
     * because thread_banner_text takes 2131427728. thread_overview_image without a digit is
     * 2131427735, so the four cannot be indexed by arithmetic.
     */
    public static final int thread_banner_text = 2131427728;
    public static final int thread_overview_image = 2131427735;
    public static final int thread_overview_image1 = 2131427727;
    public static final int thread_overview_image2 = 2131427729;
    public static final int thread_overview_image3 = 2131427730;
    public static final int threads_num = 2131427748;
    public static final int thumb_img = 2131428464;
    public static final int time = 2131427440;
    public static final int timeLabelID = 2131427358;
    /**
     * title (2131427442) lies in a run from label (2131427439) through time, image_container,
     * title and content to control_panel (2131427444). It is unrelated to dialog_title,
     * base_popup_title, menu_title and the other *_title fields.
     */
    public static final int title = 2131427442;
    public static final int title_character_count = 2131427555;
    public static final int title_icon_image = 2131427509;
    public static final int top = 2131427384;
    public static final int topic = 2131427743;
    public static final int topic_clear_btn = 2131428314;
    public static final int topic_list = 2131427756;
    public static final int topic_panel = 2131428309;
    public static final int topic_panel_ok_btn = 2131428316;
    public static final int topic_panel_vote_btn = 2131428317;
    public static final int topic_show_pallete_btn = 2131428318;
    public static final int txt_topic = 2131428315;
    public static final int txt_topic_read_only = 2131428312;
    public static final int up_arrow = 2131427503;
    public static final int url_image = 2131427688;
    public static final int user_avatar = 2131427432;
    public static final int user_id_edittext = 2131427996;
    public static final int user_name = 2131427793;
    public static final int value = 2131427464;
    public static final int viewfinder_view = 2131428605;
    public static final int voice_amplitude = 2131428601;
    public static final int voice_buttons_panel = 2131428011;
    public static final int voice_note_container = 2131428683;
    public static final int voice_note_info = 2131428684;
    public static final int voice_note_menu = 2131428009;
    /**
     * voice_whispter_timer (2131428012) and whispter_timer (2131428017) are two constants with the
     * same spelling of the shared part and different values. Neither is spelled like
     * whisper_slider or whisperImageView.
     */
    public static final int voice_whispter_timer = 2131428012;
    public static final int webview = 2131427359;
    public static final int welcome_start_button = 2131427757;
    public static final int welcome_title = 2131427755;
    public static final int whisperImageView = 2131427360;
    public static final int whisper_slider = 2131428019;
    public static final int whispter_timer = 2131428017;
    /**
     * The eight *_topic_icon ids are contiguous from default_topic_icon (2131428321) to
     * emotion_topic_icon (2131428328), in the order default, food, study, movie, work, shopping,
     * sports, emotion. icon_pallete and icon_selection sit just before them at 2131428319 and
     * 2131428320.
     */
    public static final int work_topic_icon = 2131428325;
}
