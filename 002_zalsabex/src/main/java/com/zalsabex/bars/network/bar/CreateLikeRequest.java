/*
 * Queues a like on a thread: the constructor passes 80 and the thread id to the queue base class,
 * then builds the CreateLike bytes, with type 1, into mData straight away.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkQueueRequest;
import com.zalsabex.bars.protocol.cmd.CreateLike;

public class CreateLikeRequest extends TCPBarNetworkQueueRequest
{
	public CreateLikeRequest(long threadId)
	{
	    super(80, threadId);
	    CreateLike.Builder builder = new CreateLike.Builder();
        builder.requestid(getId().toByteString());
        builder.threadid(threadId);
        builder.type(1);
        mData = builder.build().toByteArray();
	}
}
