/*
 * Fetches the users who liked a thread as command 163/81, page by page. getNetworkPacket adds a
 * cursor only when a start other than START_DEFAULT is given. It also stores a ContextObj with the
 * thread id and a save-to-database flag, which is true only for a START_DEFAULT fetch.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;

public class GetThreadLikeListRequest extends TCPBarNetworkRequest
{
	public static final int START_DEFAULT = -1;
	
	private long mThreadId;
	private int mStart;
	private int mCount;
	
	/**
	 * Private, so the page size is always the 20 passed by the public constructor.
	 */
	private GetThreadLikeListRequest(final long threadId, final int start, final int count, MainThreadSubscriber subscriber)
	{
		super(subscriber);
		mThreadId = threadId;
		mStart = start;
		mCount = count;
	}
	
	public GetThreadLikeListRequest(final long threadId, final int start, MainThreadSubscriber subscriber)
	{
		this(threadId, start, 20, subscriber);
	}
	
	@Override
	protected FramedPacket getNetworkPacket()
	{
		RequestObjectList.Builder builder = new RequestObjectList.Builder();
		
		// START_DEFAULT sends no cursor at all, so neither start nor size appears in the message.
		if ( mStart != START_DEFAULT )
		{
			CursorInfo.Builder cursorBuilder = new CursorInfo.Builder();
			cursorBuilder.start(mStart);
			cursorBuilder.size(mCount);
			
			builder.cursor(cursorBuilder.build());
		}
		
		builder.objid(mThreadId);
		builder.requestid(getId().toByteString());
		
		// e.g. start -1 stores mNeedSaveDB true, while start 20 stores false.
		ContextObj contextObj = new ContextObj(mThreadId, (mStart == START_DEFAULT));
		this.putContext(mRequestId, contextObj);
		
		return new FramedPacket(163, 81, builder.build().toByteArray());
	}

	@Override
	protected String getResponseEvent()
	{
		return "get_thread_liked_user_list_received";
	}

	public static class ContextObj
	{
		public final long mThreadId;
		public final boolean mNeedSaveDB;
		
		public ContextObj(final long threadId, final boolean needSaveDB)
		{
			this.mThreadId = threadId;
			this.mNeedSaveDB = needSaveDB;
		}
	}

}
