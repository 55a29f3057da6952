/*
 * Two states held in extras bit 0x02, where a set bit means limited.
 */
package com.veltenex.bean;

public enum BBUserInfo$FLIP_STATE
{
    FLIP_NO_LIMIT_BEHAVIOR,
    FLIP_LIMITED_BEHAVIOR,
}
