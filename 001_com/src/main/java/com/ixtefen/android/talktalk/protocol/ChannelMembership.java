/*
 * Wire protobuf enum whose wire values differ from its ordinals: Admin is ordinal 5 but value 8,
 * and SystemAdmin is ordinal 8 but value 256. getValue returns the wire value.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum ChannelMembership implements ProtoEnum {
    Guest(0),
    Member(1),
    VIP(2),
    Mod(3),
    SubChannelAdmin(4),
    Admin(8),
    PowerAdmin(16),
    Owner(32),
    SystemAdmin(256);

    private final int value;

    private ChannelMembership(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
