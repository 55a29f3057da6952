/*
 * Asks for the bars in one category: the category id from the constructor becomes the keyid of a
 * SearchBar message, which is tagged with this request's id and framed for sending.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.SearchBar;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;

public class GetBarByCategoryRequest extends TCPBarNetworkRequest {

    private int categoryId;

    public GetBarByCategoryRequest(int categoryId, MainThreadSubscriber subscriber) {
        super(subscriber);
        this.categoryId = categoryId;
    }

    @Override
    protected String getResponseEvent() {
        return "get_category_bar_list_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        SearchBar.Builder b = new SearchBar.Builder();
        // The category id is sent unchanged, with no range check.
        b.keyid(categoryId);
        b.requestid(getId().toByteString());

        return new FramedPacket(163, 8, b.build().toByteArray());
    }
}
