/*
 * Holds seven int resource ids written in hex, consecutive from 0x7f080000 to 0x7f080006 in name
 * order, so each id is distinct.
 */
package com.zalsabex;

public final class MiscRes {
    public static final int default_circle_indicator_centered=0x7f080000;
    public static final int default_circle_indicator_snap=0x7f080001;
    public static final int default_line_indicator_centered=0x7f080002;
    public static final int default_title_indicator_selected_bold=0x7f080003;
    public static final int default_underline_indicator_fades=0x7f080004;
    public static final int ga_autoActivityTracking=0x7f080005;
    public static final int ga_reportUncaughtExceptions=0x7f080006;

}
