/*
 * String names for buzz UI click and action events. Some values carry a "BUZZ_" prefix that the
 * constant name lacks (DELETE_CLICK is "BUZZ_DELETE_CLICK"), so code matching raw strings must use
 * the value, not the constant name. TRY_DELETE_CLICK and DELETE_CLICK are distinct strings.
 */
package com.zalsabex.buzz.ui;

public interface BUZZ_CONSTANT$UI_EVENT
{
    public static final String TRY_DELETE_CLICK = "TRY_DELETE_CLICK";
    public static final String DELETE_CLICK = "BUZZ_DELETE_CLICK";
    public static final String COMMENT_BTN_CLICK = "BUZZ_COMMENT_BTN_CLICK";
    public static final String RATE_BTN_CLICK = "BUZZ_RATE_BTN_CLICK";
    public static final String FAILED_CLICK = "BUZZ_FAIL_CLICK";
    public static final String USER_CLICK = "BUZZ_USER_CLICK";
    public static final String LOCATION_CLICK = "BUZZ_LOCATION_CLICK";
    public static final String ITEM_CLICK = "ITEM_CLICK";
    public static final String IMAGE_ITEM_CLICK = "IMAGE_ITEM_CLICK";
    public static final String BUZZ_COMMENT_DELETE = "BUZZ_COMMENT_DELETE";
    public static final String BUZZ_COMMENT_REPLY_CLICK = "BUZZ_COMMENT_REPLY_CLICK";
    public static final String MORE_BTN_CLICK = "MORE_BTN_CLICK";
    public static final String REPORT_BUZZ = "REPORT_BUZZ";
    public static final String CLUB_BUZZ_CLICKED = "CLUB_BUZZ_CLICKED";
}
