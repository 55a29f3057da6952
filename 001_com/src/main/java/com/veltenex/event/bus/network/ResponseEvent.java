package com.veltenex.event.bus.network;

import com.squareup.wire.ByteString;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.model.RequestId;


/**
 * The answer to a request, posted on the bus: the request's id, the server's result code (0 is
 * success, TIMEOUT that no answer came in time) and, in data, what the answer carries.
 */
public class ResponseEvent extends BusEvent {

	/** The result code of a request that got no answer in time. */
	public static final int TIMEOUT = -1;

	public RequestId mRequestId;
	public int mResultCode;

	public ResponseEvent(RequestId requestId, int resultCode) {
		this.mRequestId = requestId;
		this.mResultCode = resultCode;
	}

	public ResponseEvent(ByteString requestId, Integer resultCode) {
		this(requestId, resultCode, null);
	}

	public ResponseEvent(ByteString requestId, Integer resultCode, Object data) {
		this(toRequestId(requestId), resultCode == null ? 0 : resultCode);
		this.data = data;
	}

	private static RequestId toRequestId(ByteString requestId) {
		if (requestId == null) {
			return null;
		}
		try {
			return new RequestId(requestId);
		} catch (NumberFormatException e) {
			return new RequestId(requestId.toByteArray());
		}
	}

	public boolean isSuccess() {
		return mResultCode == 0;
	}

	public boolean isTimeOut() {
		return mResultCode == TIMEOUT;
	}
}
