/*
 * Declares six named int ids, 2131492864 to 2131492869, one per field in name order; five of them
 * are constants that javac inlines into callers.
 */
package com.zalsabex;

public final class IntegerResources {

    public static final int default_circle_indicator_orientation;
    public static final int default_title_indicator_line_position = 2131492866;
    public static final int default_title_indicator_footer_indicator_style = 2131492865;
    public static final int default_underline_indicator_fade_delay = 2131492867;
    public static final int default_underline_indicator_fade_length = 2131492868;
    public static final int google_play_services_version = 2131492869;

    // Assigned here rather than as a compile-time constant.
    static {
        // The only blank final here, so it alone is read at run time and cannot be used as a
        // switch case label.
        default_circle_indicator_orientation = 2131492864;
    }

}
