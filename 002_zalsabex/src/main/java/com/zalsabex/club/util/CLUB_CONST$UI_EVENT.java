/*
 * String keys for UI events on club screens: list and membership changes, check-ins, invites,
 * owner transfer, member management, join clicks and menu display. Every value equals its
 * constant's name except ACTIVITY_INVITE_FRIENDS_CLICK.
 */
package com.zalsabex.club.util;

public interface CLUB_CONST$UI_EVENT {
    public static final String CLUB_LIST_UPDATE = "CLUB_LIST_UPDATE";
    public static final String CLUB_AM_MEMBERSHIP = "CLUB_AM_MEMBERSHIP";
    public static final String CLUB_LOSE_MEMBERSHIP = "CLUB_LOSE_MEMBERSHIP";
    public static final String CLUB_CHECKED_IN = "CLUB_CHECKED_IN";
    public static final String INVITE_FRIENDS_CLICK = "INVITE_FRIENDS_CLICK";
    public static final String CLUB_CHECK_IN_PANEL = "CLUB_CHECK_IN_PANEL";
    public static final String CLUB_ACTIVITY_BTN_CLICK = "CLUB_ACTIVITY_BTN_CLICK";
    /**
     * This holds the same text as INVITE_FRIENDS_CLICK, so code matching on the string cannot tell
     * the two apart. A switch with both as case labels does not compile.
     */
    public static final String ACTIVITY_INVITE_FRIENDS_CLICK = "INVITE_FRIENDS_CLICK";
    public static final String ACTIVITY_OWNER_TRANSFER = "ACTIVITY_OWNER_TRANSFER";
    public static final String MEMBER_MANAGE = "MEMBER_MANAGE";
    public static final String JOIN_CLUB_CLICK = "JOIN_CLUB_CLICK";
    /**
     * DISPLAY_OP and HIDE_OP form a show and hide pair.
     */
    public static final String DISPLAY_OP = "DISPLAY_OP";
    public static final String HIDE_OP = "HIDE_OP";
    //club checkin tag
    public static final String CLUB_QUICK_CHECK_IN = "CLUB_QUICK_CHECK_IN";
    public static final String CLUB_MESSAGE_CHECK_IN = "CLUB_MESSAGE_CHECK_IN";
    public static final String CLUB_LOCATION_CHECK_IN = "CLUB_LOCATION_CHECK_IN";
    public static final String CLUB_PICTURE_CHECK_IN = "CLUB_PICTURE_CHECK_IN";
    public static final String CLUB_VOICE_CHECK_IN = "CLUB_VOICE_CHECK_IN";
    public static final String CLUB_STICKER_CHECK_IN = "CLUB_STICKER_CHECK_IN";
    public static final String TOGGLE_INLINE_MENU = "TOGGLE_INLINE_MENU";
}
