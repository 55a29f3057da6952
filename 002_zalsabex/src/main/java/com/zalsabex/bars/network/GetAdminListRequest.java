/*
 * Sends a RequestObjectList message whose object id is the bar id widened to long, together with
 * this request's id. Request and response share one command code.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

public class GetAdminListRequest extends TCPBarRequest{
    private int barId;

    public GetAdminListRequest (int barId) {
        this.barId = barId;
    }

    @Override
    protected int getRequestCommand() {
        return 22;
    }

    @Override
    protected int getResponseCommand() {
        return 22;
    }

    @Override
    protected Message getMessage() {
        return new RequestObjectList.Builder().objid((long)barId).requestid(getId().toByteString()).build();
    }
}
