/*
 * Carries the item id and version of one comment detail request; toString() feeds debug logging.
 */
package com.veltenex.dailylife;

public final class CommentRequestInfo {
	public long itemId;
	public int version;

	public CommentRequestInfo(long itemid, int version) {
		this.itemId = itemid;
		this.version = version;
	}

	@Override
	public final String toString() {
		return "BBCommentRequestInfo{" + "itemid=" + this.itemId + ", version="
				+ this.version + "}";
	}
}
