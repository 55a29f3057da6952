/*
 * Queue move actions numbered 1 to 4 on the wire. getValue returns that number, which is one more
 * than ordinal.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum UserQueueMoveAction implements ProtoEnum
{
	QUEUE_MOVE_UP(1), QUEUE_MOVE_DOWN(2), QUEUE_MOVE_TOP(3), QUEUE_MOVE_BOTTOM(4);

	private final int value;

	private UserQueueMoveAction(int value) {
		this.value = value;
	}

	@Override
	public final int getValue() {
		return value;
	}
}
