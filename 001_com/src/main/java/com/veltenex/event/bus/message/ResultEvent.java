package com.veltenex.event.bus.message;

import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.model.RequestId;

/**
 * Result code 0 means success; only the String constructor also puts the id in data. A network answer:
 * the subscribers that take ResponseEvent (the bars' user info list, among others) hear it too.
 */
public class ResultEvent extends ResponseEvent {

	public ResultEvent(String requestId, int resultCode) {
		super(new RequestId(requestId), resultCode);
		this.data = requestId;
	}

	public ResultEvent(RequestId requestId, int resultCode) {
		super(requestId, resultCode);
	}

	public ResultEvent(Long requestId, int resultCode) {
		// Unboxing throws if requestId is null.
		super(new RequestId(requestId.longValue()), resultCode);
	}

	/**
	 * Here data is the given payload, not the id string.
	 */
	public ResultEvent(String requestId, int resultCode, Object data) {
		super(new RequestId(requestId), resultCode);
		this.data = data;
	}

	public boolean isSuccess() {
		return mResultCode == 0;
	}
}
