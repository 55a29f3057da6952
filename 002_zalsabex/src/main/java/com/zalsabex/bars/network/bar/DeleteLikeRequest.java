/*
 * Queues the removal of a like on a thread: 82 and the thread id go to the queue base class, and a
 * DelObj naming the thread as parent id is serialized into mData.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkQueueRequest;
import com.zalsabex.bars.protocol.cmd.DelObj;

public class DeleteLikeRequest extends TCPBarNetworkQueueRequest
{
	public DeleteLikeRequest(long threadId) 
	{
	    super(82, threadId);
	    DelObj.Builder builder = new DelObj.Builder();
        builder.superiorid(threadId);

        builder.requestid(getId().toByteString());
        mData = builder.build().toByteArray();
	}
}
