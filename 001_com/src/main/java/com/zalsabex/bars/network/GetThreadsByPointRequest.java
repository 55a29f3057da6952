/*
 * Requests the thread list of one bar from a cursor position, sent and answered as command 39.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.h.Logger;
import com.squareup.wire.Message;

public class GetThreadsByPointRequest extends TCPBarRequest {

	private int mBarId;
	private int mCursorStart;

	public final static int IGNORE_CURSOR_START = -1;
	
	public GetThreadsByPointRequest(int barId, int cursorStart) {
		mBarId = barId;
		mCursorStart = cursorStart;
	}

	@Override
	protected Message getMessage() {
		RequestObjectList.Builder request = new RequestObjectList.Builder();
		
		// The int bar id is widened into the long object id field.
		request.objid((long) mBarId);
		Logger.debug("barId="+mBarId+", start="+ mCursorStart);
		
		// A start of -1 sends no cursor at all; a start of 20 sends a cursor starting at 20.
		if(mCursorStart != IGNORE_CURSOR_START) {
			CursorInfo.Builder build = new CursorInfo.Builder();
			build.start(mCursorStart);
			request.cursor(build.build());
		}
		
		request.requestid(getId().getProtoId());
		
		return request.build();
	}

	@Override
	protected int getRequestCommand() {
		return 39;
	}

	@Override
	protected int getResponseCommand() {
		return 39;
	}
}
