/*
 * Protobuf enum of matchmaking actions whose getValue returns fixed wire numbers 1 through 7, set
 * explicitly rather than taken from declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum MatchMakingAction implements ProtoEnum {
    MM_ACTION_SELMAP(1),
    MM_ACTION_JOIN(2),
    MM_ACTION_LEAVE(3),
    MM_ACTION_KICK(4),
    MM_ACTION_GO(5),
    MM_ACTION_CONFIG(6),
    MM_ACTION_STATE(7);

    private final int value;

    MatchMakingAction(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
