/*
 * Holds seven int ids, numbered consecutively from 2131165184 in the alphabetical order of their
 * names.
 */
package com.zalsabex;

public final class IdRes {
    public static final int actionBar=2131165184;
    public static final int countries=2131165185;
    public static final int country_codes=2131165186;
    public static final int languages=2131165187;
    public static final int preferences_front_light_options=2131165188;
    public static final int preferences_front_light_values=2131165189;
    public static final int regions=2131165190;

}
