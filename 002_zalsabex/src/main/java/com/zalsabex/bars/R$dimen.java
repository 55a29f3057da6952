/*
 * Binds 55 names to int values through public static final fields listed by name. The values fill
 * 2131361792 to 2131361846 with no gap and no repeat, and they rise with the listing except for
 * one field that holds the top value. Each is a compile-time constant, so classes that read these
 * fields keep the number they were compiled with until they are rebuilt.
 */
package com.zalsabex.bars;

public final class R$dimen {
    /**
     * Lowest value, 2131361792. The com_facebook_ entries from here to
     * com_facebook_loginview_text_size count up by one to 2131361812.
     */
    public static final int com_facebook_likeboxcountview_border_radius = 2131361792;
    public static final int com_facebook_likeboxcountview_border_width = 2131361793;
    public static final int com_facebook_likeboxcountview_caret_height = 2131361794;
    public static final int com_facebook_likeboxcountview_caret_width = 2131361795;
    public static final int com_facebook_likeboxcountview_text_padding = 2131361796;
    public static final int com_facebook_likeboxcountview_text_size = 2131361797;
    public static final int com_facebook_likebutton_compound_drawable_padding = 2131361798;
    public static final int com_facebook_likebutton_padding_bottom = 2131361799;
    public static final int com_facebook_likebutton_padding_left = 2131361800;
    public static final int com_facebook_likebutton_padding_right = 2131361801;
    public static final int com_facebook_likebutton_padding_top = 2131361802;
    public static final int com_facebook_likebutton_text_size = 2131361803;
    public static final int com_facebook_likeview_edge_padding = 2131361804;
    public static final int com_facebook_likeview_internal_padding = 2131361805;
    public static final int com_facebook_likeview_text_size = 2131361806;
    public static final int com_facebook_loginview_compound_drawable_padding = 2131361807;
    public static final int com_facebook_loginview_padding_bottom = 2131361808;
    public static final int com_facebook_loginview_padding_left = 2131361809;
    public static final int com_facebook_loginview_padding_right = 2131361810;
    public static final int com_facebook_loginview_padding_top = 2131361811;
    public static final int com_facebook_loginview_text_size = 2131361812;
    /**
     * Listed by name before picker_place_image_size but holds 2131361846, the largest value in the
     * class and one above time_font_style_size. picker_place_image_size below takes 2131361813,
     * continuing from the loginview entries.
     */
    public static final int com_facebook_picker_divider_width = 2131361846;
    public static final int com_facebook_picker_place_image_size = 2131361813;
    /**
     * The three profilepictureview preset sizes hold 2131361814 to 2131361816 in the listing order
     * large, normal, small.
     */
    public static final int com_facebook_profilepictureview_preset_size_large = 2131361814;
    public static final int com_facebook_profilepictureview_preset_size_normal = 2131361815;
    public static final int com_facebook_profilepictureview_preset_size_small = 2131361816;
    public static final int com_facebook_tooltip_horizontal_padding = 2131361817;
    public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131361818;
    public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131361819;
    /**
     * The default_ indicator entries run from 2131361820 to 2131361832 in listing order, so the
     * circle, line and title groups form one unbroken block.
     */
    public static final int default_circle_indicator_radius = 2131361820;
    public static final int default_circle_indicator_stroke_width = 2131361821;
    public static final int default_line_indicator_gap_width = 2131361822;
    public static final int default_line_indicator_line_width = 2131361823;
    public static final int default_line_indicator_stroke_width = 2131361824;
    public static final int default_title_indicator_clip_padding = 2131361825;
    public static final int default_title_indicator_footer_indicator_height = 2131361826;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131361827;
    public static final int default_title_indicator_footer_line_height = 2131361828;
    public static final int default_title_indicator_footer_padding = 2131361829;
    public static final int default_title_indicator_text_size = 2131361830;
    public static final int default_title_indicator_title_padding = 2131361831;
    public static final int default_title_indicator_top_padding = 2131361832;
    /**
     * From here to time_font_style_size the values again follow the listing one per line, from
     * 2131361833 to 2131361845.
     */
    public static final int flip_info_drawable_padding = 2131361833;
    public static final int half_padding = 2131361834;
    public static final int header_footer_left_right_padding = 2131361835;
    public static final int header_footer_top_bottom_padding = 2131361836;
    public static final int indicator_corner_radius = 2131361837;
    public static final int indicator_internal_padding = 2131361838;
    public static final int indicator_right_padding = 2131361839;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361840;
    public static final int load_thumb_in_chat_height = 2131361841;
    public static final int load_thumb_in_chat_width = 2131361842;
    public static final int profile_text_drawable_padding = 2131361843;
    public static final int standard_padding = 2131361844;
    /**
     * Last line but not the top value: 2131361845 here is one below
     * com_facebook_picker_divider_width.
     */
    public static final int time_font_style_size = 2131361845;
}
