/*
 * Holds seventeen distinct animation identifiers as public static final int compile-time
 * constants, so classes compiled against them carry copies of the numbers and see a change only
 * after they are recompiled.
 */
package com.zalsabex.game;

public final class R$anim {
    public static final int alpha_in = 2130968577;
    public static final int alpha_out = 2130968578;
    public static final int bt_search_view_collapse_animation = 2130968579;
    public static final int bt_search_view_expand_animation = 2130968580;
    /**
     * Values rise with declaration order but skip 2130968581 to 2130968586 before this field, so
     * no ID can be computed from its neighbour.
     */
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

    public R$anim() {
    }
}
