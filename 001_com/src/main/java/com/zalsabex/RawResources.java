/*
 * Declares twelve named int ids covering 2131099648 to 2131099659, one per field in name order.
 * Four are constants inlined into callers, and the other eight are set in the static block and
 * read at run time.
 */
package com.zalsabex;

public final class RawResources {
    
    public static final int animation;
    
    public static final int beep=2131099649;
    
    public static final int call_busy;
    
    public static final int message_inside;
    
    public static final int message_outside;
    
    public static final int other_apps = 2131099654;
    public static final int packages_v3;
    
    public static final int serverinfo_v3;
    
    public static final int supported_apps;
    
    public static final int pa_recommend_listv2 = 2131099655;

    public static final int gtm_analytics=2131099651;
    
    public static final int ring;
    
    // These ids are assigned here rather than as compile-time constants.
    static {
        // Each blank final above gets exactly one literal here; javac rejects a missing or
        // repeated assignment.
        animation = 2131099648;
        call_busy = 2131099650;
        message_inside = 2131099652;
        message_outside = 2131099653;
        packages_v3 = 2131099656;
        ring = 2131099657;
        serverinfo_v3 = 2131099658;
        supported_apps = 2131099659;
    }
}
