/*
 * Member roles as rising numbers, from -1 for none up to 2 for owner.
 */
package com.zalsabex.club.util;

public interface CLUB_CONST$MEMBER_TYPE {
    public static final int TYPE_NONE = -1;
    public static final int TYPE_MEMBER = 0;
    public static final int TYPE_ADMIN = 1;
    public static final int TYPE_OWNER = 2;
}
