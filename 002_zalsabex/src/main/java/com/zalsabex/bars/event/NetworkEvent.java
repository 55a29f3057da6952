/*
 * Base class for the response events in this package: every constructor funnels into the one
 * taking a RequestId, a result code and data, which hands the id and code to ResponseEvent and
 * then sets data. Overloads without a code use 0, and ByteString ids are wrapped in a new
 * RequestId. getRequestId and getErrorCode expose the inherited id and result code.
 */
package com.zalsabex.bars.event;

import com.veltenex.model.RequestId;
import com.veltenex.event.bus.network.ResponseEvent;
import com.squareup.wire.ByteString;

public class NetworkEvent extends ResponseEvent {

	public NetworkEvent(final RequestId requestId) {
		this(requestId, 0, null);
	}

	public NetworkEvent(final RequestId requestId, final Object data) {
		this(requestId, 0, data);
	}

	public NetworkEvent(final ByteString requestId) {
		this(requestId, null);
	}

	public NetworkEvent(final ByteString requestId, final Object data) {
		this(new RequestId(requestId), 0, data);
	}

	public NetworkEvent(final ByteString requestId, final int resultCode,
			final Object data) {
		this(new RequestId(requestId), resultCode, data);
	}

	public NetworkEvent(final RequestId requestId, final int resultCode,
			final Object data) {
		super(requestId, resultCode);
		// The data field is inherited from ResponseEvent and is set after the super constructor
		// runs.
		this.data = data;
	}

	public RequestId getRequestId() {
		return mRequestId;
	}

	public int getErrorCode() {
		return mResultCode;
	}
}
