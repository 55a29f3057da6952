/*
 * Maps each ban type constant to the fixed integer that Wire writes for it, read back through
 * getValue(). The values are 1, 2 and 4.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum BanUser$EnumBanType implements ProtoEnum {
    BanById(1),
    BanByIP(2),
    BanByMac(4);
    
    private final int value;

    private BanUser$EnumBanType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
