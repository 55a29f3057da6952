/*
 * Protobuf enum of map ids whose wire values are 0 to 4 and then 103 and 104, so getValue() and
 * ordinal() diverge: GAME_MAP_FSF_3V3 has ordinal 5 but value 103.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum GameMap implements ProtoEnum {

    GAME_MAP_NONE(0),
    GAME_MAP_LOL_SR(1),
    GAME_MAP_LOL_TT(2),
    GAME_MAP_LOL_DOM(3),
    GAME_MAP_LOL_ARAM(4),
    GAME_MAP_FSF_3V3(103),
    GAME_MAP_FSF_4V4(104);

    private final int value;

    private GameMap(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
