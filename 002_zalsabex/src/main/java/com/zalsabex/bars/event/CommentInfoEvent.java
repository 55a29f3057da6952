/*
 * Response for comment lookups under one post, holding the post id and the list of comment ids,
 * both final and stored as given.
 */
package com.zalsabex.bars.event;

import com.veltenex.network.RequestId;

import java.util.ArrayList;

public class CommentInfoEvent extends NetworkEvent{
	public final long mPostId;
	public final ArrayList<Long> mCommentIdList;

	public CommentInfoEvent(final RequestId requestId,final int result,final long postId, final ArrayList<Long> commentIdList) {
		super(requestId,result);
		mPostId = postId;
		mCommentIdList = commentIdList;
	}
}
