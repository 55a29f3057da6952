/*
 * Event names for a changed buzz time interval and a list refresh.
 */
package com.zalsabex.buzz.ui;

public interface CONST_BUZZ$UI_EVENT
{
    public static final String BUZZ_TIME_INTERVAL_CHANGED = "BUZZ_TIME_INTERVAL_CHANGED";
    public static final String REFRESH_LIST = "REFRESH_LIST";
}
