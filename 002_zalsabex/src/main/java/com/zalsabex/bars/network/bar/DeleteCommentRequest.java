/*
 * Deletes a comment by sending DelObj with the post as parent id, the comment as object id, and an
 * optional reason. The thread, post and comment ids are stored as context under the request id,
 * with -1 in place of the bar id. The short constructor passes a null reason and a null
 * subscriber.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.DelExtraInfo;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.squareup.wire.ByteString;

public class DeleteCommentRequest extends TCPBarNetworkRequest
{
	private long mThreadId;
	private long mPostId;
	private long mCommentId;
	private String reason;

	public DeleteCommentRequest(long threadId, long postId, long commentId)
	{
	    this(threadId, postId, commentId, null, null);
	}

	public DeleteCommentRequest(long threadId, long postId, long commentId, String reason, MainThreadSubscriber subscriber)
	{
		super(subscriber);
		mThreadId = threadId;
		mPostId = postId;
		mCommentId = commentId;
		this.reason = reason;
	}

	@Override
	protected String getResponseEvent()
	{
		return "delete_comment_received";
	}

	@Override
	protected FramedPacket getNetworkPacket()
	{
		DelObj.Builder builder = new DelObj.Builder();
		builder.superiorid(mPostId);
		builder.objtid(mCommentId);
		builder.requestid(getId().toByteString());

		// The reason message is attached only when a reason is given, so the three-argument
		// constructor sends none.
		if (reason != null)
		{
			DelExtraInfo.Builder delExtraInfo = new DelExtraInfo.Builder().reason(this.reason);
			builder.protoinfo(ByteString.of(delExtraInfo.build().toByteArray()));
		}

		putContext(mRequestId, new ObjectId(-1, mThreadId, mPostId, mCommentId));
		return new FramedPacket(163, 68, builder.build().toByteArray());
	}
}
