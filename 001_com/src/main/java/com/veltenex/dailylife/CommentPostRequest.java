/*
 * Pairs a request id with the comment to post; CommentSendQueue queues it.
 */
package com.veltenex.dailylife;

import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.model.RequestId;

public final class CommentPostRequest {
	public RequestId request;
	public BBDailyCommentInfo comment;

	public CommentPostRequest() {

	}
}
