/*
 * Codes for where a profile is opened from; none here takes 2.
 */
package com.zalsabex.club.util;

public interface CLUB_CONST$OPEN_PROFILE_SOURCE {
    public static final int CLUB_TAB = 0;
    public static final int EVENT_ACTIVITIES = 1;
    public static final int CHAT_VIEW_FORBIDDEN = 3;
}
