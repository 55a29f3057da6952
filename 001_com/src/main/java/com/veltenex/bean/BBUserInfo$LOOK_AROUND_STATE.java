/*
 * Two states from extras bit 0x08, where a set bit gives LOOK_AROUND_LIMITED.
 */
package com.veltenex.bean;

public enum BBUserInfo$LOOK_AROUND_STATE
{
    LOOK_AROUND_NO_LIMIT,
    LOOK_AROUND_LIMITED,
}
