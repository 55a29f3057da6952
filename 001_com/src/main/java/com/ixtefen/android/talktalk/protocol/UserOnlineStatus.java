/*
 * Online states a user can report, each bound to the protobuf enum number that getValue returns,
 * from OFFLINE 0 to HIDDEN 5.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum UserOnlineStatus implements ProtoEnum
{
	OFFLINE(0), ONLINE(1), BUSY(2), GAMING(3), AWAY(4), HIDDEN(5);

	private final int value;

	private UserOnlineStatus(int value) {
		this.value = value;
	}

	@Override
	public final int getValue() {
		return value;
	}
}
