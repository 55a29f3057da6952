package com.veltenex.event.bus.message;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.model.RequestId;

/**
 * Result code 0 means success; only the String constructor also puts the id in data.
 */
public class ResultEvent extends BusEvent {

	/**
	 * 0 success other failure
	 */
	public final int mResultCode;
	public RequestId mRequestId;

	public ResultEvent(String requestId, int resultCode) {
		super(requestId);
		mRequestId = new RequestId(requestId);
		this.mResultCode = resultCode;
	}

	public ResultEvent(RequestId requestId, int resultCode) {
		this.mRequestId = requestId;
		this.mResultCode = resultCode;
	}

	public ResultEvent(Long requestId, int resultCode) {
		// Unboxing throws if requestId is null.
		this.mRequestId = new RequestId(requestId.longValue());
		this.mResultCode = resultCode;
	}

	/**
	 * Here data is the given payload, not the id string.
	 */
	public ResultEvent(String requestId, int resultCode, Object data) {
		this.mRequestId = new RequestId(requestId);
		this.mResultCode = resultCode;
		this.data = data;
	}

	public boolean isSuccess() {
		return mResultCode == 0;
	}
}
