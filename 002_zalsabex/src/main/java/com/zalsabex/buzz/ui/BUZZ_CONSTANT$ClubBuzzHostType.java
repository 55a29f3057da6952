/*
 * Integer codes for the kinds of club buzz item, numbered 0 through 10 with no gaps, so
 * ClubBuzzHostType_MAX (11) is one past the highest code and equals the number of types.
 */
package com.zalsabex.buzz.ui;

public interface BUZZ_CONSTANT$ClubBuzzHostType
{
    public static final int TYPE_WORDS = 0;
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VOICE = 2;
    public static final int TYPE_WEB = 3;
    public static final int TYPE_GAME_IMAGE = 4;
    public static final int TYPE_CONTENT_SHARING = 5;
    public static final int TYPE_GAME_URL_SHARING = 6;
    public static final int TYPE_MULTIPLE_PICTURES = 7;
    public static final int TYPE_EMPTY = 8;

    //notification buzz item 
    public static final int TYPE_NOTIFICATION = 9;

    public static final int TYPE_UNSUPPORTED = 10;

    public static final int ClubBuzzHostType_MAX = 11;
}
