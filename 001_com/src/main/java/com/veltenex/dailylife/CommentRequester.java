/*
 * Eagerly created singleton that wraps an item id and version in a CommentRequestInfo. It logs the
 * request and sends it as a comment detail request under a newly created RequestId.
 */
package com.veltenex.dailylife;

import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

public final class CommentRequester {
	private static CommentRequester instance = null;

	public static CommentRequester getInstance() {
		return instance;
	}

	static {
		instance = new CommentRequester();
	}

	private CommentRequester() {

	}

	public final void requestComments(long itemId, int version) {
		CommentRequestInfo req = new CommentRequestInfo(itemId, version);
		RequestId requestId = new RequestId();
		AppLog.debug("Request comment:%s item=%s", requestId, req);
		DailyLifeRequests.getInstance().requestCommentDetail(requestId, req);
	}
}
