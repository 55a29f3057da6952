/*
 * Holds the int ids of raw resources as compile-time constants, in ascending alphabetical order.
 */
package com.zalsabex.buzz;

public final class R$raw {
    /**
     * Raw ids use type byte 0x06, so 2131099648 is 0x7F060000, and supported_apps is entry 11,
     * 0x7F06000B.
     */
    public static final int animation = 2131099648;
    public static final int beep = 2131099649;
    public static final int call_busy = 2131099650;
    public static final int gtm_analytics = 2131099651;
    public static final int message_inside = 2131099652;
    public static final int message_outside = 2131099653;
    public static final int pa_recommend_listv2 = 2131099655;
    public static final int packages_v3 = 2131099656;
    public static final int ring = 2131099657;
    public static final int serverinfo_v3 = 2131099658;
    public static final int supported_apps = 2131099659;
}
