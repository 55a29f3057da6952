/*
 * Error codes for RemoveSubChannelError, each paired with the integer Wire writes for it.
 * getValue() returns that number, 0 through 5 in declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum RemoveSubChannelError$ErrorType implements ProtoEnum {
	UnknownError(0),
	NoSuchChannel(1),
	NoSuchSubChannel(2),
	NoPermission(3),
	CannotRemoveHomeSubChannel(4),
	SubChannelNotEmpty(5);

	RemoveSubChannelError$ErrorType(int value) {
		this.value = value;
	}

	private final int value;

	@Override
	public final int getValue() {
		return value;
	}
}
