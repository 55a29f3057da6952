/*
 * Asks for one page of a bar's member list. The bar id becomes objid, a cursor carries the start
 * and a page size of NUM, and the bar id is kept as context under this request's id.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;

public class GetMemberListRequest extends TCPBarNetworkRequest {

    /**
     * Page size sent with every request.
     */
    public static final int NUM = 40;

    int barId;
    int start;

    public GetMemberListRequest(int barId, MainThreadSubscriber subscriber) {
        // Without a start, the page beginning at start 0 is requested.
        this(barId, 0, subscriber);
    }

    public GetMemberListRequest(int barId, int start, MainThreadSubscriber subscriber) {
        super(subscriber);

        this.barId = barId;
        this.start = start;
    }

    @Override
    protected String getResponseEvent() {
        return "get_member_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        CursorInfo.Builder c = new CursorInfo.Builder()
                .start(start)
                .size(NUM);

        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        builder.objid((long) barId)
               .cursor(c.build());

        putContext(getId(), barId);
        builder.requestid(getId().toByteString());

        return new FramedPacket(163, 23, builder.build().toByteArray());
    }

}
