/*
 * Protobuf enum listing the kinds of discussion membership change. getValue() returns the wire
 * number declared for each constant.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ProtoEnum;

public enum InfoType implements ProtoEnum {

    /**
     * The numbers start at 0 and are the encoded values, so they must not be reordered or reused.
     */
    INVITE(0),
    LEAVE(1),
    REMOVE(2),
    CHANGE(3);

    private final int value;

    InfoType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }

}
