package com.sellevel.discussion.S2C;

import com.squareup.wire.ProtoEnum;

/**
 * Wire values are fixed by ProtoEnum, so renumbering would break encoded data.
 */
public enum MemberChangeType {
	@ProtoEnum(0)
	INVITE,

	@ProtoEnum(1)
	LEAVE,

	@ProtoEnum(2)
	REMOVE,

	@ProtoEnum(3)
	CHANGE
}
