/*
 * Integer codes for post content kinds, with -1 for unknown; codes 0 to 6 match
 * CLUB_CONST$ClubBuzzHostType.
 */
package com.zalsabex.club.util;

public interface CLUB_CONST$ClubBuzzType {
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_WORDS = 0;
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VOICE = 2;
    public static final int TYPE_WEB = 3;
    public static final int TYPE_GAME_IMAGE = 4;
    public static final int TYPE_CONTENT_SHARING = 5;
    public static final int TYPE_GAME_URL_SHARING = 6;
}
