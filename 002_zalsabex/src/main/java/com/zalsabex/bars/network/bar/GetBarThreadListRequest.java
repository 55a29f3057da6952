/*
 * Asks for one page of thread entries in a bar. The bar id becomes objid and a cursor with page
 * size 20 carries the start position, then the message is tagged with this request's id and
 * framed.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.Subscriber;

public class GetBarThreadListRequest extends TCPBarNetworkRequest {

    private int mBarId;
    private int mCursorStart;

    public static final int IGNORE_CURSOR_START = -1;

    public GetBarThreadListRequest(int barId, int start) {
        this(barId, start, (Subscriber) null);
    }

    public GetBarThreadListRequest(int barId, int start, Subscriber subscriber) {
        super(subscriber);
        mBarId = barId;

        // Negative starts are stored as 0, so the cursor start that is sent is never below zero.
        if (start < 0) {
            /* No negative start value */
            mCursorStart = 0;
        } else {
            mCursorStart = start;
        }
    }

    @Override
    protected String getResponseEvent() {
        return "get_bar_threads_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        RequestObjectList.Builder b = new RequestObjectList.Builder();
        b.objid( (long)mBarId );

        CursorInfo.Builder c = new CursorInfo.Builder();
        // The page size is fixed at 20 whatever the start value is.
        c.size(20);
        if (mCursorStart != IGNORE_CURSOR_START) {
            c.start(mCursorStart);
        }
        b.cursor( c.build() );
        b.requestid( getId().toByteString());

        return new FramedPacket(163 , 36, b.build().toByteArray() );
    }
}
