/*
 * Declares twenty-six dimension identifiers as public static final int compile-time constants with
 * no gaps, 2131361820 to 2131361845 in declaration order, which is also alphabetical; callers
 * compiled against them embed these numbers.
 */
package com.zalsabex.game;

public final class R$dimen {
    /**
     * Because the run is unbroken, the span matches the field count: 2131361845 minus 2131361820
     * is 25, and adding one gives the twenty-six fields.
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
    public static final int flip_info_drawable_padding = 2131361833;
    /**
     * half_padding and standard_padding are ten apart, 2131361834 and 2131361844, but the numbers
     * follow only alphabetical position and say nothing about the sizes they name.
     */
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
    public static final int time_font_style_size = 2131361845;

    /**
     * Empty public constructor; with only static members, an instance holds nothing.
     */
    public R$dimen() {
    }
}
