/*
 * Wire enum whose getValue returns each constant's protocol number, starting at 1 and so one above
 * its ordinal.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum AddBuddyResultCode implements ProtoEnum {

    ACCEPT(1),

    REJECT(2),

    BOTH_ADD(3);

    private AddBuddyResultCode(int value) {
        this.value = value;
    }

    private final int value;

    @Override
    public final int getValue() {
        return value;
    }
}
