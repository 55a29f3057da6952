/*
 * Integer codes for the kinds of post a host shows. Codes 0 to 6 carry the same values as the
 * matching names in CLUB_CONST$ClubBuzzType.
 */
package com.zalsabex.club.util;

public interface CLUB_CONST$ClubBuzzHostType {
    public static final int TYPE_WORDS = 0;
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VOICE = 2;
    public static final int TYPE_WEB = 3;
    public static final int TYPE_GAME_IMAGE = 4;
    public static final int TYPE_CONTENT_SHARING = 5;
    public static final int TYPE_GAME_URL_SHARING = 6;
    public static final int TYPE_MULTIPLE_PICTURES = 7;
    public static final int TYPE_EMPTY = 8;
    public static final int TYPE_NOTIFICATION = 9;
    public static final int TYPE_UNSUPPORTED = 10;
    /**
     * One past the highest code, so 11 can size an array indexed by these types.
     */
    public static final int ClubBuzzHostType_MAX = 11;
}
