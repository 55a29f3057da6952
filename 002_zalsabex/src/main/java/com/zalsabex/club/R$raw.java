/*
 * Holds the integer IDs Android uses to find the app's raw resource files, one constant per file;
 * all share the 0x7f06 prefix, and only the low entry index, 0x00 to 0x0b, tells them apart.
 */
package com.zalsabex.club;

public final class R$raw {
    public static final int animation = 0x7f060000;
    public static final int beep = 0x7f060001;
    public static final int call_busy = 0x7f060002;
    public static final int gtm_analytics = 0x7f060003;
    public static final int message_inside = 0x7f060004;
    public static final int message_outside = 0x7f060005;
    public static final int other_apps = 0x7f060006;
    public static final int pa_recommend_listv2 = 0x7f060007;
    public static final int packages_v3 = 0x7f060008;
    public static final int ring = 0x7f060009;
    public static final int serverinfo_v3 = 0x7f06000a;
    public static final int supported_apps = 0x7f06000b;
}
