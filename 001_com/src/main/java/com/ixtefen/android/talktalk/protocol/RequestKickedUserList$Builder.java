/*
 * Accumulates page, sub-channel id and page size for a RequestKickedUserList through chaining
 * setters or by copying an existing message, then build checks required fields and hands the
 * builder to the message constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestKickedUserList$Builder extends Message.Builder<RequestKickedUserList> {

    public Integer Page;

    public Integer SubChannelId;

    public Integer PageSize;

    public RequestKickedUserList$Builder() {}

    public RequestKickedUserList$Builder(RequestKickedUserList message) {
        super(message);
        // With a null source all three fields stay null.
        if (message == null) {
            return;
        }
        this.Page = message.Page;
        this.SubChannelId = message.SubChannelId;
        this.PageSize = message.PageSize;
    }

    /*
     * required int32 Page = 1;
     */
    public final RequestKickedUserList$Builder Page(Integer Page) {
        this.Page = Page;
        return this;
    }

    /*
     * required int32 SubChannelId = 2;
     */
    public final RequestKickedUserList$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    /*
     * optional int32 PageSize = 3;
     */
    public final RequestKickedUserList$Builder PageSize(Integer PageSize) {
        this.PageSize = PageSize;
        return this;
    }

    @Override
    public final RequestKickedUserList build() {
        // Page and SubChannelId are required, so build throws while either is still null; PageSize
        // may stay null.
        checkRequiredFields();
        return new RequestKickedUserList(this);
    }
}
