package com.veltenex.event.bus.message;

import com.veltenex.model.RequestId;

public final class RequestEvent extends ResultEvent {
	public final BindAction action;
	public final String tag;

	/**
	 * Result code is fixed at 0, so isSuccess is always true.
	 */
	public RequestEvent(RequestId id, int code, BindAction action, String tag) {
		// the code argument is not used; the event always carries result code 0
		super(id, 0);
		this.action = action;
		this.tag = tag;
	}

}
