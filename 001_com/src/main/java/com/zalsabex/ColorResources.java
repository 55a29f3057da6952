/*
 * Declares a table of named int ids as public static final fields, with no methods and no instance
 * state. Most fields are compile-time constants, which javac copies into every class that reads
 * them, so a changed value reaches those classes only when they are recompiled. The remaining
 * fields are blank finals set in the static block at the end, and readers fetch them from this
 * class at run time once it has been initialized. Only the constant fields can serve as switch
 * case labels or annotation values. Several groups of related names hold runs of consecutive ids,
 * and declared order often differs from numeric order.
 */
package com.zalsabex;

public final class ColorResources {
    
    /**
     * This id is separate from zalsabex_color_transparent and zalsabex_common_transparent. The three
     * names never share an id, so changing one of these colors leaves the other two as they are.
     */
    public static final int transparent=2131296442;
    
    public static final int zalsabex_black=2131296287;
    
    public static final int zalsabex_vote_cover_overlay=2131296344;
    
    public static final int white=2131296446;
    
    public static final int font_yellow=2131296398;
    
    public static final int zalsabex_button_text_color_light_blue=2131296290;
    
    /**
     * First of the blank finals: it has no initializer, so the static block must assign it exactly
     * once, and javac rejects the class if that assignment is removed or repeated. Its value,
     * 2131296307, is only in place once the class is initialized.
     */
    public static final int zalsabex_common_popup_bg;
    
    public static final int zalsabex_common_bg;
    
    public static final int zalsabex_common_grey_bg;
    
    /**
     * Blank final given 2131296309 in the static block; unlike transparent above, it is not a
     * constant expression, so it cannot be used as a switch case label.
     */
    public static final int zalsabex_common_transparent;
    
    public static final int zalsabex_common_white_bg;
    
    /**
     * The zalsabex_common ids run without gaps from 2131296305 to 2131296311: the five blank
     * finals take 305, 306, 307, 309 and 310, and this constant and yellow_bg fill 308 and 311.
     */
    public static final int zalsabex_common_red=2131296308;
    
    public static final int zalsabex_common_yellow_bg=2131296311;
    
    public static final int zalsabex_indicator_dark;
    
    public static final int zalsabex_indicator_light;
    
    /**
     * Adjacent ids: activate is 2131296340 and deactivate is 2131296341.
     */
    public static final int zalsabex_spinner_color_activate=2131296340;
    
    public static final int zalsabex_spinner_color_deactivate=2131296341;
    
    public static final int zalsabex_relative_label=2131296336;
    
    /**
     * The three zalsabex_call ids occupy 2131296298 to 2131296300, with bg_grey lowest and
     * status_text_color highest, so their declared order here does not match their numeric order.
     */
    public static final int zalsabex_call_duration=2131296299;
    
    public static final int zalsabex_call_bg_grey=2131296298;
    
    public static final int zalsabex_game_local_cell_bg=2131296316;
    
    public static final int zalsabex_game_remote_cell_bg=2131296317;
    
    public static final int zalsabex_popup_bg;
    
    public static final int zalsabex_call_status_text_color=2131296300;
    
    public static final int zalsabex_image_grey_background;
    
    public static final int zalsabex_image_loading_bg=2131296319;
    
    public static final int zalsabex_list_divider_color=2131296322;
    
    public static final int zalsabex_chat_menu_bg;
    
    public static final int zalsabex_profile_msg_text_color=2131296335;
    
    public static final int zalsabex_profile_gender_distance_label_bg=2131296333;
    
    /**
     * The zalsabex_profile ids span 2131296332 to 2131296335; this blank final takes 332 and
     * zalsabex_profile_image_control_bg takes 334, interleaved with the constants
     * gender_distance_label_bg at 333 and msg_text_color at 335.
     */
    public static final int zalsabex_profile_controle_panel_over_lapping;
    
    public static final int zalsabex_profile_image_control_bg;
    
    public static final int zalsabex_buzz_timeline_date=2131296297;
    
    public static final int zalsabex_buzz_timeline_bg=2131296296;
    
    public static final int zalsabex_reminder_text=2131296337;
    
    /**
     * The seven zalsabex_buzz ids are consecutive, from 2131296291 for header_selected through
     * 2131296297 for timeline_date; public_off and public_on sit at 294 and 295.
     */
    public static final int zalsabex_buzz_public_off_font_color=2131296294;
    
    public static final int zalsabex_buzz_public_on_font_color=2131296295;
    
    public static final int zalsabex_buzz_location_on_font_color=2131296293;
    
    public static final int zalsabex_buzz_header_selected=2131296291;
    
    public static final int zalsabex_buzz_list_bg=2131296292;
    
    public static final int zalsabex_badge_color;
    
    /**
     * The nine club_ ids are the consecutive values 2131296354 to 2131296362, from admin_color to
     * requested_color. They are separate from zalsabex_club_checkin and
     * zalsabex_club_update_background at 302 and 303.
     */
    public static final int club_background_color=2131296356;
    
    public static final int club_requested_color=2131296362;
    
    public static final int club_admin_color=2131296354;
    
    public static final int club_member_color=2131296360;
    
    public static final int club_owner_color=2131296361;
    
    public static final int club_almost_full_color=2131296355;
    
    public static final int club_full_color=2131296359;
    
    public static final int club_criteria_no=2131296357;
    
    public static final int club_criteria_yes=2131296358;
    
    public static final int zalsabex_club_checkin=2131296302;
    
    public static final int zalsabex_club_update_background=2131296303;
    
    /**
     * zalsabex_female_bg and zalsabex_male_bg are blank finals set to 2131296314 and 2131296328,
     * so their ids differ by 14, not by 1.
     */
    public static final int zalsabex_female_bg;
    
    public static final int zalsabex_male_bg;
    
    public static final int text_font_common_popup=2131296432;
    
    public static final int text_font_common_popup_button_pressed=2131296433;
    
    public static final int text_font_common_popup_button_text=2131296434;
    
    public static final int text_font_common_popup_checkbox=2131296435;
    
    public static final int topic_item_text=2131296451;
    
    public static final int topic_selected=2131296441;
    
    /**
     * Numeric order differs from declared order: default is 2131296429, disable is 2131296430 and
     * pressed is 2131296431.
     */
    public static final int text_color_default=2131296429;
    
    public static final int text_color_pressed=2131296431;
    
    public static final int text_color_disable=2131296430;
    
    public static final int zalsabex_main_bg=2131296327;
    
    public static final int text_buddy_special=2131296428;
    
    public static final int text_highlight;
    
    public static final int text_highlight_bg=2131296438;
    
    public static final int text_press_bg=2131296439;
    
    public static final int text_font_style_color;
    
    public static final int time_font_style_color;
    
    public static final int unread_message_font_style_color=2131296443;
    
    public static final int tag_text_color=2131296427;
    
    /**
     * The seven bar_level ids are consecutive, 2131296264 through 2131296270, and rise in the same
     * order as the number ranges in their names.
     */
    public static final int bar_level_0_9=2131296264;
    
    public static final int bar_level_10_19=2131296265;
    
    public static final int bar_level_20_29=2131296266;
    
    public static final int bar_level_30_39=2131296267;
    
    public static final int bar_level_40_49=2131296268;
    
    public static final int bar_level_50_59=2131296269;
    
    public static final int bar_level_60_above=2131296270;
    
    public static final int bar_post_author_name_text=2131296273;
    
    public static final int bar_post_level_one_text=2131296274;
    
    public static final int bar_post_mod=2131296275;
    
    public static final int bar_post_owner=2131296276;
    
    public static final int bar_post_start=2131296277;
    
    public static final int bar_black=2131296259;
    
    public static final int bar_divider=2131296261;
    
    public static final int bar_persistent_background=2131296271;
    
    public static final int bar_persistent_boarder=2131296272;
    
    public static final int bar_search_tab=2131296278;
    
    public static final int bar_sticky_blue=2131296279;
    
    public static final int bar_green_color=2131296262;
    
    public static final int bar_deeper_grey_color=2131296260;
    
    /**
     * bar_transparent_color, 2131296280, has its own id, distinct from the three names in the
     * comment on transparent and from buzz_voice_record_background_transparent at 2131296353.
     */
    public static final int bar_transparent_color=2131296280;
    
    public static final int bar_home_blue=2131296263;
    
    public static final int bar_banner_hot_red_opacity_87_background=2131296257;
    
    public static final int bar_banner_green_background=2131296256;
    
    public static final int bar_banner_red_background=2131296258;
    
    public static final int status_text=2131296425;
    
    public static final int encode_view=2131296397;
    
    public static final int zalsabex_welcome_common_bg=2131296345;
    
    public static final int zalsabex_welcome_dark_bg=2131296346;
    
    public static final int zalsabex_welcome_pager_color=2131296347;
    
    /**
     * The eleven com_facebook color ids are consecutive, from com_facebook_blue at 2131296363 to
     * the not_connected text color at 2131296373.
     */
    public static final int com_facebook_usersettingsfragment_not_connected_text_color=2131296373;
    
    public static final int com_facebook_usersettingsfragment_connected_text_color=2131296372;
    
    public static final int com_facebook_usersettingsfragment_connected_shadow_color=2131296371;
    
    public static final int com_facebook_picker_search_bar_background=2131296369;
    
    public static final int com_facebook_picker_search_bar_text=2131296370;
    
    public static final int com_facebook_loginview_text_color=2131296368;
    
    public static final int com_facebook_likebutton_text_color=2131296366;
    
    public static final int com_facebook_likeview_text_color=2131296367;
    
    public static final int com_facebook_likeboxcountview_text_color=2131296365;
    
    public static final int com_facebook_likeboxcountview_border_color=2131296364;
    
    public static final int buzz_default_image_color=2131296352;
    
    public static final int buzz_default_font_color=2131296351;
    
    public static final int com_facebook_blue=2131296363;
    
    /**
     * Blank final set to 2131296353 in the static block, directly after buzz_default_font_color
     * and buzz_default_image_color at 351 and 352.
     */
    public static final int buzz_voice_record_background_transparent;
    
    public static final int zalsabex_color_transparent=2131296304;
    
    /**
     * The twelve opacity_ ids run consecutively from opacity_12_black at 2131296406 to
     * opacity_87_yellow at 2131296417. profile_divider is declared among them but has 2131296419,
     * which lies outside that run.
     */
    public static final int opacity_87_black=2131296415;
    
    public static final int opacity_87_white=2131296416;
    
    public static final int opacity_54_white=2131296413;
    
    public static final int opacity_54_black=2131296412;
    
    public static final int opacity_12_white=2131296407;
    
    public static final int opacity_26_white=2131296410;
    
    public static final int opacity_12_black=2131296406;
    
    public static final int opacity_26_black=2131296409;
    
    public static final int profile_divider=2131296419;
    
    public static final int opacity_87_yellow=2131296417;
    
    public static final int opacity_26_yellow=2131296411;
    
    public static final int opacity_20_white=2131296408;
    
    public static final int opacity_60_black=2131296414;
    
    public static final int grey_background=2131296399;
    
    public static final int group_vote_item_result_panel_bg=2131296401;
    
    public static final int group_vote_cast_vote=2131296400;
    
    public static final int group_vote_view_vote=2131296402;
    
    public static final int zalsabex_seesion_expire=2131296339;
    
    public static final int map_address_style_color=2131296405;
    
    public static final int location_header_background=2131296403;
    
    public static final int location_header_font=2131296404;
    
    public static final int zalsabex_flip_border_color=2131296315;
    
    /**
     * Two different ids end in panel_bg: zalsabex_sticker_panel_bg is 2131296342 and
     * sticker_panel_bg is 2131296426, so swapping one name for the other changes the value read.
     */
    public static final int zalsabex_sticker_panel_bg;
    
    public static final int zalsabex_sticker_panel_new;
    
    public static final int sticker_panel_bg;
    
    public static final int buddy_source_light_blue=2131296349;
    
    public static final int buddy_source_light_blue_bg=2131296350;
    
    /**
     * Numerically the end colors come first: base_end_color_default is 2131296281,
     * base_end_color_pressed 282, base_start_color_default 283 and base_start_color_pressed 284.
     */
    public static final int base_start_color_default=2131296283;
    
    public static final int base_end_color_default=2131296281;
    
    public static final int base_start_color_pressed=2131296284;
    
    public static final int base_end_color_pressed=2131296282;
    
    public static final int viewfinder_mask=2131296445;
    
    public static final int result_view=2131296423;
    
    public static final int viewfinder_laser=2131296444;
    
    public static final int possible_result_points=2131296418;
    
    public static final int result_points=2131296421;
    
    public static final int result_text=2131296422;
    
    public static final int result_minor_text=2131296420;
    
    /**
     * The four lookaround_filter_radio ids are 2131296323 to 2131296326, while
     * zalsabex_lookaround_gender_radio_btn_text_color sits apart at 2131296447.
     */
    public static final int zalsabex_lookaround_filter_radio_normal=2131296323;
    
    public static final int zalsabex_lookaround_filter_radio_selected=2131296324;
    
    public static final int zalsabex_lookaround_filter_radio_text_normal=2131296325;
    
    public static final int zalsabex_lookaround_filter_radio_text_selected=2131296326;
    
    public static final int zalsabex_lookaround_gender_radio_btn_text_color=2131296447;
    
    public static final int zalsabex_report_gray_bg=2131296338;
    
    public static final int rounded_container_border=2131296424;
    
    public static final int contents_text=2131296384;
    
    public static final int zalsabex_primary_color=2131296330;
    
    public static final int zalsabex_primary_contextual_color=2131296331;
    
    /**
     * Both date picker ids are blank finals; highlight is 2131296312, one below normal at
     * 2131296313.
     */
    public static final int zalsabex_date_picker_normal;
    
    public static final int zalsabex_date_picker_highlight;
    
    public static final int common_action_bar_splitter=2131296374;
    
    /**
     * Together with the line, title and underline ids below, the default_ indicator ids form the
     * run 2131296385 to 2131296393. The three circle ids are blank finals holding 385 to 387, with
     * fill_color lowest.
     */
    public static final int default_circle_indicator_page_color;
    
    public static final int default_circle_indicator_stroke_color;
    
    public static final int default_circle_indicator_fill_color;
    
    public static final int default_line_indicator_selected_color=2131296388;
    
    public static final int default_line_indicator_unselected_color=2131296389;
    
    public static final int default_title_indicator_footer_color=2131296390;
    
    public static final int default_title_indicator_selected_color=2131296391;
    
    public static final int default_title_indicator_text_color=2131296392;
    
    public static final int default_underline_indicator_selected_color=2131296393;
    
    /**
     * The nine common_signin_btn dark, light and default_background ids run from 2131296375 to
     * 2131296383, with default_background at 379 between the dark and light sets.
     * common_signin_btn_text_dark and common_signin_btn_text_light further down hold 448 and 449.
     */
    public static final int common_signin_btn_dark_text_default=2131296375;
    
    public static final int common_signin_btn_dark_text_disabled=2131296376;
    
    public static final int common_signin_btn_default_background=2131296379;
    
    public static final int common_signin_btn_dark_text_focused=2131296377;
    
    public static final int common_signin_btn_dark_text_pressed=2131296378;
    
    public static final int common_signin_btn_light_text_default=2131296380;
    
    public static final int common_signin_btn_light_text_disabled=2131296381;
    
    public static final int common_signin_btn_light_text_focused=2131296382;
    
    public static final int common_signin_btn_light_text_pressed=2131296383;
    
    public static final int zalsabex_bar_ads_background=2131296286;
    
    public static final int zalsabex_boarding_btn_bg=2131296288;
    
    public static final int zalsabex_boarding_btn_light_bg=2131296289;
    
    public static final int bt_game_tab_indicator_color=2131296348;
    
    public static final int common_signin_btn_text_dark=2131296448;
    
    public static final int common_signin_btn_text_light=2131296449;
    
    /**
     * The three doodle text hint ids are 2131296394 for nearly, 395 for normal and 396 for
     * overflow; doodle_done_btn_text_color sits apart at 2131296450.
     */
    public static final int doodle_text_hint_normal=2131296395;
    
    public static final int doodle_text_hint_overflow=2131296396;
    
    public static final int doodle_text_hint_nearly=2131296394;
    
    public static final int doodle_done_btn_text_color=2131296450;
    
    // These ids are assigned here rather than as compile-time constants.
    static {
        // Each line stores a literal, so reordering these assignments leaves every value
        // unchanged, but each blank final declared above needs exactly one assignment here. The
        // block runs once, when the class is initialized, which the first read of any of these
        // blank finals triggers.
        zalsabex_badge_color = 2131296285;
        zalsabex_chat_menu_bg = 2131296301;
        zalsabex_common_bg = 2131296305;
        zalsabex_common_grey_bg = 2131296306;
        zalsabex_common_popup_bg = 2131296307;
        zalsabex_common_transparent = 2131296309;
        zalsabex_common_white_bg = 2131296310;
        zalsabex_date_picker_highlight = 2131296312;
        zalsabex_date_picker_normal = 2131296313;
        zalsabex_female_bg = 2131296314;
        zalsabex_image_grey_background = 2131296318;
        zalsabex_indicator_dark = 2131296320;
        zalsabex_indicator_light = 2131296321;
        zalsabex_male_bg = 2131296328;
        zalsabex_popup_bg = 2131296329;
        zalsabex_profile_controle_panel_over_lapping = 2131296332;
        zalsabex_profile_image_control_bg = 2131296334;
        zalsabex_sticker_panel_bg = 2131296342;
        zalsabex_sticker_panel_new = 2131296343;
        buzz_voice_record_background_transparent = 2131296353;
        default_circle_indicator_fill_color = 2131296385;
        default_circle_indicator_page_color = 2131296386;
        default_circle_indicator_stroke_color = 2131296387;
        sticker_panel_bg = 2131296426;
        text_font_style_color = 2131296436;
        text_highlight = 2131296437;
        time_font_style_color = 2131296440;
    }
    
}
