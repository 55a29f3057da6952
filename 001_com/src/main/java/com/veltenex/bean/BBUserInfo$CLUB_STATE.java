/*
 * Two states that BBUserInfo reads from bit 0x10 of its extras.
 */
package com.veltenex.bean;

public enum BBUserInfo$CLUB_STATE
{
    NO_CLUB,
    HAS_CLUB,
}
