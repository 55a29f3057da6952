/*
 * Protobuf enum of game kinds, where getValue returns the number each constant is written with on
 * the wire: 0, 1 or 2.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum GameType implements ProtoEnum
{
    GAME_TYPE_NONE(0), 
    GAME_TYPE_LOL(1), 
    GAME_TYPE_FSF(2);
    
    private final int value;
    
    private GameType(final int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return this.value;
    }
}
