/*
 * Integer codes for a club buzz post's state: posted or still sending.
 */
package com.zalsabex.buzz.ui;

public interface BUZZ_CONSTANT$ClubBuzzState
{
    public static final int POST_OK = 0;
    public static final int SENDING = 1;
}
