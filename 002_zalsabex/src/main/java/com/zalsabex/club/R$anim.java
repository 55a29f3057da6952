/*
 * Maps each animation resource name to its integer ID in the app's resource table, so code passes
 * a constant to Android animation-loading calls rather than a file name. Each value is a
 * compile-time constant that Java copies into the classes reading it, so a changed number reaches
 * those classes only once they are rebuilt.
 */
package com.zalsabex.club;

public final class R$anim {

    public static final int abc_fade_out_clone = 2130968576;
    public static final int alpha_in = 2130968577;
    public static final int alpha_out = 2130968578;
    public static final int bt_search_view_collapse_animation = 2130968579;
    public static final int bt_search_view_expand_animation = 2130968580;
    /**
     * Values jump from 2130968580 to 2130968584 here, so neighbouring fields cannot be assumed to
     * differ by one and no ID should be computed from another.
     */
    public static final int check_in_pop_jump = 2130968584;
    public static final int like_bounce = 2130968586;
    public static final int popup_full_window_in = 2130968587;
    public static final int popup_full_window_out = 2130968588;
    public static final int popup_hide = 2130968589;
    public static final int popup_in = 2130968590;
    public static final int popup_out = 2130968591;
    public static final int popup_show = 2130968592;
    public static final int progress_anim = 2130968593;
    public static final int progress_in = 2130968595;
    public static final int progress_out = 2130968596;
    public static final int slide_in_from_bottom = 2130968601;
    public static final int slide_in_from_top = 2130968602;
    public static final int slide_out_to_bottom = 2130968603;
    public static final int slide_out_to_top = 2130968604;
}
