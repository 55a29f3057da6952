/*
 * Negative event codes for a club level-up and for system invisibility.
 */
package com.zalsabex.club.util;

public interface CLUB_CONST$EVENT_CODE {
    public static final int CLUB_LEVEL_UP = -1;
    public static final int CLUB_INVISIBLE_BY_SYSTEM = -2;
}
