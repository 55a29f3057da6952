/*
 * Two states that BBUserInfo decodes from bit 0x01 of its extras.
 */
package com.veltenex.bean;

public enum BBUserInfo$BUZZ_STATE
{
    NO_PUBLIC_BUZZ,
    HAS_PUBLIC_BUZZ,
}
