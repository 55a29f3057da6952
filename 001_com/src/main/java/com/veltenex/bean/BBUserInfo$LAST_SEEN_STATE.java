/*
 * ENABLED when extras bit 0x20 is clear, DISABLED when it is set.
 */
package com.veltenex.bean;

public enum BBUserInfo$LAST_SEEN_STATE
{
    ENABLED,
    DISABLED,
}
