/*
 * Page of ObjectId results with its start offset. The success constructor replaces the default
 * empty list with the caller's list, while the error constructor keeps the empty list, leaves
 * start at 0 and records the error code.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.network.RequestId;

import java.util.ArrayList;
import java.util.List;

public class CursorObjectEvent extends NetworkEvent {
	public List<ObjectId> objectIds = new ArrayList<ObjectId>();
	public int start;

	public CursorObjectEvent(final RequestId requestId,
			final List<ObjectId> objectIds, final int start) {
		super(requestId);
		this.objectIds = objectIds;
		this.start = start;
	}

	public CursorObjectEvent(final RequestId requestId, int errorCode) {
		super(requestId, errorCode, null);
	}
}
