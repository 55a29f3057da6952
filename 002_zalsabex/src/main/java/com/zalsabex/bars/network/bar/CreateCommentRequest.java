/*
 * Posts a comment on a post within a thread, optionally as a reply to a user and/or a comment. The
 * content and reply targets go into a CommentExtraInfo that is both serialized into CreateComment
 * and kept, with the bar, thread and post ids, as context under the request id.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CommentExtraInfo;
import com.zalsabex.bars.protocol.cmd.CreateComment;
import com.veltenex.callsignal.FramedPacket;
import com.squareup.wire.ByteString;

public class CreateCommentRequest extends TCPBarNetworkRequest
{
	/**
	 * Marker for "no reply user"; getNetworkPacket treats any id of zero or below the same way.
	 */
	public static final int INVALID_USER_ID = -1;
	private int mBarId;
	private long mThreadId;
	private long mPostId;
	private String mContent;
	private int mReplyUserId;
	private long mReplyCommentId;

	public CreateCommentRequest(int barId, long threadId, long postId, String content, int replyUserId, long replyCommentId)
	{
		mBarId = barId;
		mThreadId = threadId;
		mPostId = postId;
		mContent = content;
		mReplyUserId = replyUserId;
		mReplyCommentId = replyCommentId;
	}

	@Override
	protected FramedPacket getNetworkPacket()
	{
		CreateComment.Builder builder = new CreateComment.Builder();
		builder.postid(mPostId);
		builder.threadid(mThreadId);
		builder.requestid(getId().toByteString());

		CommentExtraInfo.Builder commentInfo = new CommentExtraInfo.Builder();
		commentInfo.content(mContent);

		// Reply fields are set only for positive ids, so 0 or -1 sends a plain comment; each id is
		// written both to the outer message and to the nested info.
		if (mReplyUserId > 0)
		{
			builder.replyuserid(mReplyUserId);
			commentInfo.replyUserId(mReplyUserId);
		}
		if (mReplyCommentId > 0)
		{
			builder.replycommentid(mReplyCommentId);
			commentInfo.replyCommentId(mReplyCommentId);
		}

		builder.protoinfo(ByteString.of(commentInfo.build().toByteArray()));

		// The bar id reaches only this context object, because CreateComment carries only the
		// thread and post ids.
		CreateCommentExtraInfo extraInfo = new CreateCommentExtraInfo();
		extraInfo.mIds = new ObjectId(mBarId, mThreadId, mPostId);
		extraInfo.mCommentProtoInfo = commentInfo.build().toByteArray();
		putContext(mRequestId, extraInfo);

		return new FramedPacket(163, 64, builder.build().toByteArray());
	}

	public static class CreateCommentExtraInfo
	{
		public ObjectId mIds;
		public byte[] mCommentProtoInfo;
	}

}
