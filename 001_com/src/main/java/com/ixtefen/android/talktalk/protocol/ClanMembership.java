/*
 * Protobuf enum with three constants. getValue returns the number each constant is encoded as on
 * the wire.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum ClanMembership implements ProtoEnum
{
	ClanMember(0),
	ClanAdmin(8),
	ClanLord(16);

    private final int value;

    ClanMembership(int value) {
        this.value = value;
    }

 
    public final int getValue() {
        return this.value;
    }
}
