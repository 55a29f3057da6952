/*
 * Enumerates four member change kinds. Each carries a fixed integer from 0 to 3, which getValue
 * returns for Wire's ProtoEnum encoding.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ProtoEnum;

public enum MemberChangeType implements ProtoEnum {
	
	INVITE(0),

	
	LEAVE(1),

	
	REMOVE(2),

	
	CHANGE(3);

    private final int value;

    private MemberChangeType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
