/*
 * Requests a bar's thread list by bar id, widening the int id to the long objid field. A cursor
 * start is optional. Command 39 is used in both directions.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.util.Logger;
import com.squareup.wire.Message;

public class GetThreadsByPointRequest extends TCPBarRequest {
    private int mBarId;
    private int mCursorStart;

    public GetThreadsByPointRequest(int barId, int start) {
        mBarId = barId;
        mCursorStart = start;
    }

    /**
     * With start -1 no cursor is sent at all. Any other value, including 0, sends a cursor that
     * carries only start and no size.
     */
    public static final int IGNORE_CURSOR_START = -1;

    @Override
    protected Message getMessage() {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        builder.objid((long) mBarId);
        Logger.log("barId=" + mBarId + ", start=" + mCursorStart, new Object[0]);
        if (mCursorStart != IGNORE_CURSOR_START) {
            CursorInfo.Builder cursorBuilder = new CursorInfo.Builder();
            cursorBuilder.start(mCursorStart);
            builder.cursor(cursorBuilder.build());
        }
        builder.requestid(getId().toByteString());
        return builder.build();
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
