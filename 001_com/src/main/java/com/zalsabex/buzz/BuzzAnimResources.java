/*
 * Maps animation names to integer identifiers as public static final constants; callers read each
 * field directly, and the class has no methods or state.
 */
package com.zalsabex.buzz;

public final class BuzzAnimResources {

	public static final int alpha_in = 0x7f040001;
	public static final int alpha_out = 0x7f040002;
	public static final int bt_search_view_collapse_animation = 0x7f040003;
	public static final int bt_search_view_expand_animation = 0x7f040004;
	/**
	 * Values jump from 0x7f040004 to 0x7f04000a here, so the identifiers are not contiguous and
	 * cannot be walked as a numeric range.
	 */
	public static final int popup_full_window_in = 0x7f04000a;
	public static final int popup_full_window_out = 0x7f04000b;
	public static final int popup_hide = 0x7f04000c;
	public static final int popup_in = 0x7f04000d;
	public static final int popup_out = 0x7f04000e;
	public static final int popup_show = 0x7f04000f;
	public static final int progress_anim = 0x7f040010;
	public static final int progress_in = 0x7f040012;
	public static final int progress_out = 0x7f040013;
	public static final int slide_in_from_bottom = 0x7f040018;
	public static final int slide_in_from_top = 0x7f040019;
	public static final int slide_out_to_bottom = 0x7f04001a;
	public static final int slide_out_to_top = 0x7f04001b;
}
