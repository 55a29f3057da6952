/*
 * Maps layout names to int ids through public static final fields, so callers write LayoutIds.name
 * wherever a layout id is expected. Most fields are constant expressions that the compiler copies
 * into every class that reads them. Six fields are blank finals set in the static block, so
 * reading one of them goes through this class at run time and first runs its initialiser. Across
 * all fields, including those six, values rise strictly in the order the names sort, so no two
 * fields share an id.
 */
package com.zalsabex.locationservice;

/**
 * The class has no instance state and is final, so nothing can extend it; every use is a read of a
 * static field.
 */
public final class LayoutIds {
    /**
     * This is the lowest value in the class, and each later value is higher than the one before
     * it, with gaps such as 0x7f03000e between this field and the next.
     */
    public static final int bb_listview_popup = 0x7f03000d;

    public static final int bb_new_buddy_like_confirm_box = 0x7f03000f;

    public static final int bb_profile_buzz_item_view = 0x7f030011;

    public static final int bb_profile_like_popup = 0x7f030015;

    public static final int bb_profile_multi_line_item = 0x7f030016;

    public static final int bb_profile_single_line_item = 0x7f030017;

    public static final int bb_profile_single_line_spinner_item = 0x7f030018;

    public static final int bb_profile_view_base = 0x7f030019;

    public static final int bb_report_confirm_with_input = 0x7f03001c;

    public static final int bb_request_greetings = 0x7f03001d;

    public static final int bbactionbar = 0x7f030020;

    public static final int bbactionbar_item = 0x7f030021;

    public static final int bbactionbar_item_red_dot = 0x7f030022;

    /**
     * Here the run jumps from 0x7f030022 to 0x7f030058, so the ids are ordered but not
     * consecutive.
     */
    public static final int bt_basic_amap = 0x7f030058;

    public static final int bt_buzz_collapsiletextview = 0x7f030068;

    public static final int bt_buzz_forum_content_view = 0x7f030074;

    public static final int bt_buzz_item_loadmore = 0x7f030082;

    public static final int bt_buzz_like_popup = 0x7f03008b;

    public static final int bt_buzz_loading_indicator = 0x7f03008d;

    public static final int bt_buzz_notification = 0x7f030091;

    public static final int bt_chat_view = 0x7f0300ab;

    public static final int bt_confirm_dialog_popup = 0x7f0300de;

    public static final int bt_confirm_dialog_warning_popup = 0x7f0300df;

    public static final int bt_confirm_paste_dialog = 0x7f0300e0;

    public static final int bt_confirm_restart_recording = 0x7f0300e2;

    public static final int bt_date_picker_popup = 0x7f0300e7;

    public static final int bt_edit_text_popup = 0x7f0300ef;

    public static final int bt_filter_view = 0x7f0300f2;

    public static final int bt_find_by_id_view = 0x7f0300f3;

    public static final int bt_flip_widget_item_view = 0x7f0300f5;

    public static final int bt_forum_sharing_popup = 0x7f0300f6;

    public static final int bt_group_topic_panel = 0x7f03010d;

    public static final int bt_group_topic_popup = 0x7f03010e;

    public static final int bt_group_vote_view = 0x7f030111;

    public static final int bt_image_browser = 0x7f030113;

    public static final int bt_inline_menu_item = 0x7f030116;

    public static final int bt_item_loadmore = 0x7f030117;

    /**
     * This is a blank final whose value comes from the static block (0x7f03011a, between
     * 0x7f030117 above and 0x7f030122 below). It is not a constant expression, so it cannot serve
     * as a switch case label or an annotation value.
     */
    public static final int bt_location_item_layout;

    public static final int bt_no_result_item_view = 0x7f030122;

    public static final int bt_on_logout_popup = 0x7f030123;

    public static final int bt_on_spam_invitation_popup = 0x7f030124;

    public static final int bt_options_menu = 0x7f030125;

    public static final int bt_passcode_btn = 0x7f030126;

    public static final int bt_passcode_image_btn = 0x7f030127;

    public static final int bt_passcode_layout = 0x7f030128;

    public static final int bt_popup_base = 0x7f030129;

    public static final int bt_popup_dropdown_menu_item = 0x7f03012a;

    public static final int bt_popup_dropdown_menu_item_black_padding = 0x7f03012b;

    public static final int bt_popup_fullscreen_menu_item = 0x7f03012c;

    public static final int bt_popup_fullscreen_menu_layout = 0x7f03012d;

    public static final int bt_popup_grid_menu_item = 0x7f03012e;

    public static final int bt_popup_pa_menu_item = 0x7f03012f;

    public static final int bt_profile_alert_layout = 0x7f030132;

    public static final int bt_profile_image_loading_view = 0x7f030135;

    public static final int bt_profile_note_layout = 0x7f030136;

    public static final int bt_progress_view = 0x7f030138;

    public static final int bt_remind_with_no_show_again = 0x7f030140;

    public static final int bt_screen_shortcut = 0x7f030142;

    public static final int bt_search_view = 0x7f030143;

    public static final int bt_sticker_download = 0x7f030150;

    public static final int bt_sticker_no_package_hint = 0x7f030151;

    public static final int bt_vertical_popup_dialog = 0x7f030158;

    public static final int bt_voice_call = 0x7f03015a;

    public static final int capture = 0x7f030162;

    public static final int control = 0x7f03017d;

    public static final int cropimage = 0x7f03017e;

    public static final int draw_img_pen_select_view = 0x7f030180;

    public static final int fullscreen_video_view = 0x7f030181;

    /**
     * This field and the next are blank finals that the static block sets to 0x7f030183 and
     * 0x7f030184, just below the 0x7f030185 held directly by location_detail_view_china.
     */
    public static final int location_detail_compat_view;

    public static final int location_detail_view;

    public static final int location_detail_view_china = 0x7f030185;

    /**
     * This field and the next get 0x7f030186 and 0x7f030187 in the static block, the two ids just
     * below location_selection_view_china's 0x7f030188.
     */
    public static final int location_selection_compat_view;

    public static final int location_selection_view;

    public static final int location_selection_view_china = 0x7f030188;

    /**
     * The static block sets this to 0x7f03018a, which sits between 0x7f030188 and operation_view's
     * 0x7f03018b.
     */
    public static final int nearby_location_item;

    public static final int operation_view = 0x7f03018b;

    public static final int plugin_activity = 0x7f03018c;

    public static final int popup_horizontal_menu_item_view = 0x7f03018d;

    public static final int pull_to_refresh_header_horizontal = 0x7f03018e;

    public static final int pull_to_refresh_header_vertical = 0x7f03018f;

    public static final int voicenote_record_view = 0x7f030190;

    // These ids are assigned at class initialisation, not inlined as constants.
    static {
        // Java requires each blank static final to be assigned exactly once by the end of static
        // initialisation. All six assignments must stay, none may be repeated, and none may move
        // out of this block.
        bt_location_item_layout = 0x7f03011a;
        location_detail_compat_view = 0x7f030183;
        location_detail_view = 0x7f030184;
        location_selection_compat_view = 0x7f030186;
        location_selection_view = 0x7f030187;
        nearby_location_item = 0x7f03018a;
    }

}
