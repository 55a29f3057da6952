/*
 * System event key for club creation, equal to its own name.
 */
package com.zalsabex.club.util;

public interface CLUB_CONST$SYS_EVENT {
    public static final String CLUB_CREATED = "CLUB_CREATED";
}
