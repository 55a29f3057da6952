/*
 * Two states from extras bit 0x04, where a set bit gives SHAKE_LIMITED.
 */
package com.veltenex.bean;

public enum BBUserInfo$SHAKE_STATE
{
    SHAKE_NO_LIMIT,
    SHAKE_LIMITED;
}
