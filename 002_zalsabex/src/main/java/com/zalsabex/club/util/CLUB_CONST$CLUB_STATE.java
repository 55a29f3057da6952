/*
 * Integer codes for a club's state: 0 is normal, and creating and updating each have an
 * under-review code and a rejected code.
 */
package com.zalsabex.club.util;

public interface CLUB_CONST$CLUB_STATE {
    public static final int NORMAL = 0;
    public static final int UPDATE_REJECTED = 1;
    public static final int UPDATE_UNDER_REVIEW = 2;
    public static final int CREATE_UNDER_REVIEW = 3;
    public static final int DELETED = 4;
    public static final int CREATE_REJECTED = 5;
}
