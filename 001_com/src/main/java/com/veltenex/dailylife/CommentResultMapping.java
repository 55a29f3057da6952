/*
 * Links a request id to the item and comment ids it produced; all three start at 0 until assigned.
 */
package com.veltenex.dailylife;

public final class CommentResultMapping {
	public long requestId;
	public long itemId;
	public long commentId;

	public CommentResultMapping() {
		requestId = 0;
		itemId = 0;
		commentId = 0;
	}

	@Override
	public final String toString() {
		return "BBDLItemCommentResultMapping{" + "requestId=" + requestId
				+ ", commentid=" + commentId + ", itemid=" + itemId + "}";
	}
}
