/*
 * Send state of a post: 0 once posted, 1 while still sending.
 */
package com.zalsabex.club.util;

public interface CLUB_CONST$ClubBuzzState {
    public static final int POST_OK = 0;
    public static final int SENDING = 1;
}
