/*
 * Deletes a thread: DelObj names the bar as parent id and the thread as object id, with an
 * optional reason nested as a DelExtraInfo. The context stored under the request id holds the bar
 * and thread ids with -1 for the post, and replies arrive as "delete_thread_received".
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.DelExtraInfo;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.squareup.wire.ByteString;

public class DeleteThreadRequest extends TCPBarNetworkRequest 
{
    private int mBarId;
    private long mThreadId;
    private String reason;
    
    public DeleteThreadRequest(int barId, long threadId)
    {
    	this(barId, threadId, null, null);
    }
    
	public DeleteThreadRequest(int barId, long threadId, String reason, MainThreadSubscriber subscriber) 
    {
        super(subscriber);
        
        mBarId = barId;
        mThreadId = threadId;
        this.reason = reason;
    }
	
    @Override
    protected String getResponseEvent() 
    {
        return "delete_thread_received";
    }
    
    @Override
    protected FramedPacket getNetworkPacket() 
    {
        DelObj.Builder builder = new DelObj.Builder();
        // The int bar id is widened to long because superiorid also receives long thread ids in
        // the post and like deletes.
        builder.superiorid((long) mBarId);
        builder.objtid(mThreadId);
        builder.requestid(getId().toByteString());
        if (reason != null)
        {
        	DelExtraInfo.Builder delExtraInfo = new DelExtraInfo.Builder().reason(this.reason); 
        	builder.protoinfo(ByteString.of(delExtraInfo.build().toByteArray()));
        }
        
        putContext(mRequestId, new ObjectId(mBarId, mThreadId, -1L));
        return new FramedPacket(163, 33, builder.build().toByteArray());
    }
}
