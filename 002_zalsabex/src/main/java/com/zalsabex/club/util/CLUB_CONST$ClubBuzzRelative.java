/*
 * Yes and no flag values for buzz relative, stored as 1 and 0.
 */
package com.zalsabex.club.util;

public interface CLUB_CONST$ClubBuzzRelative {
    public static final int YES = 1;
    public static final int NO = 0;
}
