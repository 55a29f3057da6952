/*
 * Asks for the category list with a message that carries only this request's id, unless the
 * session manager's static categoryRequested flag is already set.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;

public class GetCategoryRequest extends TCPBarNetworkRequest {

    public GetCategoryRequest() {
        this((MainThreadSubscriber) null);
    }

    public GetCategoryRequest(MainThreadSubscriber subscriber) {
        super(subscriber);
    }

    @Override
    protected String getResponseEvent() {
        return "get_category_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        // While that flag is true, getNetworkPacket returns null instead of a packet, so no
        // category message is built.
        if (BTBarSessionManager.categoryRequested) {
            return null;
        }

        RequestObjectList.Builder b = new RequestObjectList.Builder();
        b.requestid(getId().toByteString());
        return new FramedPacket(163, 7, b.build().toByteArray());
    }
}
