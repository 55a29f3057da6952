/*
 * Requests the threads of a bar as command 163/39, widening the int bar id into the long object id
 * and logging the bar id and start. The subscriber here is an AnyThreadSubscriber rather than a
 * MainThreadSubscriber.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.AnyThreadSubscriber;
import com.veltenex.util.ErrorLogger;

public class GetThreadsByPointRequest extends TCPBarNetworkRequest
{
	public static final int IGNORE_CURSOR_START = -1;
	
	private int mBarId;
	private int mCursorStart;

	public GetThreadsByPointRequest(int barId, int cursorStart, AnyThreadSubscriber subscriber)
	{
		super(subscriber);
		mBarId = barId;
		mCursorStart = cursorStart;
	}

	@Override
	protected FramedPacket getNetworkPacket()
	{
		RequestObjectList.Builder builder = new RequestObjectList.Builder();
		builder.objid(Long.valueOf(mBarId));
		ErrorLogger.log("barId="+mBarId + ", start=" + mCursorStart, new Object[]{});
		// The cursor carries only a start and no size; IGNORE_CURSOR_START (-1) leaves the cursor
		// out entirely.
		if (mCursorStart != IGNORE_CURSOR_START)
		{
			CursorInfo.Builder cursorBuilder = new CursorInfo.Builder();
			cursorBuilder.start(mCursorStart);
			builder.cursor(cursorBuilder.build());
		}
		builder.requestid(getId().toByteString());
		
		return new FramedPacket(163, 39, builder.build().toByteArray());
	}

	@Override
	protected String getResponseEvent()
	{
		return "get_threads_by_point_received";
	}

}
