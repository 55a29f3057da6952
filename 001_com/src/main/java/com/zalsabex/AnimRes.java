/*
 * Holds animation resource ids as compile-time int constants, one per name, so code can pass a
 * named id instead of a literal number.
 */
package com.zalsabex;

/**
 * Final and made only of static constants, so it is read through the class name and cannot be
 * subclassed.
 */
public final class AnimRes {
    /**
     * Values rise by exactly one from here to slide_out_to_top, in the same alphabetical order as
     * the names, so the 28 ids are all distinct.
     */
    public static final int abc_fade_out_clone=2130968576;
    public static final int alpha_in=2130968577;
    public static final int alpha_out=2130968578;
    public static final int bt_search_view_collapse_animation=2130968579;
    public static final int bt_search_view_expand_animation=2130968580;
    public static final int call_avatar_shake=2130968581;
    public static final int chatview_media_btn_rotation_back=2130968582;
    public static final int chatview_media_btn_rotation_right=2130968583;
    public static final int check_in_pop_jump=2130968584;
    public static final int like_bounce=2130968585;
    public static final int popup_full_window_in=2130968586;
    public static final int popup_full_window_out=2130968587;
    public static final int popup_hide=2130968588;
    public static final int popup_in=2130968589;
    public static final int popup_out=2130968590;
    public static final int popup_show=2130968591;
    public static final int progress_anim=2130968592;
    public static final int progress_anim_anti=2130968593;
    public static final int progress_in=2130968594;
    public static final int progress_out=2130968595;
    public static final int radar_appearing=2130968596;
    public static final int radar_avatar_fade=2130968597;
    public static final int radar_fading=2130968598;
    public static final int radar_scale=2130968599;
    public static final int slide_in_from_bottom=2130968600;
    public static final int slide_in_from_top=2130968601;
    public static final int slide_out_to_bottom=2130968602;
    public static final int slide_out_to_top=2130968603;

}
