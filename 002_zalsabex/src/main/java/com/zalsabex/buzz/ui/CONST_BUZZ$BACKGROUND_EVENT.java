/*
 * Event name used when a buzz time interval expires; the value equals the constant name.
 */
package com.zalsabex.buzz.ui;

public interface CONST_BUZZ$BACKGROUND_EVENT
{
    public static final String BUZZ_TIME_INTERVAL_EXPIRED = "BUZZ_TIME_INTERVAL_EXPIRED";
}
