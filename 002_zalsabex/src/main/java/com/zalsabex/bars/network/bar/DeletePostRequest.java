/*
 * Deletes a post by sending DelObj with the thread as parent id and the post as object id, plus a
 * reason nested as a serialized DelExtraInfo when one is given. The bar, thread and post ids are
 * saved as context under the request id before the packet is returned, and the reply event is
 * "delete_post_received".
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.DelExtraInfo;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.squareup.wire.ByteString;

public class DeletePostRequest extends TCPBarNetworkRequest
{
	private int mBarId;
	private long mThreadId;
	private long mPostId;
	private String reason;

	public DeletePostRequest(int barId, long threadId, long postId)
	{
	    // Convenience form with no reason and no subscriber, so the reason block in
	    // getNetworkPacket is skipped.
	    this(barId, threadId, postId, null, null);
	}

	public DeletePostRequest(int barId, long threadId, long postId, String reason, MainThreadSubscriber receiver)
	{
		super(receiver);

		mBarId = barId;
		mThreadId = threadId;
		mPostId = postId;
		this.reason = reason;
	}

	@Override
	protected String getResponseEvent()
	{
		return "delete_post_received";
	}

	@Override
	protected FramedPacket getNetworkPacket()
	{
		DelObj.Builder builder = new DelObj.Builder();
		builder.objtid(mPostId);
		builder.superiorid(mThreadId);
		builder.requestid(getId().toByteString());
		if (reason != null)
		{
			DelExtraInfo.Builder delExtraInfo = new DelExtraInfo.Builder().reason(reason);
			ByteString protoInfo = ByteString.of(delExtraInfo.build().toByteArray());
			builder.protoinfo(protoInfo);
		}

		putContext(mRequestId, new ObjectId(mBarId, mThreadId, mPostId));
		return new FramedPacket(163, 49, builder.build().toByteArray());
	}

}
