/*
 * Requests the post list of a thread. The RequestObjectList bytes are built in the constructor and
 * framed as command 163/52. The response arrives on the same event as post-info requests.
 * getNetworkPacket therefore stores a GetThreadPostListRequestExtraInfo with the thread id under
 * the request id, so the handler can see which thread a response belongs to.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;

public class GetThreadPostListRequest extends TCPBarNetworkRequest
{	
	private long mThreadId;
	byte[] data;
	
	/**
	 * Relies on the base no-argument constructor, so no subscriber is attached and no cursor is
	 * sent: only the thread id and request id.
	 */
	public GetThreadPostListRequest(long threadId)
	{
		this.mThreadId = threadId;
		
		RequestObjectList.Builder reqBuilder = new RequestObjectList.Builder();
		reqBuilder.objid(mThreadId);
		reqBuilder.requestid(getId().toByteString());
		data = reqBuilder.build().toByteArray();
	}
	
	/**
	 * Passes count -1, which keeps the default page size of 20.
	 */
	public GetThreadPostListRequest(final long threadId, final int start, MainThreadSubscriber subscriber)
	{
		this(threadId, start, -1, subscriber);
	}
	
	public GetThreadPostListRequest(final long threadId, final int start, final int count, MainThreadSubscriber subscriber)
	{
		super(subscriber);
		
		this.mThreadId = threadId;
		
		RequestObjectList.Builder reqBuilder = new RequestObjectList.Builder();
		reqBuilder.objid(mThreadId);
		reqBuilder.requestid(getId().toByteString());
		
		CursorInfo.Builder cursorBuilder = new CursorInfo.Builder();
		// Size defaults to 20 and is replaced only by a positive count; e.g. count 0 or -1 still
		// sends 20, while count 50 sends 50.
		cursorBuilder.size(20);
		cursorBuilder.start(start);
		if (count > 0)
			cursorBuilder.size(count);
		reqBuilder.cursor(cursorBuilder.build());
		
		data = reqBuilder.build().toByteArray();
	}

	@Override
	protected FramedPacket getNetworkPacket()
	{
		this.putContext(mRequestId, new GetThreadPostListRequestExtraInfo(mThreadId));
		return new FramedPacket(163, 52, data);
	}

	@Override
	protected String getResponseEvent()
	{
		return "get_thread_post_list_or_info_received";
	}

	public static class GetThreadPostListRequestExtraInfo
	{
		private long mThreadId;
		
		public GetThreadPostListRequestExtraInfo(final long threadId)
		{
			mThreadId = threadId;
		}
		
		public long getThreadId()
		{
			return mThreadId;
		}
	}
}
