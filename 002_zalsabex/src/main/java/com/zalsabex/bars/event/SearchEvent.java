/*
 * Search response holding the matched ObjectIds, created from a ByteString request id with result
 * code 0.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.data.ObjectId;
import com.squareup.wire.ByteString;

import java.util.List;

public class SearchEvent extends NetworkEvent {
	public List<ObjectId> ids;

	public SearchEvent(ByteString mRequestId, List<ObjectId> ids) {
		super(mRequestId);
		this.ids = ids;
	}
}
