/*
 * String names for buzz events driven by network updates: likes, comments, membership loss, admin
 * change, notification, neighbour lists and items, sticky, resent failures and list updates. Each
 * value is spelled exactly like its constant name, so the constant name and the string value are
 * interchangeable.
 */
package com.zalsabex.buzz.ui;

public interface BUZZ_CONSTANT$NETWORK_EVENT
{
    public static final String LIKES_UPDATED = "LIKES_UPDATED";
    public static final String COMMENTS_UPDATED = "COMMENTS_UPDATED";
    public static final String LOSE_MEMBERSHIP = "LOSE_MEMBERSHIP";
    public static final String CLUB_CHANGE_ADMIN = "CLUB_CHANGE_ADMIN";
    public static final String NOTIFICATION_CHANGE = "NOTIFICATION_CHANGE";
    public static final String NEIGHOURS_BUZZ_LIST = "NEIGHOURS_BUZZ_LIST";
    public static final String NEIGHOURS_BUZZ_ITEMS = "NEIGHOURS_BUZZ_ITEMS";
    public static final String NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST = "NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST";
    public static final String STICKY_UPDATED = "STICKY_UPDATED";
    public static final String RESENT_FAILED_BUZZ = "RESENT_FAILED_BUZZ";
    public static final String LIST_UPDATED = "LIST_UPDATED";
}
